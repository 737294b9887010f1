/*
 * Tests the POS report screens and the server queries behind them against fixed March 2024 sales,
 * seeded again before each test. It covers the report home page's order search, the NY state,
 * county and city tax screen, and the tax-payment tree with its exemption schedule. It also opens
 * customer addresses from that tree and turns running-account items into sales orders, invoices
 * and a credit memo. Every expected figure comes from the seeded rows, traced below. RT4, dated
 * May, lies outside the from-to range.
 */
package pos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.RunningAccountOrderItemResult;
import bb.common.ZipcodeTotalsResult;
import bb.gui.AbstractMainUI;
import bb.gui.Fixture;
import bb.gui.base.ClientUI;
import bb.gui.server.AbstractServerActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

import free.MainUI;
import pos.POSMainUI;
import java.sql.ResultSet;

/**
 * POS sales of March 2024: two orders in NY (zip 10001 and 10002, one county, two
 * cities), one in CA, one in May.
 */
public class PosReportTest {

	private CompanySettingServerActionManager server = CompanySettingServerActionManager.getInstance();
	private Date from = day(2024, 3, 1);
	/**
	 * Midnight at the start of March 31; the reports still count RT2 at 18:00 that day, so the end
	 * date covers its whole day.
	 */
	private Date to = day(2024, 3, 31);

	private static Date day(int y, int m, int d) {
		// Calendar months count from 0, hence m - 1; the time is local midnight.
		return new GregorianCalendar(y, m - 1, d).getTime();
	}

	@Before
	public void setUp() throws Exception {
		// The DELETE statements come first so that rows a test adds, such as RT5 or the return
		// line, are gone before the next test.
		Fixture.use("posreport", "DELETE FROM pos_running_account_order", "DELETE FROM pos_running_account_item", "DELETE FROM pos_zip_code_tax",
				"DELETE FROM pos_tax_exemption", "DELETE FROM inventory",
				"INSERT INTO pos_zip_code_tax VALUES ('10001', 'NY', 'C1', 'Kings', 'T1', 'Brooklyn', 4, 2, 1),"
				+ " ('10002', 'NY', 'C1', 'Kings', 'T2', 'Queens', 4, 2, 0.5), ('90001', 'CA', 'C9', 'LA', 'T9', 'LA', 6, 1, 1)",
				"INSERT INTO pos_running_account_order VALUES ('RT1', 'C100', 'S1', '10001', '2024-03-10 10:00:00', 'CASH'),"
				+ " ('RT2', 'C200', 'S2', '10002', '2024-03-31 18:00:00', 'CHECK'), ('RT3', 'C300', 'S3', '90001', '2024-03-12 00:00:00', 'CASH'),"
				+ " ('RT4', 'C100', 'S1', '10001', '2024-05-01 00:00:00', 'CASH')",
				"INSERT INTO pos_running_account_item (rao_number, item, part_number, quantity, unit_price, amount, taxable, tax_rate, tax)"
				+ " VALUES ('RT1', 1, 'A', 1, 100, 100, TRUE, 7, 7), ('RT1', 2, 'B', 2, 25, 50, FALSE, 7, 0),"
				+ " ('RT2', 1, 'A', 4, 50, 200, TRUE, 6.5, 13), ('RT3', 1, 'C', 1, 1000, 1000, TRUE, 8, 80), ('RT4', 1, 'A', 1, 9, 9, TRUE, 7, 0.63)",
				"INSERT INTO pos_tax_exemption VALUES ('C100', 'S1', 'RESALE', 'R-1', '2025-01-01')",
				"INSERT INTO inventory (part_number, onhand, unit_cost) VALUES ('A', 3, 10), ('B', 10, 5)");
	}

	/** The report home page holds its panes; the order search lists the orders of the range. */
	@Test
	public void reportHomePageSearchesOrders() throws Exception {
		List<HomePageMultiRowSearchPane> panes = Fixture.all(new PosReportUI(), HomePageMultiRowSearchPane.class);
		// Pane 0, the order search, takes the from and to dates as its first two inputs.
		assertEquals(18, panes.size());
		((JDatePicker) panes.get(0).getInputComponent(0)).setSelectedDate(from);
		((JDatePicker) panes.get(0).getInputComponent(1)).setSelectedDate(to);
		PosReportListUI list = (PosReportListUI) panes.get(0).getSearchResultUI();
		// The three orders are RT1, RT2 and RT3.
		assertEquals(3, list.getTotalCount());
	}

	/** State, county and city tax of NY in March, the state totals and the rows behind them. */
	@Test
	public void taxByStateCountyAndCity() throws Exception {
		TaxComputationUI ui = new TaxComputationUI("NY", from, to);
		ui.setVO(TaxComputationUI.queryFromServer("NY", from, to));
		// State tax 12 is 4 percent of NY's net taxable 300: RT1's taxable 100 plus RT2's 200.
		// CA's RT3 is left out.
		assertEquals(0, new BigDecimal("12").compareTo(ui.table.stateTax));
		assertEquals(0, new BigDecimal("8").compareTo(ui.table.ccTax)); // county 6 + cities 1 + 1
		assertEquals(0, new BigDecimal("20").compareTo(ui.table.totalTax));
		assertEquals(4, ui.table.getRowCount());
		ZipcodeTotalsResult total = (ZipcodeTotalsResult) ((Object[]) ui.getData())[1];
		// 350 is every NY sale, 100 + 50 + 200. The 50 of exemptions is RT1's non-taxable B, which
		// leaves 300 taxable.
		assertEquals(350, total.getTotalSales().intValue());
		assertEquals(50, total.getTotalExemptions().intValue());
		assertEquals(300, total.getNetTaxableSales().intValue());
		// SALEDTOTAL gives NY's two orders, RT1 and RT2. Only RT1 has an untaxed item, so it heads
		// the without-tax list.
		assertEquals(2, server.getStateTotalDetail("NY", from, to, TotalBrowserPane.SALEDTOTAL).size());
		assertEquals("RT1", server.getStateTotalDetail("NY", from, to, TotalBrowserPane.SALEDTOTALWITHOUTTAX).get(0).getOrderNumber());
		assertEquals(2, server.getStateTotalDetail("NY", from, to, TotalBrowserPane.SALEDTOTALWITHTAX).size());
		// County row: code C1, name Kings, 300 taxable at rate 2 giving 6.
		Fixture.assertPrints(ui, "C1 Kings 300.00 2.0000 6.00");
	}

	/** The show type hides the customer and order levels; the exemption schedule sums by tax type. */
	@Test
	public void runTaxPaymentTreeFollowsShowType() throws Exception {
		RunTaxPaymentUI ui = new RunTaxPaymentUI(from, to);
		ui.setVO(RunTaxPaymentUI.queryFromServer(from, to));
		List<JComboBox> combos = Fixture.all(ui, JComboBox.class);
		// The show-type combo is the last combo box on the screen.
		JComboBox showType = combos.get(combos.size() - 1);
		int[] rows = {4, 7, 10}; // total + 3 zip codes, + 3 customers, + 3 orders
		for (int i = 0; i < 3; i++) {
			showType.setSelectedIndex(i);
			assertEquals(rows[i], ui.getTable().getRowCount());
		}
		ZipcodeTotalsResult total = (ZipcodeTotalsResult) ui.getVo()[3];
		// 1350 sums every March sale in both states: 100 + 50 + 200 + 1000.
		assertEquals(1350, total.getGrandTotal().intValue());
		assertEquals(3, Fixture.find(ui, TaxExemptTable.class).getRowCount()); // TOTAL, RESALE, C100,S1
		ZipcodeTotalsResult resale = (ZipcodeTotalsResult) ((List) ui.getVo()[5]).get(0);
		// 3.50 matches RT1's untaxed 50 of part B at its rate 7, within March sales of exempt
		// customer C100, S1.
		assertEquals(0, new BigDecimal("3.50").compareTo(resale.getTotalTax()));
		// C100's row: RT1's 150 of sales and its 7 of tax.
		Fixture.assertPrints(ui, "C100 150.00 7.00");
	}

	/** A customer who bought under two zip codes is under both, and each of its nodes opens its address. */
	@Test
	public void customerUnderTwoZipCodesOpensItsAddressFromEach() throws Exception {
		// RT5 places C100 under zip 10002 as well as 10001. MERGE inserts or updates, so the
		// address row may already be there from an earlier run.
		Fixture.run("INSERT INTO pos_running_account_order VALUES ('RT5', 'C100', 'S1', '10002', '2024-03-11 10:00:00', 'CASH')",
				"INSERT INTO pos_running_account_item (rao_number, item, part_number, quantity, unit_price, amount) VALUES ('RT5', 1, 'A', 1, 10, 10)",
				"MERGE INTO cv_address (address_id, address_type, name) VALUES ('C100', 'CUSTOMER', 'Carl')");
		RunTaxPaymentUI ui = new RunTaxPaymentUI(from, to);
		ui.setVO(RunTaxPaymentUI.queryFromServer(from, to));
		List<JComboBox> combos = Fixture.all(ui, JComboBox.class);
		combos.get(combos.size() - 1).setSelectedIndex(1); // customers
		HyperElementTable table = (HyperElementTable) ui.getTable();
		int opened = 0;
		for (int row = 0; row < table.getRowCount(); row++) {
			// Nodes are matched by name, so each C100 node, one per zip code, gets clicked.
			if (table.getElementByRowIndex(row).getName().equals("C100")) {
				Fixture.click(table, row, 0);
				assertEquals("Address C100", ((ClientUI) Fixture.selectedTab(AbstractMainUI.getInstance())).getTitle());
				opened++;
			}
		}
		assertEquals(2, opened);
		// Both main windows are disposed so that they do not stay open into later tests.
		MainUI.getInstance().dispose();
		POSMainUI.getInstance().dispose();
	}

	/** Checked items make one SO and invoice per customer; the stock goes down; returns make a credit memo. */
	@Test
	public void makeSalesOrdersAndRmaFromRunningAccountItems() throws Exception {
		String[] customers = {"C100", "C200"};
		// The March items of C100 and C200 are RT1's A and B and RT2's A. RT3's customer C300 is
		// not asked for.
		RunningAccountItemOrderListUI list = new RunningAccountItemOrderListUI(server.findRunningAccountOrderItems("", customers, null, "", from, to, true));
		PosReportUIMakeOrderUI ui = new PosReportUIMakeOrderUI(list, true);
		// Checks every item row, so getResult returns all of them.
		Fixture.button(ui, "Select All").doClick();
		ArrayList<RunningAccountOrderItemResult> items = list.getResult();
		assertEquals(3, items.size());
		assertEquals("RT2", list.getNegativeResult().get(0).getRaoNumber()); // A: 3 on hand, 1 then 4 sold
		List<String> invoices = server.makeSalesOrder(items);
		// One invoice each for C100 and C200.
		assertEquals(2, invoices.size());
		String[] numbers = invoices.toArray(new String[0]);
		AccountingServerActionManager acc = AccountingServerActionManager.getInstance();
		assertEquals(3, acc.getInvoiceByDateCount(numbers));
		// 370 is the 350 of goods plus 7 and 13 of tax.
		assertEquals(370, acc.findARTotalMoneyByDate(numbers).intValue());
		// Items already made into orders no longer come back from the same query.
		assertTrue(server.findRunningAccountOrderItems("", customers, null, "", from, to, true).isEmpty());
		// 3 on hand, minus 1 sold in RT1 and 4 in RT2.
		assertEquals(-2, onHand("A"));

		// A return line: one A back on RT1 at 20, so the quantity and amount are negative.
		Fixture.run("INSERT INTO pos_running_account_item (rao_number, item, part_number, quantity, unit_price, amount, taxable, tax_rate, tax)"
				+ " VALUES ('RT1', 3, 'A', -1, 20, -20, FALSE, 7, 0)");
		ArrayList<RunningAccountOrderItemResult> returned = new ArrayList<RunningAccountOrderItemResult>(
				server.findRunningAccountOrderItems("RT1", null, null, "", from, to, false));
		String[] memos = server.makeReturnMaterialAuthorization(returned).toArray(new String[0]);
		// The credit memo covers the 20 returned.
		assertEquals(20, acc.findCMByDate(memos, 0, 10).iterator().next().getAmount().intValue());
		// The returned A goes back into stock: -2 + 1.
		assertEquals(-1, onHand("A"));
	}

	/**
	 * Reads on-hand straight from the inventory table, bypassing the server managers, on a
	 * connection that try-with-resources closes. The part number goes into the SQL text as given.
	 */
	private static int onHand(String part) throws Exception {
		try (Connection con = AbstractServerActionManager.getConnection(); Statement st = con.createStatement()) {
			ResultSet rs = st.executeQuery("SELECT onhand FROM inventory WHERE part_number = '" + part + "'");
			rs.next();
			return rs.getInt(1);
		}
	}
}
