package bb.gui.server;

/**
 * Purchasing calls of the client, run against the database.
 */
public class PurchasingServerActionManager extends AbstractServerActionManager {

    private static final PurchasingServerActionManager instance = new PurchasingServerActionManager();

    public static PurchasingServerActionManager getInstance() {
        return instance;
    }
}
