/*
 * Reads a bill's items from the engineering server and shows them in a record detail window titled
 * with the BOM number and type.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

import java.awt.Component;

import pos.report.RecordDetailUI;

/**
 * Opens bills of material.
 */
public class BomActionManager {

	/** Shows the BOM's items. */
	public static void showBomDetail(Component parent, BillPK pk) {
		try {
			RecordDetailUI.show(EngineeringUtil.getString("BomActionManager.Title", pk.getBomNumber(), pk.getBomType()),
					EngServerActionManager.getInstance().getBomItems(pk));
		} catch (ServerActionException e) {
			// If the read fails, the error is reported against the parent and no window opens.
			ClientUtil.showException(parent, e);
		}
	}
}
