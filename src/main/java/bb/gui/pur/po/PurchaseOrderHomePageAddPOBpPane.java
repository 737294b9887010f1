/*
 * The class name picks the add form's inputs, title and record.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePageAddPOBpPane extends PurchasingAddPane {
}
