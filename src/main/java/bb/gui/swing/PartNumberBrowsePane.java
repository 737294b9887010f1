/*
 * Lists part numbers for PickPane by asking EngServerActionManager for the part pick list. By
 * default it picks one key with no name label; with multiple it picks several, joined by commas.
 */
package bb.gui.swing;

import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;

import java.util.List;

/** Picks a part number, or several with multiple. */
public class PartNumberBrowsePane extends PickPane {

	/**
	 * Single pick: the typed text is passed to the lookup as the start of the key.
	 */
	public PartNumberBrowsePane() {
		this(false);
	}

	public PartNumberBrowsePane(boolean multiple) {
		super(false, multiple);
	}

	protected List<String[]> findRows(String text) throws ServerActionException {
		return EngServerActionManager.getInstance().findPartPickList(text);
	}
}
