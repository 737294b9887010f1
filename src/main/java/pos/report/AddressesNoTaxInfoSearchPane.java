/*
 * A report pane with no inputs. Each search asks the server for the customer addresses without tax
 * information and lists the rows by customer ID, name, zip code and description, in that order.
 */
package pos.report;

import bb.common.ZipcodeTotalsResult;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

import javax.swing.JComponent;

/** Lists the customer addresses whose zip code has no tax rates. */
public class AddressesNoTaxInfoSearchPane extends PosReportSearchPane {

	public AddressesNoTaxInfoSearchPane() {
		super("AddressesNoTaxInfoSearchPane.Title", new String[0], new JComponent[0], ZipcodeTotalsResult.class, "customerID", "customerName", "zipCode", "description");
	}

	protected Collection query() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findAddressesNoTaxInfo();
	}
}
