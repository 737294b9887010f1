/*
 * Lists the running-account order items of a date range. The sold flag chooses both the title key
 * and which items the server returns. Each row shows the ten named columns in the order given.
 */
package pos;

import bb.common.RunningAccountOrderItemResult;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

import pos.report.PosReportSearchPane;

/** The check sheet of a date range: the items sold, or (sold false) the items returned. */
public class PosCheckSheetPane extends PosReportSearchPane {

	private boolean sold;

	public PosCheckSheetPane(boolean sold) {
		super(sold ? "PosCheckSheetPane.Sold" : "PosCheckSheetPane.Returned", DATE_LABELS, createDatePickers(), RunningAccountOrderItemResult.class,
				"raoNumber", "item", "salesDate", "customerId", "partNumber", "description", "quantity", "unitPrice", "amount", "tax");
		this.sold = sold;
	}

	protected Collection query() throws ServerActionException {
		// Indexes 0 and 1 are the from and to pickers of DATE_LABELS, in that order.
		return CompanySettingServerActionManager.getInstance().findPosCheckSheet(getDate(0), getDate(1), sold);
	}
}
