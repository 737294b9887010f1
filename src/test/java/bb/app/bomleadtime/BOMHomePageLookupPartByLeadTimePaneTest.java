/*
 * Checks the lead-time part lookup end to end on an in-memory database. The test builds bill A
 * with raw part B used both directly and through sub-bill S, and types A and 5 into the lookup
 * pane's inputs. It then reads the rows from the result window's print generator and prints them.
 */
package bb.app.bomleadtime;

import static org.junit.Assert.assertEquals;

import bb.common.BillOnHandWithPartInfoResult;
import bb.gui.Fixture;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.NumberTextField;

import java.math.BigDecimal;

import org.junit.Test;

import twaver.Element;

public class BOMHomePageLookupPartByLeadTimePaneTest {
	/** B is used twice (2, and 1 in sub-bill S): one row of 3; C and S have too short a lead time. */
	@Test
	public void partsByLeadTimeAndPrint() throws Exception {
		// Part B totals 2 used directly in A plus 1 × 1 through S, so 3; C and S are filtered out.
		Fixture.use("ibom", "INSERT INTO part (part_number, part_type, lead_time, make_buy) VALUES ('A', 'FG', 20, 'MAKE'), ('S', 'FG', 0, 'MAKE'),"
				+ " ('B', 'RAW', 10, 'BUY'), ('C', 'RAW', 3, 'BUY')",
				"INSERT INTO bom VALUES ('A', 'FG'), ('S', 'FG')",
				"INSERT INTO bom_item VALUES ('A', 'FG', 1, 'B', 'RAW', 2), ('A', 'FG', 2, 'S', 'FG', 1), ('A', 'FG', 3, 'C', 'RAW', 4),"
				+ " ('S', 'FG', 1, 'C', 'RAW', 3), ('S', 'FG', 2, 'B', 'RAW', 1)");
		BOMHomePageLookupPartByLeadTimePane pane = new BOMHomePageLookupPartByLeadTimePane();
		((BillNumberBrowsePane) pane.getInputComponent(0)).setText("A");
		((NumberTextField) pane.getInputComponent(2)).setText("5");
		// The rows are read from the generator's table, the same one that is printed.
		BomPartbyLeadTimeUI ui = (BomPartbyLeadTimeUI) pane.getSearchResultUI();
		BomPartbyLeadTimePrintGenerator g = (BomPartbyLeadTimePrintGenerator) ui.getConcretGenerator();
		assertEquals(1, g.table.getRowCount());
		Element e = g.table.getElementByRowIndex(0);
		assertEquals("B", ((BillOnHandWithPartInfoResult) e.getUserObject()).getPartPk().getPartNumber());
		// stripTrailingZeros is needed because BigDecimal.equals counts scale, so 3.0000 would not
		// equal 3.
		assertEquals(new BigDecimal("3"), ((BigDecimal) e.getClientProperty("totalQty")).stripTrailingZeros());
		// The printed row shows part, make/buy and a lead time of 10 at two decimals.
		Fixture.assertPrints(ui, "B BUY 10.00");
	}
}
