/*
 * Shows a tax-payment report for a date range. Search fetches seven result sets from the
 * company-settings server and passes the array to both the tree table and the exemption tab. Tree
 * node IDs start with "|*zipcode*|", "|*customer*|" or "|*order*|". The visible filter hides
 * deeper levels according to the show-type combo, and the renderer makes those nodes links that
 * open a receipt, a customer address or the zip-code tax list. For printing, getConcretSettingPane
 * must run before getConcretGenerator, since the generators receive the settingPane it creates;
 * the print data itself is fetched from the server again.
 */
package pos.report;

import bb.common.PosZipCodeTaxVO;
import bb.common.RunningAccountOrderVO;
import bb.common.ZipcodeTotalsResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultTreeHyperRenderer;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.JDatePicker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import pos.PosUtil;
import pos.receipt.ro.ReceiptOrderDetailUI;

import twaver.Element;
import twaver.VisibleFilter;

public class RunTaxPaymentUI extends ClientUI implements TemplatePrintableDetailUI {

	/**
	 * These values are the combo items and also the words inside the ID prefixes. The combo
	 * renderer upper-cases them to find a label, so "zipcode" looks up
	 * "GeneralStatusComboBox.ZIPCODE".
	 */
	public static final String SHOW_ZIP = "zipcode";
	public static final String SHOW_CUSTOMER = "customer";
	public static final String SHOW_ORDER = "order";

	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("print|close,");
	private RunTaxPaymentTreeTable table = new RunTaxPaymentTreeTable();
	private JDatePicker txtDateFrom = new JDatePicker();
	private JDatePicker txtDateTo = new JDatePicker();
	private BB2UIButton btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);
	private JComboBox cbShowType = new JComboBox(new String[] {
			SHOW_ZIP, SHOW_CUSTOMER, SHOW_ORDER
	});
	/**
	 * Null until getConcretSettingPane runs; getConcretGenerator passes whatever is current here
	 * to the generator it builds.
	 */
	private RunTaxPaymentSettingPane settingPane;
	/**
	 * The last array given to setVO; null before the first search.
	 */
	private Object[] vo = null;
	
	private TaxExemptionPane taxExemptionPane = new TaxExemptionPane(this);

	// Hides tree nodes below the level chosen in the show-type combo box.
	private VisibleFilter visibleFilter = new VisibleFilter() {

		@Override
		public boolean isVisible(Element node) {
			String id = node.getID().toString();
			boolean isOrder = id.startsWith("|*order*|");
			boolean isCustomer = id.startsWith("|*customer*|");
			boolean isZipcode = id.startsWith("|*zipcode*|");
			// Nodes with none of the three prefixes, such as summary rows, stay visible in every
			// mode.
			if (!isOrder && !isCustomer && !isZipcode) {
				return true;
			}

			String selectedShowType = getSelectedShowType();

			// Only SHOW_ORDER is compared case-insensitively, but the combo holds just the
			// lowercase constants, so every selection hits one branch. With "customer" selected,
			// an "|*order*|RT100" node is hidden while zipcode and customer nodes remain.
			if (SHOW_ORDER.equalsIgnoreCase(selectedShowType)) {
				return true;
			} else if (selectedShowType.equals(SHOW_CUSTOMER)) {
				return isZipcode || isCustomer;
			} else if (selectedShowType.equals(SHOW_ZIP)) {
				return isZipcode;
			} else {
				return true;
			}
		}
	};

	/**
	 * The dates are only preset; no query runs, so the table stays empty until Search is pressed
	 * or setVO is called.
	 */
	public RunTaxPaymentUI(Date from, Date to) {
		init();
		txtDateFrom.setSelectedDate(from);
		txtDateTo.setSelectedDate(to);
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(CompanySettingsUtil.getString("RunTaxPaymentUI.Title"));
		JPanel centerPane = new JPanel(new BorderLayout());
		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		centerPane.add(tablePane, BorderLayout.CENTER);
		centerPane.add(buttonPane, BorderLayout.SOUTH);
		JPanel topPane = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 5));
		topPane.add(new JLabel(CompanySettingsUtil.getString("RunTaxPaymentPane.From")));
		topPane.add(txtDateFrom);
		topPane.add(new JLabel(CompanySettingsUtil.getString("RunTaxPaymentPane.To")));
		topPane.add(txtDateTo);
		topPane.add(btnSearch);
		
		JTabbedPane tab=new JTabbedPane();
		tab.add(centerPane,CompanySettingsUtil.getString("RunTaxPaymentUI.Title"));
		tab.add(taxExemptionPane,CompanySettingsUtil.getString("RunTaxPaymentUI.SalesTaxExemptionSchedule"));
		
		add(topPane, BorderLayout.NORTH);
		add(tab, BorderLayout.CENTER);

		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 5));
		panel.add(new JLabel(CompanySettingsUtil.getString("RunTaxPaymentUI.Show")));
		panel.add(cbShowType);
		buttonPane.getLeftButtonPane().add(panel);
		// Registered once here; showTypeChange depends on the filter reading the combo selection
		// each time it is asked.
		table.addVisibleFilter(visibleFilter);
		btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				search();
			}
		});
		cbShowType.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				showTypeChange();
			}
		});
		// Shows a translated label while the item values stay as the constants compared elsewhere.
		cbShowType.setRenderer(new DefaultListCellRenderer() {

			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				JLabel label = (JLabel)c;
				String displayName = GeneralUtil.getString("GeneralStatusComboBox." + value.toString().toUpperCase());
				label.setText(displayName);
				return c;
			}
		});
		table.setTreeCellRenderer(new TaxPaymentTreeRenderer());
	}

	/**
	 * Decides which tree nodes render as links and opens a detail tab when one is clicked.
	 */
	public static class TaxPaymentTreeRenderer extends DefaultTreeHyperRenderer implements ActionRenderer {

		@Override
		public void actionPerformed(Component parent, Object value) {
			if (value instanceof BB2Node) {
				BB2Node node = (BB2Node)value;
				showDetail(parent, node);
			}
		}

		@Override
		public boolean isTreeHyperLinkable(Element element) {
			if (element != null) {
				String id = element.getID().toString();
				boolean isOrder = id.startsWith("|*order*|");
				boolean isCustomer = id.startsWith("|*customer*|");
				boolean isZipcode = id.startsWith("|*zipcode*|");
				if (!isOrder && !isCustomer && !isZipcode) {
					return false;
				}
				// The bare "|*zipcode*|" ID, with nothing after the prefix, is the zipcode top
				// node and is never a link.
				if (isZipcode && id.equals("|*zipcode*|")) {
					return false;
				}
			}
			return super.isTreeHyperLinkable(element);
		}

		@Override
		public boolean isHyperLinkable(JTable table, int row, int column) {
			if (table instanceof HyperTTreeTable) {
				HyperTTreeTable ttable = (HyperTTreeTable)table;
				// Uses the same prefix test as isTreeHyperLinkable on the element shown in the
				// given row.
				BB2Node node = (BB2Node)ttable.getElementByRowIndex(row);

				String id = node.getID().toString();
				boolean isOrder = id.startsWith("|*order*|");
				boolean isCustomer = id.startsWith("|*customer*|");
				boolean isZipcode = id.startsWith("|*zipcode*|");
				if (!isOrder && !isCustomer && !isZipcode) {
					return false;
				}
				// zipcode top
				if (isZipcode && id.equals("|*zipcode*|")) {
					return false;
				}
			}
			return super.isHyperLinkable(table, row, column);
		}

		/**
		 * The prefixes differ, so at most one branch runs for a node. An order opens only when its
		 * number starts with "RT": "|*order*|RT100" loads RT100 into a receipt detail tab, and
		 * other numbers do nothing. A zipcode node opens the full zip-code tax list, not one
		 * filtered to that zip; if loading fails, the error is shown and the tab still opens with
		 * an empty list.
		 */
		private void showDetail(Component parent, BB2Node node) {
			if (node == null) {
				return;
			}
			String id = node.getID().toString();
			boolean isOrder = id.startsWith("|*order*|");
			boolean isCustomer = id.startsWith("|*customer*|");
			boolean isZipcode = id.startsWith("|*zipcode*|");
			if (isOrder) {
				String raoNumber = id.substring("|*order*|".length());
				if (raoNumber.startsWith("RT")) {
					try {
						RunningAccountOrderVO vo = CompanySettingServerActionManager.getInstance().getRunningAccountOrderById(raoNumber);
						ReceiptOrderDetailUI ui = new ReceiptOrderDetailUI();
						ui.setVO(vo);
						AbstractMainUI.getInstance().showTab(ui);
					} catch (ServerActionException e) {
						ClientUtil.showException(e);
					}
				}
			}
			if (isCustomer) {
				String customerID = id.substring("|*customer*|".length());
				PosUtil.switchMainUI();
				CVAddressActionManager.showCustomerVendorAddress(parent, customerID, false);
			}
			if (isZipcode) {
				String zipCode = id.substring("|*zipcode*|".length());
				if (zipCode.equals("")) {
					return;
				}

				ZipCodeTaxUI detailUI = new ZipCodeTaxUI();

				Collection<PosZipCodeTaxVO> data = null;
				try {
					data = CompanySettingServerActionManager.getInstance().findPosZipCodeTaxsList();
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
				}

				if (data == null) {
					data = new ArrayList<PosZipCodeTaxVO>();
				}
				detailUI.setVO(data);
				AbstractMainUI.getInstance().showTab(detailUI);
			}
		}

	}

	/**
	 * On a server error the message is shown and the table and exemption tab keep their previous
	 * data.
	 */
	private void search() {
		try {
			setVO(queryFromServer());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Repainting and re-expanding make the tree ask the visible filter again. The extra column is
	 * shown only in order mode.
	 */
	private void showTypeChange() {
		
		
		table.repaint();
		table.getTree().expandAll();
		table.updateTViewUI();
		if (getSelectedShowType().equalsIgnoreCase(SHOW_ORDER)) {
			table.showColumn(true);
		} else {
			table.showColumn(false);
		}
		table.initExtendColumn();
	}

	public Object queryFromServer() throws ServerActionException {
		Date from = txtDateFrom.getSelectedDate();
		Date to = txtDateTo.getSelectedDate();
		return queryFromServer(from, to);
	}

	/**
	 * Makes six server calls in turn and returns seven slots: orders, customer totals, zipcode
	 * totals, grand total, an unused null, exemptions by customer, exemptions by tax type. The
	 * same array goes to the table, the exemption pane and the print data, so keep the positions
	 * stable.
	 */
	public static Object queryFromServer(Date from, Date to) throws ServerActionException {

		CompanySettingServerActionManager server = CompanySettingServerActionManager.getInstance();
		Collection<ZipcodeTotalsResult> orders = server.findReceiptByCustomer(from, to);
		Collection<ZipcodeTotalsResult> customerTotals = server.findTaxTotalByCustomerId(from, to);
		Collection<ZipcodeTotalsResult> zipcodeTotals = server.findTaxTotalByZipCode(from, to);
		ZipcodeTotalsResult result = server.getTaxTotal(from, to);

		Collection<ZipcodeTotalsResult> taxExemptTotals = server.findTaxExemptTotalByCustomerId(from, to);

		Collection<ZipcodeTotalsResult> taxTypeExemptTotals = server.findTaxExemptTotalByTaxType(from, to);

		return new Object[] { orders, customerTotals, zipcodeTotals, result, null, taxExemptTotals, taxTypeExemptTotals };

	}

	/**
	 * The cast runs first, so a non-array argument throws before the table or the exemption pane
	 * is touched.
	 */
	public void setVO(Object vo) {
		this.vo = (Object[])vo;
		table.setData(vo, false);
		taxExemptionPane.setVO(vo);
	}

	@Override
	public String getTemplatePrintType() {
		return null;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// Prints the exemption schedule when that tab is on screen, otherwise the run-tax report.
		if(taxExemptionPane.isShowing()){
			return new TaxExemptionPrintGenerator(settingPane);
		}
		return new RunTaxPaymentGenerator(settingPane);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		settingPane = new RunTaxPaymentSettingPane(this);
		return settingPane;
	}

	/**
	 * Queries again with the current picker dates instead of reusing vo. It returns null after
	 * showing the error if the query fails.
	 */
	@Override
	public Object[] getTemplatePrintData() {
		Object obj[] = null;
		try {
			obj = (Object[])queryFromServer();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		return obj;
	}

	public String getSelectedShowType() {
		// The combo starts on "zipcode", its first item, so a selection exists from construction.
		return cbShowType.getSelectedItem().toString();
	}

	public RunTaxPaymentSettingPane getSettingPane() {
		return settingPane;
	}

	public VisibleFilter getVisibleFilter() {
		return visibleFilter;
	}

	public Object[] getVo() {
		return vo;
	}

	/**
	 * Only replaces the field that getVisibleFilter returns; the table keeps the filter registered
	 * in init.
	 */
	public void setVisibleFilter(VisibleFilter visibleFilter) {
		this.visibleFilter = visibleFilter;
	}

	public RunTaxPaymentTreeTable getTable() {
		return table;
	}

}
