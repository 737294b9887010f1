/*
 * Incoming-shipment chart for sales: gets the next 12 months of SO ship amounts from the server
 * and gives AbstractIncomingChart its localized title and legend name.
 */
package bb.gui.company.dashboard.chart;

import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.SalesServerActionManager;

public class SalesIncomingChart extends AbstractIncomingChart {
	public SalesIncomingChart() {
		
	}
	
	public Object getServerData() throws ServerActionException {
		return SalesServerActionManager.getInstance()
				.getNext12MonthSoShipAmount();
	}

	public String getViewTitle() {
		return CompanySettingsUtil.getString("SalesIncomingChart.Title");
	}

	public String getLegendName() {
		return CompanySettingsUtil
				.getString("SalesIncomingChart.SalesIncoming");
	}
}
