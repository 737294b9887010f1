package bb.gui.acc.ar;

import bb.gui.ServerActionException;

/**
 * The customer statement (bb.app.lite2.acc.ar.CustomerStatementUI) under the name the bucket
 * renderers of bb.gui.swing.renderer and the main window open.
 */
@SuppressWarnings("serial")
public class CustomerStatementUI extends bb.app.lite2.acc.ar.CustomerStatementUI {

	public CustomerStatementUI() {
	}

	public CustomerStatementUI(String id) throws ServerActionException {
		super(id);
	}
}
