package bb.gui.server;

import bb.common.CVAddressVO;
import bb.common.Constant;
import bb.common.DeliveryRateResult;
import bb.common.IncomeByMonthChartResult;
import bb.common.InventoryOnHandResult;
import bb.common.PartBasicInfo;
import bb.common.PoReviewVO;
import bb.common.PurchaseOrderItemRefdocResult;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchasingCodeVO;
import bb.common.PurchasingTotalResult;
import bb.common.RfqItemListResult;
import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.common.VgMessageVO;
import bb.common.VgUserVO;
import bb.gui.ServerActionException;
import bb.gui.pur.PurchasingUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Purchasing calls of the client, run against the database. */
public class PurchasingServerActionManager extends AbstractServerActionManager {

	private static final PurchasingServerActionManager instance = new PurchasingServerActionManager();

	public static PurchasingServerActionManager getInstance() {
		return instance;
	}

	/** The amount still to be received of the purchase order items per month of their due date, this month and the next 11. */
	public IncomeByMonthChartResult getNext12MonthPoShipAmount() throws ServerActionException {
		return getNext12MonthAmount("SELECT '', FORMATDATETIME(due_date, 'yyyy-MM') m,"
				+ " SUM((quantity - received_quantity) * unit_price) FROM purchase_order_item"
				+ " WHERE quantity > received_quantity AND due_date >= ? AND due_date < ? GROUP BY m");
	}

	/** The PO items of the PO number (from its start), status ("ALL" for any), ref doc 2 (containing it) and PO dates (either may be null), by PO and item. */
	public List<PurchaseOrderItemRefdocResult> findPurchaseOrdersByRefdoc(String poNumber, String status, String refdoc,
			Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		String sql = "SELECT i.*, o.vendor_id, o.status, o.order_date po_date" + getRefdocFilter(poNumber, status, refdoc, fromDate, toDate, args)
				+ " ORDER BY i.po_number, i.item";
		return queryPage(PurchaseOrderItemRefdocResult.class, sql, args, firstIndex, maxLength);
	}

	public int getPurchaseOrdersCountByByRefdoc(String poNumber, String status, String refdoc, Date fromDate, Date toDate)
			throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return queryInt("SELECT COUNT(*)" + getRefdocFilter(poNumber, status, refdoc, fromDate, toDate, args), args.toArray());
	}

	private static String getRefdocFilter(String poNumber, String status, String refdoc, Date fromDate, Date toDate,
			List<Object> args) {
		return " FROM purchase_order_item i JOIN purchase_order o ON o.po_number = i.po_number" + where(args, new Object[][] {
				{poNumber, " AND i.po_number LIKE ?", "", "%"}, {"ALL".equals(status) ? null : status, " AND o.status = ?"},
				{refdoc, " AND i.ref_doc2 LIKE ?", "%", "%"}, {fromDate, " AND o.order_date >= ?"},
				{toDate, " AND o.order_date < DATEADD(DAY, 1, CAST(? AS DATE))"} });
	}

	/** Saves the second reference document of a PO item. */
	public void updatePurchaseOrderItemRefDoc2(String poNumber, int item, String refDoc2) throws ServerActionException {
		update("UPDATE purchase_order_item SET ref_doc2 = ? WHERE po_number = ? AND item = ?", refDoc2, poNumber, item);
	}

	/**
	 * The RFQ items whose part number contains partNumber (any case), of the part type ("ALL" for any), with the RFQ date ("RFQ DATE")
	 * or ship date ("SHIP DATE") in the dates (either may be null), of the vendor and buyer when given; newest RFQ first.
	 */
	public List<RfqItemListResult> findRequestForQuoteItemListResultsByPartNumberAndDateLike(String partNumber, String partType,
			String dateType, Date fromDate, Date toDate, String vendorId, String buyer, int firstIndex, int maxLength)
			throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		String sql = "SELECT i.*, r.vendor_id, r.buyer, r.rfq_date" + getRfqItemFilter(partNumber, partType, dateType, fromDate, toDate, vendorId, buyer, args)
				+ " ORDER BY r.rfq_date DESC, i.rfq_number, i.item";
		return queryPage(RfqItemListResult.class, sql, args, firstIndex, maxLength);
	}

	public int getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(String partNumber, String partType, String dateType,
			Date fromDate, Date toDate, String vendorId, String buyer) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return queryInt("SELECT COUNT(*)" + getRfqItemFilter(partNumber, partType, dateType, fromDate, toDate, vendorId, buyer, args), args.toArray());
	}

	private static String getRfqItemFilter(String partNumber, String partType, String dateType, Date fromDate, Date toDate,
			String vendorId, String buyer, List<Object> args) {
		String date = "SHIP DATE".equals(dateType) ? "i.ship_date" : "r.rfq_date";
		return " FROM rfq_item i JOIN rfq r ON r.rfq_number = i.rfq_number" + where(args, new Object[][] {
				{partNumber == null ? null : partNumber.toUpperCase(), " AND UPPER(i.part_number) LIKE ?", "%", "%"},
				{"ALL".equals(partType) ? null : partType, " AND i.part_type = ?"}, {fromDate, " AND " + date + " >= ?"},
				{toDate, " AND " + date + " < DATEADD(DAY, 1, CAST(? AS DATE))"}, {vendorId, " AND r.vendor_id = ?"}, {buyer, " AND r.buyer = ?"} });
	}

	/** The swap order with its vendor's address and its items, or null when there is none. */
	public SwapOrderVO getSwapOrderVOBySwapNumber(String swapOrderNumber) throws ServerActionException {
		SwapOrderVO vo = queryBean(SwapOrderVO.class, "SELECT * FROM swap_order WHERE swap_order_number = ?", swapOrderNumber);
		if (vo != null) {
			vo.setVendorAddressInfo(queryBean(CVAddressVO.class, "SELECT * FROM cv_address WHERE address_id = ? AND address_type = ?",
					vo.getVendorId(), Constant.CVAddressType.VENDOR));
			vo.setItems(queryBeans(SwapOrderItemVO.class, "SELECT * FROM swap_order_item WHERE swap_order_number = ? ORDER BY item",
					swapOrderNumber));
		}
		return vo;
	}

	/** Saves a new swap order, NOT APPROVED, with its items numbered from 1. */
	public void addSwapOrder(SwapOrderVO vo) throws ServerActionException {
		vo.setStatus("NOT APPROVED");
		update("INSERT INTO swap_order (swap_order_number, vendor_id, swap_date, status) VALUES (?, ?, ?, ?)", vo.getSwapOrderNumber(),
				vo.getVendorId(), vo.getSwapDate(), vo.getStatus());
		saveSwapOrderItems(vo);
	}

	/** Saves the vendor, date and items of a swap order. */
	public void updateSwapOrder(SwapOrderVO vo) throws ServerActionException {
		update("UPDATE swap_order SET vendor_id = ?, swap_date = ? WHERE swap_order_number = ?", vo.getVendorId(), vo.getSwapDate(),
				vo.getSwapOrderNumber());
		saveSwapOrderItems(vo);
	}

	private void saveSwapOrderItems(SwapOrderVO vo) throws ServerActionException {
		update("DELETE FROM swap_order_item WHERE swap_order_number = ?", vo.getSwapOrderNumber());
		int item = 0;
		for (SwapOrderItemVO i : vo.getItems()) {
			i.setItem(++item);
			update("INSERT INTO swap_order_item (swap_order_number, item, part_number, description, quantity) VALUES (?, ?, ?, ?, ?)",
					vo.getSwapOrderNumber(), item, i.getPartNumber(), i.getDescription(), i.getQuantity());
		}
	}

	/** Approves a NOT APPROVED swap order: it becomes OPEN. */
	public void approvalSwapOrder(SwapOrderVO vo) throws ServerActionException {
		setSwapOrderStatus(vo.getSwapOrderNumber(), "OPEN", "SwapOrderUI.CannotApprove", "NOT APPROVED");
	}

	/** Cancels an OPEN or NOT APPROVED swap order. */
	public void cancelSwap(String swapOrderNumber) throws ServerActionException {
		setSwapOrderStatus(swapOrderNumber, "CANCELLED", "SwapOrderUI.CannotCancel", "OPEN", "NOT APPROVED");
	}

	/** Sets the status of the swap order when it is in one of the from statuses (two at most); else fails with the message of key. */
	private void setSwapOrderStatus(String swapOrderNumber, String status, String key, String... from) throws ServerActionException {
		if (update("UPDATE swap_order SET status = ? WHERE swap_order_number = ? AND status IN (?, ?)", status, swapOrderNumber, from[0],
				from[from.length - 1]) == 0) {
			throw new ServerActionException(PurchasingUtil.getString(key, swapOrderNumber));
		}
	}

	/**
	 * The VO class, SQL and fixed values of each purchasing home-page pane, by the pane's class name; :Name takes the value of the
	 * pane's input Name, ? the pane's next fixed value.
	 */
	private static final Map<String, Object[]> PANES = new HashMap<String, Object[]>();

	private static void pane(String name, Class<?> voClass, String sql, Object... fixed) {
		PANES.put(name, new Object[] {voClass, sql, fixed});
	}

	static {
		Class<?> total = PurchasingTotalResult.class, address = CVAddressVO.class, part = PartBasicInfo.class, code = PurchasingCodeVO.class;
		String p = "PurchaseOrderHomePage", po = " FROM purchase_order_item i JOIN purchase_order o ON o.po_number = i.po_number WHERE ";
		String open = "o.status = 'OPEN' AND i.quantity > i.received_quantity", due = open + " AND i.due_date < CURRENT_DATE";
		String byCode = " AND i.part_number IN (SELECT part_number FROM part WHERE buyer_code = :BuyerCode)", cl = "o.status = 'NOT APPROVED'";
		String vendor = " AND " + like("o.vendor_id", "VendorID"), shipVia = vendor + " AND " + like("o.ship_via", "ShipVia"), buyer = " AND " + like("o.buyer", "Buyer");
		String[][] items = { {p + "LookupSearchPane", "i.po_number = :PONumber"}, {p + "ByPOSearchPane", like("i.po_number", "PONumber")},
				{p + "ByPNSearchPane", like("i.part_number", "PartNumber")}, {"PurchaseOrderHomepageByRequester", like("o.requester", "Requester")},
				{"PurchaseOrderHomepageByProject", like("o.project", "Project")}, {"PurchaseOrderHomepageByIDPane", like("o.vendor_id", "VendorID")},
				{p + "OpeneByID", open + vendor}, {p + "SearchCancelledPane", "o.status = 'CANCELLED' AND " + dates("o.order_date")},
				{p + "PastDueByIDAndShipVia", due + shipVia},
				{p + "OpeneByIDAndShipVia", open + shipVia},
				{p + "ByDateSearchPane", dates("o.order_date")}, {p + "OnDemandPane", open + " AND " + dates("i.due_date")}, {p + "OpenSearchPane", open},
				{p + "PastDueSearchPane", due}, {p + "CheckListPane", cl}, {"PurchaseOrderHomeSearchCheckListByPoNumberPane", cl + " AND " + like("i.po_number", "PONumber")},
				{p + "AcknowledgedNOSearchPane", like("o.ack_number", "AckNumber")}, {p + "OpenPOByBuyerSearchPane", open + buyer},
				{p + "OpenPOByBuyerCodeSearchPane", open + byCode}, {p + "PastDuePOByBuyerCodeSearchPane", due + byCode},
				{p + "PastDuePOByBuyerSearchPane", due + buyer}, {p + "PrintPOByVendorIDSearchPane", "o.vendor_id = :VendorID"},
				{p + "PrintPastDueSearchPane", due}, {p + "PrintMyPOListSearchPane", "o.buyer = :Buyer"} };
		for (String[] q : items) {
			pane(q[0], PurchaseOrderItemVO.class, "SELECT i.*, o.vendor_id, o.status" + po + q[1] + " ORDER BY i.po_number, i.item");
		}
		// Sums of a group: its name, currency, count of POs and amount.
		String[][] totals = { {"POStatisticsHomePageSearchByConditionsPane", "o.status", "1 = 1" + vendor + buyer + " AND " + dates("o.order_date")}, {"TotalAmountInPOForProjectSearchPane", "o.project", like("o.project", "Project")},
				{p + "VendorAmountPane", "o.vendor_id", dates("o.order_date")}, {"TotalAmountInPOByRelatedDocSearchPane", "o.related_doc", like("o.related_doc", "RelatedDoc")},
				{"TotalAmountInPOForRefDoc1SearchPane", "i.ref_doc1", like("i.ref_doc1", "RefDoc1")} };
		for (String[] q : totals) {
			pane(q[0], total, "SELECT " + q[1] + " name, o.currency, COUNT(DISTINCT o.po_number) count,"
					+ " CAST(SUM(i.quantity * i.unit_price) AS DECIMAL(18, 2)) amount" + po + q[2] + " GROUP BY " + q[1] + ", o.currency ORDER BY 1, 2");
		}
		pane(p + "DeliveryRatePane", DeliveryRateResult.class, "SELECT o.vendor_id name, COUNT(*) count, CAST(100.0 * SUM(CASE WHEN"
				+ " i.received_quantity >= i.quantity THEN 1 ELSE 0 END) / COUNT(*) AS DECIMAL(5, 1)) rate" + po + dates("i.due_date") + " GROUP BY o.vendor_id ORDER BY 1");
		String prepay = "SELECT p.po_number name, p.currency, COUNT(*) count, SUM(p.amount) amount FROM prepayment p WHERE p.side = 'AP' AND NOT EXISTS"
				+ " (SELECT 1 FROM ap_invoice a WHERE a.po_number = p.po_number) AND ";
		pane("APPrepayHomepageLookupPOWithPrepayWithoutPayable", total, prepay + "p.po_number = :PONumber GROUP BY 1, 2");
		pane("APPrepayHomePageSearchPOWithPrepayWithoutPayable", total, prepay + "p.po_number IS NOT NULL AND "
				+ like("p.cv_id", "VendorID") + " GROUP BY 1, 2 ORDER BY 1");
		String cv = "SELECT * FROM cv_address WHERE address_type LIKE :Type AND ";
		pane("CVAddressHomePageLookupSearchPane", address, cv + "address_id = :AddressID");
		pane("CVAddressHomePageByIDSearchPane", address, cv + like("address_id", "AddressID"));
		pane("CVAddressHomePageByNameSearchPane", address, cv + contains("name", "Name") + " ORDER BY name");
		pane("InventoryHomePageInventoryNotUsedPane", InventoryOnHandResult.class, "SELECT v.*, onhand * unit_cost \"value\" FROM inventory v WHERE onhand > 0"
				+ " AND NOT EXISTS (SELECT 1 FROM inventory_transaction t WHERE t.part_number = v.part_number AND t.quantity < 0 AND t.trans_date >= :Since)");
		String parts = "SELECT * FROM part WHERE ";
		pane("PartHomePageByTwoPartsAndDesSearchPane", part, parts + "part_number >= :FromPart AND part_number <= :ToPart || CHAR(65535)"
				+ " AND " + contains("description", "Description"));
		pane(p + "LookUpPartsByByerCodeSearchPane", part, parts + "buyer_code = :BuyerCode");
		String[][] messages = { {"RFQ", "RfqHomePageAllMessagePane", "RfqHomePageAllPendingMessagePane", "RfqHomePageAllWaitingMessagePane",
				"VgHomePageSearchRfqMessageByStatusPane"}, {"PO", p + "AllPoMessageSearchPane", "PoHomePageAllPendingMessagePane",
				"PoHomePageAllWaitingMessagePane", "VgHomePageSearchPoMessageByStatusPane"} };
		for (String[] m : messages) {
			String sql = "SELECT * FROM vg_message WHERE doc_type = ?";
			String[] where = {"", " AND status = 'PENDING'", " AND status = 'WAITING'", " AND " + like("status", "Status")};
			for (int i = 0; i < 4; i++) {
				pane(m[i + 1], VgMessageVO.class, sql + where[i] + " ORDER BY message_date DESC", m[0]);
			}
		}
		pane("HomePageVgUserSearchPane", VgUserVO.class, "SELECT * FROM vg_user WHERE " + like("vendor_id", "VendorID") + " AND "
				+ contains("name", "Name"));
		pane("BPHomePagePBLookupPane", code, "SELECT * FROM boilerplate WHERE code = :Code");
		pane("BPHomePagePBSearchPane", code, "SELECT * FROM boilerplate WHERE " + contains("description", "Description"));
		pane("AllBuyerCodeLikeSearchPane", code, "SELECT * FROM buyer_code WHERE " + like("code", "BuyerCode"));
		String review = "SELECT * FROM po_review WHERE ";
		pane("POReviewHomePageLookupByEmployeeIDPane", PoReviewVO.class, review + "employee_id = :EmployeeID ORDER BY review_date");
		pane("POReviewHomePageLookupByApproverNamePane", PoReviewVO.class, review + contains("approver_name", "ApproverName") + " ORDER BY review_date");
		pane("POReviewHomePageSearchAllPane", PoReviewVO.class, review + "1 = 1 ORDER BY review_date");
		pane("VgHomePageAddUserPane", null, "INSERT INTO vg_user (user_id, vendor_id, name, email) VALUES (:UserID, :VendorID, :Name, :Email)");
		pane(p + "AddPOBpPane", null, "INSERT INTO boilerplate (code, description) VALUES (:Code, :Description)");
		pane(p + "AddPOReviewPane", null, "INSERT INTO po_review (po_number, employee_id, approver_name, status, review_date)"
				+ " VALUES (:PONumber, :EmployeeID, :ApproverName, :Status, :Date)");
		// The header first: an RFQ that is not there adds nothing.
		pane(p + "AddPOFromRFQPane", null, "INSERT INTO purchase_order (po_number, vendor_id, buyer, order_date, status, currency) SELECT :PONumber, vendor_id,"
				+ " buyer, CURRENT_TIMESTAMP, 'NOT APPROVED', (SELECT MAX(currency) FROM cv_address WHERE address_id = vendor_id) FROM rfq WHERE rfq_number = :RFQNumber;"
				+ "INSERT INTO purchase_order_item (po_number, item, part_number, quantity, unit_price, due_date)"
				+ " SELECT :PONumber, item, part_number, quantity, unit_price, ship_date FROM rfq_item WHERE rfq_number = :RFQNumber");
	}

	/** The column starts with the input's value (any when it is empty). */
	private static String like(String column, String input) {
		return "COALESCE(" + column + ", '') LIKE :" + input + " || '%'";
	}

	/** The column contains the value, in any case. */
	private static String contains(String column, String input) {
		return "UPPER(COALESCE(" + column + ", '')) LIKE '%' || UPPER(:" + input + ") || '%'";
	}

	/** The column's date is in the From and To dates. */
	private static String dates(String column) {
		return column + " >= :From AND " + column + " < DATEADD(DAY, 1, CAST(:To AS DATE))";
	}

	/** The inputs of the named pane, in the order of its SQL. */
	public List<String> getPurchasingInputs(String name) {
		List inputs = new ArrayList();
		bind(name, sql(name), null, inputs);
		return new ArrayList<String>(new LinkedHashSet<String>(inputs));
	}

	private static String sql(String name) {
		return (String) PANES.get(name)[1];
	}

	public Class<?> getPurchasingVOClass(String name) {
		return (Class<?>) PANES.get(name)[0];
	}

	/**
	 * The SQL of the named pane with ? for each :Name, whose value (without values, its name) goes to args; the value of a ? is the
	 * pane's next fixed value (without values, none).
	 */
	private static String bind(String name, String sql, Map<String, Object> values, List<Object> args) {
		Object[] fixed = (Object[]) PANES.get(name)[2];
		int next = 0;
		Matcher m = Pattern.compile(":(\\w+)|\\?").matcher(sql);
		while (m.find()) {
			if (m.group(1) != null) {
				args.add(values == null ? m.group(1) : values.get(m.group(1)));
			} else if (values != null) {
				args.add(fixed[next++]);
			}
		}
		return sql.replaceAll(":\\w+", "?");
	}

	/** One page of the rows of the named pane's query. */
	public List<?> findPurchasingRows(String name, Map<String, Object> values, int firstIndex, int maxLength)
			throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return queryPage(getPurchasingVOClass(name), bind(name, sql(name), values, args), args, firstIndex, maxLength);
	}

	public int getPurchasingRowCount(String name, Map<String, Object> values) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return countRows(bind(name, sql(name), values, args), args);
	}

	/** Saves the record of the named add pane: runs each of its statements; one that adds no row fails. */
	public void addPurchasingRecord(String name, Map<String, Object> values) throws ServerActionException {
		for (String sql : (sql(name)).split(";")) {
			List<Object> args = new ArrayList<Object>();
			if (update(bind(name, sql, values, args), args.toArray()) == 0) {
				throw new ServerActionException(PurchasingUtil.getString("PurchasingAddPane.NotFound", args.get(args.size() - 1)));
			}
		}
	}

	/**
	 * Saves a new NOT APPROVED PO in the vendor's currency with its items, one a line: part number, quantity, unit price[, due date
	 * as yyyy-mm-dd].
	 */
	public void addPurchaseOrder(String poNumber, String vendorId, String buyer, String items) throws ServerActionException {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (String line : items.split("\\R")) {
			String[] f = line.split(",");
			try {
				if (!line.trim().isEmpty()) {
					rows.add(new Object[] {poNumber, rows.size() + 1, f[0].trim(), new BigDecimal(f[1].trim()), new BigDecimal(f[2].trim()),
							f.length > 3 ? java.sql.Date.valueOf(f[3].trim()) : null});
				}
			} catch (RuntimeException e) {
				throw new ServerActionException(PurchasingUtil.getString("PurchasingAddPane.BadItem", line));
			}
		}
		if (rows.isEmpty()) {
			throw new ServerActionException(PurchasingUtil.getString("PurchasingAddPane.NoItems"));
		}
		update("INSERT INTO purchase_order (po_number, vendor_id, buyer, order_date, status, currency) VALUES (?, ?, ?, CURRENT_TIMESTAMP, 'NOT APPROVED',"
				+ " (SELECT MAX(currency) FROM cv_address WHERE address_id = ?))", poNumber, vendorId, buyer, vendorId);
		for (Object[] row : rows) {
			update("INSERT INTO purchase_order_item (po_number, item, part_number, quantity, unit_price, due_date) VALUES (?, ?, ?, ?, ?, ?)", row);
		}
	}

	/** The count of the OPEN purchase orders and the amount of their items still to be received. */
	public PurchasingTotalResult getOpenPurchaseOrderTotal() throws ServerActionException {
		return queryBean(PurchasingTotalResult.class, "SELECT COUNT(DISTINCT o.po_number) count, COALESCE(SUM((i.quantity - i.received_quantity)"
				+ " * i.unit_price), 0) amount FROM purchase_order o LEFT JOIN purchase_order_item i ON i.po_number = o.po_number WHERE o.status = 'OPEN'");
	}
}
