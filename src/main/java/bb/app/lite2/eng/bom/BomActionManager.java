package bb.app.lite2.eng.bom;

import bb.common.BillPK;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;

/** Bill of material actions of the lite screens. */
public class BomActionManager {
	public static boolean isBomExistent(BillPK pk) throws ServerActionException {
		return EngServerActionManager.getInstance().isBomExistent(pk);
	}
}
