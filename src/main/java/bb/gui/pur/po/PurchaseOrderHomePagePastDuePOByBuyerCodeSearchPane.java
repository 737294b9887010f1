/*
 * The class name names the title text, inputs and query searched.
 */
package bb.gui.pur.po;

public class PurchaseOrderHomePagePastDuePOByBuyerCodeSearchPane extends PurchasingSearchPane {
}
