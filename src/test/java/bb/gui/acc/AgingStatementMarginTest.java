/*
 * Drives the payables aging tree, the vendor and customer statements and the sales margin list
 * against a seeded database, and checks bucket totals and the tabs that clicks open. Every test
 * starts from the rows inserted in setUp. Those rows are dated relative to the current date, so
 * each invoice falls in the same aging bucket on any run day. Each test also gets a fresh main
 * window, which tearDown disposes. The bucket-edge test adds its own vendor, V9, and the margin
 * test adds a service invoice.
 */
package bb.gui.acc;

import static org.junit.Assert.assertEquals;

import bb.common.ARInvoiceItemListResult;
import bb.common.CustomerStatementTotalResult;
import bb.common.SalesMarginListResult;
import bb.common.TempArApAgingVO;
import bb.gui.AbstractMainUI;
import bb.gui.Fixture;
import bb.gui.acc.ap.APAgingInvoiceTreeViewUI;
import bb.gui.acc.ap.VendorStatementUI;
import bb.gui.acc.ap.VendorStatementUINumberTable;
import bb.gui.acc.ar.ARInvoiceItemListUI;
import bb.gui.acc.ar.CustomerStatementUI;
import bb.gui.acc.ar.CustomerStatementUINumberTable;
import bb.gui.acc.ar.SalesMarginListUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import twaver.TDataBox;

/**
 * Vendor V1 owes 100 USD due 10 days ago and 60 of 100 EUR (0.5 EUR a USD) due 45
 * days ago, V2 30 USD due in 5 days, V3 70 USD due 100 days ago; customer C1 owes 200 USD due 20
 * days ago and 80 USD due in 10 days.
 */
public class AgingStatementMarginTest {

	/**
	 * The window each test opens its tabs in; showTab and Fixture.selectedTab both act on it.
	 */
	private AbstractMainUI main;

	/**
	 * Builds an SQL date expression offset from the database's current date, so day(-10) yields
	 * DATEADD('DAY', -10, CURRENT_DATE), a date ten days before whatever day the test runs.
	 */
	private static String day(int days) {
		return "DATEADD('DAY', " + days + ", CURRENT_DATE)";
	}

	@Before
	public void setUp() throws Exception {
		// The tables are cleared first so no earlier rows change the totals. AP3 is fully paid (50
		// of 50), AP5 belongs to V3, and PP1 is V1's one unapplied prepayment.
		Fixture.use("agingE", "DELETE FROM company_setting", "DELETE FROM cv_address", "DELETE FROM ap_invoice", "DELETE FROM ar_invoice",
				"DELETE FROM ar_invoice_item", "DELETE FROM prepayment",
				"INSERT INTO company_setting VALUES ('currency', 'USD')",
				"INSERT INTO cv_address (address_id, address_type, name) VALUES ('V1', 'VENDOR', 'Acme'), ('C1', 'CUSTOMER', 'Bolt')",
				"INSERT INTO ap_invoice (invoice_number, vendor_id, invoice_date, due_date, currency, amount, paid_amount, exchange_rate) VALUES"
				+ " ('AP1', 'V1', " + day(-40) + ", " + day(-10) + ", 'USD', 100, 0, 1), ('AP2', 'V1', " + day(-75) + ", " + day(-45) + ", 'EUR', 100, 40, 0.5),"
				+ " ('AP3', 'V1', " + day(-40) + ", " + day(-10) + ", 'USD', 50, 50, 1), ('AP4', 'V2', " + day(-1) + ", " + day(5) + ", 'USD', 30, 0, 1),"
				+ " ('AP5', 'V3', " + day(-130) + ", " + day(-100) + ", 'USD', 70, 0, 1)",
				"INSERT INTO prepayment (prepay_number, side, cv_id, prepay_date, currency, amount, applied_amount) VALUES ('PP1', 'AP', 'V1', " + day(-3) + ", 'USD', 25, 0)",
				"INSERT INTO ar_invoice (invoice_number, customer_id, invoice_date, due_date, currency, amount, paid_amount) VALUES"
				+ " ('AR1', 'C1', " + day(-50) + ", " + day(-20) + ", 'USD', 200, 0), ('AR2', 'C1', " + day(-2) + ", " + day(10) + ", 'USD', 80, 0)",
				"INSERT INTO ar_invoice_item (invoice_number, item, part_number, quantity, unit_price, amount, cost) VALUES"
				+ " ('AR1', 1, 'A', 2, 50, 100, 60), ('AR1', 2, 'B', 1, 100, 100, 30), ('AR2', 1, 'A', 1, 80, 80, 50)");
		main = Fixture.mainWindow();
	}

	@After
	public void tearDown() {
		main.dispose();
	}

	/**
	 * Returns the aging record behind the tree element with that ID; IDs join bucket, vendor and
	 * currency with dots, as in 60.V1.EUR.
	 */
	private static TempArApAgingVO vo(TDataBox box, String id) {
		return (TempArApAgingVO) box.getElementByID(id).getUserObject();
	}

	/** Open invoices by bucket, vendor and currency, totals in USD, V3 left out; prints. */
	@Test
	public void apAgingTreeRollsUpInCompanyCurrency() throws Exception {
		// The array names the vendors left out, so V3's invoice, 100 days overdue, is dropped and
		// no 91+ bucket element exists.
		APAgingInvoiceTreeViewUI ui = new APAgingInvoiceTreeViewUI(null, new String[] {"V3"}, false, null);
		// Rows fill in asynchronously; this polls up to 200 times at 50 ms, ten seconds in all,
		// until the first row shows.
		for (int i = 0; i < 200 && ui.getTable().getRowCount() == 0; i++) {
			Thread.sleep(50);
		}
		// An empty task run on the event thread returns only after every event queued before it
		// has run, so the table is complete before it is read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		TDataBox box = ui.getTable().getDataBox();
		assertEquals(12, ui.getTable().getRowCount());
		assertEquals(null, box.getElementByID("91"));
		assertEquals("31-60 Days (USD)", box.getElementByID("60").getName());
		// AP2 is 100 EUR less 40 paid, so 60 EUR is due in its own currency; at 0.5 EUR a USD the
		// vendor and bucket levels above hold 60 / 0.5 = 120 USD.
		assertEquals(0, new BigDecimal("60").compareTo(vo(box, "60.V1.EUR").getDue()));
		assertEquals(0, new BigDecimal("120").compareTo(vo(box, "60.V1").getDue()));
		assertEquals(0, new BigDecimal("120").compareTo(vo(box, "60").getDue()));
		// Only AP1's 100 counts in 1-30; AP3, due the same day, is fully paid and adds nothing.
		assertEquals(0, new BigDecimal("100").compareTo(vo(box, "30").getArApTotal()));
		assertEquals("V1 - Acme (USD)", box.getElementByID("30.V1").getName());
		// AP4, due in five days, is not yet overdue and so is current.
		assertEquals(0, new BigDecimal("30").compareTo(vo(box, "0").getDue()));
		// The printed row is V1's EUR invoice in USD: amount 100 / 0.5 = 200, paid 40 / 0.5 = 80,
		// due 120.
		Fixture.assertPrints(ui, "V1 - Acme (USD) 200.00 80.00 120.00");
	}

	/** The vendor statement's aging per currency; a bucket click opens that bucket's statement. */
	@Test
	public void vendorStatementBucketClickOpensBucketStatement() throws Exception {
		VendorStatementUI ui = new VendorStatementUI("V1");
		main.showTab(ui);
		HyperElementTable aging = Fixture.find(ui, VendorStatementUINumberTable.class);
		// Row 0 holds EUR and row 1 holds USD; statement amounts stay in their own currency, so
		// 31-60 shows 60, not 120.
		CustomerStatementTotalResult eur = (CustomerStatementTotalResult) aging.getElementByRowIndex(0).getUserObject();
		CustomerStatementTotalResult usd = (CustomerStatementTotalResult) aging.getElementByRowIndex(1).getUserObject();
		assertEquals(0, new BigDecimal("60").compareTo(eur.getDue31To60Total()));
		assertEquals(0, new BigDecimal("100").compareTo(usd.getDue1To30Total()));
		assertEquals(1, ui.getData().getPrepayResult().size());

		// Column 2 is the 1-30 bucket; EUR has nothing there, so the click opens no tab and the
		// statement stays selected.
		Fixture.click(aging, 0, 2);
		assertEquals(ui, Fixture.selectedTab(main));
		// The USD 1-30 cell opens a new statement limited to that bucket, holding AP1 alone
		// because the paid AP3 is left out.
		Fixture.click(aging, 1, 2);
		VendorStatementUI bucket = (VendorStatementUI) Fixture.selectedTab(main);
		assertEquals(StatementData.One, bucket.getData().getPrintType());
		assertEquals("AP1", ((TempArApAgingVO) bucket.getData().getArResult().iterator().next()).getArApNumber());
		assertEquals(1, bucket.getData().getArResult().size());
	}

	/** The customer statement; the Current column opens the current invoices. */
	@Test
	public void customerStatementCurrentClickOpensCurrentItems() throws Exception {
		CustomerStatementUI ui = new CustomerStatementUI("C1");
		main.showTab(ui);
		HyperElementTable aging = Fixture.find(ui, CustomerStatementUINumberTable.class);
		CustomerStatementTotalResult usd = (CustomerStatementTotalResult) aging.getElementByRowIndex(0).getUserObject();
		// Both invoices count: 200 overdue plus 80 not yet due.
		assertEquals(0, new BigDecimal("280").compareTo(usd.getTotalBalance()));
		Fixture.click(aging, 0, 1);
		// The Current column opens a statement of a different class from bb.app.lite2, hence the
		// full name; it holds AR2, the invoice not yet due.
		bb.app.lite2.acc.ar.CustomerStatementUI current = (bb.app.lite2.acc.ar.CustomerStatementUI) Fixture.selectedTab(main);
		assertEquals(StatementData.Current, current.getData().getPrintType());
		assertEquals("AR2", ((TempArApAgingVO) current.getData().getArResult().iterator().next()).getArApNumber());
	}

	/** The buckets' edges: due today is current, 1 and 30 days 1-30, 31 days 31-60, 91 days 91+. */
	@Test
	public void statementBucketsSplitByDaysPastDue() throws Exception {
		// The amounts are powers of two (1, 2, 4, 8, 16), so each bucket's sum shows exactly which
		// invoices fell in it.
		Fixture.run("INSERT INTO ap_invoice (invoice_number, vendor_id, invoice_date, due_date, currency, amount) VALUES ('B0', 'V9', "
				+ day(-200) + ", " + day(0) + ", 'USD', 1), ('B1', 'V9', " + day(-200) + ", " + day(-1) + ", 'USD', 2), ('B30', 'V9', "
				+ day(-200) + ", " + day(-30) + ", 'USD', 4), ('B31', 'V9', " + day(-200) + ", " + day(-31) + ", 'USD', 8), ('B91', 'V9', "
				+ day(-200) + ", " + day(-91) + ", 'USD', 16)");
		List<CustomerStatementTotalResult> totals = AccountingServerActionManager.getInstance().findVendorStatementsTotal("V9", "USD");
		CustomerStatementTotalResult t = totals.get(0);
		// Due today (1) is current; 1 and 30 days (2 + 4 = 6) share 1-30; 31 days (8) is 31-60;
		// nothing lands in 61-90; 91 days (16) is 91+; the balance is 31.
		assertEquals("1 6 8 0 16 31", t.getCurrent().intValue() + " " + t.getDue1To30Total().intValue() + " " + t.getDue31To60Total().intValue()
				+ " " + t.getDue61To90Total().intValue() + " " + t.getDue91Total().intValue() + " " + t.getTotalBalance().intValue());
		// The 1-30 statement lists B1 and B30 only.
		assertEquals(2, AccountingServerActionManager.getInstance().find1To30StatementByVendorId("V9", "USD", 0, 10).size());
	}

	/** The margin per customer; its Detail lists the customer's inventory invoice items with margins, and their total. */
	@Test
	public void salesMarginDetailListsItemsWithMargin() throws Exception {
		// AR3 is a SERVICE invoice of C1 inside the date range, yet its 250 appears in neither the
		// margin nor the detail.
		Fixture.run("INSERT INTO ar_invoice (invoice_number, customer_id, invoice_date, currency, amount, invoice_type) VALUES ('AR3', 'C1', "
				+ day(-2) + ", 'USD', 250, 'SERVICE')", "INSERT INTO ar_invoice_item (invoice_number, item, amount) VALUES ('AR3', 1, 250)");
		// The L keeps the product long: 60 * 86400000 = 5184000000 would overflow an int. The 60
		// days cover AR1, AR2 and AR3.
		SalesMarginListUI ui = new SalesMarginListUI(new Date(System.currentTimeMillis() - 60L * 86400000), new Date());
		main.showTab(ui);
		HyperElementTable table = (HyperElementTable) ui.getTable();
		assertEquals(1, table.getRowCount());
		// Item amounts 100 + 100 + 80 = 280 less costs 60 + 30 + 50 = 140 give a margin of 140.
		assertEquals(0, new BigDecimal("140").compareTo(((SalesMarginListResult) table.getElementByRowIndex(0).getUserObject()).getMargin()));
		// The last column is Detail; clicking it opens the item list for that customer as the
		// selected tab.
		Fixture.click(table, 0, table.getColumnCount() - 1);
		ARInvoiceItemListUI detail = (ARInvoiceItemListUI) Fixture.selectedTab(main);
		assertEquals(3, detail.getTable().getRowCount());
		// The first item is AR1's part A: amount 100 less cost 60 is 40.
		assertEquals(0, new BigDecimal("40").compareTo(((ARInvoiceItemListResult) detail.getTable().getElementByRowIndex(0).getUserObject()).getMargin()));
		// The info pane holds the items' amount total, 280.
		assertEquals(0, new BigDecimal("280").compareTo((BigDecimal) detail.getInfoPaneData()));
	}
}
