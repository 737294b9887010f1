package bb.gui.swing.renderer;

import bb.gui.ServerActionException;
import bb.gui.server.WorkOrderServerActionManager;

import java.util.Map;

/** A work center id linking to the work center. */
public class WCRenderer extends RecordRenderer {
	protected Map<String, Object> getRecord(Object value) throws ServerActionException {
		return WorkOrderServerActionManager.getInstance().getWorkCenterRecord((String) value);
	}
}
