package bb.gui.swing;

import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;

import java.util.List;

/** Picks a bill (BOM) number, the part number of the part the bill builds. */
public class BillNumberBrowsePane extends PickPane {

	public BillNumberBrowsePane() {
		super(false, false);
	}

	protected List<String[]> findRows(String text) throws ServerActionException {
		return EngServerActionManager.getInstance().findBillPickList(text);
	}
}
