/*
 * Its class name picks the inputs, title and manager query used.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePagePastDuePOByBuyerSearchPane extends PurchasingSearchPane {
}
