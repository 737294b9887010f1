/*
 * Draws a fixed "detail" link in sales margin rows. When the link is followed, it opens an AR
 * invoice item list limited to that row's customer and to the date range stored on the table.
 * Rendering must come before the action: getTableCellRendererComponent records the table, and
 * actionPerformed reads the fromDate and toDate client properties from it.
 */
package bb.gui.swing.renderer;

import bb.common.SalesMarginListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceItemListUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;

import javax.swing.JTable;

public class SalesMarginDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {

    /**
     * Holds the last HyperElementTable rendered; it stays null until such a table has been drawn.
     */
    HyperElementTable table;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The cell value is not shown; every cell displays the same localized link label.
        setText("<html><font color='blue'><u>" + AccountingUtil.getString("ARSalesMarginListUI.Detail") + "</u></font></html>");
        setToolTipText(AccountingUtil.getString("ARSalesMarginListUI.Detail"));
        if (table instanceof HyperElementTable) {
            this.table = (HyperElementTable) table;
        }
        return this;
    }

    public void actionPerformed(Component parent, Object value) {
        final Date from = (Date) table.getClientProperty("fromDate");
        final Date to = (Date) table.getClientProperty("toDate");
        SalesMarginListResult res = null;
        if (value instanceof SalesMarginListResult) {
            res = (SalesMarginListResult) value;
        }
        final String customerId = res.getCustomerId();

        final String dateType = "INVOICEDATE";
        final boolean isShowMar = true;
        final String status = "ALL";
        // The count, page query and totals calls all pass the same filters, so the total row
        // count, the paged rows and the info pane describe the same invoice set.
        ARInvoiceItemListUI ui = new ARInvoiceItemListUI() {

            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getInvoiceByDateCount("", true, "", "INVENTORY", customerId, true, "", status, dateType, "", "0", isShowMar, from, to, null, null);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findInvoiceByDate("", true, "", "INVENTORY", customerId, true, "", status, dateType, "", "0", isShowMar, from, to, null, null, firstIndex, length);
            }

            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARTotalMoneyByDate("", "INVENTORY", true, "", customerId, true, "", status, dateType, "", "0", isShowMar, from, to, null, null);
            }

            public boolean isShowMar() {                
                return true;
            }
        };
        // Data is loaded before the titles are set, and the add and edit buttons are disabled so
        // this drill-down list stays read-only.
        ui.initData();
        ui.setTitle(AccountingUtil.getString("ARHomePageByDateSearchPane.Title"));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageByDateSearchPane.HeaderTitle") + ".");

        ui.getOperationPane().getAddButton().setEnabled(false);
        ui.getOperationPane().getEditButton().setEnabled(false);
        AbstractMainUI.getInstance().showTab(ui);
    }
}
