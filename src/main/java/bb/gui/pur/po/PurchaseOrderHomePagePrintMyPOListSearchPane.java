/*
 * The class name picks the inputs and the query whose items print.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePagePrintMyPOListSearchPane extends PurchasingPrintPane {
}
