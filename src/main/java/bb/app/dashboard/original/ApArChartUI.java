/*
 * Charts open and due totals of accounts payable and receivable as bars, one group per currency
 * and side. getHistoryData asks the accounting server to close the general ledger and then reads
 * the dashboard result. dataLoaded merges the four item lists into the shared currencies map,
 * which is cleared on each load. It feeds the sorted pairs into one Due series and one Open
 * series. setXScaleText then applies the labels, lower limit, legend and bar style to every chart.
 */
package bb.app.dashboard.original;

import bb.app.dashboard.Util;
import bb.common.AccountInfoCenterItemResult;
import bb.common.AccountInfoCenterResult;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.DashboardUtil;
import bb.gui.company.dashboard.chart.OpenDuePair;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.ManageServerActionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import twaver.Node;
import twaver.TDataBox;
import twaver.chart.AbstractScaleChart;
import twaver.chart.BarChart;

public class ApArChartUI extends BaseChartUI {

    /**
     * These suffixes and legend names are read from company settings once, when the chart object
     * is built.
     */
    private String POSTFIX_AP = CompanySettingsUtil.getString("POSTFIX_AP");
    private String POSTFIX_AR = CompanySettingsUtil.getString("POSTFIX_AR");
    private String OPEN = CompanySettingsUtil.getString("OPEN");
    private String DUE = CompanySettingsUtil.getString("DUE");

    /**
     * For currency key
     */
    private Hashtable<String, OpenDuePair> currencies = new Hashtable<String, OpenDuePair>();

    public ApArChartUI() {
	// Passes both the LINE and BAR flags to the base chart.
	super(LINE | BAR);
    }

    @Override
    public Object getHistoryData() throws ServerActionException {
	AccountingServerActionManager.getInstance().closeGeneralLedger();
	return ManageServerActionManager.getInstance().getAccountInfoDashBoardResult();
    }

    @Override
    public void dataLoaded(Object data, TDataBox box) throws ServerActionException {
	if (data == null) {
	    return;
	}
	AccountInfoCenterResult infoResult = (AccountInfoCenterResult) data;
	// The map is cleared so that keys from an earlier load do not stay. minValue starts at 0, so
	// the lower limit set later is never above zero.
	currencies.clear();
	double minValue = 0;
	Iterator apOpenItems = infoResult.getApOpenItems().iterator();
	Iterator apDueItems = infoResult.getApDueItems().iterator();
	Iterator arOpenItems = infoResult.getArOpenItems().iterator();
	Iterator arDueItems = infoResult.getArDueItems().iterator();

	// 1
	while (apOpenItems.hasNext()) {
	    AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) apOpenItems.next();
	    // Open and due totals of one currency and side share one pair. For example, a USD open
	    // item and a USD due item both fill the pair under "USD" plus the AP suffix, while USD AR
	    // items fill a separate pair.
	    OpenDuePair pair = getOpenDuePair(result.getCurrency(), true);
	    pair.setOpenQuantity(result.getTotal().doubleValue());
	}
	// 2
	while (apDueItems.hasNext()) {
	    AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) apDueItems.next();
	    OpenDuePair pair = getOpenDuePair(result.getCurrency(), true);
	    pair.setDueQuantity(result.getTotal().doubleValue());
	}

	// 3
	while (arOpenItems.hasNext()) {
	    AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) arOpenItems.next();
	    OpenDuePair pair = getOpenDuePair(result.getCurrency(), false);
	    pair.setOpenQuantity(result.getTotal().doubleValue());
	}
	// 4
	while (arDueItems.hasNext()) {
	    AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) arDueItems.next();
	    OpenDuePair pair = getOpenDuePair(result.getCurrency(), false);
	    pair.setDueQuantity(result.getTotal().doubleValue());
	}

	Node openNode = new Node();
	Node dueNode = new Node();

	// set legend
	openNode.setName(OPEN);
	openNode.putChartColor(Util.createRandomAlphaColor());
	openNode.putChartValueTextPosition(2);

	dueNode.setName(DUE);
	dueNode.putChartColor(Util.createRandomAlphaColor());
	dueNode.putChartValueTextPosition(1);

	box.addElement(dueNode);
	box.addElement(openNode);

	Set keys = currencies.keySet();
	Object[] sortedKeys = keys.toArray();
	TreeSet<String> labels = new TreeSet<String>(keys);

	Arrays.sort(sortedKeys, new Comparator<Object>() {

	    @Override
	    public int compare(Object o1, Object o2) {
		return ((String) o1).compareToIgnoreCase((String) o2);
	    }
	});

	// Both series get their values in the same sorted key order, so the n-th due value and the
	// n-th open value belong to one key. A due total of -300 would lower minValue to -300.
	for (int i = 0; i < sortedKeys.length; i++) {
	    String currency = (String) sortedKeys[i];
	    OpenDuePair pair = currencies.get(currency);

	    dueNode.addChartValue(pair.getDueQuantity());
	    openNode.addChartValue(pair.getOpenQuantity());
	    minValue = Math.min(minValue, pair.getDueQuantity());
	    minValue = Math.min(minValue, pair.getOpenQuantity());
	}
	setXScaleText(labels, minValue, currencies);
    }

    @Override
    public void setXScaleText(Collection labels, double minValue, Map value) {
	ArrayList<String> xLabels = new ArrayList<String>(labels);
	// Scale
	int xTextSpanCount = 1;
	int labelCount = labels.size();
	if (labelCount > 50) {
	    xTextSpanCount = labelCount / 50;
	}

	for (int i = 0; i < labels.size(); i++) {
	    if (i % xTextSpanCount != 0) {

		xLabels.set(i, null);
	    }
	}

	int i = 0;
	for (AbstractScaleChart chart : charts) {
	    chart.setXScaleTextList(xLabels);
	    chart.setXScaleTextVisible(true);
	    chart.setLowerLimit(minValue);

	    // Only the last chart in charts shows a legend, and only when the value map has entries.
	    if (i == charts.length - 1) {
		chart.getLegendPane().setVisible(value != null && value.size() > 0);
		chart.setLegendLayout(6);
	    }

	    i++;
	}

	for (AbstractScaleChart chart : charts) {
	    chart.setXScaleTextVisible(true);
	    if (chart instanceof BarChart) {
		((BarChart) chart).setBarType(3);
		// The shadow offset is 50 divided by the integer square root of the label count, then by
		// 2. For example, 9 labels give 50 / 3 / 2 = 8. With no labels the offset stays 50.
		int offset = 50;
		if (labels.size() > 0) {
		    offset = offset / (int) Math.sqrt(labels.size()) / 2;
		}
		((BarChart) chart).setShadowOffset(offset);
	    }
	}
    }

    private OpenDuePair getOpenDuePair(String currency, boolean isAp) {
	// The key is the currency, a space and the AP or AR suffix. The pair is created on first use,
	// and every later call with the same key returns that same pair.
	String key = currency + (isAp ? (" " + POSTFIX_AP) : (" " + POSTFIX_AR));
	if (!currencies.containsKey(key)) {
	    currencies.put(key, new OpenDuePair());
	}

	return currencies.get(key);
    }

    @Override
    public String getChartName() {
	Date now = new Date();
	return DashboardUtil.getYearName(now) + " " + DashboardUtil.getMonthName(now) + " "
		+ CompanySettingsUtil.getString("ApArChart.APAR");
    }
}
