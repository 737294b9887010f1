/*
 * Incoming-shipment chart for purchasing: gets the next 12 months of PO ship amounts from the
 * server and supplies a localized title and legend name to AbstractIncomingChart.
 */
package bb.gui.company.dashboard.chart;

import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.PurchasingServerActionManager;

public class PurchaseIncomingChart extends AbstractIncomingChart {
	public PurchaseIncomingChart() {

	}

	public Object getServerData() throws ServerActionException {
		// The returned object goes unchanged to the parent chart's data handling.
		return PurchasingServerActionManager.getInstance()
				.getNext12MonthPoShipAmount();
	}

	public String getViewTitle() {
		return CompanySettingsUtil.getString("PurchaseIncomingChart.Title");
	}

	public String getLegendName() {
		return CompanySettingsUtil
				.getString("PurchaseIncomingChart.PurchaseIncoming");
	}

}
