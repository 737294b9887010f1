package bb.app.dashboard.original;

import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.dashboard.ChartLet;
import bb.gui.company.dashboard.ChartPane;

import java.awt.BorderLayout;

/**
 * A chart of bb.gui.company.dashboard.chart in a ChartPane, as a screen of its own; subclasses
 * only name the chart.
 */
public class ChartPaneUI extends ClientUI {


	public ChartPaneUI(ChartLet chart) {
		add(new ChartPane(chart), BorderLayout.CENTER);
		setTitle(chart.getViewTitle());
		ClientUtil.setupWindow(this);
	}
}
