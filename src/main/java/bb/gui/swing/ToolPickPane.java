/*
 * Lists tool ids for PickPane by asking WorkOrderServerActionManager for the tool pick list.
 * showName and multiple go straight to PickPane.
 */
package bb.gui.swing;

import bb.gui.ServerActionException;
import bb.gui.server.WorkOrderServerActionManager;

import java.util.List;

/** Picks a tool id, or several with multiple. */
public class ToolPickPane extends PickPane {

	public ToolPickPane(boolean showName, boolean multiple) {
		super(showName, multiple);
	}

	/**
	 * In multiple mode PickPane passes an empty text here, so the full list is asked for.
	 */
	protected List<String[]> findRows(String text) throws ServerActionException {
		return WorkOrderServerActionManager.getInstance().findToolPickList(text);
	}
}
