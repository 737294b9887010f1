package bb.gui.server;

/**
 * WorkOrder calls of the client, run against the database.
 */
public class WorkOrderServerActionManager extends AbstractServerActionManager {

    private static final WorkOrderServerActionManager instance = new WorkOrderServerActionManager();

    public static WorkOrderServerActionManager getInstance() {
        return instance;
    }
}
