/*
 * Opens a detail tab when a user follows a 31–60 day past-due balance cell in a customer or vendor
 * statement table. The clicked value supplies the currency and as-of date, and the table supplies
 * the account id. Four server queries fetch this bucket's statement lines, the overall statement
 * totals, this bucket's prepayment lines and the prepayment totals. They are wrapped in one
 * StatementData and handed to a new statement UI, which is shown as a tab. isHyperLinkable decides
 * which cells act as links.
 */
package bb.gui.swing.renderer;

import bb.common.CustomerStatementTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.StatementData;
import bb.gui.acc.ap.VendorStatementUI;
import bb.gui.acc.ap.VendorStatementUINumberTable;
import bb.gui.acc.ar.CustomerStatementUI;
import bb.gui.acc.ar.CustomerStatementUINumberTable;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CustomBackground;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import javax.swing.JTable;

public class PastDue31to60BalanceRenderer extends BalanceRenderer implements CustomRenderer, CustomBackground {

    public PastDue31to60BalanceRenderer() {
        // Alignment is set once at construction, so every cell this renderer draws inherits it.
        setHorizontalAlignment(RIGHT); 
    }

    /**
     * Nothing happens unless the value is a CustomerStatementTotalResult and the parent is one of
     * the two statement number tables; any other combination is ignored.
     */
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof CustomerStatementTotalResult) {
            CustomerStatementTotalResult obj = (CustomerStatementTotalResult) value;
            String currency = obj.getCurrency();
            Date asOf = obj.getAsOf();
            if (parent instanceof CustomerStatementUINumberTable) {
                CustomerStatementUINumberTable tab = (CustomerStatementUINumberTable) parent;
                String id = tab.getId();
                CustomerStatementUI ui = new CustomerStatementUI();
                // This is the default id type. It is replaced when the enclosing screen is itself
                // a CustomerStatementUI, so drilling down from a statement keeps that screen's id
                // type.
                String idType = "CUSTOMER";
                ClientUI pui = ClientUtil.getClientUIForComponent(parent);
                if (pui instanceof CustomerStatementUI) {
                    CustomerStatementUI parentUI = ((CustomerStatementUI) pui);
                    idType = parentUI.getData().getIdType();
                }
                try {
                    // A first index of 0 with length Integer.MAX_VALUE asks for all rows from the
                    // start, with no practical page limit.
                    Collection result = AccountingServerActionManager.getInstance().find31To60StatementByCustomerId(id, idType, currency, null, 0, Integer.MAX_VALUE);
                    Collection money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id, idType, asOf, currency);
                    Collection prepayResult = AccountingServerActionManager.getInstance().find31To60PrepayStatementByCustomerId(id, idType, currency, asOf, 0, Integer.MAX_VALUE);
                    Collection prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id, idType, asOf, currency);
                    // The trailing StatementData.Thirty marks this renderer's bucket; the sibling
                    // renderers pass One, Sixty and Ninety here.
                    StatementData data = new StatementData(id, idType, currency, result, money, prepayResult, prepayMoney, StatementData.Thirty);
                    // The as-of date is set separately because the constructor call above does not
                    // take it.
                    data.setAsOf(asOf);
                    ui.setVO(data);
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException e) {
                    // On a server failure the error is reported and showTab is never reached, so
                    // no tab opens.
                    ClientUtil.showException(this, e);
                }
            } else if (parent instanceof VendorStatementUINumberTable) {
                VendorStatementUINumberTable tab = (VendorStatementUINumberTable) parent;
                String id = tab.getId();
                VendorStatementUI ui = new VendorStatementUI();
                try {
                    // The vendor branch makes the same four queries but passes no id type or as-of
                    // date. Its StatementData never gets setAsOf.
                    Collection result = AccountingServerActionManager.getInstance().find31To60StatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
                    Collection money = AccountingServerActionManager.getInstance().findVendorStatementsTotal(id, currency);
                    Collection prepayResult = AccountingServerActionManager.getInstance().find31To60PrepayStatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
                    Collection prepayMoney = AccountingServerActionManager.getInstance().findVendorPrepayStatementsTotal(id, currency);
                    ui.setVO(new StatementData(id, currency, result, money, prepayResult, prepayMoney, StatementData.Thirty));
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException e) {
                    ClientUtil.showException(this, e);
                }
            }
        }
    }

    /**
     * Returns false for an empty cell or a BigDecimal equal to zero. compareTo is used, so 0.00
     * also counts as zero, whereas BigDecimal.equals treats 0.00 and 0 as different because their
     * scales differ. Any other non-null value, including a non-numeric object, is linkable.
     */
    public boolean isHyperLinkable(JTable table, int row, int column) {
        Object value = table.getValueAt(row, column);
        if (value == null) {
            return false;
        }
        if (value instanceof BigDecimal) {
            BigDecimal s = (BigDecimal) value;
            if (s == null || s.compareTo(BigDecimal.ZERO) == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
