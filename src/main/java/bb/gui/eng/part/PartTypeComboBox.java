package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;

import javax.swing.JComboBox;

/** The part types in use; a failed read is shown and leaves the list empty. */
public class PartTypeComboBox extends JComboBox {

	public PartTypeComboBox() {
		try {
			for (String type : EngServerActionManager.getInstance().findPartTypes()) {
				addItem(type);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
