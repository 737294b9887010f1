package bb.gui.server;

import bb.common.ARInvoiceItemListResult;
import bb.common.BB2Util;
import bb.common.ARInvoiceVO;
import bb.common.AccountsChartResult;
import bb.common.AccountsChartVO;
import bb.common.Constant;
import bb.common.CreditMemoVO;
import bb.common.CustomerStatementTotalResult;
import bb.common.SalesMarginListResult;
import bb.common.TempArApAgingVO;
import bb.gui.ServerActionException;
import bb.gui.acc.StatementData;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Accounting calls of the client, run against the database. */
public class AccountingServerActionManager extends AbstractServerActionManager {

	private static final AccountingServerActionManager instance = new AccountingServerActionManager();

	public static AccountingServerActionManager getInstance() {
		return instance;
	}

	// ---- the invoices and credit memos made from POS running-account items ----

	/** The count of the items of these AR invoices. */
	public int getInvoiceByDateCount(String[] invoiceNumbers) throws ServerActionException {
		return queryInt("SELECT COUNT(*) FROM ar_invoice_item WHERE invoice_number IN " + inList(invoiceNumbers.length), (Object[]) invoiceNumbers);
	}

	/** One page of the items of these AR invoices, with their margins. */
	public Collection<ARInvoiceItemListResult> findInvoiceByDate(String[] invoiceNumbers, int firstIndex, int maxLength) throws ServerActionException {
		return queryPage(ARInvoiceItemListResult.class, "SELECT t.invoice_number, t.item, a.customer_id, a.invoice_date, a.currency,"
				+ " t.part_number, t.description, t.quantity, t.unit_price, t.amount, t.cost, t.amount - t.cost margin FROM ar_invoice_item t"
				+ " JOIN ar_invoice a ON a.invoice_number = t.invoice_number WHERE t.invoice_number IN " + inList(invoiceNumbers.length)
				+ " ORDER BY t.invoice_number, t.item", list((Object[]) invoiceNumbers), firstIndex, maxLength);
	}

	/** The total amount of these AR invoices. */
	public BigDecimal findARTotalMoneyByDate(String[] invoiceNumbers) throws ServerActionException {
		return queryDecimal("SELECT SUM(amount) FROM ar_invoice WHERE invoice_number IN " + inList(invoiceNumbers.length), (Object[]) invoiceNumbers);
	}

	/** The count of these credit memos. */
	public int getCMByDateCount(String[] cmNumbers) throws ServerActionException {
		return queryInt("SELECT COUNT(*) FROM credit_memo WHERE cm_number IN " + inList(cmNumbers.length), (Object[]) cmNumbers);
	}

	/** One page of these credit memos. */
	public Collection<CreditMemoVO> findCMByDate(String[] cmNumbers, int firstIndex, int maxLength) throws ServerActionException {
		return queryPage(CreditMemoVO.class, "SELECT cm_number, customer_id, rma_number, cm_date, currency, amount FROM credit_memo"
				+ " WHERE cm_number IN " + inList(cmNumbers.length) + " ORDER BY cm_number", list((Object[]) cmNumbers), firstIndex, maxLength);
	}

	/** Closes the general ledger: every posting up to now is marked closed. */
	public void closeGeneralLedger() throws ServerActionException {
		update("UPDATE gl_entry SET closed = TRUE WHERE closed = FALSE AND posting_date <= ?", new Date());
	}

	/**
	 * Actual (debit less credit of the postings) and budget amounts of the accounts per month of a
	 * fiscal year: the current one for "0", the one before for "-1".
	 */
	public AccountsChartResult findFiscalYearBudgetAndActualAmountByCharts(String[] accounts, String fiscalYear)
			throws ServerActionException {
		AccountsChartResult result = new AccountsChartResult();
		result.setActualAccountsChart(new TreeMap<Date, BigDecimal>());
		result.setBudgetAccountsChart(new TreeMap<Date, BigDecimal>());
		if (accounts.length == 0) {
			return result;
		}
		Date start = BB2Util.getDateAfter(CompanySettingServerActionManager.getInstance().getFiscalYearStartDate(), Integer.parseInt(fiscalYear),
				Calendar.YEAR);
		String in = " IN " + inList(accounts.length);
		result.setActualAccountsChart(getTotalsByDate(
				"SELECT '', FORMATDATETIME(posting_date, 'yyyy-MM') m, SUM(debit - credit) FROM gl_entry WHERE account_number" + in
				+ " AND posting_date >= ? AND posting_date < ? GROUP BY m", start, 12, (Object[]) accounts));
		result.setBudgetAccountsChart(getTotalsByDate(
				"SELECT '', FORMATDATETIME(budget_month, 'yyyy-MM') m, SUM(amount) FROM account_budget WHERE account_number" + in
				+ " AND budget_month >= ? AND budget_month < ? GROUP BY m", start, 12, (Object[]) accounts));
		return result;
	}

	/** Invoiced A/R amount per month (yyyy-MM) of the current fiscal year. */
	public Map<String, BigDecimal> findCurrentFiscalYearARByMonth() throws ServerActionException {
		return findCurrentFiscalYearARAmounts("SELECT '', FORMATDATETIME(invoice_date, 'yyyy-MM') m, SUM(amount) FROM ar_invoice"
				+ " WHERE invoice_date >= ? AND invoice_date < ? GROUP BY m");
	}

	/** Gross margin (amount less cost of the items) of the A/R invoices per month (yyyy-MM) of the current fiscal year. */
	public Map<String, BigDecimal> findCurrentFiscalYearARGrossMarginByMonth() throws ServerActionException {
		return findCurrentFiscalYearARAmounts("SELECT '', FORMATDATETIME(a.invoice_date, 'yyyy-MM') m, SUM(i.amount - i.cost) FROM ar_invoice a"
				+ " JOIN ar_invoice_item i ON i.invoice_number = a.invoice_number WHERE a.invoice_date >= ? AND a.invoice_date < ? GROUP BY m");
	}

	private Map<String, BigDecimal> findCurrentFiscalYearARAmounts(String sql) throws ServerActionException {
		Date start = CompanySettingServerActionManager.getInstance().getFiscalYearStartDate();
		Map<String, TreeMap<String, BigDecimal>> amounts = getAmountsByMonth(sql, start, 12);
		return amounts.containsKey("") ? amounts.get("") : getEmptyMonths(start, 12);
	}


	/**
	 * The AR invoices of a customer (all when customerId is empty) dated in a range: the open ones
	 * (not fully paid) or the paid ones (with a paid amount).
	 */
	public List<ARInvoiceVO> findPosARInvoices(String customerId, Date from, Date to, boolean open) throws ServerActionException {
		Object[] r = dateRange(from, to);
		String id = customerId == null ? "" : customerId.trim();
		return queryBeans(ARInvoiceVO.class, "SELECT invoice_number, customer_id, so_number, invoice_date, due_date, currency, amount,"
				+ " paid_amount, amount - paid_amount open_amount FROM ar_invoice WHERE (? = '' OR customer_id = ?) AND invoice_date >= ?"
				+ " AND invoice_date < ? AND " + (open ? "amount > paid_amount" : "paid_amount <> 0") + " ORDER BY invoice_date, invoice_number", id, id, r[0], r[1]);
	}

	/** Every account of the chart of accounts, by number. */
	public List<AccountsChartVO> findAllChartOfAccounts() throws ServerActionException {
		return queryBeans(AccountsChartVO.class, "SELECT account_number, description FROM chart_of_account ORDER BY account_number");
	}

	/** Account numbers starting with text and their descriptions, for the account picker. */
	public List<String[]> findAccountPickList(String text) throws ServerActionException {
		return queryPairs("SELECT account_number, description FROM chart_of_account WHERE account_number LIKE ? ORDER BY account_number", text + "%");
	}

	// ---- statements, AP aging and sales margin ----

	/**
	 * The open documents (num, cv_id, bill_to_id, doc_date, pay_date, currency, amount, paid,
	 * exchange) of a statement: A/R invoices, A/P invoices, customer and vendor prepayments.
	 */
	private static final String[] STATEMENT_SOURCES = {
			"SELECT invoice_number, customer_id, COALESCE(bill_to_id, customer_id), invoice_date, COALESCE(due_date, invoice_date), currency,"
					+ " amount, paid_amount, 1 FROM ar_invoice",
			"SELECT invoice_number, vendor_id, vendor_id, invoice_date, COALESCE(due_date, invoice_date), currency, amount, paid_amount,"
					+ " exchange_rate FROM ap_invoice",
			"SELECT prepay_number, cv_id, cv_id, prepay_date, prepay_date, currency, amount, applied_amount, 1 FROM prepayment WHERE side = 'AR'",
			"SELECT prepay_number, cv_id, cv_id, prepay_date, prepay_date, currency, amount, applied_amount, 1 FROM prepayment WHERE side = 'AP'"};

	/**
	 * FROM and WHERE of the open documents of a vendor's (or customer's) invoices (or prepayments)
	 * dated up to asOf (all when null), with the customer's or vendor's name as a; args gets the
	 * values.
	 */
	private static String statementFrom(boolean vendor, boolean prepay, Date asOf, List<Object> args) {
		args.add(vendor ? Constant.CVAddressType.VENDOR : Constant.CVAddressType.CUSTOMER);
		args.add(dateRange(null, asOf)[1]);
		return " FROM (" + STATEMENT_SOURCES[(prepay ? 2 : 0) + (vendor ? 1 : 0)] + ") s (num, cv_id, bill_to_id, doc_date, pay_date, currency,"
				+ " amount, paid, exchange) LEFT JOIN cv_address a ON a.address_id = s.cv_id"
				+ " AND a.address_type = ? WHERE s.amount <> s.paid AND s.doc_date < ?";
	}

	/**
	 * Adds the statement's id (the bill-to for idType BILLTO) and currency (all when null) and the
	 * days past due at asOf (now when null) of printType's bucket (see StatementData) to the WHERE.
	 */
	private static String statementWhere(String id, String idType, String currency, Date asOf, int printType, List<Object> args) {
		int lo = printType == StatementData.Current || printType == StatementData.All ? Integer.MIN_VALUE : printType;
		int hi = printType == StatementData.Current ? 0 : printType >= StatementData.Ninety ? Integer.MAX_VALUE
				: printType == StatementData.One ? 30 : printType + 29;
		args.addAll(Arrays.asList(id, currency, currency, asOf == null ? new Date() : asOf, lo, hi));
		return " AND " + (StatementData.IDType.BILLTO.equals(idType) ? "s.bill_to_id" : "s.cv_id") + " = ? AND (CAST(? AS VARCHAR) IS NULL"
				+ " OR s.currency = ?) AND DATEDIFF('DAY', s.pay_date, ?) BETWEEN ? AND ?";
	}

	private static final String STATEMENT_ROW = "SELECT s.num ar_ap_number, s.cv_id customer_id, COALESCE(a.name, '') customer_name, s.currency,"
			+ " s.pay_date, s.amount ar_ap_total, s.paid, s.amount - s.paid due, s.exchange";

	/**
	 * One page of the open invoices (or prepayments) of a vendor's (or customer's) statement in
	 * printType's bucket of days past due (StatementData.All for every one), oldest first.
	 */
	public List<TempArApAgingVO> findStatementRows(boolean vendor, boolean prepay, String id, String idType, String currency,
			Date asOf, int printType, int firstIndex, int maxLength) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		String sql = STATEMENT_ROW + statementFrom(vendor, prepay, asOf, args) + statementWhere(id, idType, currency, asOf, printType, args);
		return queryPage(TempArApAgingVO.class, sql + " ORDER BY s.pay_date, s.num", args, firstIndex, maxLength);
	}

	/**
	 * The open balance of a vendor's (or customer's) invoices (or prepayments) per currency (the
	 * one given, or all when null), split by days past due at asOf (now when null).
	 */
	public List<CustomerStatementTotalResult> findStatementTotals(boolean vendor, boolean prepay, String id, String idType,
			Date asOf, String currency) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		args.add(asOf == null ? new Date() : asOf);
		String sql = "SELECT currency, SUM(CASE WHEN d <= 0 THEN due ELSE 0 END) current, SUM(CASE WHEN d BETWEEN 1 AND 30 THEN due ELSE 0 END)"
				+ " due1_to30_total, SUM(CASE WHEN d BETWEEN 31 AND 60 THEN due ELSE 0 END) due31_to60_total, SUM(CASE WHEN d BETWEEN 61 AND 90"
				+ " THEN due ELSE 0 END) due61_to90_total, SUM(CASE WHEN d > 90 THEN due ELSE 0 END) due91_total, SUM(due) total_balance FROM"
				+ " (SELECT s.currency, s.amount - s.paid due, DATEDIFF('DAY', s.pay_date, ?) d" + statementFrom(vendor, prepay, asOf, args)
				+ statementWhere(id, idType, currency, asOf, StatementData.All, args) + ") GROUP BY currency ORDER BY currency";
		List<CustomerStatementTotalResult> list = queryBeans(CustomerStatementTotalResult.class, sql, args.toArray());
		for (CustomerStatementTotalResult r : list) {
			r.setAsOf(asOf == null ? new Date() : asOf);
		}
		return list;
	}

	public List<TempArApAgingVO> findStatementById(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, false, id, idType, currency, asOf, StatementData.Current, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find1To30StatementByCustomerId(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, false, id, idType, currency, asOf, StatementData.One, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find31To60StatementByCustomerId(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, false, id, idType, currency, asOf, StatementData.Thirty, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find61To90StatementByCustomerId(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, false, id, idType, currency, asOf, StatementData.Sixty, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find90PlusStatementByCustomerId(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, false, id, idType, currency, asOf, StatementData.Ninety, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> findCustomerPrepayStatementById(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, true, id, idType, currency, asOf, StatementData.Current, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find1To30PrepayStatementByCustomerId(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, true, id, idType, currency, asOf, StatementData.One, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find31To60PrepayStatementByCustomerId(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, true, id, idType, currency, asOf, StatementData.Thirty, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find61To90PrepayStatementByCustomerId(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, true, id, idType, currency, asOf, StatementData.Sixty, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find90PlusPrepayStatementByCustomerId(String id, String idType, String currency, Date asOf, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(false, true, id, idType, currency, asOf, StatementData.Ninety, firstIndex, maxLength);
	}

	public List<CustomerStatementTotalResult> findCustomerStatementsTotal(String id, String idType, Date asOf, String currency) throws ServerActionException {
		return findStatementTotals(false, false, id, idType, asOf, currency);
	}

	public List<CustomerStatementTotalResult> findCustomerPrepayStatementsTotal(String id, String idType, Date asOf, String currency) throws ServerActionException {
		return findStatementTotals(false, true, id, idType, asOf, currency);
	}

	public List<TempArApAgingVO> findCurrentStatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, false, id, null, currency, null, StatementData.Current, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find1To30StatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, false, id, null, currency, null, StatementData.One, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find31To60StatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, false, id, null, currency, null, StatementData.Thirty, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find61To90StatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, false, id, null, currency, null, StatementData.Sixty, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find90PlusStatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, false, id, null, currency, null, StatementData.Ninety, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> findCurrentPrepayStatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, true, id, null, currency, null, StatementData.Current, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find1To30PrepayStatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, true, id, null, currency, null, StatementData.One, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find31To60PrepayStatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, true, id, null, currency, null, StatementData.Thirty, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find61To90PrepayStatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, true, id, null, currency, null, StatementData.Sixty, firstIndex, maxLength);
	}

	public List<TempArApAgingVO> find90PlusPrepayStatementByVendorId(String id, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return findStatementRows(true, true, id, null, currency, null, StatementData.Ninety, firstIndex, maxLength);
	}

	public List<CustomerStatementTotalResult> findVendorStatementsTotal(String id, String currency) throws ServerActionException {
		return findStatementTotals(true, false, id, null, null, currency);
	}

	public List<CustomerStatementTotalResult> findVendorPrepayStatementsTotal(String id, String currency) throws ServerActionException {
		return findStatementTotals(true, true, id, null, null, currency);
	}

	/**
	 * One page of the open A/P invoices of the vendors in includeIds (all when null or empty) but
	 * not in excludeIds, dated up to asOfDate when useAsOf, by vendor and pay (due) date.
	 */
	public List<TempArApAgingVO> findAPbyAddressIdSet(String[] includeIds, String[] excludeIds, boolean useAsOf, Date asOfDate,
			int firstIndex, int maxLength) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		String sql = STATEMENT_ROW + statementFrom(true, false, useAsOf ? asOfDate : null, args);
		sql += in("s.cv_id", false, includeIds, args) + in("s.cv_id", true, excludeIds, args);
		return queryPage(TempArApAgingVO.class, sql + " ORDER BY s.cv_id, s.pay_date, s.num", args, firstIndex, maxLength);
	}

	private static final String SALES_MARGIN_FROM = " FROM ar_invoice_item t JOIN ar_invoice a ON a.invoice_number = t.invoice_number"
			+ " LEFT JOIN cv_address c ON c.address_id = a.customer_id AND c.address_type = 'CUSTOMER' WHERE a.invoice_type = 'INVENTORY'"
			+ " AND a.invoice_date >= ? AND a.invoice_date < ?";

	/** The count of the rows of findSalesMarginList. */
	public int getSalesMarginListCount(Date from, Date to) throws ServerActionException {
		return countRows("SELECT DISTINCT a.customer_id, a.currency" + SALES_MARGIN_FROM, list(dateRange(from, to)));
	}

	/** One page of the amount, cost and margin of the inventory invoice items per customer and currency invoiced in a date range. */
	public List<SalesMarginListResult> findSalesMarginList(Date from, Date to, int firstIndex, int maxLength)
			throws ServerActionException {
		return queryPage(SalesMarginListResult.class, "SELECT a.customer_id, MAX(c.name) customer_name, a.currency, SUM(t.amount) amount,"
				+ " SUM(t.cost) cost, SUM(t.amount - t.cost) margin" + SALES_MARGIN_FROM + " GROUP BY a.customer_id, a.currency ORDER BY 1, 3",
				list(dateRange(from, to)), firstIndex, maxLength);
	}

	/**
	 * FROM and WHERE of the items of the AR invoices of a customer of an invoice type (all when
	 * empty) and status (ALL, OPEN or CLOSED) whose invoice date (due date for dateType DUEDATE)
	 * is in a range; args gets the values.
	 */
	private static String invoiceItemWhere(String invoiceType, String customerId, String status, String dateType, Date from, Date to,
			List<Object> args) {
		Object[] r = dateRange(from, to);
		args.addAll(Arrays.asList(customerId, invoiceType, invoiceType, status, status, r[0], r[1]));
		String date = "DUEDATE".equals(dateType) ? "a.due_date" : "a.invoice_date";
		return " FROM ar_invoice_item t JOIN ar_invoice a ON a.invoice_number = t.invoice_number WHERE a.customer_id = ? AND (? = '' OR a.invoice_type = ?)"
				+ " AND (? = 'ALL' OR CASE WHEN a.amount > a.paid_amount THEN 'OPEN' ELSE 'CLOSED' END = ?) AND " + date + " >= ? AND " + date + " < ?";
	}

	/** The count of the items of findInvoiceByDate. */
	public int getInvoiceByDateCount(String invoiceNumber, boolean allInvoices, String partNumber, String invoiceType, String customerId, boolean allParts,
			String currency, String status, String dateType, String soNumber, String minAmount, boolean showMargin, Date from, Date to,
			Date shipFrom, Date shipTo) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return queryInt("SELECT COUNT(*)" + invoiceItemWhere(invoiceType, customerId, status, dateType, from, to, args), args.toArray());
	}

	/** One page of the AR invoice items of a customer with their cost and margin. */
	public List<ARInvoiceItemListResult> findInvoiceByDate(String invoiceNumber, boolean allInvoices, String partNumber,
			String invoiceType, String customerId, boolean allParts, String currency, String status, String dateType, String soNumber, String minAmount,
			boolean showMargin, Date from, Date to, Date shipFrom, Date shipTo, int firstIndex, int maxLength)
			throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		String sql = "SELECT t.invoice_number, t.item, a.customer_id, a.invoice_date, a.currency, t.part_number, t.description, t.quantity,"
				+ " t.unit_price, t.amount, t.cost, t.amount - t.cost margin" + invoiceItemWhere(invoiceType, customerId, status, dateType, from, to, args);
		return queryPage(ARInvoiceItemListResult.class, sql + " ORDER BY a.invoice_date, t.invoice_number, t.item", args, firstIndex, maxLength);
	}

	/** The total amount of the AR invoice items of a customer. */
	public BigDecimal findARTotalMoneyByDate(String invoiceNumber, String invoiceType, boolean allInvoices, String partNumber, String customerId,
			boolean allParts, String currency, String status, String dateType, String soNumber, String minAmount, boolean showMargin, Date from,
			Date to, Date shipFrom, Date shipTo) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return queryDecimal("SELECT SUM(t.amount)" + invoiceItemWhere(invoiceType, customerId, status, dateType, from, to, args), args.toArray());
	}
}
