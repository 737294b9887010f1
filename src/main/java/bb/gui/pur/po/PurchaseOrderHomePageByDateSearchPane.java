/*
 * The class name alone sets the title, inputs and query.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePageByDateSearchPane extends PurchasingSearchPane {
}
