package pos.swing;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import javax.swing.JComboBox;

/** The states that have zip code tax rates; another state can be typed in. */
public class StateComboBox extends JComboBox {

	public StateComboBox() {
		setEditable(true);
		try {
			for (String state : CompanySettingServerActionManager.getInstance().findPosStates()) {
				addItem(state);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
