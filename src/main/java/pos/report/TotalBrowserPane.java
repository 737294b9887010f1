/*
 * A read-only amount field with a browse button; TaxComputationUI uses it for its total sales,
 * exemptions and net taxable fields. The type constant decides which detail the button fetches.
 * searchDetail asks the server for that total's detail lines, using the parent window's current
 * state and dates, wraps the list in a one-off TotalDetailListUi and opens it as a tab.
 */
package pos.report;

import bb.common.ZipcodeTotalsResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberDisplayTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.table.TTable;

public class TotalBrowserPane extends JPanel{
	
	/**
	 * These values are sent to the server as the detail type and also complete the title key
	 * "TotalDetailListUi." + type.
	 */
	public static final String SALEDTOTAL = "SaledTotal";
	public static final String SALEDTOTALWITHTAX = "SaledTotalWithTax";
	public static final String SALEDTOTALWITHOUTTAX = "SaledTotalWithoutTax";
	
	private JTextField txtTotal = new NumberDisplayTextField();
	private BrowserButton btnDetail = new BrowserButton(IconStore.BROWSE_ICON);
	private String type;
	private TaxComputationUI parent;
	
	
	public TotalBrowserPane(TaxComputationUI parent, String type) {
		super();
		this.type = type;
		this.parent = parent;
		setLayout(new BorderLayout());
		add(txtTotal,BorderLayout.CENTER);
		add(btnDetail,BorderLayout.EAST);
		btnDetail.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				searchDetail();
			}
		});
	}
	
	public void setText(BigDecimal total) {
		// The amount is shown with two decimal digits.
		this.txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total));
	}
	
	private void searchDetail(){
		try {
			// The filters are read from the parent when the button is pressed, so they can differ
			// from those that produced the totals on screen if the user changed them without
			// searching again.
			final List<ZipcodeTotalsResult> list = CompanySettingServerActionManager.getInstance().getStateTotalDetail(parent.getState(),parent.getFromDate(),parent.getToDate(),type);
			TotalDetailListUi ui = new TotalDetailListUi(){
				public int getTotalCount() throws ServerActionException {
					// Reports the list size as the total count, or 0 when the server returned
					// null.
					return list == null?0:list.size();
				}
				public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
					// The paging arguments are ignored: the whole list comes back as one page.
					return list;
				}
				protected TTable createTable() {
					HyperElementTable table = new HyperElementTable();
					// The item and tax rate columns are left out only for the total sales detail;
					// the exemption and net taxable details show them.
					table.registerElementClassAttributes(BB2Node.class, initAttribute(SALEDTOTAL.equals(TotalBrowserPane.this.type)?false:true));
					table.initExtendColumn();
					return table;
				}
			};
			String title =  CompanySettingsUtil.getString("TotalDetailListUi."+type);
			ui.setTitle(title);
			// The list loads nothing by itself: its first page is read here.
			ui.initData();
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
