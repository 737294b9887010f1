/*
 * The class name names the add form, its inputs and record.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePageAddPOReviewPane extends PurchasingAddPane {
}
