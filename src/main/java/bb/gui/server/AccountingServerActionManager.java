package bb.gui.server;

/**
 * Accounting calls of the client, run against the database.
 */
public class AccountingServerActionManager extends AbstractServerActionManager {

    private static final AccountingServerActionManager instance = new AccountingServerActionManager();

    public static AccountingServerActionManager getInstance() {
        return instance;
    }
}
