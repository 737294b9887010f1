/*
 * A purchasing search pane with no members; everything comes from PurchasingSearchPane.
 */
package bb.gui.pur.po;

public class TotalAmountInPOForProjectSearchPane extends PurchasingSearchPane {
}
