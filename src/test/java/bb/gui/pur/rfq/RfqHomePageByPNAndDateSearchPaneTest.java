/*
 * Checks the RFQ item search by part number and date, first through its pane and quick search,
 * then through the server count with each filter in turn.
 */
package bb.gui.pur.rfq;

import static org.junit.Assert.assertEquals;

import bb.common.RfqItemListResult;
import bb.gui.AbstractMainUI;
import bb.gui.Fixture;
import bb.gui.base.AbstractListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.JDatePicker;

import java.text.SimpleDateFormat;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import twaver.table.TTable;

public class RfqHomePageByPNAndDateSearchPaneTest {

	/**
	 * Shared by both tests to parse the date bounds.
	 */
	private static final SimpleDateFormat F = new SimpleDateFormat("yyyy-MM-dd");

	@BeforeClass
	public static void setUp() throws Exception {
		// R1's items ship in May and March and R2's in March, while R1 is dated March and R2
		// January, so ship date and RFQ date select different items.
		Fixture.use("grfq", "INSERT INTO part (part_number, part_type) VALUES ('BOLT-1', 'RAW'), ('NUT-1', 'RAW')",
				"INSERT INTO rfq (rfq_number, vendor_id, buyer, rfq_date) VALUES ('R1', 'V1', 'ANN', '2024-03-02'), ('R2', 'V2', 'BOB', '2024-01-10')",
				"INSERT INTO rfq_item (rfq_number, item, part_number, part_type, quantity, ship_date) VALUES"
				+ " ('R1', 1, 'BOLT-1', 'RAW', 10, '2024-05-01'), ('R1', 2, 'NUT-1', 'RAW', 5, '2024-03-20'),"
				+ " ('R2', 1, 'BOLT-1', 'FG', 7, '2024-03-15')");
	}

	/** By ship date in March the pane lists the items shipping then; the quick search narrows them by part number. */
	@Test
	public void searchByShipDateAndQuickSearch() throws Exception {
		AbstractMainUI main = Fixture.mainWindow();
		RfqHomePageByPNAndDateSearchPane pane = new RfqHomePageByPNAndDateSearchPane();
		((JComboBox) pane.getInputComponent(0)).setSelectedItem("SHIP DATE");
		((JDatePicker) pane.getInputComponent(1)).setSelectedDate(F.parse("2024-03-01"));
		((JDatePicker) pane.getInputComponent(2)).setSelectedDate(F.parse("2024-03-31"));
		// Input 0 picks which date the range applies to; SHIP DATE finds NUT-1 shipping on the
		// 20th and R2's BOLT-1 on the 15th.
		pane.getSearchButton().doClick();
		AbstractListUI list = (AbstractListUI) Fixture.selectedTab(main);
		TTable table = list.getTable();
		assertEquals(2, table.getRowCount());
		assertEquals("NUT-1", ((RfqItemListResult) table.getElementByRowIndex(0).getUserObject()).getPartNumber());

		// bolt in lower case still matches BOLT-1, leaving R2's item.
		Fixture.find(list.getOperationPane(), JTextField.class).setText("bolt");
		Fixture.find(list.getOperationPane(), JTextField.class).postActionEvent();
		assertEquals(1, table.getRowCount());
		assertEquals("R2", ((RfqItemListResult) table.getElementByRowIndex(0).getUserObject()).getRfqNumber());
		main.dispose();
	}

	/** RFQ dates, part type, vendor and buyer each narrow the items. */
	@Test
	public void rfqDatePartTypeVendorAndBuyerFilters() throws Exception {
		PurchasingServerActionManager m = PurchasingServerActionManager.getInstance();
		// From March 1 with no end date keeps R1's two items; R2 is dated January.
		assertEquals(2, m.getRequestForQuoteItemListResultsCountByPartNumberAndDateLike("", "ALL", "RFQ DATE", F.parse("2024-03-01"), null, "", ""));
		// Only R2's item has part type FG.
		assertEquals(1, m.getRequestForQuoteItemListResultsCountByPartNumberAndDateLike("bolt", "FG", "RFQ DATE", null, null, "", ""));
		assertEquals(2, m.getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(null, "ALL", "RFQ DATE", null, null, "V1", "ANN"));
		// Vendor and buyer must both match, and V1's RFQ belongs to ANN.
		assertEquals(0, m.getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(null, "ALL", "RFQ DATE", null, null, "V1", "BOB"));
	}
}
