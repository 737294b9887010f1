package bb.gui.swing.renderer;

import bb.gui.ServerActionException;
import bb.gui.server.WorkOrderServerActionManager;

import java.util.Map;

/** A work order number linking to the work order. */
public class WORenderer extends RecordRenderer {
	protected Map<String, Object> getRecord(Object value) throws ServerActionException {
		return WorkOrderServerActionManager.getInstance().getWorkOrderRecord((String) value);
	}
}
