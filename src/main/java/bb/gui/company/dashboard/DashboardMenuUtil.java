/*
 * Builds the dashboard popup menu: one submenu each for engineering, sales, purchasing, work
 * orders, inventory, manufacturing and accounting, every entry bound to a chart UI class.
 * generateDashboardMenu creates the submenus and items in display order, and createChartMenuItem
 * ties each label to a class. When an item is clicked, that class is instantiated and opened as a
 * tab in the main window. Labels come from two string lookups, Util.getString for AppDashboardUI
 * keys and CompanySettingsUtil.getString for chart-specific keys.
 */
package bb.gui.company.dashboard;

import bb.app.dashboard.ArMapChartUI;
import bb.app.dashboard.BubbleNcrChartUI;
import bb.app.dashboard.BubbleWoiDaysChartUI;
import bb.app.dashboard.DialWoCompleteAmountChartUI;
import bb.app.dashboard.DialWoCompleteQuantityChartUI;
import bb.app.dashboard.HistoryAccountAmountChartUI;
import bb.app.dashboard.HistoryAccountBalanceChartUI;
import bb.app.dashboard.HistoryAvgCostChartUI;
import bb.app.dashboard.HistoryInventoryBalanceChartUI;
import bb.app.dashboard.HistoryInvoicedAmountChartUI;
import bb.app.dashboard.HistoryOnhandChartUI;
import bb.app.dashboard.HistoryOnhandValuationChartUI;
import bb.app.dashboard.HistoryPurchaseAmountChartUI;
import bb.app.dashboard.HistoryPurchaseUnitPriceChartUI;
import bb.app.dashboard.HistoryPurchaseVolumeChartUI;
import bb.app.dashboard.HistorySalesAmountChartUI;
import bb.app.dashboard.HistorySalesUnitPriceChartUI;
import bb.app.dashboard.HistorySalesVolumeChartUI;
import bb.app.dashboard.HistorySalesandShippedAmountChartUI;
import bb.app.dashboard.HistorySalesmanPerformanceChartUI;
import bb.app.dashboard.HistoryShippingAmountChartUI;
import bb.app.dashboard.HistoryUsageChartUI;
import bb.app.dashboard.InWIPAmountChartUI;
import bb.app.dashboard.POAmountChartUI;
import bb.app.dashboard.PieTopBuyerChartUI;
import bb.app.dashboard.PieTopCustomerChartUI;
import bb.app.dashboard.PieTopSalesmanChartUI;
import bb.app.dashboard.PieTopVendorChartUI;
import bb.app.dashboard.PurchaseMapChartUI;
import bb.app.dashboard.QuoteMapChartUI;
import bb.app.dashboard.SOAmountChartUI;
import bb.app.dashboard.SOPastDueAmountChartUI;
import bb.app.dashboard.SOShippedGrossMarginChartUI;
import bb.app.dashboard.SOUnshipQuantityChartUI;
import bb.app.dashboard.SalesMapChartUI;
import bb.app.dashboard.TopoChartUI;
import bb.app.dashboard.Util;
import bb.app.dashboard.WOPastDueAmountChartUI;
import bb.app.dashboard.original.ApArChartUI;
import bb.app.dashboard.original.FiscalYearBudgetChartUI;
import bb.app.dashboard.original.FiscalYearInvoicedChartUI;
import bb.app.dashboard.original.InventoryByMonthChartUI;
import bb.app.dashboard.original.MonthlyPurchaseUI;
import bb.app.dashboard.original.MonthlySalesUI;
import bb.app.dashboard.original.NcrYearRateChartUI;
import bb.app.dashboard.original.PurchaseIncomingChartUI;
import bb.app.dashboard.original.SalesIncomingChartUI;
import bb.app.dashboard.original.WorkOrderOutputValueChartUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;

import free.FreeMenu;
import free.MainUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class DashboardMenuUtil extends JPanel {

    /**
     * Each call builds a new popup with new items and listeners, so callers may attach it anywhere
     * without sharing state with earlier menus. Submenus appear in the order they are added to
     * popupMenu.
     */
    public static JPopupMenu generateDashboardMenu() {
        JPopupMenu popupMenu = new JPopupMenu();
        // The engineering submenu holds a single entry, the BOM tree chart.
        FreeMenu menuEng = new FreeMenu(Util.getString("AppDashboardUI.MenuEng"));
        menuEng.add(createChartMenuItem(Util.getString("AppDashboardUI.MenuBomTree"), TopoChartUI.class));
        popupMenu.add(menuEng);

        // The sales submenu is the largest. Separators split it into current order charts and
        // world maps, monthly and incoming charts with part history, shipped and invoiced totals,
        // then salesman and top-customer breakdowns.
        FreeMenu menuSales = new FreeMenu(Util.getString("AppDashboardUI.MenuSales"));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.SOAmount"), SOAmountChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.SOShippedGrossMargin"), SOShippedGrossMarginChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.SOPastDueAmount"), SOPastDueAmountChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.SOUnshipQuantity"), SOUnshipQuantityChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.QuoteWorldwide"), QuoteMapChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.SalesWorldwide"), SalesMapChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.ARWorldwide"), ArMapChartUI.class));
        menuSales.addSeparator();
        // These two labels use CompanySettingsUtil keys rather than AppDashboardUI keys, so they
        // must be present in that resource set or the lookup will not find them.
        menuSales.add(createChartMenuItem(CompanySettingsUtil.getString("SalesChart.MonthlySales"), MonthlySalesUI.class));
        menuSales.add(createChartMenuItem(CompanySettingsUtil.getString("SalesIncomingChart.Title"), SalesIncomingChartUI.class));

        // The history charts sit directly after the monthly charts with no separator between them.
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.PartSoldVolumeHistory"), HistorySalesVolumeChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.PartSoldAmountHistory"), HistorySalesAmountChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.PartSoldPriceHistory"), HistorySalesUnitPriceChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.DeliverySummary"), HistorySalesandShippedAmountChartUI.class));
        menuSales.addSeparator();
        // Shipped and invoiced amount history get their own group between separators.
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.TotalShippedAmountHistory"), HistoryShippingAmountChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.TotalInvoicedAmountHistory"), HistoryInvoicedAmountChartUI.class));
        menuSales.addSeparator();
        // The last sales group ranks people and customers: salesman performance, top customers and
        // top salesmen.
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.SalesmanPerformanceBreakdown"), HistorySalesmanPerformanceChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.TopCustomers"), PieTopCustomerChartUI.class));
        menuSales.add(createChartMenuItem(Util.getString("AppDashboardUI.TopSalesmen"), PieTopSalesmanChartUI.class));
        popupMenu.add(menuSales);
        // The purchasing submenu mirrors the sales layout on a smaller scale: order amount and
        // world map, then monthly, incoming and part history charts, then top vendors and buyers.
        FreeMenu menuPur = new FreeMenu(Util.getString("AppDashboardUI.MenuPurchasing"));
        menuPur.add(createChartMenuItem(Util.getString("AppDashboardUI.POAmount"), POAmountChartUI.class));
        menuPur.add(createChartMenuItem(Util.getString("AppDashboardUI.PurchaseWorldwide"), PurchaseMapChartUI.class));
        menuPur.addSeparator();
        // The monthly purchase and incoming purchase labels come from CompanySettingsUtil; the
        // rest of this submenu uses AppDashboardUI keys.
        menuPur.add(createChartMenuItem(CompanySettingsUtil.getString("PurchaseChart.MonthlyPurchase"), MonthlyPurchaseUI.class));
        menuPur.add(createChartMenuItem(CompanySettingsUtil.getString("PurchaseIncomingChart.Title"), PurchaseIncomingChartUI.class));
        menuPur.add(createChartMenuItem(Util.getString("AppDashboardUI.PurchaseVolumeHistory"), HistoryPurchaseVolumeChartUI.class));
        menuPur.add(createChartMenuItem(Util.getString("AppDashboardUI.PurchaseAmountHistory"), HistoryPurchaseAmountChartUI.class));
        menuPur.add(createChartMenuItem(Util.getString("AppDashboardUI.PurchasePriceHistory"), HistoryPurchaseUnitPriceChartUI.class));
        menuPur.addSeparator();
        menuPur.add(createChartMenuItem(Util.getString("AppDashboardUI.TopVendors"), PieTopVendorChartUI.class));
        menuPur.add(createChartMenuItem(Util.getString("AppDashboardUI.TopBuyers"), PieTopBuyerChartUI.class));
        popupMenu.add(menuPur);

        // The work order submenu has just two entries, past-due amount and WIP amount, with no
        // separators.
        FreeMenu menuWO = new FreeMenu(Util.getString("AppDashboardUI.MenuWorkOrder"));
        menuWO.add(createChartMenuItem(Util.getString("AppDashboardUI.WOPastDueAmount"), WOPastDueAmountChartUI.class));
        menuWO.add(createChartMenuItem(Util.getString("AppDashboardUI.InWIPAmount"), InWIPAmountChartUI.class));
        popupMenu.add(menuWO);

        // The inventory submenu starts with per-part history charts. After the separator come the
        // monthly inventory chart and the inventory and account balance or amount history charts.
        FreeMenu menuInventory = new FreeMenu(Util.getString("AppDashboardUI.MenuInventory"));
        menuInventory.add(createChartMenuItem(Util.getString("AppDashboardUI.PartAverageCostHistory"), HistoryAvgCostChartUI.class));
        menuInventory.add(createChartMenuItem(Util.getString("AppDashboardUI.PartOnhandHistory"), HistoryOnhandChartUI.class));
        menuInventory.add(createChartMenuItem(Util.getString("AppDashboardUI.PartInventoryHistory"), HistoryOnhandValuationChartUI.class));
        menuInventory.add(createChartMenuItem(Util.getString("AppDashboardUI.PartUsageHistory"), HistoryUsageChartUI.class));
        menuInventory.addSeparator();
        menuInventory.add(createChartMenuItem(CompanySettingsUtil.getString("InventoryByMonthChart.MonthlyInventory"), InventoryByMonthChartUI.class));
        menuInventory.add(createChartMenuItem(Util.getString("AppDashboardUI.InventoryHistory"), HistoryInventoryBalanceChartUI.class));
        menuInventory.add(createChartMenuItem(Util.getString("AppDashboardUI.AccountBalanceHistory"), HistoryAccountBalanceChartUI.class));
        menuInventory.add(createChartMenuItem(Util.getString("AppDashboardUI.AccountAmountHistory"), HistoryAccountAmountChartUI.class));
        popupMenu.add(menuInventory);

        // The manufacturing submenu groups delivery statistics, then production value and finished
        // quantity and value dials, then monthly NCR rate and NCR analysis.
        FreeMenu menuMan = new FreeMenu(Util.getString("AppDashboardUI.MenuManufacturing"));
        menuMan.add(createChartMenuItem(Util.getString("AppDashboardUI.WorkOrderDeliveryStatistics"), BubbleWoiDaysChartUI.class));
        menuMan.addSeparator();
        // The monthly production value label uses a CompanySettingsUtil key, as the other monthly
        // charts do.
        menuMan.add(createChartMenuItem(CompanySettingsUtil.getString("ProductionValueChart.MonthlyProductionValue"), WorkOrderOutputValueChartUI.class));
        menuMan.add(createChartMenuItem(Util.getString("AppDashboardUI.WorkOrderFinishedQuantity"), DialWoCompleteQuantityChartUI.class));
        menuMan.add(createChartMenuItem(Util.getString("AppDashboardUI.WorkOrderFinishedValue"), DialWoCompleteAmountChartUI.class));
        menuMan.addSeparator();
        menuMan.add(createChartMenuItem(CompanySettingsUtil.getString("NCRRateChar.MonthlyNCRRate"), NcrYearRateChartUI.class));
        menuMan.add(createChartMenuItem(Util.getString("AppDashboardUI.NCRAnalysis"), BubbleNcrChartUI.class));
        popupMenu.add(menuMan);

        // Every accounting label comes from CompanySettingsUtil.
        FreeMenu menuAcc = new FreeMenu(Util.getString("AppDashboardUI.Accounting"));
        menuAcc.add(createChartMenuItem(CompanySettingsUtil.getString("ApArChart.APAR"), ApArChartUI.class));
        menuAcc.add(createChartMenuItem(CompanySettingsUtil.getString("AccountsChar.AccountsTitle"), FiscalYearBudgetChartUI.class));
        menuAcc.add(createChartMenuItem(CompanySettingsUtil.getString("InvoicedArMonthChart.AccountsTitle"), FiscalYearInvoicedChartUI.class));
        popupMenu.add(menuAcc);

        return popupMenu;
    }

    /**
     * clazz is final so the anonymous listener can capture it. Nothing is instantiated until the
     * item is clicked, so building the menu creates no chart UI objects.
     */
    private static JMenuItem createChartMenuItem(String text, final Class clazz) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    // The chart class needs an accessible no-argument constructor and must be a
                    // ClientUI. If construction fails or the cast fails, the exception reaches the
                    // catch below instead of escaping the listener.
                    ClientUI ui = (ClientUI) clazz.newInstance();
                    // Each click makes a new UI instance, so choosing the same entry twice passes
                    // two separate objects to showTab.
                    MainUI.getInstance().showTab(ui);
                } catch (Exception ex) {
                    // Errors are reported in a dialog owned by the main window; the menu stays
                    // usable for further clicks.
                    ClientUtil.showException(MainUI.getInstance(), ex);
                }
            }
        });

        return item;
    }
}
