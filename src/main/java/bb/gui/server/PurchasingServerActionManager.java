package bb.gui.server;

/**
 * Purchasing calls of the client, run against the database.
 */
public class PurchasingServerActionManager extends AbstractServerActionManager {

    private static final PurchasingServerActionManager instance = new PurchasingServerActionManager();

    public static PurchasingServerActionManager getInstance() {
        return instance;
    }

    /** The amount still to be received of the purchase order items per month of their due date, this month and the next 11. */
    public bb.common.IncomeByMonthChartResult getNext12MonthPoShipAmount() throws bb.gui.ServerActionException {
        return ManageServerActionManager.getNext12MonthAmount("SELECT '', FORMATDATETIME(due_date, 'yyyy-MM') m,"
                + " SUM((quantity - received_quantity) * unit_price) FROM purchase_order_item"
                + " WHERE quantity > received_quantity AND due_date >= ? AND due_date < ? GROUP BY m");
    }

    /** The PO items of the PO number (from its start), status ("ALL" for any), ref doc 2 (containing it) and PO dates (either may be null), by PO and item. */
    public java.util.List<bb.common.PurchaseOrderItemRefdocResult> findPurchaseOrdersByRefdoc(String poNumber, String status, String refdoc,
            java.util.Date fromDate, java.util.Date toDate, int firstIndex, int maxLength) throws bb.gui.ServerActionException {
        java.util.List<Object> args = new java.util.ArrayList<Object>();
        String sql = "SELECT i.*, o.vendor_id, o.status, o.order_date po_date" + getRefdocFilter(poNumber, status, refdoc, fromDate, toDate, args)
                + " ORDER BY i.po_number, i.item LIMIT ? OFFSET ?";
        args.add(maxLength);
        args.add(firstIndex);
        return queryBeans(bb.common.PurchaseOrderItemRefdocResult.class, sql, args.toArray());
    }

    public int getPurchaseOrdersCountByByRefdoc(String poNumber, String status, String refdoc, java.util.Date fromDate, java.util.Date toDate)
            throws bb.gui.ServerActionException {
        java.util.List<Object> args = new java.util.ArrayList<Object>();
        return queryInt("SELECT COUNT(*)" + getRefdocFilter(poNumber, status, refdoc, fromDate, toDate, args), args.toArray());
    }

    private static String getRefdocFilter(String poNumber, String status, String refdoc, java.util.Date fromDate, java.util.Date toDate,
            java.util.List<Object> args) {
        return " FROM purchase_order_item i JOIN purchase_order o ON o.po_number = i.po_number" + where(args, new Object[][] {
                {poNumber, " AND i.po_number LIKE ?", "", "%"}, {"ALL".equals(status) ? null : status, " AND o.status = ?"},
                {refdoc, " AND i.ref_doc2 LIKE ?", "%", "%"}, {fromDate, " AND o.order_date >= ?"},
                {toDate, " AND o.order_date < DATEADD(DAY, 1, CAST(? AS DATE))"} });
    }

    /** " WHERE 1 = 1" and each filter {value, " AND ... ?"[, prefix, suffix]} whose value is set; its value, with the prefix and suffix, goes to args. */
    private static String where(java.util.List<Object> args, Object[][] filters) {
        StringBuilder sql = new StringBuilder(" WHERE 1 = 1");
        for (Object[] filter : filters) {
            if (filter[0] != null && !"".equals(filter[0])) {
                sql.append(filter[1]);
                args.add(filter.length > 2 ? filter[2] + filter[0].toString() + filter[3] : filter[0]);
            }
        }
        return sql.toString();
    }

    /** Saves the second reference document of a PO item. */
    public void updatePurchaseOrderItemRefDoc2(String poNumber, int item, String refDoc2) throws bb.gui.ServerActionException {
        update("UPDATE purchase_order_item SET ref_doc2 = ? WHERE po_number = ? AND item = ?", refDoc2, poNumber, item);
    }

    /**
     * The RFQ items whose part number contains partNumber (any case), of the part type ("ALL" for any), with the RFQ date ("RFQ DATE")
     * or ship date ("SHIP DATE") in the dates (either may be null), of the vendor and buyer when given; newest RFQ first.
     */
    public java.util.List<bb.common.RfqItemListResult> findRequestForQuoteItemListResultsByPartNumberAndDateLike(String partNumber, String partType,
            String dateType, java.util.Date fromDate, java.util.Date toDate, String vendorId, String buyer, int firstIndex, int maxLength)
            throws bb.gui.ServerActionException {
        java.util.List<Object> args = new java.util.ArrayList<Object>();
        String sql = "SELECT i.*, r.vendor_id, r.buyer, r.rfq_date" + getRfqItemFilter(partNumber, partType, dateType, fromDate, toDate, vendorId, buyer, args)
                + " ORDER BY r.rfq_date DESC, i.rfq_number, i.item LIMIT ? OFFSET ?";
        args.add(maxLength);
        args.add(firstIndex);
        return queryBeans(bb.common.RfqItemListResult.class, sql, args.toArray());
    }

    public int getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(String partNumber, String partType, String dateType,
            java.util.Date fromDate, java.util.Date toDate, String vendorId, String buyer) throws bb.gui.ServerActionException {
        java.util.List<Object> args = new java.util.ArrayList<Object>();
        return queryInt("SELECT COUNT(*)" + getRfqItemFilter(partNumber, partType, dateType, fromDate, toDate, vendorId, buyer, args), args.toArray());
    }

    private static String getRfqItemFilter(String partNumber, String partType, String dateType, java.util.Date fromDate, java.util.Date toDate,
            String vendorId, String buyer, java.util.List<Object> args) {
        String date = "SHIP DATE".equals(dateType) ? "i.ship_date" : "r.rfq_date";
        return " FROM rfq_item i JOIN rfq r ON r.rfq_number = i.rfq_number" + where(args, new Object[][] {
                {partNumber == null ? null : partNumber.toUpperCase(), " AND UPPER(i.part_number) LIKE ?", "%", "%"},
                {"ALL".equals(partType) ? null : partType, " AND i.part_type = ?"}, {fromDate, " AND " + date + " >= ?"},
                {toDate, " AND " + date + " < DATEADD(DAY, 1, CAST(? AS DATE))"}, {vendorId, " AND r.vendor_id = ?"}, {buyer, " AND r.buyer = ?"} });
    }

    /** The swap order with its vendor's address and its items, or null when there is none. */
    public bb.common.SwapOrderVO getSwapOrderVOBySwapNumber(String swapOrderNumber) throws bb.gui.ServerActionException {
        bb.common.SwapOrderVO vo = queryBean(bb.common.SwapOrderVO.class, "SELECT * FROM swap_order WHERE swap_order_number = ?", swapOrderNumber);
        if (vo != null) {
            vo.setVendorAddressInfo(queryBean(bb.common.CVAddressVO.class, "SELECT * FROM cv_address WHERE address_id = ? AND address_type = ?",
                    vo.getVendorId(), bb.common.Constant.CVAddressType.VENDOR));
            vo.setItems(queryBeans(bb.common.SwapOrderItemVO.class, "SELECT * FROM swap_order_item WHERE swap_order_number = ? ORDER BY item",
                    swapOrderNumber));
        }
        return vo;
    }

    /** Saves a new swap order, NOT APPROVED, with its items numbered from 1. */
    public void addSwapOrder(bb.common.SwapOrderVO vo) throws bb.gui.ServerActionException {
        vo.setStatus("NOT APPROVED");
        update("INSERT INTO swap_order (swap_order_number, vendor_id, swap_date, status) VALUES (?, ?, ?, ?)", vo.getSwapOrderNumber(),
                vo.getVendorId(), vo.getSwapDate(), vo.getStatus());
        saveSwapOrderItems(vo);
    }

    /** Saves the vendor, date and items of a swap order. */
    public void updateSwapOrder(bb.common.SwapOrderVO vo) throws bb.gui.ServerActionException {
        update("UPDATE swap_order SET vendor_id = ?, swap_date = ? WHERE swap_order_number = ?", vo.getVendorId(), vo.getSwapDate(),
                vo.getSwapOrderNumber());
        saveSwapOrderItems(vo);
    }

    private void saveSwapOrderItems(bb.common.SwapOrderVO vo) throws bb.gui.ServerActionException {
        update("DELETE FROM swap_order_item WHERE swap_order_number = ?", vo.getSwapOrderNumber());
        int item = 0;
        for (bb.common.SwapOrderItemVO i : vo.getItems()) {
            i.setItem(++item);
            update("INSERT INTO swap_order_item (swap_order_number, item, part_number, description, quantity) VALUES (?, ?, ?, ?, ?)",
                    vo.getSwapOrderNumber(), item, i.getPartNumber(), i.getDescription(), i.getQuantity());
        }
    }

    /** Approves a NOT APPROVED swap order: it becomes OPEN. */
    public void approvalSwapOrder(bb.common.SwapOrderVO vo) throws bb.gui.ServerActionException {
        setSwapOrderStatus(vo.getSwapOrderNumber(), "OPEN", "SwapOrderUI.CannotApprove", "NOT APPROVED");
    }

    /** Cancels an OPEN or NOT APPROVED swap order. */
    public void cancelSwap(String swapOrderNumber) throws bb.gui.ServerActionException {
        setSwapOrderStatus(swapOrderNumber, "CANCELLED", "SwapOrderUI.CannotCancel", "OPEN", "NOT APPROVED");
    }

    /** Sets the status of the swap order when it is in one of the from statuses (two at most); else fails with the message of key. */
    private void setSwapOrderStatus(String swapOrderNumber, String status, String key, String... from) throws bb.gui.ServerActionException {
        if (update("UPDATE swap_order SET status = ? WHERE swap_order_number = ? AND status IN (?, ?)", status, swapOrderNumber, from[0],
                from[from.length - 1]) == 0) {
            throw new bb.gui.ServerActionException(bb.gui.pur.PurchasingUtil.getString(key, swapOrderNumber));
        }
    }
}
