package bb.gui.pur.po;

/**
 * Its class name picks the inputs, title and query printed as PDF.
 */
public class PurchaseOrderHomePagePrintPOByVendorIDSearchPane extends PurchasingPrintPane {
}
