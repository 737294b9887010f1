package bb.gui.server;

/**
 * Quality calls of the client, run against the database.
 */
public class QualityServerActionManager extends AbstractServerActionManager {

    private static final QualityServerActionManager instance = new QualityServerActionManager();

    public static QualityServerActionManager getInstance() {
        return instance;
    }
}
