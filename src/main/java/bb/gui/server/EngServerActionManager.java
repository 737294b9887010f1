package bb.gui.server;

/**
 * Eng calls of the client, run against the database.
 */
public class EngServerActionManager extends AbstractServerActionManager {

    private static final EngServerActionManager instance = new EngServerActionManager();

    public static EngServerActionManager getInstance() {
        return instance;
    }
}
