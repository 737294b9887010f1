package bb.gui.server;

/**
 * CompanySetting calls of the client, run against the database.
 */
public class CompanySettingServerActionManager extends AbstractServerActionManager {

    private static final CompanySettingServerActionManager instance = new CompanySettingServerActionManager();

    public static CompanySettingServerActionManager getInstance() {
        return instance;
    }
}
