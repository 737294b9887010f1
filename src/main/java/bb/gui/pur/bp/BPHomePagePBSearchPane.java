/*
 * The class name alone sets this pane's title, inputs and query.
 */
package bb.gui.pur.bp;

import bb.gui.pur.po.PurchasingSearchPane;

public class BPHomePagePBSearchPane extends PurchasingSearchPane {
}
