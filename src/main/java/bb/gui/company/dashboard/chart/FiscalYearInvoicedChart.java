package bb.gui.company.dashboard.chart;

import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.ChartLet;
import bb.gui.company.dashboard.ChartPopupMenuGenerator;
import bb.gui.company.dashboard.DashboardUtil;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import twaver.Element;
import twaver.Node;
import twaver.PopupMenuGenerator;
import twaver.chart.LineChart;

/**
 * Plots invoiced amounts and gross margin by month for the current fiscal year as two lines.
 * getServerData fetches both maps and returns them as a two-element array, invoiced first and then
 * margin. setVO unpacks the array in that same order. The two nodes are created once and only have
 * their values cleared on each refresh.
 */
public class FiscalYearInvoicedChart extends LineChart implements
        ChartLet {

    /**
     * Fields are kept so that setVO can reach the series directly instead of looking them up by
     * name.
     */
    private Element invoicedElement = new Node();
    private Element marginElement = new Node();

    public FiscalYearInvoicedChart() {
        this.setLowerLimit(0);
        this.setYScaleTextVisible(true);
        this.setLegendLayout(2);
        this.setLineType(2);
        this.setXScaleTextOrientation(1);
        this.setYAxisVisible(true);
        this.setYScaleValueGapAutoCalculate(true);

        invoicedElement.setName(CompanySettingsUtil.getString("InvoicedArMonthChart.Invoiced"));
        invoicedElement.putChartColor(Color.RED);
        // The two nodes use different stroke settings, so the lines stay distinguishable apart
        // from their colour.
        invoicedElement.putChartStroke("solid.1");
        marginElement.setName(CompanySettingsUtil.getString("InvoicedArMonthChart.Margin"));
        marginElement.putChartColor(Color.green);
        marginElement.putChartStroke("solid.0");

        this.getDataBox().addElement(invoicedElement);
        this.getDataBox().addElement(marginElement);
    }

    public String getParams() {
        return null;
    }

    public Object getServerData() throws ServerActionException {        
        Object invoiced = AccountingServerActionManager.getInstance().findCurrentFiscalYearARByMonth();
        Object margin = AccountingServerActionManager.getInstance().findCurrentFiscalYearARGrossMarginByMonth();
        return new Object[]{invoiced, margin};
    }

    public String getViewTitle() {
        return CompanySettingsUtil.getString("InvoicedArMonthChart.AccountsTitle");
    }

    @SuppressWarnings("unchecked")
    public void setVO(Object vo) {
        // Assumes a non-null array laid out as getServerData builds it, with the invoiced map at
        // index 0 and the margin map at index 1.
        Object[] data = (Object[]) vo;
        Map<String, BigDecimal> invoiced = (Map<String, BigDecimal>) data[0];
        Map<String, BigDecimal> margin = (Map<String, BigDecimal>) data[1];
        
        this.setXScaleTextList(null);
        invoicedElement.clearChartValues();
        marginElement.clearChartValues();
        
        // The invoiced map's keys drive the x axis. Each key must also be in the margin map with a
        // non-null value, or doubleValue fails. Points follow the invoiced map's iteration order.
        Iterator it = invoiced.keySet().iterator();
        while (it.hasNext()) {
            String monthYear = (String) it.next();
            BigDecimal invoiceValue = invoiced.get(monthYear);
            BigDecimal marginValue = margin.get(monthYear);
            this.addXScaleText(DashboardUtil.getShortYearMonth(monthYear));
            invoicedElement.addChartValue(invoiceValue.doubleValue());
            marginElement.addChartValue(marginValue.doubleValue());        
        }
    }

    public PopupMenuGenerator getPopupMenuGenerator() {
        return new ChartPopupMenuGenerator(this);
    }
}
