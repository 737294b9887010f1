package bb.gui.server;

/**
 * Sales calls of the client, run against the database.
 */
public class SalesServerActionManager extends AbstractServerActionManager {

    private static final SalesServerActionManager instance = new SalesServerActionManager();

    public static SalesServerActionManager getInstance() {
        return instance;
    }

    /** The amount still to be shipped of the sales order items per month of their due date, this month and the next 11. */
    public bb.common.IncomeByMonthChartResult getNext12MonthSoShipAmount() throws bb.gui.ServerActionException {
        return ManageServerActionManager.getNext12MonthAmount("SELECT '', FORMATDATETIME(due_date, 'yyyy-MM') m,"
                + " SUM((quantity - shipped_quantity) * unit_price) FROM sales_order_item"
                + " WHERE quantity > shipped_quantity AND due_date >= ? AND due_date < ? GROUP BY m");
    }
}
