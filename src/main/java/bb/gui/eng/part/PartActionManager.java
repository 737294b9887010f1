/*
 * Reads one part's record by number and type from the engineering server and shows it in a record
 * detail window titled with the part number.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

import java.awt.Component;

import pos.report.RecordDetailUI;

/** Opens parts. */
public class PartActionManager {

	public static void showPart(Component parent, PartPK pk) {
		try {
			RecordDetailUI.show(EngineeringUtil.getString("PartActionManager.Title", pk.getPartNumber()),
					EngServerActionManager.getInstance().getPartRecord(pk.getPartNumber(), pk.getPartType()));
		} catch (ServerActionException e) {
			// On failure only the error is shown.
			ClientUtil.showException(parent, e);
		}
	}
}
