package bb.gui.server;

import bb.common.AccountInfoCenterItemResult;
import bb.common.AccountInfoCenterResult;
import bb.common.Constant;
import bb.common.InfoByFiscalChartResult;
import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;
import bb.common.InventoryAmountByMonth;
import bb.common.OutputValueByMonthResult;
import bb.common.PermissionListResult;
import bb.gui.ServerActionException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Manage calls of the client, run against the database. */
public class ManageServerActionManager extends AbstractServerActionManager {

	private static final ManageServerActionManager instance = new ManageServerActionManager();

	public static ManageServerActionManager getInstance() {
		return instance;
	}

	/** Open and past-due totals of the A/P and A/R invoices, one item per currency. */
	public AccountInfoCenterResult getAccountInfoDashBoardResult() throws ServerActionException {
		AccountInfoCenterResult result = new AccountInfoCenterResult();
		Date now = new Date();
		result.setApOpenItems(getOpenTotals("ap_invoice", null));
		result.setApDueItems(getOpenTotals("ap_invoice", now));
		result.setArOpenItems(getOpenTotals("ar_invoice", null));
		result.setArDueItems(getOpenTotals("ar_invoice", now));
		return result;
	}

	/** The unpaid amount per currency of the invoices in table, only those due before dueBefore unless it is null. */
	private List<AccountInfoCenterItemResult> getOpenTotals(String table, Date dueBefore)
			throws ServerActionException {
		String sql = "SELECT currency, SUM(amount - paid_amount) total FROM " + table + " WHERE amount <> paid_amount";
		if (dueBefore == null) {
			return queryBeans(AccountInfoCenterItemResult.class, sql + " GROUP BY currency ORDER BY currency");
		}
		return queryBeans(AccountInfoCenterItemResult.class, sql + " AND due_date < ? GROUP BY currency ORDER BY currency", dueBefore);
	}

	/** Sales order amounts per currency and month of the current fiscal year, by order date. */
	public InfoByMonthChartResult getSalesInfoDashBoardByFiscalYear() throws ServerActionException {
		Date start = CompanySettingServerActionManager.getInstance().getFiscalYearStartDate();
		Map<String, TreeMap<String, BigDecimal>> amounts = getFiscalYearOrderAmounts(true, start);
		Map<String, HashMap<Date, InfoByMonthResult>> byMonth = new TreeMap<String, HashMap<Date, InfoByMonthResult>>();
		Map<String, BigDecimal> totals = new TreeMap<String, BigDecimal>();
		for (String currency : amounts.keySet()) {
			HashMap<Date, InfoByMonthResult> months = new HashMap<Date, InfoByMonthResult>();
			TreeMap<Date, BigDecimal> values = getAmountsByDate(amounts, currency, start, 12);
			for (Map.Entry<Date, BigDecimal> e : values.entrySet()) {
				InfoByMonthResult month = new InfoByMonthResult();
				month.setTotalMoney(e.getValue());
				months.put(e.getKey(), month);
			}
			byMonth.put(currency, months);
			totals.put(currency, sum(values.values()));
		}
		InfoByMonthChartResult result = new InfoByMonthChartResult();
		result.setInfoByMonthMap(byMonth);
		result.setInfoTotalMap(totals);
		return result;
	}

	/** Purchase order amounts per currency and month of the current fiscal year, by order date. */
	public InfoByFiscalChartResult getPOFiscalYearInfoCenter() throws ServerActionException {
		Date start = CompanySettingServerActionManager.getInstance().getFiscalYearStartDate();
		Map<String, TreeMap<String, BigDecimal>> amounts = getFiscalYearOrderAmounts(false, start);
		Map<String, HashMap<Date, BigDecimal>> byMonth = new TreeMap<String, HashMap<Date, BigDecimal>>();
		Map<String, BigDecimal> totals = new TreeMap<String, BigDecimal>();
		for (String currency : amounts.keySet()) {
			HashMap<Date, BigDecimal> months = new HashMap<Date, BigDecimal>(getAmountsByDate(amounts, currency, start, 12));
			byMonth.put(currency, months);
			totals.put(currency, sum(months.values()));
		}
		InfoByFiscalChartResult result = new InfoByFiscalChartResult();
		result.setInfoByMonthMap(byMonth);
		result.setInfoTotalMap(totals);
		return result;
	}

	/** Work order output value per month of the current fiscal year, and its total. */
	public OutputValueByMonthResult getFiscalYearOutputValue() throws ServerActionException {
		Date start = CompanySettingServerActionManager.getInstance().getFiscalYearStartDate();
		TreeMap<Date, BigDecimal> months = getTotalsByDate("SELECT '', FORMATDATETIME(output_date, 'yyyy-MM') m, SUM(amount) FROM work_order_output"
				+ " WHERE output_date >= ? AND output_date < ? GROUP BY m", start, 12);
		OutputValueByMonthResult result = new OutputValueByMonthResult();
		result.setMonthOutputValues(months);
		result.setTotalOutputValue(sum(months.values()));
		return result;
	}

	/** The inventory value at standard and at average cost of the months from fromDate to toDate, by yyyy-MM. */
	public InventoryAmountByMonth getInventoryAmountByDate(Date fromDate, Date toDate)
			throws ServerActionException {
		Map<String, BigDecimal> std = new LinkedHashMap<String, BigDecimal>();
		Map<String, BigDecimal> avg = new LinkedHashMap<String, BigDecimal>();
		for (Object[] row : findRows("SELECT FORMATDATETIME(value_month, 'yyyy-MM'), standard_cost, average_cost FROM inventory_value_by_month"
				+ " WHERE value_month >= ? AND value_month <= ? ORDER BY value_month", fromDate, toDate)) {
			std.put((String) row[0], (BigDecimal) row[1]);
			avg.put((String) row[0], (BigDecimal) row[2]);
		}
		InventoryAmountByMonth result = new InventoryAmountByMonth();
		result.setStdCost(std);
		result.setAvgCost(avg);
		return result;
	}

	// The dashboard menu's other charts: series by date for the history charts, rows of a
	// label and its values for the category and top pie charts.

	/** The rows of the sql, each as an array of its columns. */
	private List<Object[]> findRows(String sql, Object... args) throws ServerActionException {
		return query(sql, new RowMapper<Object[]>() {
			public Object[] map(ResultSet rs) throws SQLException {
				Object[] row = new Object[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getObject(i + 1);
				}
				return row;
			}
		}, args);
	}

	/** Series by date: the sql selects a date, then one value per series; null without rows. */
	@SuppressWarnings("unchecked")
	private TreeMap<Date, BigDecimal>[] findHistory(String sql, Object... args)
			throws ServerActionException {
		List<Object[]> rows = findRows(sql, args);
		if (rows.isEmpty()) {
			return null;
		}
		TreeMap<Date, BigDecimal>[] series = new TreeMap[rows.get(0).length - 1];
		for (int i = 0; i < series.length; i++) {
			series[i] = new TreeMap<Date, BigDecimal>();
		}
		for (Object[] row : rows) {
			Date date = (Date) convert(row[0], Date.class);
			for (int i = 1; i < row.length; i++) {
				series[i - 1].put(date, row[i] == null ? BigDecimal.ZERO : new BigDecimal(row[i].toString()));
			}
		}
		return series;
	}

	/** Sales or purchase order amounts per currency and month of the fiscal year from start, by order date. */
	private Map<String, TreeMap<String, BigDecimal>> getFiscalYearOrderAmounts(boolean sales, Date start) throws ServerActionException {
		return getAmountsByMonth("SELECT o.currency k, FORMATDATETIME(o.order_date, 'yyyy-MM') m, SUM(i.quantity * i.unit_price) FROM "
				+ orderItems(sales) + " WHERE o.order_date >= ? AND o.order_date < ? GROUP BY k, m", start, 12);
	}

	/** Sales orders or purchase orders joined to their items, as o and i. */
	private static String orderItems(boolean sales) {
		return sales ? "sales_order o JOIN sales_order_item i ON i.so_number = o.so_number"
				: "purchase_order o JOIN purchase_order_item i ON i.po_number = o.po_number";
	}

	/** Per date: the sales-order amount by order date; the shipped amount and its gross margin by ship date. */
	public TreeMap<Date, BigDecimal>[] findSalesHistory() throws ServerActionException {
		return findHistory("SELECT d, SUM(ordered), SUM(shipped), SUM(margin) FROM (SELECT CAST(o.order_date AS DATE) d,"
				+ " i.quantity * i.unit_price ordered, 0 shipped, 0 margin FROM " + orderItems(true)
				+ " UNION ALL SELECT CAST(s.ship_date AS DATE), 0, s.quantity * i.unit_price, s.quantity * (i.unit_price - s.unit_cost)"
				+ " FROM so_shipment s JOIN sales_order_item i ON i.so_number = s.so_number AND i.item = s.item) t GROUP BY d ORDER BY d");
	}

	/** Unshipped amount of the sales-order items due before the date, by due date. */
	public TreeMap<Date, BigDecimal>[] findSOPastDueHistory(Date date)
			throws ServerActionException {
		return findHistory("SELECT CAST(due_date AS DATE) d, SUM((quantity - shipped_quantity) * unit_price) FROM sales_order_item"
				+ " WHERE quantity > shipped_quantity AND due_date < ? GROUP BY d ORDER BY d", date);
	}

	/** Amount of the A/R invoices by invoice date. */
	public TreeMap<Date, BigDecimal>[] findInvoicedHistory() throws ServerActionException {
		return findHistory("SELECT CAST(invoice_date AS DATE) d, SUM(amount) FROM ar_invoice GROUP BY d ORDER BY d");
	}

	/** Amount of the purchase orders by order date. */
	public TreeMap<Date, BigDecimal>[] findPurchaseHistory() throws ServerActionException {
		return findHistory("SELECT CAST(o.order_date AS DATE) d, SUM(i.quantity * i.unit_price) FROM " + orderItems(false)
				+ " GROUP BY d ORDER BY d");
	}

	/** Ordered quantity and amount of a part by order date, of sales or purchase orders. */
	public TreeMap<Date, BigDecimal>[] findPartOrderHistory(boolean sales, String partNumber)
			throws ServerActionException {
		return findHistory("SELECT CAST(o.order_date AS DATE) d, SUM(i.quantity), SUM(i.quantity * i.unit_price) FROM "
				+ orderItems(sales) + " WHERE i.part_number = ? GROUP BY d ORDER BY d", partNumber);
	}

	/** The sales-order amount of each salesman by order date, by salesman. */
	public Map<String, TreeMap<Date, BigDecimal>> findSalesmanHistory()
			throws ServerActionException {
		Map<String, TreeMap<Date, BigDecimal>> result = new TreeMap<String, TreeMap<Date, BigDecimal>>();
		for (Object[] row : findRows("SELECT o.salesman, CAST(o.order_date AS DATE) d, SUM(i.quantity * i.unit_price) FROM "
				+ orderItems(true) + " WHERE o.salesman IS NOT NULL GROUP BY o.salesman, d")) {
			if (!result.containsKey(row[0])) {
				result.put((String) row[0], new TreeMap<Date, BigDecimal>());
			}
			result.get(row[0]).put((Date) convert(row[1], Date.class), (BigDecimal) row[2]);
		}
		return result;
	}

	/**
	 * Ordered amount per customer or salesman (sales), vendor or buyer (purchases) from the orders
	 * dated in the range, of the parts matching one of the patterns (all parts without one),
	 * largest first.
	 */
	public List<Object[]> findTopAmounts(boolean sales, boolean byPerson, Date fromDate,
			Date toDate, String[] partNumbers) throws ServerActionException {
		String name = sales ? (byPerson ? "o.salesman" : "o.customer_id") : (byPerson ? "o.buyer" : "o.vendor_id");
		StringBuilder sql = new StringBuilder("SELECT " + name + ", SUM(i.quantity * i.unit_price) FROM " + orderItems(sales)
				+ " WHERE " + name + " IS NOT NULL AND o.order_date >= ? AND CAST(o.order_date AS DATE) <= ?");
		Object[] args = new Object[partNumbers.length + 2];
		args[0] = fromDate;
		args[1] = toDate;
		for (int i = 0; i < partNumbers.length; i++) {
			sql.append(i == 0 ? " AND (" : " OR ").append("i.part_number LIKE ?");
			args[i + 2] = partNumbers[i];
		}
		sql.append(partNumbers.length > 0 ? ")" : "").append(" GROUP BY " + name + " ORDER BY 2 DESC");
		return findRows(sql.toString(), args);
	}

	/** Amount per country of the customer or vendor (type), largest first; from names the rows. */
	private List<Object[]> findByCountry(String from, String amount, String party, String type)
			throws ServerActionException {
		return findRows("SELECT COALESCE(a.country, '?') c, SUM(" + amount + ") FROM " + from + " LEFT JOIN cv_address a"
				+ " ON a.address_id = " + party + " AND a.address_type = ? GROUP BY c ORDER BY 2 DESC", type);
	}

	public List<Object[]> findQuoteByCountry() throws ServerActionException {
		return findByCountry("quote q", "q.amount", "q.customer_id", Constant.CVAddressType.CUSTOMER);
	}

	public List<Object[]> findSalesByCountry() throws ServerActionException {
		return findByCountry(orderItems(true), "i.quantity * i.unit_price", "o.customer_id", Constant.CVAddressType.CUSTOMER);
	}

	/** Open (unpaid) A/R amount per country. */
	public List<Object[]> findArByCountry() throws ServerActionException {
		return findByCountry("ar_invoice r", "r.amount - r.paid_amount", "r.customer_id", Constant.CVAddressType.CUSTOMER);
	}

	public List<Object[]> findPurchaseByCountry() throws ServerActionException {
		return findByCountry(orderItems(false), "i.quantity * i.unit_price", "o.vendor_id", Constant.CVAddressType.VENDOR);
	}

	/** The work orders not fully output, as w with their output quantity as o.quantity. */
	private static final String OPEN_WORK_ORDERS = "work_order w LEFT JOIN (SELECT wo_number, SUM(quantity) quantity"
			+ " FROM work_order_output GROUP BY wo_number) o ON o.wo_number = w.wo_number WHERE w.quantity > COALESCE(o.quantity, 0)";

	/** Amount still to make of the work orders due before the date, by due date. */
	public TreeMap<Date, BigDecimal>[] findWOPastDueHistory(Date date)
			throws ServerActionException {
		return findHistory("SELECT CAST(w.due_date AS DATE) d, SUM((w.quantity - COALESCE(o.quantity, 0)) * w.unit_cost) FROM "
				+ OPEN_WORK_ORDERS + " AND w.due_date < ? GROUP BY d ORDER BY d", date);
	}

	/** Amount still in WIP of the started work orders, by start date. */
	public TreeMap<Date, BigDecimal>[] findInWIPHistory() throws ServerActionException {
		return findHistory("SELECT CAST(w.start_date AS DATE) d, SUM((w.quantity - COALESCE(o.quantity, 0)) * w.unit_cost) FROM "
				+ OPEN_WORK_ORDERS + " AND w.start_date IS NOT NULL GROUP BY d ORDER BY d");
	}

	/** Output quantity and amount of the work orders by output date. */
	public TreeMap<Date, BigDecimal>[] findWOOutputHistory() throws ServerActionException {
		return findHistory("SELECT CAST(output_date AS DATE) d, SUM(quantity), SUM(amount) FROM work_order_output GROUP BY d ORDER BY d");
	}

	/** Per number of days an output came after its work order's due date: the work orders and the quantity. */
	public List<Object[]> findWODaysLate() throws ServerActionException {
		return findRows("SELECT DATEDIFF(DAY, w.due_date, o.output_date) days, COUNT(DISTINCT w.wo_number), SUM(o.quantity)"
				+ " FROM work_order_output o JOIN work_order w ON w.wo_number = o.wo_number WHERE w.due_date IS NOT NULL"
				+ " GROUP BY days ORDER BY days");
	}

	/**
	 * Per date of a part's inventory transactions (received quantities are positive, issued ones
	 * negative): the received amount and quantity, the on-hand quantity and value after the day,
	 * and the quantity used.
	 */
	public TreeMap<Date, BigDecimal>[] findPartInventoryHistory(String partNumber)
			throws ServerActionException {
		return findHistory("SELECT d, received_amount, received, SUM(net) OVER (ORDER BY d), SUM(net_value) OVER (ORDER BY d), used"
				+ " FROM (SELECT CAST(trans_date AS DATE) d, SUM(CASE WHEN quantity > 0 THEN quantity * unit_cost ELSE 0 END) received_amount,"
				+ " SUM(CASE WHEN quantity > 0 THEN quantity ELSE 0 END) received, SUM(quantity) net, SUM(quantity * unit_cost) net_value,"
				+ " SUM(CASE WHEN quantity < 0 THEN -quantity ELSE 0 END) used FROM inventory_transaction WHERE part_number = ?"
				+ " GROUP BY d) t ORDER BY d", partNumber);
	}

	/** Inventory value at standard and at average cost by month. */
	public TreeMap<Date, BigDecimal>[] findInventoryValueHistory() throws ServerActionException {
		return findHistory("SELECT value_month, standard_cost, average_cost FROM inventory_value_by_month ORDER BY value_month");
	}

	/** Per posting date of an account: the amount posted (debit less credit) and the balance after the day. */
	public TreeMap<Date, BigDecimal>[] findAccountHistory(String accountNumber)
			throws ServerActionException {
		return findHistory("SELECT d, amount, SUM(amount) OVER (ORDER BY d) FROM (SELECT CAST(posting_date AS DATE) d,"
				+ " SUM(debit - credit) amount FROM gl_entry WHERE account_number = ? GROUP BY d) t ORDER BY d", accountNumber);
	}

	/** Per NC code: the NCRs and their reject quantity. */
	public List<Object[]> findNcrByCode() throws ServerActionException {
		return findRows("SELECT nc_code, COUNT(*), SUM(reject_quantity) FROM ncr GROUP BY nc_code ORDER BY nc_code");
	}

	/** Per part of a BOM's tree (sub-BOMs of the same type included): its quantity per BOM. */
	public List<Object[]> findBomPartQuantities(String bomNumber) throws ServerActionException {
		return findRows("WITH RECURSIVE t(bom_type, part_number, quantity) AS (SELECT bom_type, part_number, quantity FROM bom_item"
				+ " WHERE bom_number = ? UNION ALL SELECT c.bom_type, c.part_number, t.quantity * c.quantity FROM t JOIN bom_item c"
				+ " ON c.bom_number = t.part_number AND c.bom_type = t.bom_type) SELECT part_number, SUM(quantity) FROM t"
				+ " GROUP BY part_number ORDER BY part_number", bomNumber);
	}

	/** The permissions granted to users, by user. */
	public List<PermissionListResult> findPermissions() throws ServerActionException {
		return queryBeans(PermissionListResult.class, "SELECT * FROM user_permission ORDER BY user_id, permission_id");
	}
}
