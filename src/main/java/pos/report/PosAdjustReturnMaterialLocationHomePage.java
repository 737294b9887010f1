/*
 * A two-field pane whose search changes data as well as reading it. The RMA number and location
 * typed go to the server, which moves the returned items, and the RMA item rows it returns are
 * listed with all their columns.
 */
package pos.report;

import bb.common.RmaItemVO;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** Moves the returned items of an RMA to a location, and lists them. */
public class PosAdjustReturnMaterialLocationHomePage extends PosReportSearchPane {

	public PosAdjustReturnMaterialLocationHomePage() {
		super("PosAdjustReturnMaterialLocationHomePage.Title", new String[] {"PosReportSearchPane.RmaNumber", "PosReportSearchPane.Location"},
				new JComponent[] {new JTextField(), new JTextField()}, RmaItemVO.class);
	}

	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().adjustReturnMaterialLocation(getText(0), getText(1));
	}
}
