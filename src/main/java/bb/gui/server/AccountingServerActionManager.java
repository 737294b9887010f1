package bb.gui.server;

/**
 * Accounting calls of the client, run against the database.
 */
public class AccountingServerActionManager extends AbstractServerActionManager {

    private static final AccountingServerActionManager instance = new AccountingServerActionManager();

    public static AccountingServerActionManager getInstance() {
        return instance;
    }

    // ---- the invoices and credit memos made from POS running-account items (area D) ----

    /** "(?, ?, ...)" for n values. */
    static String posInList(int n) {
        return CompanySettingServerActionManager.posInList(n);
    }

    /** The count of the items of these AR invoices. */
    public int getInvoiceByDateCount(String[] invoiceNumbers) throws bb.gui.ServerActionException {
        return queryInt("SELECT COUNT(*) FROM ar_invoice_item WHERE invoice_number IN " + posInList(invoiceNumbers.length), (Object[]) invoiceNumbers);
    }

    /** One page of the items of these AR invoices, with their margins. */
    public java.util.Collection<bb.common.ARInvoiceItemListResult> findInvoiceByDate(String[] invoiceNumbers, int firstIndex, int maxLength) throws bb.gui.ServerActionException {
        java.util.List<Object> args = new java.util.ArrayList<Object>(java.util.Arrays.asList((Object[]) invoiceNumbers));
        args.add(maxLength);
        args.add(firstIndex);
        return queryBeans(bb.common.ARInvoiceItemListResult.class, "SELECT t.invoice_number, t.item, a.customer_id, a.invoice_date, a.currency,"
                + " t.part_number, t.description, t.quantity, t.unit_price, t.amount, t.cost, t.amount - t.cost margin FROM ar_invoice_item t"
                + " JOIN ar_invoice a ON a.invoice_number = t.invoice_number WHERE t.invoice_number IN " + posInList(invoiceNumbers.length)
                + " ORDER BY t.invoice_number, t.item LIMIT ? OFFSET ?", args.toArray());
    }

    /** The total amount of these AR invoices. */
    public java.math.BigDecimal findARTotalMoneyByDate(String[] invoiceNumbers) throws bb.gui.ServerActionException {
        return queryDecimal("SELECT SUM(amount) FROM ar_invoice WHERE invoice_number IN " + posInList(invoiceNumbers.length), (Object[]) invoiceNumbers);
    }

    /** The count of these credit memos. */
    public int getCMByDateCount(String[] cmNumbers) throws bb.gui.ServerActionException {
        return queryInt("SELECT COUNT(*) FROM credit_memo WHERE cm_number IN " + posInList(cmNumbers.length), (Object[]) cmNumbers);
    }

    /** One page of these credit memos. */
    public java.util.Collection<bb.common.CreditMemoVO> findCMByDate(String[] cmNumbers, int firstIndex, int maxLength) throws bb.gui.ServerActionException {
        java.util.List<Object> args = new java.util.ArrayList<Object>(java.util.Arrays.asList((Object[]) cmNumbers));
        args.add(maxLength);
        args.add(firstIndex);
        return queryBeans(bb.common.CreditMemoVO.class, "SELECT cm_number, customer_id, rma_number, cm_date, currency, amount FROM credit_memo"
                + " WHERE cm_number IN " + posInList(cmNumbers.length) + " ORDER BY cm_number LIMIT ? OFFSET ?", args.toArray());
    }

    /** Closes the general ledger: every posting up to now is marked closed. */
    public void closeGeneralLedger() throws bb.gui.ServerActionException {
        update("UPDATE gl_entry SET closed = TRUE WHERE closed = FALSE AND posting_date <= ?", new java.util.Date());
    }

    /**
     * Actual (debit less credit of the postings) and budget amounts of the accounts per month of a
     * fiscal year: the current one for "0", the one before for "-1". No account gives no months.
     */
    public bb.common.AccountsChartResult findFiscalYearBudgetAndActualAmountByCharts(String[] accounts, String fiscalYear)
            throws bb.gui.ServerActionException {
        bb.common.AccountsChartResult result = new bb.common.AccountsChartResult();
        result.setActualAccountsChart(new java.util.TreeMap<java.util.Date, java.math.BigDecimal>());
        result.setBudgetAccountsChart(new java.util.TreeMap<java.util.Date, java.math.BigDecimal>());
        if (accounts.length == 0) {
            return result;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(CompanySettingServerActionManager.getInstance().getFiscalYearStartDate());
        calendar.add(java.util.Calendar.YEAR, Integer.parseInt(fiscalYear));
        java.util.Date start = calendar.getTime();
        String in = " IN (" + String.join(",", java.util.Collections.nCopies(accounts.length, "?")) + ")";
        ManageServerActionManager manage = ManageServerActionManager.getInstance();
        result.setActualAccountsChart(ManageServerActionManager.getAmountsByDate(manage.getAmountsByMonth(
                "SELECT '', FORMATDATETIME(posting_date, 'yyyy-MM'), SUM(debit - credit) FROM gl_entry WHERE account_number" + in
                + " AND posting_date >= ? AND posting_date < ? GROUP BY 1, 2", start, 12, (Object[]) accounts), "", start, 12));
        result.setBudgetAccountsChart(ManageServerActionManager.getAmountsByDate(manage.getAmountsByMonth(
                "SELECT '', FORMATDATETIME(budget_month, 'yyyy-MM'), SUM(amount) FROM account_budget WHERE account_number" + in
                + " AND budget_month >= ? AND budget_month < ? GROUP BY 1, 2", start, 12, (Object[]) accounts), "", start, 12));
        return result;
    }

    /** Invoiced A/R amount per month (yyyy-MM) of the current fiscal year. */
    public java.util.Map<String, java.math.BigDecimal> findCurrentFiscalYearARByMonth() throws bb.gui.ServerActionException {
        return findCurrentFiscalYearARAmounts("SELECT '', FORMATDATETIME(invoice_date, 'yyyy-MM'), SUM(amount) FROM ar_invoice"
                + " WHERE invoice_date >= ? AND invoice_date < ? GROUP BY 1, 2");
    }

    /** Gross margin (amount less cost of the items) of the A/R invoices per month (yyyy-MM) of the current fiscal year. */
    public java.util.Map<String, java.math.BigDecimal> findCurrentFiscalYearARGrossMarginByMonth() throws bb.gui.ServerActionException {
        return findCurrentFiscalYearARAmounts("SELECT '', FORMATDATETIME(a.invoice_date, 'yyyy-MM'), SUM(i.amount - i.cost) FROM ar_invoice a"
                + " JOIN ar_invoice_item i ON i.invoice_number = a.invoice_number WHERE a.invoice_date >= ? AND a.invoice_date < ? GROUP BY 1, 2");
    }

    private java.util.Map<String, java.math.BigDecimal> findCurrentFiscalYearARAmounts(String sql) throws bb.gui.ServerActionException {
        java.util.Date start = CompanySettingServerActionManager.getInstance().getFiscalYearStartDate();
        java.util.Map<String, java.util.TreeMap<String, java.math.BigDecimal>> amounts = ManageServerActionManager.getInstance().getAmountsByMonth(sql, start, 12);
        return amounts.containsKey("") ? amounts.get("") : ManageServerActionManager.getEmptyMonths(start, 12);
    }


    /**
     * The AR invoices of a customer (all when customerId is empty) dated in a range: the open ones
     * (not fully paid) or the paid ones (with a paid amount).
     */
    public java.util.List<bb.common.ARInvoiceVO> findPosARInvoices(String customerId, java.util.Date from, java.util.Date to, boolean open) throws bb.gui.ServerActionException {
        Object[] r = CompanySettingServerActionManager.posDateRange(from, to);
        String id = customerId == null ? "" : customerId.trim();
        return queryBeans(bb.common.ARInvoiceVO.class, "SELECT invoice_number, customer_id, so_number, invoice_date, due_date, currency, amount,"
                + " paid_amount, amount - paid_amount open_amount FROM ar_invoice WHERE (? = '' OR customer_id = ?) AND invoice_date >= ?"
                + " AND invoice_date < ? AND " + (open ? "amount > paid_amount" : "paid_amount <> 0") + " ORDER BY invoice_date, invoice_number", id, id, r[0], r[1]);
    }

    /** Every account of the chart of accounts, by number. */
    public java.util.List<bb.common.AccountsChartVO> findAllChartOfAccounts() throws bb.gui.ServerActionException {
        return queryBeans(bb.common.AccountsChartVO.class, "SELECT account_number, description FROM chart_of_account ORDER BY account_number");
    }

    /** Account numbers starting with text and their descriptions, for the account picker. */
    public java.util.List<String[]> findAccountPickList(String text) throws bb.gui.ServerActionException {
        return query("SELECT account_number, description FROM chart_of_account WHERE account_number LIKE ? ORDER BY account_number",
                rs -> new String[] { rs.getString(1), rs.getString(2) }, text + "%");
    }
}
