/*
 * Its class name names the title, inputs and query for searching.
 */
package bb.gui.pur.po;

public class POStatisticsHomePageSearchByConditionsPane extends PurchasingSearchPane {
}
