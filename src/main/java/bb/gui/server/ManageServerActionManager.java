package bb.gui.server;

/**
 * Manage calls of the client, run against the database.
 */
public class ManageServerActionManager extends AbstractServerActionManager {

    private static final ManageServerActionManager instance = new ManageServerActionManager();

    public static ManageServerActionManager getInstance() {
        return instance;
    }
}
