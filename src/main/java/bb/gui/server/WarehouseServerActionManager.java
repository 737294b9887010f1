package bb.gui.server;

/**
 * Warehouse calls of the client, run against the database.
 */
public class WarehouseServerActionManager extends AbstractServerActionManager {

    private static final WarehouseServerActionManager instance = new WarehouseServerActionManager();

    public static WarehouseServerActionManager getInstance() {
        return instance;
    }
}
