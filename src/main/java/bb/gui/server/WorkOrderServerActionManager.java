package bb.gui.server;

/**
 * WorkOrder calls of the client, run against the database.
 */
public class WorkOrderServerActionManager extends AbstractServerActionManager {

    private static final WorkOrderServerActionManager instance = new WorkOrderServerActionManager();

    public static WorkOrderServerActionManager getInstance() {
        return instance;
    }

    /** Work center ids starting with text and their descriptions, for the work center picker. */
    public java.util.List<String[]> findWorkCenterPickList(String text) throws bb.gui.ServerActionException {
        return query("SELECT work_center_id, description FROM work_center WHERE work_center_id LIKE ? ORDER BY work_center_id",
                rs -> new String[] { rs.getString(1), rs.getString(2) }, text + "%");
    }

    /** Tool ids starting with text and their descriptions, for the tool picker. */
    public java.util.List<String[]> findToolPickList(String text) throws bb.gui.ServerActionException {
        return query("SELECT tool_id, description FROM tool WHERE tool_id LIKE ? ORDER BY tool_id",
                rs -> new String[] { rs.getString(1), rs.getString(2) }, text + "%");
    }
}
