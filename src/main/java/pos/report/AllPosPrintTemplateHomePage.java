/*
 * A report pane with no inputs whose search fetches the POS print templates from the server. Since
 * no column is named, the list shows every table attribute of the template VO.
 */
package pos.report;

import bb.common.PosPrintTemplateVO;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

import javax.swing.JComponent;

/** Lists every POS print template. */
public class AllPosPrintTemplateHomePage extends PosReportSearchPane {

	public AllPosPrintTemplateHomePage() {
		super("AllPosPrintTemplateHomePage.Title", new String[0], new JComponent[0], PosPrintTemplateVO.class);
	}

	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findPosPrintTemplates();
	}
}
