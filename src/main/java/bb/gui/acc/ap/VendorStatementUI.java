package bb.gui.acc.ap;

import bb.gui.ServerActionException;

/**
 * The vendor statement (bb.app.lite2.acc.ap.VendorStatementUI) under the name the bucket
 * renderers of bb.gui.swing.renderer and the main window open.
 */
@SuppressWarnings("serial")
public class VendorStatementUI extends bb.app.lite2.acc.ap.VendorStatementUI {

	public VendorStatementUI() {
	}

	public VendorStatementUI(String id) throws ServerActionException {
		super(id);
	}
}
