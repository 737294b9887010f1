package pos;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;

import free.MainUI;

import javax.swing.ImageIcon;

/** Helpers of the POS screens. */
public class PosUtil {

	/** Brings the other main window up: the main window from the POS window, else the POS window. */
	public static void switchMainUI() {
		AbstractMainUI next = AbstractMainUI.getInstance() instanceof POSMainUI ? MainUI.getInstance() : POSMainUI.getInstance();
		AbstractMainUI.setInstance(next);
		next.setVisible(true);
		next.toFront();
	}

	public static ImageIcon getImageIcon(String name) {
		return ClientUtil.getImageIcon(name);
	}
}
