/*
 * Shows the rows of a running-account item order list with select-all, unselect-all and a confirm
 * button, then turns the chosen items into sales orders or, when makeSO is false, return material
 * authorizations. The list UI supplies the table, its search pane and the result collection.
 * Confirming first checks the list's negative on-hand items, then runs the server call on an
 * AbstractDetailThread. After the call the window removes its own tab and opens a list of the
 * documents the server returned: invoices for sales orders, credit memos otherwise.
 */
package pos.report;

import bb.common.RunningAccountOrderItemResult;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceItemListUI;
import bb.gui.acc.cm.CMInvoiceListUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import pos.POSMainUI;
import pos.PosUtil;

import twaver.Element;

public class PosReportUIMakeOrderUI extends ClientUI {

	/**
	 * Items taken from the list UI at confirm time; it must be an ArrayList because the server
	 * calls cast it to one.
	 */
	private Collection<RunningAccountOrderItemResult> result;
	
	HyperElementTable table = null;
	private JPanel mainPane = new JPanel (new BorderLayout ());
	private JPanel searchPane = new JPanel (new BorderLayout ());
	private JPanel tablePane = new JPanel (new BorderLayout ());
	private JPanel optionPane = new JPanel (new BorderLayout ());
	private JPanel buttonPane = new JPanel (new FlowLayout (FlowLayout.RIGHT, 0, 0));
	private BB2UIButton btnSelectAll = new BB2UIButton ();
	private BB2UIButton btnUnSelectAll = new BB2UIButton ();
	private BB2UIButton btnSure = new BB2UIButton (PosUtil.getImageIcon ("button_closeentry.png"));
	
	private RunningAccountItemOrderListUI ui;
	
	private boolean makeSO;
	
	private List<String> arList = null;
	private List<String> cmList = null;
	
	private String raoNumber = "";
	private String[] includeCustomer = null;
	private String[] excludeCustomer = null;
	private String payableMethod = "";
	private Date fromDate = null;
	private Date toDate = null; 
	
	/**
	 * Once true it is never reset, so after the first accepted negative on-hand check, later
	 * confirms skip the check.
	 */
	private boolean isAdjustInventory = false;
	
	public PosReportUIMakeOrderUI () {
		
	}
	
	public PosReportUIMakeOrderUI (RunningAccountItemOrderListUI ui, boolean makeSO) {
		this.ui = ui;
		this.makeSO = makeSO;
		this.table = (HyperElementTable) ui.getTable ();
		// Replaces the empty search panel made at field initialisation with the list UI's own
		// search pane, which init puts at the top.
		this.searchPane = ui.getSearchPane ();
		
		this.init ();
		WindowUtil.setupWindow (this);
	}
	
	private void init () {
		this.btnSelectAll.setText (PurchasingUtil.getString ("PurchaseOrderHomePagePrintPOByVendorIDUI.SelectAll"));
		this.btnUnSelectAll.setText (PurchasingUtil.getString ("PurchaseOrderHomePagePrintPOByVendorIDUI.UnSelectAll"));
		// The same confirm button serves both modes; only its label changes here, and
		// btnSure_Action picks the server call by makeSO.
		if (makeSO) {
			this.btnSure.setText (CompanySettingsUtil.getString ("POSReportUIMakeOrderUI.MakeSO"));
		} else {
			this.btnSure.setText (CompanySettingsUtil.getString ("POSReportUIMakeOrderUI.MakeRMA"));
		}
		
		this.add (mainPane);
		this.add (optionPane, BorderLayout.SOUTH);
		this.mainPane.add (searchPane, BorderLayout.NORTH);
		this.mainPane.add (tablePane);
		
		this.tablePane.add (ui);
		this.buttonPane.add (btnSelectAll);
		this.buttonPane.add (btnUnSelectAll);
		this.optionPane.setBorder (BorderFactory.createEmptyBorder (10, 10, 10, 10));
		this.optionPane.add (btnSure, BorderLayout.EAST);
		this.optionPane.add (buttonPane, BorderLayout.WEST);
		
		this.btnSelectAll.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {
				btnSelectAll_Action ();
			}
		});
		this.btnUnSelectAll.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {
				btnUnSelectAll_Action ();
			}
		});
		this.btnSure.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {
				btnSure_Action ();
			}
		});
	}
	
	/**
	 * Marks every element in the table's data box with the checkedItem client property set to
	 * TRUE; unselect does the same with FALSE.
	 */
	private void btnSelectAll_Action () {
		Iterator itr = table.getDataBox ().iterator ();
		while (itr.hasNext ()) {
			Element ele = (Element) itr.next ();
			ele.putClientProperty ("checkedItem", Boolean.TRUE);
		}
	}
	
	private void btnUnSelectAll_Action () {
		Iterator itr = table.getDataBox ().iterator ();
		while (itr.hasNext ()) {
			Element ele = (Element) itr.next ();
			ele.putClientProperty ("checkedItem", Boolean.FALSE);
		}
	}
	
	private void btnSure_Action () {
		this.result = ui.getResult ();
		
		// A null or empty result skips the server call and shows the no-data message instead.
		if (this.result != null && this.result.size () > 0) {

			// 防错提示
			if(!isAdjustInventory){
				// Items the list reports with negative on-hand; if there are any, the dialog's
				// answer decides whether to go on, and with none the check passes at once.
				Collection<RunningAccountOrderItemResult> negativeResult = ui.getNegativeResult ();
				
				if (negativeResult != null && negativeResult.size () > 0) {
					NegativeOnhandDialog dialog = new NegativeOnhandDialog (this);
					dialog.setVO (negativeResult);
					dialog.setVisible (true);
					
					// The answer is read as soon as setVisible returns; false leaves the flag
					// unset and the return below stops the order.
					this.isAdjustInventory = dialog.getAdjustInventory ();
				} else {
					this.isAdjustInventory = true;
				}
			}
			if(!isAdjustInventory){
				return;
			}
			// end防错提示
			
			new AbstractDetailThread (this) {
				public void actionPerformed(Object vo) throws Exception {

				}

				public Object queryFromServer() throws ServerActionException {
					if (PosReportUIMakeOrderUI.this.makeSO) {
						PosReportUIMakeOrderUI.this.arList = CompanySettingServerActionManager
								.getInstance().makeSalesOrder(
										(ArrayList<RunningAccountOrderItemResult>) PosReportUIMakeOrderUI.this.result);
					} else {
						PosReportUIMakeOrderUI.this.cmList = CompanySettingServerActionManager
								.getInstance().makeReturnMaterialAuthorization(
										(ArrayList<RunningAccountOrderItemResult>) PosReportUIMakeOrderUI.this.result);
					}

					// The tab is removed before followToPane switches the main UI and shows the
					// new list tab.
					PosReportUIMakeOrderUI.this.dispose();
					PosReportUIMakeOrderUI.this.followToPane();

					return null;
				}
			}.execute();
		} else {
			CommonUI.showNoData (this);
		}
	}
	
	private void followToPane () {
		// The main UI switch happens even when the server returned no document numbers and the
		// method returns early.
		PosUtil.switchMainUI ();
		
		if (makeSO) {
			if (arList == null || arList.isEmpty ()) {
				return;
			}
			
			// Copies the returned numbers into a final array so the anonymous list can capture it;
			// three numbers give an array of length 3 in list order.
			final String[] arArray = new String[arList.size ()];
			Iterator<String> iter = arList.iterator ();
			int i = 0;
			while (iter.hasNext ()) {
				String ar = iter.next ();
				arArray[i] = ar;
				i ++;
			}
			
			// The anonymous list limits every query to these invoice numbers: a count for paging,
			// a page from firstIndex of up to maxLength rows, and totals for the info pane.
			ARInvoiceItemListUI ui = new ARInvoiceItemListUI () {
				public int getTotalCount () throws ServerActionException {
					return AccountingServerActionManager.getInstance ().getInvoiceByDateCount (arArray);
				}
				public Collection queryFromServer (int firstIndex, int maxLength) throws ServerActionException {
					return AccountingServerActionManager.getInstance ().findInvoiceByDate (arArray, firstIndex, maxLength);
				}
				public Object getInfoPaneData () throws ServerActionException {
					return AccountingServerActionManager.getInstance ().findARTotalMoneyByDate (arArray);
				}
				public String getHeaderTitle () {
					return AccountingUtil.getString ("ARHomePageByDateSearchPane.HeaderTitle");
				}
			};
			// Data is loaded before the tab is shown.
			ui.initData ();
			AbstractMainUI.getInstance ().showTab (ui);
		} else {
			if (cmList == null || cmList.isEmpty ()) {
				return;
			}
			
			final String[] cmArray = new String[cmList.size ()];
			Iterator<String> iter = cmList.iterator ();
			int i = 0;
			while (iter.hasNext ()) {
				String cm = iter.next ();
				cmArray[i] = cm;
				i ++;
			}
			
			// Credit-memo counterpart of the invoice list, restricted to the returned numbers,
			// with no info-pane totals override.
			CMInvoiceListUI ui = new CMInvoiceListUI () {
				public int getTotalCount () throws ServerActionException {
					return AccountingServerActionManager.getInstance ().getCMByDateCount (cmArray);
				}
				public Collection queryFromServer (int firstIndex, int maxLength) throws ServerActionException {
					return AccountingServerActionManager.getInstance ().findCMByDate (cmArray, firstIndex, maxLength);
				}
				public String getHeaderTitle () {
					return AccountingUtil.getString ("ARHomePageByDateSearchPane.CMHeaderTitle");
				}
			};
			ui.initData ();
			AbstractMainUI.getInstance ().showTab (ui);
		}
	}
	
	/**
	 * Closing means removing this window's tab from the POS main UI.
	 */
	public void dispose () {
		POSMainUI.getInstance ().removeTab (this); 
	}
	
	public String getRaoNumber() {
		return raoNumber;
	}

	public void setRaoNumber(String raoNumber) {
		this.raoNumber = raoNumber;
	}

	public String[] getIncludeCustomer() {
		return includeCustomer;
	}

	public void setIncludeCustomer(String[] includeCustomer) {
		this.includeCustomer = includeCustomer;
	}

	public String[] getExcludeCustomer() {
		return excludeCustomer;
	}

	public void setExcludeCustomer(String[] excludeCustomer) {
		this.excludeCustomer = excludeCustomer;
	}

	public String getPayableMethod() {
		return payableMethod;
	}

	public void setPayableMethod(String payableMethod) {
		this.payableMethod = payableMethod;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}
