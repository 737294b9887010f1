package pos;

import bb.gui.AbstractMainUI;

import free.FreeUtil;

/** The POS window: a main window of its own, with its tabs. */
public class POSMainUI extends AbstractMainUI {

	private static POSMainUI instance;

	public static synchronized POSMainUI getInstance() {
		if (instance == null) {
			instance = new POSMainUI();
		}
		return instance;
	}

	private POSMainUI() {
		super(FreeUtil.getString("POSMainUI.Title"));
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}
}
