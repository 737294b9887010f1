/*
 * Filters on the client. The server returns every zip code tax record, and query keeps those whose
 * state matches the typed text, ignoring case, or all of them when the field is empty.
 */
package pos.report;

import bb.common.PosZipCodeTaxVO;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** Opens the zip code tax list of a state (of every state when none is typed). */
public class PosZipCodeTaxReportPane extends PosReportSearchPane {

	public PosZipCodeTaxReportPane() {
		super("ZipCodeTaxUI.Title", new String[] {"RunTaxPaymentPane.State"}, new JComponent[] {new JTextField()}, PosZipCodeTaxVO.class);
	}

	protected Collection query() throws ServerActionException {
		List<PosZipCodeTaxVO> list = new ArrayList<PosZipCodeTaxVO>();
		for (PosZipCodeTaxVO vo : CompanySettingServerActionManager.getInstance().findPosZipCodeTaxsList()) {
			// For example, typing ca keeps the records whose state is CA.
			if (getText(0).length() == 0 || getText(0).equalsIgnoreCase(vo.getState())) {
				list.add(vo);
			}
		}
		return list;
	}
}
