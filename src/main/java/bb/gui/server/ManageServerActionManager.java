package bb.gui.server;

/**
 * Manage calls of the client, run against the database.
 */
public class ManageServerActionManager extends AbstractServerActionManager {

    private static final ManageServerActionManager instance = new ManageServerActionManager();

    public static ManageServerActionManager getInstance() {
        return instance;
    }

    /**
     * Sums per key and month: the sql selects a key, a month as yyyy-MM and an amount, and takes
     * args, then the first day and the day after the months from start. Every key gets each month,
     * with 0 where it had no rows.
     */
    public java.util.Map<String, java.util.TreeMap<String, java.math.BigDecimal>> getAmountsByMonth(String sql,
            java.util.Date start, int months, Object... args) throws bb.gui.ServerActionException {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(java.util.Calendar.MONTH, months);
        Object[] all = new Object[args.length + 2];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = start;
        all[args.length + 1] = calendar.getTime();
        java.util.Map<String, java.util.TreeMap<String, java.math.BigDecimal>> result = new java.util.TreeMap<String, java.util.TreeMap<String, java.math.BigDecimal>>();
        for (Object[] row : query(sql, rs -> new Object[] {rs.getString(1), rs.getString(2), rs.getBigDecimal(3)}, all)) {
            String key = row[0] == null ? "" : (String) row[0];
            if (!result.containsKey(key)) {
                result.put(key, getEmptyMonths(start, months));
            }
            result.get(key).put((String) row[1], row[2] == null ? java.math.BigDecimal.ZERO : (java.math.BigDecimal) row[2]);
        }
        return result;
    }

    /** The months from start as yyyy-MM, each with 0. */
    public static java.util.TreeMap<String, java.math.BigDecimal> getEmptyMonths(java.util.Date start, int months) {
        java.util.TreeMap<String, java.math.BigDecimal> map = new java.util.TreeMap<String, java.math.BigDecimal>();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(start);
        for (int i = 0; i < months; i++) {
            map.put(new java.text.SimpleDateFormat("yyyy-MM").format(calendar.getTime()), java.math.BigDecimal.ZERO);
            calendar.add(java.util.Calendar.MONTH, 1);
        }
        return map;
    }

    /** The months of one key of getAmountsByMonth by their first day, all months when the key had no rows. */
    public static java.util.TreeMap<java.util.Date, java.math.BigDecimal> getAmountsByDate(
            java.util.Map<String, java.util.TreeMap<String, java.math.BigDecimal>> amounts, String key, java.util.Date start, int months) {
        java.util.TreeMap<String, java.math.BigDecimal> byMonth = amounts.containsKey(key) ? amounts.get(key) : getEmptyMonths(start, months);
        java.util.TreeMap<java.util.Date, java.math.BigDecimal> map = new java.util.TreeMap<java.util.Date, java.math.BigDecimal>();
        for (java.util.Map.Entry<String, java.math.BigDecimal> e : byMonth.entrySet()) {
            map.put(java.sql.Date.valueOf(e.getKey() + "-01"), e.getValue());
        }
        return map;
    }

    /** Open and past-due totals of the A/P and A/R invoices, one item per currency. */
    public bb.common.AccountInfoCenterResult getAccountInfoDashBoardResult() throws bb.gui.ServerActionException {
        bb.common.AccountInfoCenterResult result = new bb.common.AccountInfoCenterResult();
        java.util.Date now = new java.util.Date();
        result.setApOpenItems(getOpenTotals("ap_invoice", null));
        result.setApDueItems(getOpenTotals("ap_invoice", now));
        result.setArOpenItems(getOpenTotals("ar_invoice", null));
        result.setArDueItems(getOpenTotals("ar_invoice", now));
        return result;
    }

    /** The unpaid amount per currency of the invoices in table, only those due before dueBefore unless it is null. */
    private java.util.List<bb.common.AccountInfoCenterItemResult> getOpenTotals(String table, java.util.Date dueBefore)
            throws bb.gui.ServerActionException {
        String sql = "SELECT currency, SUM(amount - paid_amount) total FROM " + table + " WHERE amount <> paid_amount";
        if (dueBefore == null) {
            return queryBeans(bb.common.AccountInfoCenterItemResult.class, sql + " GROUP BY currency ORDER BY currency");
        }
        return queryBeans(bb.common.AccountInfoCenterItemResult.class, sql + " AND due_date < ? GROUP BY currency ORDER BY currency", dueBefore);
    }

    /** Sales order amounts per currency and month of the current fiscal year, by order date. */
    public bb.common.InfoByMonthChartResult getSalesInfoDashBoardByFiscalYear() throws bb.gui.ServerActionException {
        java.util.Date start = CompanySettingServerActionManager.getInstance().getFiscalYearStartDate();
        java.util.Map<String, java.util.TreeMap<String, java.math.BigDecimal>> amounts = getAmountsByMonth(
                "SELECT o.currency k, FORMATDATETIME(o.order_date, 'yyyy-MM') m, SUM(i.quantity * i.unit_price) FROM sales_order o"
                + " JOIN sales_order_item i ON i.so_number = o.so_number WHERE o.order_date >= ? AND o.order_date < ? GROUP BY k, m", start, 12);
        java.util.Map<String, java.util.HashMap<java.util.Date, bb.common.InfoByMonthResult>> byMonth = new java.util.TreeMap<String, java.util.HashMap<java.util.Date, bb.common.InfoByMonthResult>>();
        java.util.Map<String, java.math.BigDecimal> totals = new java.util.TreeMap<String, java.math.BigDecimal>();
        for (String currency : amounts.keySet()) {
            java.util.HashMap<java.util.Date, bb.common.InfoByMonthResult> months = new java.util.HashMap<java.util.Date, bb.common.InfoByMonthResult>();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (java.util.Map.Entry<java.util.Date, java.math.BigDecimal> e : getAmountsByDate(amounts, currency, start, 12).entrySet()) {
                bb.common.InfoByMonthResult month = new bb.common.InfoByMonthResult();
                month.setTotalMoney(e.getValue());
                months.put(e.getKey(), month);
                total = total.add(e.getValue());
            }
            byMonth.put(currency, months);
            totals.put(currency, total);
        }
        bb.common.InfoByMonthChartResult result = new bb.common.InfoByMonthChartResult();
        result.setInfoByMonthMap(byMonth);
        result.setInfoTotalMap(totals);
        return result;
    }

    /** Purchase order amounts per currency and month of the current fiscal year, by order date. */
    public bb.common.InfoByFiscalChartResult getPOFiscalYearInfoCenter() throws bb.gui.ServerActionException {
        java.util.Date start = CompanySettingServerActionManager.getInstance().getFiscalYearStartDate();
        java.util.Map<String, java.util.TreeMap<String, java.math.BigDecimal>> amounts = getAmountsByMonth(
                "SELECT o.currency k, FORMATDATETIME(o.order_date, 'yyyy-MM') m, SUM(i.quantity * i.unit_price) FROM purchase_order o"
                + " JOIN purchase_order_item i ON i.po_number = o.po_number WHERE o.order_date >= ? AND o.order_date < ? GROUP BY k, m", start, 12);
        java.util.Map<String, java.util.HashMap<java.util.Date, java.math.BigDecimal>> byMonth = new java.util.TreeMap<String, java.util.HashMap<java.util.Date, java.math.BigDecimal>>();
        java.util.Map<String, java.math.BigDecimal> totals = new java.util.TreeMap<String, java.math.BigDecimal>();
        for (String currency : amounts.keySet()) {
            java.util.HashMap<java.util.Date, java.math.BigDecimal> months = new java.util.HashMap<java.util.Date, java.math.BigDecimal>(getAmountsByDate(amounts, currency, start, 12));
            byMonth.put(currency, months);
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (java.math.BigDecimal amount : months.values()) {
                total = total.add(amount);
            }
            totals.put(currency, total);
        }
        bb.common.InfoByFiscalChartResult result = new bb.common.InfoByFiscalChartResult();
        result.setInfoByMonthMap(byMonth);
        result.setInfoTotalMap(totals);
        return result;
    }

    /** Work order output value per month of the current fiscal year, and its total. */
    public bb.common.OutputValueByMonthResult getFiscalYearOutputValue() throws bb.gui.ServerActionException {
        java.util.Date start = CompanySettingServerActionManager.getInstance().getFiscalYearStartDate();
        java.util.TreeMap<java.util.Date, java.math.BigDecimal> months = getAmountsByDate(getAmountsByMonth(
                "SELECT '', FORMATDATETIME(output_date, 'yyyy-MM') m, SUM(amount) FROM work_order_output"
                + " WHERE output_date >= ? AND output_date < ? GROUP BY m", start, 12), "", start, 12);
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (java.math.BigDecimal amount : months.values()) {
            total = total.add(amount);
        }
        bb.common.OutputValueByMonthResult result = new bb.common.OutputValueByMonthResult();
        result.setMonthOutputValues(months);
        result.setTotalOutputValue(total);
        return result;
    }

    /** The inventory value at standard and at average cost of the months from fromDate to toDate, by yyyy-MM. */
    public bb.common.InventoryAmountByMonth getInventoryAmountByDate(java.util.Date fromDate, java.util.Date toDate)
            throws bb.gui.ServerActionException {
        java.util.Map<String, java.math.BigDecimal> std = new java.util.LinkedHashMap<String, java.math.BigDecimal>();
        java.util.Map<String, java.math.BigDecimal> avg = new java.util.LinkedHashMap<String, java.math.BigDecimal>();
        for (Object[] row : query("SELECT FORMATDATETIME(value_month, 'yyyy-MM'), standard_cost, average_cost FROM inventory_value_by_month"
                + " WHERE value_month >= ? AND value_month <= ? ORDER BY value_month",
                rs -> new Object[] {rs.getString(1), rs.getBigDecimal(2), rs.getBigDecimal(3)}, fromDate, toDate)) {
            std.put((String) row[0], (java.math.BigDecimal) row[1]);
            avg.put((String) row[0], (java.math.BigDecimal) row[2]);
        }
        bb.common.InventoryAmountByMonth result = new bb.common.InventoryAmountByMonth();
        result.setStdCost(std);
        result.setAvgCost(avg);
        return result;
    }

    /** The amounts of getAmountsByMonth's sql over this month and the next 11, by the months' first days. */
    public static bb.common.IncomeByMonthChartResult getNext12MonthAmount(String sql) throws bb.gui.ServerActionException {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), 1, 0, 0, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        bb.common.IncomeByMonthChartResult result = new bb.common.IncomeByMonthChartResult();
        result.setInfoByMonthMap(getAmountsByDate(getInstance().getAmountsByMonth(sql, calendar.getTime(), 12), "", calendar.getTime(), 12));
        return result;
    }

    // The dashboard menu's other charts (area C): series by date for the history charts, rows of a
    // label and its values for the category and top pie charts.

    /** The rows of the sql, each as an array of its columns. */
    private java.util.List<Object[]> findRows(String sql, Object... args) throws bb.gui.ServerActionException {
        return query(sql, rs -> {
            Object[] row = new Object[rs.getMetaData().getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = rs.getObject(i + 1);
            }
            return row;
        }, args);
    }

    /** Series by date: the sql selects a date, then one value per series; null without rows. */
    @SuppressWarnings("unchecked")
    private java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findHistory(String sql, Object... args)
            throws bb.gui.ServerActionException {
        java.util.List<Object[]> rows = findRows(sql, args);
        if (rows.isEmpty()) {
            return null;
        }
        java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] series = new java.util.TreeMap[rows.get(0).length - 1];
        for (int i = 0; i < series.length; i++) {
            series[i] = new java.util.TreeMap<java.util.Date, java.math.BigDecimal>();
        }
        for (Object[] row : rows) {
            java.util.Date date = (java.util.Date) convert(row[0], java.util.Date.class);
            for (int i = 1; i < row.length; i++) {
                series[i - 1].put(date, row[i] == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(row[i].toString()));
            }
        }
        return series;
    }

    /** Sales orders or purchase orders joined to their items, as o and i. */
    private static String orderItems(boolean sales) {
        return sales ? "sales_order o JOIN sales_order_item i ON i.so_number = o.so_number"
                : "purchase_order o JOIN purchase_order_item i ON i.po_number = o.po_number";
    }

    /** Per date: the sales-order amount by order date; the shipped amount and its gross margin by ship date. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findSalesHistory() throws bb.gui.ServerActionException {
        return findHistory("SELECT d, SUM(ordered), SUM(shipped), SUM(margin) FROM (SELECT CAST(o.order_date AS DATE) d,"
                + " i.quantity * i.unit_price ordered, 0 shipped, 0 margin FROM " + orderItems(true)
                + " UNION ALL SELECT CAST(s.ship_date AS DATE), 0, s.quantity * i.unit_price, s.quantity * (i.unit_price - s.unit_cost)"
                + " FROM so_shipment s JOIN sales_order_item i ON i.so_number = s.so_number AND i.item = s.item) t GROUP BY d ORDER BY d");
    }

    /** Unshipped amount of the sales-order items due before the date, by due date. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findSOPastDueHistory(java.util.Date date)
            throws bb.gui.ServerActionException {
        return findHistory("SELECT CAST(due_date AS DATE) d, SUM((quantity - shipped_quantity) * unit_price) FROM sales_order_item"
                + " WHERE quantity > shipped_quantity AND due_date < ? GROUP BY d ORDER BY d", date);
    }

    /** Amount of the A/R invoices by invoice date. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findInvoicedHistory() throws bb.gui.ServerActionException {
        return findHistory("SELECT CAST(invoice_date AS DATE) d, SUM(amount) FROM ar_invoice GROUP BY d ORDER BY d");
    }

    /** Amount of the purchase orders by order date. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findPurchaseHistory() throws bb.gui.ServerActionException {
        return findHistory("SELECT CAST(o.order_date AS DATE) d, SUM(i.quantity * i.unit_price) FROM " + orderItems(false)
                + " GROUP BY d ORDER BY d");
    }

    /** Ordered quantity and amount of a part by order date, of sales or purchase orders. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findPartOrderHistory(boolean sales, String partNumber)
            throws bb.gui.ServerActionException {
        return findHistory("SELECT CAST(o.order_date AS DATE) d, SUM(i.quantity), SUM(i.quantity * i.unit_price) FROM "
                + orderItems(sales) + " WHERE i.part_number = ? GROUP BY d ORDER BY d", partNumber);
    }

    /** The sales-order amount of each salesman by order date, by salesman. */
    public java.util.Map<String, java.util.TreeMap<java.util.Date, java.math.BigDecimal>> findSalesmanHistory()
            throws bb.gui.ServerActionException {
        java.util.Map<String, java.util.TreeMap<java.util.Date, java.math.BigDecimal>> result = new java.util.TreeMap<String, java.util.TreeMap<java.util.Date, java.math.BigDecimal>>();
        for (Object[] row : findRows("SELECT o.salesman, CAST(o.order_date AS DATE) d, SUM(i.quantity * i.unit_price) FROM "
                + orderItems(true) + " WHERE o.salesman IS NOT NULL GROUP BY o.salesman, d")) {
            if (!result.containsKey(row[0])) {
                result.put((String) row[0], new java.util.TreeMap<java.util.Date, java.math.BigDecimal>());
            }
            result.get(row[0]).put((java.util.Date) convert(row[1], java.util.Date.class), (java.math.BigDecimal) row[2]);
        }
        return result;
    }

    /**
     * Ordered amount per customer or salesman (sales), vendor or buyer (purchases) from the orders
     * dated in the range, of the parts matching one of the patterns (all parts without one),
     * largest first.
     */
    public java.util.List<Object[]> findTopAmounts(boolean sales, boolean byPerson, java.util.Date fromDate,
            java.util.Date toDate, String[] partNumbers) throws bb.gui.ServerActionException {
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
    private java.util.List<Object[]> findByCountry(String from, String amount, String party, String type)
            throws bb.gui.ServerActionException {
        return findRows("SELECT COALESCE(a.country, '?') c, SUM(" + amount + ") FROM " + from + " LEFT JOIN cv_address a"
                + " ON a.address_id = " + party + " AND a.address_type = ? GROUP BY c ORDER BY 2 DESC", type);
    }

    public java.util.List<Object[]> findQuoteByCountry() throws bb.gui.ServerActionException {
        return findByCountry("quote q", "q.amount", "q.customer_id", bb.common.Constant.CVAddressType.CUSTOMER);
    }

    public java.util.List<Object[]> findSalesByCountry() throws bb.gui.ServerActionException {
        return findByCountry(orderItems(true), "i.quantity * i.unit_price", "o.customer_id", bb.common.Constant.CVAddressType.CUSTOMER);
    }

    /** Open (unpaid) A/R amount per country. */
    public java.util.List<Object[]> findArByCountry() throws bb.gui.ServerActionException {
        return findByCountry("ar_invoice r", "r.amount - r.paid_amount", "r.customer_id", bb.common.Constant.CVAddressType.CUSTOMER);
    }

    public java.util.List<Object[]> findPurchaseByCountry() throws bb.gui.ServerActionException {
        return findByCountry(orderItems(false), "i.quantity * i.unit_price", "o.vendor_id", bb.common.Constant.CVAddressType.VENDOR);
    }

    /** The work orders not fully output, as w with their output quantity as o.quantity. */
    private static final String OPEN_WORK_ORDERS = "work_order w LEFT JOIN (SELECT wo_number, SUM(quantity) quantity"
            + " FROM work_order_output GROUP BY wo_number) o ON o.wo_number = w.wo_number WHERE w.quantity > COALESCE(o.quantity, 0)";

    /** Amount still to make of the work orders due before the date, by due date. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findWOPastDueHistory(java.util.Date date)
            throws bb.gui.ServerActionException {
        return findHistory("SELECT CAST(w.due_date AS DATE) d, SUM((w.quantity - COALESCE(o.quantity, 0)) * w.unit_cost) FROM "
                + OPEN_WORK_ORDERS + " AND w.due_date < ? GROUP BY d ORDER BY d", date);
    }

    /** Amount still in WIP of the started work orders, by start date. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findInWIPHistory() throws bb.gui.ServerActionException {
        return findHistory("SELECT CAST(w.start_date AS DATE) d, SUM((w.quantity - COALESCE(o.quantity, 0)) * w.unit_cost) FROM "
                + OPEN_WORK_ORDERS + " AND w.start_date IS NOT NULL GROUP BY d ORDER BY d");
    }

    /** Output quantity and amount of the work orders by output date. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findWOOutputHistory() throws bb.gui.ServerActionException {
        return findHistory("SELECT CAST(output_date AS DATE) d, SUM(quantity), SUM(amount) FROM work_order_output GROUP BY d ORDER BY d");
    }

    /** Per number of days an output came after its work order's due date: the work orders and the quantity. */
    public java.util.List<Object[]> findWODaysLate() throws bb.gui.ServerActionException {
        return findRows("SELECT DATEDIFF(DAY, w.due_date, o.output_date) days, COUNT(DISTINCT w.wo_number), SUM(o.quantity)"
                + " FROM work_order_output o JOIN work_order w ON w.wo_number = o.wo_number WHERE w.due_date IS NOT NULL"
                + " GROUP BY days ORDER BY days");
    }

    /**
     * Per date of a part's inventory transactions (received quantities are positive, issued ones
     * negative): the received amount and quantity, the on-hand quantity and value after the day,
     * and the quantity used.
     */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findPartInventoryHistory(String partNumber)
            throws bb.gui.ServerActionException {
        return findHistory("SELECT d, received_amount, received, SUM(net) OVER (ORDER BY d), SUM(net_value) OVER (ORDER BY d), used"
                + " FROM (SELECT CAST(trans_date AS DATE) d, SUM(CASE WHEN quantity > 0 THEN quantity * unit_cost ELSE 0 END) received_amount,"
                + " SUM(CASE WHEN quantity > 0 THEN quantity ELSE 0 END) received, SUM(quantity) net, SUM(quantity * unit_cost) net_value,"
                + " SUM(CASE WHEN quantity < 0 THEN -quantity ELSE 0 END) used FROM inventory_transaction WHERE part_number = ?"
                + " GROUP BY d) t ORDER BY d", partNumber);
    }

    /** Inventory value at standard and at average cost by month. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findInventoryValueHistory() throws bb.gui.ServerActionException {
        return findHistory("SELECT value_month, standard_cost, average_cost FROM inventory_value_by_month ORDER BY value_month");
    }

    /** Per posting date of an account: the amount posted (debit less credit) and the balance after the day. */
    public java.util.TreeMap<java.util.Date, java.math.BigDecimal>[] findAccountHistory(String accountNumber)
            throws bb.gui.ServerActionException {
        return findHistory("SELECT d, amount, SUM(amount) OVER (ORDER BY d) FROM (SELECT CAST(posting_date AS DATE) d,"
                + " SUM(debit - credit) amount FROM gl_entry WHERE account_number = ? GROUP BY d) t ORDER BY d", accountNumber);
    }

    /** Per NC code: the NCRs and their reject quantity. */
    public java.util.List<Object[]> findNcrByCode() throws bb.gui.ServerActionException {
        return findRows("SELECT nc_code, COUNT(*), SUM(reject_quantity) FROM ncr GROUP BY nc_code ORDER BY nc_code");
    }

    /** Per part of a BOM's tree (sub-BOMs of the same type included): its quantity per BOM. */
    public java.util.List<Object[]> findBomPartQuantities(String bomNumber) throws bb.gui.ServerActionException {
        return findRows("WITH RECURSIVE t(bom_type, part_number, quantity) AS (SELECT bom_type, part_number, quantity FROM bom_item"
                + " WHERE bom_number = ? UNION ALL SELECT c.bom_type, c.part_number, t.quantity * c.quantity FROM t JOIN bom_item c"
                + " ON c.bom_number = t.part_number AND c.bom_type = t.bom_type) SELECT part_number, SUM(quantity) FROM t"
                + " GROUP BY part_number ORDER BY part_number", bomNumber);
    }

    /** The permissions granted to users, by user. */
    public java.util.List<bb.common.PermissionListResult> findPermissions() throws bb.gui.ServerActionException {
        return queryBeans(bb.common.PermissionListResult.class, "SELECT * FROM user_permission ORDER BY user_id, permission_id");
    }
}
