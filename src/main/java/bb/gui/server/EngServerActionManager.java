package bb.gui.server;

/**
 * Eng calls of the client, run against the database.
 */
public class EngServerActionManager extends AbstractServerActionManager {

    private static final EngServerActionManager instance = new EngServerActionManager();

    public static EngServerActionManager getInstance() {
        return instance;
    }

    /** Part numbers starting with text and their descriptions, for the part number picker. */
    public java.util.List<String[]> findPartPickList(String text) throws bb.gui.ServerActionException {
        return query("SELECT part_number, MAX(description) FROM part WHERE part_number LIKE ? GROUP BY part_number ORDER BY part_number",
                rs -> new String[] { rs.getString(1), rs.getString(2) }, text + "%");
    }

    /** The part types in use, for the part type combo boxes. */
    public java.util.List<String> findPartTypes() throws bb.gui.ServerActionException {
        return query("SELECT DISTINCT part_type FROM part ORDER BY part_type", rs -> rs.getString(1));
    }
}
