/*
 * The class name names the query whose PO items print as PDF.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePagePrintPastDueSearchPane extends PurchasingPrintPane {
}
