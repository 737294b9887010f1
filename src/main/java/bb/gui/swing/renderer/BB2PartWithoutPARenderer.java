package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;

import java.util.Map;

/** A BB2Part shown by its number alone (its type has a column of its own), linking to the part. */
public class BB2PartWithoutPARenderer extends RecordRenderer {
	protected Object format(Object value) {
		return value instanceof BB2Part ? ((BB2Part) value).getPartNumber() : value;
	}
	protected Map<String, Object> getRecord(Object value) throws ServerActionException {
		return EngServerActionManager.getInstance().getPartRecord(((BB2Part) value).getPartNumber(), ((BB2Part) value).getPartType());
	}
}
