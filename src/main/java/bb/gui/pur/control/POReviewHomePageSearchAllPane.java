/*
 * Its class name selects the pane's title, inputs and search query.
 */
package bb.gui.pur.control;

import bb.gui.pur.po.PurchasingSearchPane;

public class POReviewHomePageSearchAllPane extends PurchasingSearchPane {
}
