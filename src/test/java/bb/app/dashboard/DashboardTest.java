/*
 * Runs dashboard charts against a database reached over TCP, the way the program connects to one.
 * setUp picks a free port, starts an H2 TCP server on it and points user.home at a fresh temporary
 * directory. It then fills an in-memory database on that server with payables, receivables, ledger
 * entries and a budget, sales orders and NCRs. All tests share that data. tearDown stops the
 * server and restores user.home.
 */
package bb.app.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Date;
import java.util.TreeMap;
import java.util.concurrent.FutureTask;
import javax.swing.JDialog;
import javax.swing.JPasswordField;

import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import bb.app.dashboard.original.ApArChartUI;
import bb.app.dashboard.original.MonthlySalesUI;
import bb.app.dashboard.original.NcrYearRateChartUI;
import bb.common.AccountsChartResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.Fixture;
import bb.gui.base.AbstractListUI;
import bb.gui.company.dashboard.ChartPane;
import bb.gui.company.dashboard.chart.ChartGenerator;
import bb.gui.company.dashboard.chart.EmptyChart;
import bb.gui.company.dashboard.chart.NcrYearRateChart;
import bb.gui.company.dashboard.chart.SalesIncomingChart;
import bb.gui.server.AbstractServerActionManager;
import bb.gui.server.AccountingServerActionManager;
import twaver.Element;
import twaver.MouseActionEvent;
import twaver.TDataBox;
import java.sql.ResultSet;
import java.util.Collection;

/** The dashboard's charts on rows put into a database served by H2's TCP server, as the program runs them. */
public class DashboardTest {

	private static Server server;

	/**
	 * Holds "localhost:port". It is used both in the JDBC URL and as the host argument of
	 * Util.findSoUnship.
	 */
	private static String ip;

	private static String home = System.getProperty("user.home");

	@BeforeClass
	public static void setUp() throws Exception {
		// Binding port 0 asks the system for a free port; the socket is closed so the server can
		// take it.
		try (ServerSocket socket = new ServerSocket(0)) {
			ip = "localhost:" + socket.getLocalPort();
		}
		// substring(10) cuts the ten characters of "localhost:" and leaves the port. -ifNotExists
		// lets a client create the in-memory database remotely.
		server = Server.createTcpServer("-tcpPort", ip.substring(10), "-ifNotExists").start();
		System.setProperty("user.home", Files.createTempDirectory("dashboard").toString());
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections. The budget row
		// is dated the first day of the current month, and NCR codes B and C have no nc_code row.
		Fixture.useUrl("jdbc:h2:tcp://" + ip + "/mem:dashboard;DB_CLOSE_DELAY=-1",
				"INSERT INTO ap_invoice (invoice_number, due_date, currency, amount, paid_amount) VALUES"
				+ " ('AP1', DATEADD(DAY, -1, NOW()), 'USD', 100, 40), ('AP2', DATEADD(MONTH, 1, NOW()), 'USD', 50, 0)",
				"INSERT INTO ar_invoice (invoice_number, invoice_date, due_date, currency, amount, paid_amount) VALUES"
				+ " ('AR1', NOW(), DATEADD(DAY, 1, NOW()), 'EUR', 200, 0), ('AR2', NOW(), NOW(), 'EUR', 30, 30)",
				"INSERT INTO gl_entry (account_number, posting_date, debit, credit) VALUES"
				+ " ('6000', NOW(), 500, 100), ('6000', DATEADD(YEAR, -2, NOW()), 70, 0)",
				"INSERT INTO account_budget VALUES ('6000', DATEADD(DAY, 1 - DAY(NOW()), CAST(NOW() AS DATE)), 350)",
				"INSERT INTO sales_order (so_number, order_date, currency) VALUES ('SO1', NOW(), 'USD'), ('SO2', NOW(), 'EUR')",
				"INSERT INTO sales_order_item (so_number, item, part_number, quantity, unit_price, shipped_quantity, due_date) VALUES"
				+ " ('SO1', 1, 'P1', 10, 2, 4, DATE '2030-01-05'), ('SO1', 2, 'P2', 5, 1, 0, DATE '2030-01-20'),"
				+ " ('SO2', 1, 'X9', 3, 7, 3, DATE '2030-01-05')",
				"INSERT INTO nc_code VALUES ('A', 'Scratch')",
				"INSERT INTO ncr (ncr_number, nc_code, ncr_date, reject_quantity) VALUES ('N1', 'A', NOW(), 3), ('N2', 'B', NOW(), 1), ('N3', 'C', NOW(), 1)");
	}

	@AfterClass
	public static void tearDown() {
		server.stop();
		System.setProperty("user.home", home);
	}

	@Test
	public void apArChartShowsOpenAndDuePerCurrencyAndSideAfterClosingTheLedger() throws Exception {
		ApArChartUI ui = new ApArChartUI();
		TDataBox box = new TDataBox();
		// Open is EUR 200 from AR1, and USD 100 − 40 + 50 = 110. Due is USD 60 left on AP1, which
		// is past due.
		ui.dataLoaded(ui.getHistoryData(), box);
		// EUR AR, then USD AP: AR2 is paid, AP2 is not due yet
		assertArrayEquals(new double[] { 200, 110 }, Fixture.values(box.getElementByName("Open")), 0.001);
		assertArrayEquals(new double[] { 0, 60 }, Fixture.values(box.getElementByName("Due")), 0.001);
		// Once the chart data has been read, the test expects no ledger entry to be left unclosed.
		try (Connection con = AbstractServerActionManager.getConnection()) {
			ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM gl_entry WHERE NOT closed");
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}

	@Test
	public void monthlySalesHasOneSeriesPerCurrency() throws Exception {
		MonthlySalesUI ui = new MonthlySalesUI();
		TDataBox box = new TDataBox();
		ui.dataLoaded(ui.getHistoryData(), box);
		// One series for USD and one for EUR.
		assertEquals(2, box.getAllElements().size());
		double usd = 0;
		for (Element currency : box.getAllElements()) {
			for (double v : currency.getName().contains("USD") ? Fixture.values(currency) : new double[0]) {
				usd += v;
			}
		}
		// The USD series comes only from SO1: 10 × 2 + 5 × 1 = 25.
		assertEquals(25, usd, 0.001);
	}

	@Test
	public void ncrChartFoldsTheCodesNotChosenIntoOther() throws Exception {
		// Only code A is chosen; the saved list ends with a comma.
		ClientUtil.saveClientProperty("CLIENT_NCCODES", "A,");
		NcrYearRateChart chart = new NcrYearRateChart();
		// Passing null first exercises the empty case. The real data afterwards must leave no
		// EmptyChart placeholder.
		chart.setVO(null);
		chart.setVO(chart.getServerData());
		assertTrue(Fixture.all(chart, EmptyChart.class).isEmpty());
		TDataBox box = chart.getDataBox();
		assertEquals(2, box.getAllElements().size());
		// A rejects 3 of 5, which is 60%. B and C, with 1 each, fold into Other as 2, which is
		// 40%.
		assertEquals(3, box.getElementByName("A: Scratch 60.00%").getChartValue(), 0.001);
		assertEquals(2, box.getElementByName("Other: 40.00%").getChartValue(), 0.001);
		NcrYearRateChartUI ui = new NcrYearRateChartUI();
		// The chart window gets the same null-then-data sequence.
		ui.dataLoaded(null, new TDataBox());
		ui.dataLoaded(ui.getHistoryData(), new TDataBox());
		assertTrue(Fixture.all(ui, EmptyChart.class).isEmpty());
		assertEquals(2, ui.getPieChart().getDataBox().getAllElements().size());
		// With no code chosen, all three codes become separate slices.
		ClientUtil.saveClientProperty("CLIENT_NCCODES", "");
		chart.setVO(chart.getServerData());
		assertEquals(3, chart.getDataBox().getAllElements().size());
	}

	@Test
	public void ncrDrillDownOfASliceListsThatCodesNcrs() throws Exception {
		NcrYearRateChart chart = new NcrYearRateChart();
		chart.setVO(chart.getServerData());
		AbstractMainUI main = Fixture.mainWindow();
		// Drilling into A's slice opens a list in the main window's selected tab that holds only
		// N1.
		NcrYearRateChart.drillDown(new MouseActionEvent(chart.getDataBox().getElementByName("A: Scratch 60.00%")));
		AbstractListUI list = (AbstractListUI) Fixture.selectedTab(main);
		assertEquals(1, list.getTable().getDataBox().getAllElements().size());
		// The main window is disposed so it does not stay open for the other tests.
		main.dispose();
	}

	@Test
	public void soUnshipReadsTheDatabaseTypedInTheChart() throws Exception {
		// Only parts matching P* count, so X9 is left out. Unshipped quantity is P1's 10 − 4 = 6
		// and P2's 5 − 0 = 5. The TreeMap orders them by due date, and the query returns four
		// decimal places.
		TreeMap<Date, BigDecimal> unship = Util.findSoUnship("", Util.getLikeArray("P*"), "ALL", "SHIP DATE", ip,
				"mem:dashboard", "sa", "");
		assertEquals(Arrays.asList(new BigDecimal("6.0000"), new BigDecimal("5.0000")), Arrays.asList(unship.values().toArray()));
		SOUnshipQuantityChartUI ui = new SOUnshipQuantityChartUI();
		// find fails if the chart has no password field.
		Fixture.find(ui, JPasswordField.class);
		TDataBox box = new TDataBox();
		// The two dates fall in one period, so they add to 6 + 5 = 11.
		ui.dataLoaded(ui.createSingleDataArray(unship), box);
		// both dates fall in January 2030
		assertArrayEquals(new double[] { 11 }, Fixture.values(box.getElementByName("SO Unship Quantity")), 0.001);
	}

	@Test
	public void soUnshipWithAnEmptyFieldDrawsNothing() throws Exception {
		SOUnshipQuantityChartUI ui = new SOUnshipQuantityChartUI();
		// getHistoryData runs on its own thread because it waits on a modal error dialog. The loop
		// disposes any visible dialog every 50 ms until the task finishes.
		FutureTask<Object> task = new FutureTask<Object>(ui::getHistoryData);
		new Thread(task).start();
		while (!task.isDone()) {
			// The error is shown in a modal dialog; close it as the user would.
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isVisible()) {
					w.dispose();
				}
			}
			Thread.sleep(50);
		}
		// An empty field yields null, and loading null draws no series.
		assertNull(task.get());
		TDataBox box = new TDataBox();
		ui.dataLoaded(null, box);
		assertEquals(0, box.getAllElements().size());
	}

	@Test(expected = Exception.class)
	public void soUnshipWithAWrongDatabaseFails() throws Exception {
		// A wrong user and password must make the query throw.
		Util.findSoUnship("", new String[0], "ALL", "SO DATE", ip, "mem:dashboard", "nobody", "x");
	}

	@Test
	public void budgetChartHasActualAndBudgetOfTheChosenAccountsThisFiscalYear() throws Exception {
		AccountingServerActionManager manager = AccountingServerActionManager.getInstance();
		// Actual for account 6000 is 500 − 100 = 400 this year across 12 months; the entry two
		// years back falls outside. Budget is the single 350 row. With no account given, the
		// actual map is empty.
		AccountsChartResult result = manager.findFiscalYearBudgetAndActualAmountByCharts(new String[] { "6000" }, "0");
		assertEquals(12, result.getActualAccountsChart().size());
		assertEquals(400, sum(result.getActualAccountsChart().values()), 0.001);
		assertEquals(350, sum(result.getBudgetAccountsChart().values()), 0.001);
		assertTrue(manager.findFiscalYearBudgetAndActualAmountByCharts(new String[0], "0").getActualAccountsChart().isEmpty());
	}

	private static double sum(Collection<BigDecimal> values) {
		double sum = 0;
		for (BigDecimal v : values) {
			// The amounts are summed as doubles and compared within a tolerance.
			sum += v.doubleValue();
		}
		return sum;
	}

	@Test
	public void chartPanePrintsToPdf() throws Exception {
		ChartPane pane = new ChartPane(new SalesIncomingChart());
		pane.getChart().setVO(pane.getChart().getServerData());
		File file = File.createTempFile("chart", ".pdf");
		new ChartGenerator(pane, true).writePdf(file);
		// A PDF file starts with the four ASCII bytes "%PDF".
		byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 4);
		assertEquals("%PDF", new String(head, "US-ASCII"));
	}
}
