package bb.gui.eng.part;

import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

import java.awt.Component;
import java.util.Map;

import pos.report.RecordDetailUI;

/** Opens parts. */
public class PartActionManager {

	public static void showPart(Component parent, PartPK pk) {
		try {
			showRecord(EngineeringUtil.getString("PartActionManager.Title", pk.getPartNumber()),
					EngServerActionManager.getInstance().getPartRecord(pk.getPartNumber(), pk.getPartType()));
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	/** Shows the fields (none for null) in a tab of the main window. */
	public static void showRecord(String title, Map<String, Object> record) {
		if (record != null) {
			RecordDetailUI ui = new RecordDetailUI(title);
			ui.setVO(record);
			AbstractMainUI.getInstance().showTab(ui);
		}
	}
}
