package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;

/**
 * Opens the windows that change an ICR.
 */
public class IcrActionManager {

	/** The dialog editing the ICR of this number, read again, shown in ui after saving. */
	public static AddUI createUpdateUI(IcrDetailUI ui, String icrNumber) {
		InspectionConformanceReportVO vo = ui.vo;
		try {
			vo = QualityServerActionManager.getInstance().findIcrById(icrNumber);
		} catch (ServerActionException e) {
			ClientUtil.showException(ui, e);
		}
		return AddUI.createAddDialog(new IcrAddPane(ui, vo), QualityUtil.getString("IcrActionManager.UpdateTitle", icrNumber));
	}
}
