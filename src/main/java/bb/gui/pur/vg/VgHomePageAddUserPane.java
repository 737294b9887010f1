/*
 * A purchasing add pane with no members; everything comes from PurchasingAddPane.
 */
package bb.gui.pur.vg;

import bb.gui.pur.po.PurchasingAddPane;

public class VgHomePageAddUserPane extends PurchasingAddPane {
}
