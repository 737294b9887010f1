/*
 * Reuses the vendor statement screen for a customer through its three hooks: a customer aging
 * table, queries that pass the CUSTOMER id type, and a customer title key.
 */
package bb.app.lite2.acc.ar;

import bb.app.lite2.acc.ap.VendorStatementUI;
import bb.app.lite2.acc.ap.VendorStatementUINumberTable;
import bb.gui.ServerActionException;
import bb.gui.acc.StatementData;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.acc.ar.CustomerStatementUINumberTable;

/** A customer's statement, shown as a vendor's is. */
@SuppressWarnings("serial")
public class CustomerStatementUI extends VendorStatementUI
{
	/**
	 * Still runs the superclass layout, leaving the screen empty until setVO is called.
	 */
	public CustomerStatementUI()
	{
	}

	public CustomerStatementUI(String id) throws ServerActionException
	{
		super(id);
	}

	/**
	 * Called during the superclass's field initialization, before any field of this class is set.
	 */
	@Override
	protected VendorStatementUINumberTable createNumberTable()
	{
		return new CustomerStatementUINumberTable();
	}

	@Override
	protected StatementData loadStatement(String id) throws ServerActionException
	{
		AccountingServerActionManager m = AccountingServerActionManager.getInstance();
		// The CUSTOMER type goes into every query and into StatementData, whose constructor here
		// takes it as an extra second argument.
		String type = StatementData.IDType.CUSTOMER;
		return new StatementData(id, type, null, m.findStatementRows(false, false, id, type, null, null, StatementData.All, 0, Integer.MAX_VALUE),
				m.findCustomerStatementsTotal(id, type, null, null), m.findStatementRows(false, true, id, type, null, null, StatementData.All, 0, Integer.MAX_VALUE),
				m.findCustomerPrepayStatementsTotal(id, type, null, null));
	}

	@Override
	protected String getTitleKey()
	{
		return "CustomerStatementUI.Title";
	}
}
