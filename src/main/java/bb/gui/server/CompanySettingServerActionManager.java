package bb.gui.server;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;
import bb.common.BB2Util;
import bb.common.CompanyVO;
import bb.common.InventoryOnHandResult;
import bb.common.MiscDocAgent;
import bb.common.OrderDocumentVO;
import bb.common.PosPrintTemplateVO;
import bb.common.PosZipCodeTaxVO;
import bb.common.RmaItemVO;
import bb.common.RunningAccountOrderItemResult;
import bb.common.RunningAccountOrderVO;
import bb.common.ZipcodeTotalsResult;
import bb.gui.ServerActionException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** CompanySetting calls of the client, run against the database. */
public class CompanySettingServerActionManager extends AbstractServerActionManager {

	private static final CompanySettingServerActionManager instance = new CompanySettingServerActionManager();

	public static CompanySettingServerActionManager getInstance() {
		return instance;
	}

	/** The company_setting rows, key to value, read once until clearCache. */
	private static Map<String, String> settings;

	public static synchronized void clearCache() {
		settings = null;
	}

	private static synchronized Map<String, String> getSettings() throws ServerActionException {
		if (settings == null) {
			Map<String, String> map = new HashMap<String, String>();
			for (String[] row : instance.queryPairs("SELECT setting_key, setting_value FROM company_setting")) {
				map.put(row[0], row[1]);
			}
			settings = map;
		}
		return settings;
	}

	/** One company setting's value, or null while it is unset. */
	public String getSetting(String key) throws ServerActionException {
		return getSettings().get(key);
	}

	/** Saves one company setting; a null value unsets it. */
	public void saveSetting(String key, String value) throws ServerActionException {
		if (value == null) {
			update("DELETE FROM company_setting WHERE setting_key = ?", key);
		} else {
			update("MERGE INTO company_setting KEY (setting_key) VALUES (?, ?)", key, value);
		}
		clearCache();
	}

	public String getCompanyName() throws ServerActionException {
		return getSetting("companyName");
	}

	/** The company's currency; null while unset or unreadable (the dashboard charts read it in setVO, which throws nothing). */
	public String getCompanyCurrency() {
		try {
			return getSetting("currency");
		} catch (ServerActionException e) {
			return null;
		}
	}

	public CompanyVO getCompanySettings() throws ServerActionException {
		CompanyVO vo = new CompanyVO();
		vo.setCompanyName(getCompanyName());
		vo.setCurrency(getCompanyCurrency());
		return vo;
	}

	public AccountingConfigurationVO getAccountingConfiguration() throws ServerActionException {
		AccountingConfigurationVO vo = new AccountingConfigurationVO();
		vo.setUseCarryOverPL(Boolean.parseBoolean(getSetting("useCarryOverPL")));
		vo.setUseCloseEntry(Boolean.parseBoolean(getSetting("useCloseEntry")));
		return vo;
	}

	public AccountingSettingsVO getAccountingSettings() throws ServerActionException {
		AccountingSettingsVO vo = new AccountingSettingsVO();
		for (Map.Entry<String, String> e : getSettings().entrySet()) {
			vo.setSetting(e.getKey(), e.getValue());
		}
		return vo;
	}

	// ---- POS reports and tax ----

	/** The running-account items joined to their orders. */
	private static final String POS_ITEMS = " FROM pos_running_account_item i JOIN pos_running_account_order o ON o.rao_number = i.rao_number";

	/** The items sold in one state (joined by the order's zip code) between two dates. */
	private static final String POS_STATE_ITEMS = POS_ITEMS + " JOIN pos_zip_code_tax z ON z.zip_code = o.zip_code"
			+ " WHERE z.state = ? AND o.sales_date >= ? AND o.sales_date < ?";

	/** "STATE", "COUNTY" and "CITY" rows of the taxable sales of a state, each level taxed at its own rate. */
	public HashMap<String, List<ZipcodeTotalsResult>> findTaxComputationByState(String state, Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		// level, code, name, rate, parent
		String[][] levels = {{"STATE", "z.state", "z.state", "z.state_rate", "''"},
				{"COUNTY", "z.county_code", "z.county", "z.county_rate", "z.state"},
				{"CITY", "z.city_code", "z.city", "z.city_rate", "z.county_code"}};
		HashMap<String, List<ZipcodeTotalsResult>> map = new HashMap<String, List<ZipcodeTotalsResult>>();
		for (String[] l : levels) {
			map.put(l[0], queryBeans(ZipcodeTotalsResult.class, "SELECT " + l[1] + " city_or_county_code, " + l[2]
					+ " description, " + l[4] + " parent_name, SUM(i.amount) grand_total, MAX(" + l[3] + ") tax_rate, ROUND(SUM(i.amount * "
					+ l[3] + " / 100), 2) total_tax" + POS_STATE_ITEMS + " AND i.taxable GROUP BY " + l[1] + ", " + l[2] + ", " + l[4]
					+ " ORDER BY 1", state, r[0], r[1]));
		}
		return map;
	}

	/** The state's total sales, exempt (not taxable) sales and net taxable sales. */
	public ZipcodeTotalsResult getStateTotal(String state, Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBean(ZipcodeTotalsResult.class, "SELECT COALESCE(SUM(i.amount), 0) total_sales,"
				+ " COALESCE(SUM(CASE WHEN i.taxable THEN 0 ELSE i.amount END), 0) total_exemptions,"
				+ " COALESCE(SUM(CASE WHEN i.taxable THEN i.amount ELSE 0 END), 0) net_taxable_sales" + POS_STATE_ITEMS, state, r[0], r[1]);
	}

	/**
	 * The rows behind a state total of TotalBrowserPane: the orders for "SaledTotal", the exempt
	 * items for "SaledTotalWithoutTax", the taxable items for "SaledTotalWithTax".
	 */
	public List<ZipcodeTotalsResult> getStateTotalDetail(String state, Date from, Date to, String type) throws ServerActionException {
		Object[] r = dateRange(from, to);
		if ("SaledTotal".equals(type)) {
			return queryBeans(ZipcodeTotalsResult.class, "SELECT o.rao_number order_number, o.sales_date \"date\", o.customer_id,"
					+ " o.ship_to_id, SUM(i.amount) grand_total, SUM(i.tax) total_tax" + POS_STATE_ITEMS
					+ " GROUP BY o.rao_number, o.sales_date, o.customer_id, o.ship_to_id ORDER BY o.rao_number", state, r[0], r[1]);
		}
		return queryBeans(ZipcodeTotalsResult.class, "SELECT o.rao_number order_number, i.item, o.sales_date \"date\", o.customer_id,"
				+ " o.ship_to_id, i.description, i.amount grand_total, i.tax_rate, i.tax total_tax" + POS_STATE_ITEMS
				+ " AND i.taxable = ? ORDER BY o.rao_number, i.item", state, r[0], r[1], "SaledTotalWithTax".equals(type));
	}

	/** The orders of a date range with their zip code, customer, sales and tax. */
	public Collection<ZipcodeTotalsResult> findReceiptByCustomer(Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBeans(ZipcodeTotalsResult.class, "SELECT o.rao_number order_number, o.zip_code, o.customer_id, o.ship_to_id,"
				+ " o.sales_date \"date\", SUM(i.amount) grand_total, MAX(i.tax_rate) tax_rate, SUM(i.tax) total_tax" + POS_ITEMS
				+ " WHERE o.sales_date >= ? AND o.sales_date < ? GROUP BY o.rao_number, o.zip_code, o.customer_id, o.ship_to_id, o.sales_date"
				+ " ORDER BY o.zip_code, o.customer_id, o.rao_number", r);
	}

	/** Sales and tax per zip code and customer. */
	public Collection<ZipcodeTotalsResult> findTaxTotalByCustomerId(Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBeans(ZipcodeTotalsResult.class, "SELECT o.zip_code, o.customer_id, SUM(i.amount) grand_total, SUM(i.tax) total_tax"
				+ POS_ITEMS + " WHERE o.sales_date >= ? AND o.sales_date < ? GROUP BY o.zip_code, o.customer_id ORDER BY o.zip_code, o.customer_id", r);
	}

	/** Sales and tax per zip code. */
	public Collection<ZipcodeTotalsResult> findTaxTotalByZipCode(Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBeans(ZipcodeTotalsResult.class, "SELECT o.zip_code, SUM(i.amount) grand_total, MAX(i.tax_rate) tax_rate,"
				+ " SUM(i.tax) total_tax" + POS_ITEMS + " WHERE o.sales_date >= ? AND o.sales_date < ? GROUP BY o.zip_code ORDER BY o.zip_code", r);
	}

	/** Sales and tax of a date range. */
	public ZipcodeTotalsResult getTaxTotal(Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBean(ZipcodeTotalsResult.class, "SELECT COALESCE(SUM(i.amount), 0) grand_total, COALESCE(SUM(i.tax), 0) total_tax"
				+ POS_ITEMS + " WHERE o.sales_date >= ? AND o.sales_date < ?", r);
	}

	/** The exempt (not taxable) items joined to the exemption of their customer and ship-to; "NONE" when it has none. */
	private static final String POS_EXEMPT_ITEMS = POS_ITEMS + " LEFT JOIN pos_tax_exemption e ON e.customer_id = o.customer_id"
			+ " AND e.ship_to_id = o.ship_to_id WHERE NOT i.taxable AND o.sales_date >= ? AND o.sales_date < ?";

	/** Exempt sales and the tax not charged on them, per tax type, customer and ship-to. */
	public Collection<ZipcodeTotalsResult> findTaxExemptTotalByCustomerId(Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBeans(ZipcodeTotalsResult.class, "SELECT COALESCE(e.tax_type, 'NONE') tax_type, o.customer_id, o.ship_to_id,"
				+ " MAX(c.name) customer_name, MAX(s.name) ship_to_name, e.tax_number, e.valid_date, SUM(i.amount) grand_total, MAX(i.tax_rate) tax_rate,"
				+ " ROUND(SUM(i.amount * i.tax_rate / 100), 2) total_tax" + POS_EXEMPT_ITEMS.replace(" WHERE ", " LEFT JOIN cv_address c ON c.address_id ="
				+ " o.customer_id AND c.address_type = 'CUSTOMER' LEFT JOIN cv_address s ON s.address_id = o.ship_to_id AND s.address_type = 'CUSTOMER' WHERE ")
				+ " GROUP BY e.tax_type, o.customer_id, o.ship_to_id, e.tax_number, e.valid_date ORDER BY 1, 2, 3", r);
	}

	/** Exempt sales and the tax not charged on them, per tax type. */
	public Collection<ZipcodeTotalsResult> findTaxExemptTotalByTaxType(Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBeans(ZipcodeTotalsResult.class, "SELECT COALESCE(e.tax_type, 'NONE') tax_type, SUM(i.amount) grand_total,"
				+ " ROUND(SUM(i.amount * i.tax_rate / 100), 2) total_tax" + POS_EXEMPT_ITEMS + " GROUP BY e.tax_type ORDER BY 1", r);
	}

	/** The running-account order of that number with its totals, or null. */
	public RunningAccountOrderVO getRunningAccountOrderById(String raoNumber) throws ServerActionException {
		return queryBean(RunningAccountOrderVO.class, "SELECT o.rao_number, o.customer_id, o.ship_to_id, o.zip_code, o.sales_date,"
				+ " o.payable_method, COALESCE(SUM(i.amount), 0) grand_total, COALESCE(SUM(i.tax), 0) tax FROM pos_running_account_order o"
				+ " LEFT JOIN pos_running_account_item i ON i.rao_number = o.rao_number WHERE o.rao_number = ?"
				+ " GROUP BY o.rao_number, o.customer_id, o.ship_to_id, o.zip_code, o.sales_date, o.payable_method", raoNumber);
	}

	/** Every zip code's tax rates. */
	public Collection<PosZipCodeTaxVO> findPosZipCodeTaxsList() throws ServerActionException {
		return queryBeans(PosZipCodeTaxVO.class, "SELECT * FROM pos_zip_code_tax ORDER BY zip_code");
	}

	/**
	 * The running-account items not yet made into an order: those sold (quantity above zero) for
	 * sales orders, those returned (below zero) for RMAs; empty filters are left out.
	 */
	public List<RunningAccountOrderItemResult> findRunningAccountOrderItems(String raoNumber, String[] includeCustomer,
			String[] excludeCustomer, String payableMethod, Date from, Date to, boolean makeSO) throws ServerActionException {
		StringBuilder sql = new StringBuilder("SELECT i.rao_number, i.item, o.customer_id, o.ship_to_id, o.sales_date, o.payable_method,"
				+ " i.part_number, i.description, i.quantity, i.unit_price, i.amount, i.taxable, i.tax_rate, i.tax, v.onhand on_hand" + POS_ITEMS
				+ " LEFT JOIN inventory v ON v.part_number = i.part_number WHERE i.order_number IS NULL AND i.quantity "
				+ (makeSO ? ">" : "<") + " 0 AND o.sales_date >= ? AND o.sales_date < ?");
		List<Object> args = new ArrayList<Object>(Arrays.asList(dateRange(from, to)));
		if (BB2Util.isNotEmptyString(raoNumber)) {
			sql.append(" AND i.rao_number = ?");
			args.add(raoNumber.trim());
		}
		sql.append(in("o.customer_id", false, includeCustomer, args)).append(in("o.customer_id", true, excludeCustomer, args));
		if (BB2Util.isNotEmptyString(payableMethod)) {
			sql.append(" AND o.payable_method = ?");
			args.add(payableMethod.trim());
		}
		sql.append(" ORDER BY o.customer_id, i.rao_number, i.item");
		return queryBeans(RunningAccountOrderItemResult.class, sql.toString(), args.toArray());
	}

	/** Makes one sales order with its AR invoice per customer of the items; returns the invoice numbers. */
	public List<String> makeSalesOrder(ArrayList<RunningAccountOrderItemResult> items) throws ServerActionException {
		return posMakeOrders(items, true);
	}

	/** Makes one RMA with its credit memo per customer of the returned items; returns the credit memo numbers. */
	public List<String> makeReturnMaterialAuthorization(ArrayList<RunningAccountOrderItemResult> items) throws ServerActionException {
		return posMakeOrders(items, false);
	}

	/**
	 * Per customer: the order (SO or RMA) with the items' positive quantities, the invoice or credit
	 * memo of their amounts and tax; the stock goes down by the sold and up by the returned
	 * quantities, and each item keeps the number of the order made from it.
	 */
	private List<String> posMakeOrders(List<RunningAccountOrderItemResult> items, boolean so) throws ServerActionException {
		Map<String, List<RunningAccountOrderItemResult>> byCustomer = new LinkedHashMap<String, List<RunningAccountOrderItemResult>>();
		for (RunningAccountOrderItemResult item : items) {
			if (!byCustomer.containsKey(item.getCustomerId())) {
				byCustomer.put(item.getCustomerId(), new ArrayList<RunningAccountOrderItemResult>());
			}
			byCustomer.get(item.getCustomerId()).add(item);
		}
		List<String> numbers = new ArrayList<String>();
		Date now = new Date();
		String currency = getCompanyCurrency();
		for (Map.Entry<String, List<RunningAccountOrderItemResult>> e : byCustomer.entrySet()) {
			String order = so ? posNextNumber("sales_order", "so_number", "SO") : posNextNumber("rma", "rma_number", "RMA");
			String doc = so ? posNextNumber("ar_invoice", "invoice_number", "AR") : posNextNumber("credit_memo", "cm_number", "CM");
			update(so ? "INSERT INTO sales_order (so_number, customer_id, order_date, currency, status) VALUES (?, ?, ?, ?, 'OPEN')"
					: "INSERT INTO rma (rma_number, customer_id, rma_date, currency) VALUES (?, ?, ?, ?)", order, e.getKey(), now, currency);
			BigDecimal total = BigDecimal.ZERO;
			int n = 0;
			for (RunningAccountOrderItemResult item : e.getValue()) {
				n++;
				BigDecimal tax = item.getTax() == null ? BigDecimal.ZERO : item.getTax();
				total = total.add(item.getAmount().add(tax).abs());
				update("INSERT INTO " + (so ? "sales_order_item (so_number" : "rma_item (rma_number")
						+ ", item, part_number, description, quantity, unit_price) VALUES (?, ?, ?, ?, ?, ?)",
						order, n, item.getPartNumber(), item.getDescription(), item.getQuantity().abs(), item.getUnitPrice());
				if (so) {
					update("INSERT INTO ar_invoice_item (invoice_number, item, part_number, description, quantity, unit_price, amount, cost)"
							+ " VALUES (?, ?, ?, ?, ?, ?, ?, COALESCE((SELECT unit_cost FROM inventory WHERE part_number = ?), 0) * ?)", doc, n,
							item.getPartNumber(), item.getDescription(), item.getQuantity(), item.getUnitPrice(), item.getAmount(),
							item.getPartNumber(), item.getQuantity());
				}
				update("UPDATE inventory SET onhand = onhand - ? WHERE part_number = ?", item.getQuantity(), item.getPartNumber());
				update("UPDATE pos_running_account_item SET order_number = ? WHERE rao_number = ? AND item = ?", order, item.getRaoNumber(), item.getItem());
			}
			update(so ? "INSERT INTO ar_invoice (invoice_number, customer_id, so_number, invoice_date, due_date, currency, amount) VALUES (?, ?, ?, ?, ?, ?, ?)"
					: "INSERT INTO credit_memo (cm_number, customer_id, rma_number, cm_date, currency, amount) VALUES (?, ?, ?, ?, ?, ?)",
					so ? new Object[] {doc, e.getKey(), order, now, now, currency, total} : new Object[] {doc, e.getKey(), order, now, currency, total});
			numbers.add(doc);
		}
		return numbers;
	}

	/** The first unused number prefix + count + 1, ... */
	private String posNextNumber(String table, String column, String prefix) throws ServerActionException {
		int n = queryInt("SELECT COUNT(*) FROM " + table);
		String number;
		do {
			number = prefix + String.format("%05d", ++n);
		} while (queryInt("SELECT COUNT(*) FROM " + table + " WHERE " + column + " = ?", number) > 0);
		return number;
	}

	/** The first day of the current fiscal year; the year starts in the month (1-12) of the setting fiscalYearStartMonth, January when unset. */
	public Date getFiscalYearStartDate() throws ServerActionException {
		String month = getSetting("fiscalYearStartMonth");
		int startMonth = month == null ? Calendar.JANUARY : Integer.parseInt(month.trim()) - 1;
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR) - (calendar.get(Calendar.MONTH) < startMonth ? 1 : 0);
		calendar.clear();
		calendar.set(year, startMonth, 1);
		return calendar.getTime();
	}


	/** The states that have zip code tax rates. */
	public List<String> findPosStates() throws ServerActionException {
		return queryStrings("SELECT DISTINCT state FROM pos_zip_code_tax WHERE state IS NOT NULL ORDER BY state");
	}

	/** The running-account orders of a date range (of one customer unless customerId is empty), with their totals. */
	public List<RunningAccountOrderVO> findRunningAccountOrders(String customerId, Date from, Date to) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBeans(RunningAccountOrderVO.class, "SELECT o.rao_number, o.customer_id, o.ship_to_id, o.zip_code, o.sales_date,"
				+ " o.payable_method, SUM(i.amount) grand_total, SUM(i.tax) tax" + POS_ITEMS + " WHERE o.sales_date >= ? AND o.sales_date < ?"
				+ " AND (? = '' OR o.customer_id = ?) GROUP BY o.rao_number, o.customer_id, o.ship_to_id, o.zip_code, o.sales_date, o.payable_method"
				+ " ORDER BY o.rao_number", r[0], r[1], customerId == null ? "" : customerId.trim(), customerId == null ? "" : customerId.trim());
	}

	/** The items sold (quantity above zero) or returned (below zero) in a date range. */
	public List<RunningAccountOrderItemResult> findPosCheckSheet(Date from, Date to, boolean sold) throws ServerActionException {
		Object[] r = dateRange(from, to);
		return queryBeans(RunningAccountOrderItemResult.class, "SELECT i.*, o.customer_id, o.ship_to_id, o.sales_date, o.payable_method"
				+ POS_ITEMS + " WHERE o.sales_date >= ? AND o.sales_date < ? AND i.quantity " + (sold ? ">" : "<") + " 0 ORDER BY i.rao_number, i.item", r);
	}

	/** Sales and tax taken per payable method (and per day when byDay) in a date range. */
	public List<RunningAccountOrderVO> findPosMoneyTotals(Date from, Date to, boolean byDay) throws ServerActionException {
		Object[] r = dateRange(from, to);
		String day = byDay ? "CAST(o.sales_date AS DATE)" : "NULL";
		return queryBeans(RunningAccountOrderVO.class, "SELECT " + day + " sales_date, o.payable_method, SUM(i.amount) grand_total,"
				+ " SUM(i.tax) tax" + POS_ITEMS + " WHERE o.sales_date >= ? AND o.sales_date < ? GROUP BY " + day + ", o.payable_method ORDER BY 1, 2", r);
	}

	/** The stock rows; value is on-hand times unit cost. */
	private static final String POS_INVENTORY = "SELECT part_number, description, product_code, onhand, min_qty, max_qty, unit_cost,"
			+ " CAST(onhand * unit_cost AS DECIMAL(18,2)) \"value\" FROM inventory WHERE part_number LIKE ?";

	/** The parts (starting with partNumber) whose on-hand is below their min quantity. */
	public List<InventoryOnHandResult> findPartOnHandLessThanMinQty(String partNumber) throws ServerActionException {
		return queryBeans(InventoryOnHandResult.class, POS_INVENTORY + " AND onhand < min_qty ORDER BY part_number", posLike(partNumber));
	}

	/** The parts (starting with partNumber) that have a min or max quantity. */
	public List<InventoryOnHandResult> findPartWithMinMaxQty(String partNumber) throws ServerActionException {
		return queryBeans(InventoryOnHandResult.class, POS_INVENTORY + " AND (min_qty IS NOT NULL OR max_qty IS NOT NULL) ORDER BY part_number", posLike(partNumber));
	}

	/** On-hand and value per product code (those starting with productCode). */
	public List<InventoryOnHandResult> findInventoryTotalByProductCode(String productCode) throws ServerActionException {
		return queryBeans(InventoryOnHandResult.class, "SELECT product_code, SUM(onhand) onhand, CAST(SUM(onhand * unit_cost) AS DECIMAL(18,2)) \"value\""
				+ " FROM inventory WHERE COALESCE(product_code, '') LIKE ? GROUP BY product_code ORDER BY product_code", posLike(productCode));
	}

	/** "text%", or "%" for no text. */
	private static String posLike(String text) {
		return (text == null ? "" : text.trim()) + "%";
	}

	/** Moves the returned items of the RMA to the location (when one is given) and lists them. */
	public List<RmaItemVO> adjustReturnMaterialLocation(String rmaNumber, String location) throws ServerActionException {
		if (BB2Util.isNotEmptyString(location)) {
			update("UPDATE rma_item SET location = ? WHERE rma_number = ?", location.trim(), rmaNumber);
		}
		return queryBeans(RmaItemVO.class, "SELECT t.*, r.customer_id FROM rma_item t JOIN rma r ON r.rma_number = t.rma_number"
				+ " WHERE t.rma_number = ? ORDER BY t.item", rmaNumber);
	}

	/** Every POS print template. */
	public List<PosPrintTemplateVO> findPosPrintTemplates() throws ServerActionException {
		return queryBeans(PosPrintTemplateVO.class, "SELECT * FROM pos_print_template ORDER BY template_name");
	}

	/** The customer addresses whose zip code has no tax rates. */
	public List<ZipcodeTotalsResult> findAddressesNoTaxInfo() throws ServerActionException {
		return queryBeans(ZipcodeTotalsResult.class, "SELECT a.address_id customer_id, a.name customer_name, a.zip_code,"
				+ " a.state description FROM cv_address a WHERE a.address_type = 'CUSTOMER' AND NOT EXISTS"
				+ " (SELECT 1 FROM pos_zip_code_tax z WHERE z.zip_code = a.zip_code) ORDER BY a.address_id");
	}


	/** The columns of a customer's or vendor's address, or null when there is none. */
	public Map<String, Object> getCustomerVendorAddress(String id, String type) throws ServerActionException {
		return queryRow("SELECT * FROM cv_address WHERE address_id = ? AND address_type = ?", id, type);
	}

	/** Ids and names of the addresses of one type (CUSTOMER or VENDOR) whose id starts with text, for the address pickers. */
	public List<String[]> findAddressPickList(String addressType, String text) throws ServerActionException {
		return queryPairs("SELECT address_id, name FROM cv_address WHERE address_type = ? AND address_id LIKE ? ORDER BY address_id",
				addressType, text + "%");
	}


	/** Receives the open quantities of the PO's items into the POS stock; returns the stock of its parts. */
	public List<InventoryOnHandResult> receivePurchaseOrderForPos(String poNumber) throws ServerActionException {
		update("MERGE INTO inventory v USING (SELECT part_number, SUM(quantity - received_quantity) qty FROM purchase_order_item"
				+ " WHERE po_number = ? AND quantity > received_quantity GROUP BY part_number) p ON v.part_number = p.part_number"
				+ " WHEN MATCHED THEN UPDATE SET onhand = v.onhand + p.qty WHEN NOT MATCHED THEN INSERT (part_number, onhand) VALUES (p.part_number, p.qty)", poNumber);
		update("UPDATE purchase_order_item SET received_quantity = quantity WHERE po_number = ? AND quantity > received_quantity", poNumber);
		return queryBeans(InventoryOnHandResult.class, POS_INVENTORY + " AND part_number IN (SELECT part_number FROM purchase_order_item"
				+ " WHERE po_number = ?) ORDER BY part_number", "%", poNumber);
	}

	/** The documents of an order, without their files, in the order they were added. */
	public List<OrderDocumentVO> findOrderDocListByOrderNumber(String orderNumber) throws ServerActionException {
		return queryBeans(OrderDocumentVO.class, "SELECT ii, order_number, doc_type, file_name, description FROM order_document"
				+ " WHERE order_number = ? ORDER BY ii", orderNumber);
	}

	/** Adds the document (ii 0) or changes it; a null file keeps the file kept before. */
	public void saveOrderDoc(OrderDocumentVO vo, byte[] file) throws ServerActionException {
		if (vo.getIi() == 0) {
			vo.setIi((int) insert("INSERT INTO order_document (order_number, doc_type, file_name, description, file_data) VALUES (?, ?, ?, ?, ?)",
					vo.getOrderNumber(), vo.getDocType(), vo.getFileName(), vo.getDescription(), file));
		} else {
			update("UPDATE order_document SET doc_type = ?, file_name = ?, description = ?, file_data = COALESCE(?, file_data) WHERE ii = ?",
					vo.getDocType(), vo.getFileName(), vo.getDescription(), file, vo.getIi());
		}
	}

	/** Deletes the document the agent names. */
	public void deleteFTPOrderDoc(MiscDocAgent agent) throws ServerActionException {
		update("DELETE FROM order_document WHERE ii = ? AND order_number = ?", agent.getControlNumber(), agent.getOrderNumber());
	}
}
