/*
 * Runs the dashboard menu's charts against one in-memory database that is filled once for the
 * class. The data holds P1 and P2 inventory moves, customer addresses by country, three sales
 * orders, a two-level bill and twelve purchase orders. One test clicks every menu item and loads
 * each chart it opens. The others check the figures of single history, category and top-pie charts
 * against numbers worked from those rows. Charts are loaded on the event dispatch thread through
 * load.
 */
package bb.app.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import bb.app.dashboard.original.BaseChartUI;
import bb.gui.Fixture;
import bb.gui.company.dashboard.DashboardMenuUtil;
import free.MainUI;
import twaver.Element;
import twaver.TDataBox;

/** The dashboard menu's history, category and top pie charts on rows put into an in-memory database. */
public class DashboardMenuChartsTest {

	@BeforeClass
	public static void setUp() throws Exception {
		// C2 has a customer and a vendor address in different countries. C3 has none, which gives
		// the "?" row. A uses B × 2 and C × 1, and B uses C × 3 and D × 4.
		Fixture.use("menucharts", "INSERT INTO inventory_transaction (part_number, trans_date, quantity, unit_cost) VALUES"
				+ " ('P1', DATE '2024-01-10', 10, 2), ('P1', DATE '2024-01-20', 10, 4), ('P1', DATE '2024-02-05', -5, 3),"
				+ " ('P2', DATE '2024-01-10', 99, 1)",
				"INSERT INTO cv_address (address_id, address_type, country) VALUES ('C1', 'CUSTOMER', 'US'),"
				+ " ('C2', 'CUSTOMER', 'DE'), ('C2', 'VENDOR', 'FR')",
				"INSERT INTO sales_order (so_number, customer_id, order_date) VALUES ('S1', 'C1', NOW()), ('S2', 'C2', NOW()),"
				+ " ('S3', 'C3', NOW())",
				"INSERT INTO sales_order_item (so_number, item, part_number, quantity, unit_price) VALUES"
				+ " ('S1', 1, 'P1', 1, 5), ('S2', 1, 'P1', 2, 10), ('S2', 2, 'P2', 1, 1), ('S3', 1, 'P1', 1, 1)",
				"INSERT INTO bom_item (bom_number, bom_type, item, part_number, quantity) VALUES ('A', 'M', 1, 'B', 2),"
				+ " ('A', 'M', 2, 'C', 1), ('B', 'M', 1, 'C', 3), ('B', 'M', 2, 'D', 4), ('B', 'X', 1, 'Z', 9)");
		// Vendors V1 to V12 each buy P1 once at unit price 1 to 12. The top ten are therefore V12
		// down to V3, and V1 and V2 (1 + 2 = 3) form Other.
		for (int i = 1; i <= 12; i++) {
			Fixture.run("INSERT INTO purchase_order (po_number, vendor_id, order_date) VALUES ('PO" + i + "', 'V" + i + "', NOW())",
					"INSERT INTO purchase_order_item (po_number, item, part_number, quantity, unit_price) VALUES ('PO" + i + "', 1, 'P1', 1, " + i + ")");
		}
	}

	/** Types the text into every text field in the container. */
	private static void type(Container container, String text) {
		// Every text field gets the same text, so a chart with several inputs has P1 in each.
		for (JTextField field : Fixture.all(container, JTextField.class)) {
			field.setText(text);
		}
	}

	/**
	 * Reads the values of the first element getAllElementsReverse returns.
	 */
	private static double[] first(TDataBox box) {
		return Fixture.values(box.getAllElementsReverse().get(0));
	}

	/** Reads and shows the chart's figures on the event thread, where a chart opened in a tab shows its own. */
	private static TDataBox load(BaseChartUI ui) throws Exception {
		// The task runs on the event thread, and get blocks the test thread until it is done,
		// rethrowing any failure. Calling load from the event thread itself would block forever.
		FutureTask<TDataBox> task = new FutureTask<TDataBox>(() -> {
			TDataBox box = new TDataBox();
			ui.dataLoaded(ui.getHistoryData(), box);
			return box;
		});
		SwingUtilities.invokeLater(task);
		return task.get();
	}

	@Test(timeout = 120000)
	public void everyChartOfTheMenuOpensInATabAndReadsItsFigures() throws Exception {
		JTabbedPane tabs = Fixture.find(MainUI.getInstance(), JTabbedPane.class);
		int charts = 0;
		// Each top-level component of the menu is cast to JMenu.
		for (Component menu : DashboardMenuUtil.generateDashboardMenu().getComponents()) {
			for (Component item : ((JMenu) menu).getMenuComponents()) {
				if (item instanceof JMenuItem) {
					int count = tabs.getTabCount();
					((JMenuItem) item).doClick();
					// Each click must add exactly one tab; the item's text names the failure.
					assertEquals(((JMenuItem) item).getText(), count + 1, tabs.getTabCount());
					Component ui = tabs.getComponentAt(count);
					// Only these three chart kinds are loaded; the top pies take no typed part.
					if (ui instanceof HistoryChartUI || ui instanceof CategoryChartUI || ui instanceof PieTopChartUI) {
						if (!(ui instanceof PieTopChartUI)) {
							type((Container) ui, "P1");
						}
						load((BaseChartUI) ui);
						charts++;
					}
				}
			}
		}
		// The menu holds 36 charts of those kinds.
		assertEquals(36, charts);
	}

	@Test
	public void historyChartsShowTheSumTheLastValueOrTheRatioOfAPeriod() throws Exception {
		HistoryOnhandChartUI onhand = new HistoryOnhandChartUI();
		// No part has been typed yet, so there is no data.
		assertNull(onhand.getHistoryData());
		type(onhand, "P1");
		// On hand is 10 + 10 = 20 after the first period and 20 − 5 = 15 after the second.
		assertArrayEquals(new double[] { 20, 15 }, first(load(onhand)), 0.001);
		HistoryUsageChartUI usage = new HistoryUsageChartUI();
		type(usage, "P1");
		// Usage is 0 in the first period and 5 issued in the second.
		assertArrayEquals(new double[] { 0, 5 }, first(load(usage)), 0.001);
		// January's receipts: (10 * 2 + 10 * 4) / 20; February received nothing
		HistoryAvgCostChartUI cost = new HistoryAvgCostChartUI();
		type(cost, "P1");
		assertArrayEquals(new double[] { 3 }, first(load(cost)), 0.001);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void categoryChartsPlotTheAmountPerCountryAndTheQuantityPerBomPart() throws Exception {
		SalesMapChartUI ui = new SalesMapChartUI();
		List<Object[]> rows = (List<Object[]>) ui.getHistoryData();
		assertEquals("DE", rows.get(0)[0]);
		assertEquals("?", rows.get(2)[0]);
		TDataBox box = new TDataBox();
		ui.dataLoaded(rows, box);
		// Sorted largest first: DE has S2's 2 × 10 + 1 × 1 = 21, US has S1's 5, and "?" has S3's
		// 1.
		assertArrayEquals(new double[] { 21, 5, 1 }, first(box), 0.001);
		// B, then C and D of A's tree: C is in A once and in each of its two Bs three times
		TopoChartUI topo = new TopoChartUI();
		type(topo, "A");
		// B is 2, C is 1 + 2 × 3 = 7, and D is 2 × 4 = 8; the X-type row of B adds nothing.
		assertArrayEquals(new double[] { 2, 7, 8 }, first(load(topo)), 0.001);
	}

	@Test
	public void topPieGivesTheTenLargestASliceEachAndTheRestOneOtherSlice() throws Exception {
		PieTopVendorChartUI ui = new PieTopVendorChartUI();
		ui.dataLoaded(ui.getHistoryData(), new TDataBox());
		List<Element> slices = ui.getPieChart().getDataBox().getAllElementsReverse();
		// Ten vendor slices plus one Other slice.
		assertEquals(11, slices.size());
		assertEquals(12, slices.get(0).getChartValue(), 0.001);
		assertEquals(3, slices.get(10).getChartValue(), 0.001);
		// Only the first five characters are compared, so any text after "Other" is ignored.
		assertEquals("Other", slices.get(10).getName().substring(0, 5));
	}
}
