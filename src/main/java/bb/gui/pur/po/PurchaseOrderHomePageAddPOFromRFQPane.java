/*
 * Its class name picks the form's inputs, title and record added.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePageAddPOFromRFQPane extends PurchasingAddPane {
}
