package bb.gui.server;

/**
 * Sales calls of the client, run against the database.
 */
public class SalesServerActionManager extends AbstractServerActionManager {

    private static final SalesServerActionManager instance = new SalesServerActionManager();

    public static SalesServerActionManager getInstance() {
        return instance;
    }
}
