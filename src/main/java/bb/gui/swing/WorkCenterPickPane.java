package bb.gui.swing;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.server.WorkOrderServerActionManager;

import java.util.List;

/** Picks a work center id. */
public class WorkCenterPickPane extends PickPane {

	public WorkCenterPickPane() {
		this(Constant.WorkCenterSearchType.All);
	}

	/** searchType says which work centers are offered; All, the only type, offers every one. */
	public WorkCenterPickPane(String searchType) {
		super(false, false);
	}

	protected List<String[]> findRows(String text) throws ServerActionException {
		return WorkOrderServerActionManager.getInstance().findWorkCenterPickList(text);
	}
}
