/*
 * Window where a user picks a state and a date range, fetches that state's tax computation from
 * the server, and sees it in a TaxComputationTable with tax and sales totals below it. The search
 * button calls queryFromServer, which reads the state and dates from the widgets and returns an
 * Object[] holding a per-jurisdiction result map and a state total. setVO unpacks that pair, loads
 * the table, and then copies the table's computed taxes and the total's sales figures into the
 * display fields. getData returns the same pair for printing, and the print setting pane is
 * created once and passed to the generator.
 */
package pos.report;

import bb.common.ZipcodeTotalsResult;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import pos.swing.StateComboBox;

public class TaxComputationUI extends ClientUI implements TemplatePrintableDetailUI{
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("print|close,");
	
	/**
	 * The last loaded pair is kept so getData can hand it to printing; both fields are null until
	 * the first non-null setVO.
	 */
	private HashMap<String,List<ZipcodeTotalsResult>> data;
	private ZipcodeTotalsResult totalResult;
	
	private StateComboBox cbState = new StateComboBox();

	private JDatePicker txtDateFrom = new JDatePicker();
	private JDatePicker txtDateTo = new JDatePicker();
	
	private BB2UIButton btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);
	
	TaxComputationTable table = new TaxComputationTable();
	
	private TaxComputationSettingPane settingPane;

	private JTextField txtStateTax = new NumberDisplayTextField();
	private JTextField txtCCTax = new NumberDisplayTextField();
	private JTextField txtTotalTax = new NumberDisplayTextField();
	
	private TotalBrowserPane txtTotalSales = new TotalBrowserPane(this,TotalBrowserPane.SALEDTOTAL);
	private TotalBrowserPane txtTotalExemptions = new TotalBrowserPane(this,TotalBrowserPane.SALEDTOTALWITHOUTTAX);
	private TotalBrowserPane txtNetTaxable = new TotalBrowserPane(this,TotalBrowserPane.SALEDTOTALWITHTAX);
	
	
	/**
	 * Only presets the filters; no query runs until the search button is pressed or setVO is
	 * called.
	 */
	public TaxComputationUI(String state,Date from,Date to) {
		init();
		this.cbState.setSelectedItem(state);
		this.txtDateFrom.setSelectedDate(from);
		this.txtDateTo.setSelectedDate(to);
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setTitle(CompanySettingsUtil.getString("PosReportUISearchTaxByStateHomePage.Title"));
		
		JPanel centerPane = new JPanel(new BorderLayout());
		JPanel tablePane = new JPanel(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		tablePane.add(new JScrollPane(table),BorderLayout.CENTER);
		centerPane.add(tablePane,BorderLayout.CENTER);
		
		JPanel topPane = new JPanel(new FlowLayout(FlowLayout.LEADING,5,5));
		topPane.add(new JLabel(CompanySettingsUtil.getString("RunTaxPaymentPane.State")));
		topPane.add(cbState);
		topPane.add(new JLabel(CompanySettingsUtil.getString("RunTaxPaymentPane.From")));
		topPane.add(txtDateFrom);
		topPane.add(new JLabel(CompanySettingsUtil.getString("RunTaxPaymentPane.To")));
		topPane.add(txtDateTo);
		topPane.add(btnSearch);
		
		// Six columns that alternate a label at preferred width and a value that fills the rest,
		// laid out in two rows: taxes on top, sales figures below.
		double[] col = { TableLayoutEx.PREFERRED, TableLayoutEx.FILL,
				TableLayoutEx.PREFERRED, TableLayoutEx.FILL,
				TableLayoutEx.PREFERRED, TableLayoutEx.FILL};
	
		JPanel totalPane = new JPanel(new TableLayoutEx(col, new double[]{TableLayoutEx.FILL,TableLayoutEx.FILL},5,5));
		totalPane.add(new JLabel(CompanySettingsUtil.getString("TaxComputationUI.StateTax")),"0,0");
		totalPane.add(txtStateTax,"1,0");
		totalPane.add(new JLabel(CompanySettingsUtil.getString("TaxComputationUI.CCTax")),"2,0");
		totalPane.add(txtCCTax,"3,0");
		totalPane.add(new JLabel(CompanySettingsUtil.getString("TaxComputationUI.TotalTax")),"4,0");
		totalPane.add(txtTotalTax,"5,0");
		
		totalPane.add(new JLabel(CompanySettingsUtil.getString("TaxComputationUI.TotalSales")),"0,1");
		totalPane.add(txtTotalSales,"1,1");
		totalPane.add(new JLabel(CompanySettingsUtil.getString("TaxComputationUI.TotalExemptions")),"2,1");
		totalPane.add(txtTotalExemptions,"3,1");
		totalPane.add(new JLabel(CompanySettingsUtil.getString("TaxComputationUI.NetTaxable")),"4,1");
		totalPane.add(txtNetTaxable,"5,1");
		
		centerPane.add(totalPane,BorderLayout.SOUTH);
		
		this.add(topPane,BorderLayout.NORTH);
		this.add(centerPane,BorderLayout.CENTER);
		this.add(buttonPane,BorderLayout.SOUTH);
		
		// The listener runs on the Swing event thread and search is synchronous, so the window
		// does not respond until both server calls return.
		btnSearch.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				search();
			}
		});
	}
	
	private void search(){
		// A server failure is shown to the user, and because setVO is skipped the previous results
		// stay on screen.
		try {
			setVO(queryFromServer());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
	
	public void setVO(Object vo) {
		// A null value object is ignored and whatever is displayed stays as it is.
		if(vo == null)
			return;
		// vo must be an Object[] with the detail map at index 0 and the state total at index 1,
		// the shape that queryFromServer builds; any other shape fails at these casts or indexes.
		data = (HashMap<String,List<ZipcodeTotalsResult>>)((Object[])vo)[0];
		totalResult = (ZipcodeTotalsResult)((Object[])vo)[1];
		// The table has to be loaded before the tax fields below are filled, because they read the
		// totals that setTableData computes.
		table.setTableData(data);
		
		// The sales figures come from the server's state total, not from the table rows, and a
		// null total throws NullPointerException here.
		txtTotalSales.setText(totalResult.getTotalSales());
		txtTotalExemptions.setText(totalResult.getTotalExemptions());
		txtNetTaxable.setText(totalResult.getNetTaxableSales());
		
		txtStateTax.setText(ClientUtil.getNumberStringWithTwoDigits(table.stateTax));
		txtCCTax.setText(ClientUtil.getNumberStringWithTwoDigits(table.ccTax));
		txtTotalTax.setText(ClientUtil.getNumberStringWithTwoDigits(table.totalTax));
		
	}
	
	/**
	 * Reads the filters at call time, so the query uses whatever the widgets currently show.
	 */
	public Object queryFromServer() throws ServerActionException {
		Date from = getFromDate();
		Date to = getToDate();
		String state = getState();
		return queryFromServer(state, from, to);
	}
	
	public static Object queryFromServer(String state,Date from,Date to) throws ServerActionException {
		// Makes two separate server calls: the first returns results grouped by jurisdiction level
		// and the second returns one summary result with the sales totals.
		HashMap<String,List<ZipcodeTotalsResult>> result = CompanySettingServerActionManager.getInstance().findTaxComputationByState(state, from, to);
		ZipcodeTotalsResult totalResult = CompanySettingServerActionManager.getInstance().getStateTotal(state,from,to);	
		return new Object[]{result,totalResult};
	}
	
	public Object getData() {
		return new Object[]{data,totalResult};
	}

	public String getTemplatePrintType() {
		return null;
	}

	/**
	 * Passes the current settingPane field, which stays null until getConcretSettingPane has run
	 * once.
	 */
	public TemplateGenerator getConcretGenerator() {
		return new TaxComputationGenerator(this.settingPane);
	}

	public PrintSettingPane getConcretSettingPane() {
		// Created on the first request and then reused, so every later print request gets the same
		// settings pane.
		if (settingPane == null){
			settingPane = new TaxComputationSettingPane(this);
		}
		return settingPane;
	}

	public Object[] getTemplatePrintData() {
		return null;
	}

	public String getState() {
		// Throws NullPointerException when no state is selected.
		return cbState.getSelectedItem().toString();
	}

	public Date getFromDate() {
		return txtDateFrom.getSelectedDate();
	}

	public Date getToDate() {
		return txtDateTo.getSelectedDate();
	}

}
