/*
 * Line chart of actual against budget amounts for the accounts the user picks. The pick list is
 * built from all chart-of-accounts entries, and the chosen account numbers are stored as a
 * comma-joined client property. That same property drives the server query in getServerData. On
 * confirm the chart saves the selection and asks its ChartPane to refresh, and the pane then calls
 * getServerData and setVO. The Actual and Budget nodes are created once and found again by their
 * localised names in setVO, so those names must stay in step.
 */
package bb.gui.company.dashboard.chart;

import bb.common.AccountsChartResult;
import bb.common.AccountsChartVO;
import bb.common.BB2DoubleString;
import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.ChartLet;
import bb.gui.company.dashboard.ChartPane;
import bb.gui.company.dashboard.ChartPopupMenuGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.MultiCheckComboButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.Element;
import twaver.Node;
import twaver.PopupMenuGenerator;
import twaver.chart.LineChart;

public class FiscalYearBudgetChart extends LineChart implements ChartLet {

    /**
     * Client property key that holds the selected account numbers between sessions.
     */
    private static final String CLIENT_DASHBOARD_CHART_OF_ACCOUNT_KEY = "CLIENT_DASHBOARD_CHART_OF_ACCOUNT_KEY";

    private JComboBox cmbAccounts = new JComboBox();
    private Object[] accounts = null;

    public FiscalYearBudgetChart() {

        this.setLowerLimit(0);
        this.setYScaleTextVisible(true);
        this.setLegendLayout(2);
        this.setLineType(1);
        this.setXScaleTextOrientation(1);
        this.setYAxisVisible(true);
        this.setYScaleValueGapAutoCalculate(true);

        Collection<AccountsChartVO> accountVector = AccountPickPane.getAllChartofAccounts();
        Collection<BB2DoubleString> accountKeyValue = new ArrayList<BB2DoubleString>();

        accounts = accountVector.toArray();
        // Each option's id is the account number and its label is the number plus the description,
        // so the saved selection contains account numbers only.
        for (int i = 0; i < accounts.length; i++) {
            AccountsChartVO vo = ((AccountsChartVO) accounts[i]);
            BB2DoubleString keyValue = new BB2DoubleString(vo
                    .getAccountNumber(), vo.getAccountNumber() + " " + vo.getDescription());
            accountKeyValue.add(keyValue);
        }

        JPanel pane = new JPanel(new BorderLayout());
        pane.add(new JLabel(CompanySettingsUtil.getString("AccountsChar.AccountNumber")), BorderLayout.WEST);

        // The button starts with the selection read back from the client property.
        pane.add(new MultiCheckComboButton(accountKeyValue, Arrays.asList(getAccountNumbersFromFile())) {

            public void preOKButtonClick() {
                // The numbers are joined with a trailing comma, for example "1000,2000,". On read,
                // split drops the trailing empty piece and yields the two numbers.
                String accountNumbers = "";

                for (String s : super.getSelectedId()) {
                    accountNumbers += (s + ",");
                }

                // The save must come before refresh, because getServerData reads the property
                // again.
                FiscalYearBudgetChart.this.writeAccountNumbersToFile(accountNumbers);
                FiscalYearBudgetChart.this.refresh();
            }

        }, BorderLayout.NORTH);

        this.add(pane, BorderLayout.NORTH);
        cmbAccounts.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // refresh the nearest enclosing chart pane
                for (Container container = getParent(); container != null; container = container.getParent()) {
                    if (container instanceof ChartPane) {
                        ((ChartPane) container).refresh();
                        return;
                    }
                }
            }
        });

        Element actual = new Node();
        Element budget = new Node();
        actual.setName(CompanySettingsUtil.getString("AccountsChar.Actual"));
        budget.setName(CompanySettingsUtil.getString("AccountsChar.Budget"));
        actual.putChartColor(Color.RED);
        budget.putChartColor(Color.GREEN);
        this.getDataBox().addElement(actual);
        this.getDataBox().addElement(budget);
    }

    /**
     * Does nothing unless the direct parent is a ChartPane.
     */
    public void refresh() {
        if (this instanceof JComponent) {
            JComponent parent = (JComponent) this.getParent();
            if (parent instanceof ChartPane) {
                ChartPane wrapper = (ChartPane) parent;
                wrapper.refresh();

            }
        }
    }

    private void writeAccountNumbersToFile(String chartOfAccounts) {

        ClientUtil.saveClientProperty(CLIENT_DASHBOARD_CHART_OF_ACCOUNT_KEY, chartOfAccounts);
    }

    /**
     * Returns an empty array when nothing has been saved, so both the query and the preselection
     * get no account numbers.
     */
    private String[] getAccountNumbersFromFile() {
        String s = ClientUtil.readClientProperty(CLIENT_DASHBOARD_CHART_OF_ACCOUNT_KEY);
        if (BB2Util.isNotEmptyString(s)) {
            return s.split(",");
        }
        return new String[0];
    }

    public String getParams() {
        return null;
    }

    public Object getServerData() throws ServerActionException {
        return AccountingServerActionManager.getInstance().findFiscalYearBudgetAndActualAmountByCharts(getAccountNumbersFromFile(),"0");
    }

    public String getViewTitle() {
        return CompanySettingsUtil.getString("AccountsChar.AccountsTitle");
    }

    public void setVO(Object vo) {
        if (vo == null) {
            return;
        }
        AccountsChartResult result = (AccountsChartResult) vo;
        if (result == null) {
            return;
        }
        Map<Date, BigDecimal> actualMap = result.getActualAccountsChart();
        Map<Date, BigDecimal> bufgetMap = result.getBudgetAccountsChart();

        // These calls assume the result's actual and budget maps are both non-null.
        Object[] actualKey = actualMap.keySet().toArray();
        Object[] bufgetKey = bufgetMap.keySet().toArray();

        Element actual = this.getDataBox().getElementByName(CompanySettingsUtil.getString("AccountsChar.Actual"));
        Element budget = this.getDataBox().getElementByName(CompanySettingsUtil.getString("AccountsChar.Budget"));

        // Values are cleared but the nodes stay in place, so the legend and colours persist across
        // refreshes.
        actual.clearChartValues();
        budget.clearChartValues();

        Comparator c = new Comparator() {

            // Orders dates ascending and treats equal dates as 0, so each series is plotted
            // chronologically.
            public int compare(Object o1, Object o2) {
                if (o1.equals(o2)) {
                    return 0;
                }
                return ((Date) o1).before((Date) o2) ? -1 : 1;
            }
        };

        Arrays.sort(actualKey, c);
        Arrays.sort(bufgetKey, c);

        // X labels are the union of both date sets: all actual dates first, then any budget dates
        // not already listed. Duplicates are detected by the localised date string.
        List dates = new ArrayList();
        for (int i = 0; i < actualKey.length; i++) {
            String dateString = ClientUtil.getDateLocalString((Date) actualKey[i]);

            if (dates.indexOf(dateString) < 0) {
                dates.add(dateString);
            }
            actual.addChartValue(actualMap.get(actualKey[i]).doubleValue());
        }
        for (int i = 0; i < bufgetKey.length; i++) {
            String dateString = ClientUtil.getDateLocalString((Date) bufgetKey[i]);
            if (dates.indexOf(dateString) < 0) {
                dates.add(dateString);
            }
            budget.addChartValue(bufgetMap.get(bufgetKey[i]).doubleValue());
        }
        this.setXScaleTextList(dates);
    }
    public PopupMenuGenerator getPopupMenuGenerator(){
		return new ChartPopupMenuGenerator(this);
	}
}
