/*
 * Adds nothing to the purchasing search pane it extends.
 */
package bb.gui.eng.part;

import bb.gui.pur.po.PurchasingSearchPane;

public class PartHomePageByTwoPartsAndDesSearchPane extends PurchasingSearchPane {
}
