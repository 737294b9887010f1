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
        return ManageServerActionManager.getNext12MonthAmount("SELECT '', FORMATDATETIME(due_date, 'yyyy-MM'),"
                + " SUM((quantity - received_quantity) * unit_price) FROM purchase_order_item"
                + " WHERE quantity > received_quantity AND due_date >= ? AND due_date < ? GROUP BY 1, 2");
    }
}
