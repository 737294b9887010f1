/*
 * Runs the purchase order search by reference document through its pane and its list, and checks
 * the server counts and paging behind it. The pane searches fill the date pickers and the ref doc
 * field by input index, click Search, and read the list opened as the selected tab. All tests
 * share the rows of setUp. listPages adds PG1, which the PO-prefixed counts leave out.
 */
package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;

import bb.common.PurchaseOrderItemRefdocResult;
import bb.gui.AbstractMainUI;
import bb.gui.Fixture;
import bb.gui.base.AbstractListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.JDatePicker;

import java.text.SimpleDateFormat;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import twaver.table.TTable;

public class PurchaseOrderHomePageSearchPOByRefdocPaneTest {

	@BeforeClass
	public static void setUp() throws Exception {
		// PO2 at 15:00 on the last day checks that the end date covers the whole day; PO3 in April
		// and PO1's item with ref doc X fall outside the first search.
		Fixture.use("grefdoc", "INSERT INTO purchase_order (po_number, vendor_id, order_date, status) VALUES ('PO1', 'V1', '2024-03-05', 'OPEN'),"
				+ " ('PO2', 'V2', '2024-03-31 15:00:00', 'NOT APPROVED'), ('PO3', 'V1', '2024-04-01', 'OPEN')",
				"INSERT INTO purchase_order_item (po_number, item, part_number, quantity, ref_doc2) VALUES ('PO1', 1, 'A', 5, 'DOC-7'),"
				+ " ('PO1', 2, 'B', 1, 'X'), ('PO2', 1, 'C', 2, 'DOC-8'), ('PO3', 1, 'D', 3, 'DOC-9')");
	}

	/** The pane lists the March items whose ref doc 2 holds DOC; a ref doc 2 typed in the list is saved; the quick search finds a ref doc 2. */
	@Test
	public void searchListsItemsAndSavesEditedRefdoc2() throws Exception {
		AbstractMainUI main = Fixture.mainWindow();
		PurchaseOrderHomePageSearchPOByRefdocPane pane = new PurchaseOrderHomePageSearchPOByRefdocPane();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		((JDatePicker) pane.getInputComponent(0)).setSelectedDate(f.parse("2024-03-01"));
		((JDatePicker) pane.getInputComponent(1)).setSelectedDate(f.parse("2024-03-31"));
		((JTextField) pane.getInputComponent(4)).setText("DOC");
		pane.getSearchButton().doClick();
		AbstractListUI list = (AbstractListUI) Fixture.selectedTab(main);
		TTable table = list.getTable();
		// The two matches are PO1 item 1 (DOC-7) and PO2 item 1 (DOC-8).
		assertEquals(2, table.getRowCount());
		assertEquals("PO2", ((PurchaseOrderItemRefdocResult) table.getElementByRowIndex(1).getUserObject()).getPoNumber());

		// Finds the ref doc 2 column by its identifier, as it stands, instead of by a fixed index.
		int column = table.getColumnModel().getColumnIndex("bb2.refDoc2:refDocTwoes");
		table.editCellAt(0, column);
		((JTextField) table.getEditorComponent()).setText("DOC-70");
		// Stopping the edit commits the value, and the count confirms that it reached the
		// database.
		table.getCellEditor().stopCellEditing();
		assertEquals(1, PurchasingServerActionManager.getInstance().getPurchaseOrdersCountByByRefdoc("PO1", "ALL", "DOC-70", null, null));

		// The quick search matches inside the text and regardless of case: c-8 finds DOC-8.
		Fixture.find(list.getOperationPane(), JTextField.class).setText("c-8");
		Fixture.find(list.getOperationPane(), JTextField.class).postActionEvent();
		assertEquals(1, table.getRowCount());
		assertEquals("PO2", ((PurchaseOrderItemRefdocResult) table.getElementByRowIndex(0).getUserObject()).getPoNumber());
		main.dispose();
	}

	/** The list shows twenty rows a page; the next page shows the rest. */
	@Test
	public void listPages() throws Exception {
		// SYSTEM_RANGE(1, 21) yields 21 rows, one more than a page of twenty.
		Fixture.run("INSERT INTO purchase_order (po_number, vendor_id, order_date, status) VALUES ('PG1', 'V1', '2024-06-05', 'OPEN')",
				"INSERT INTO purchase_order_item (po_number, item, part_number, quantity) SELECT 'PG1', X, 'P', 1 FROM SYSTEM_RANGE(1, 21)");
		AbstractMainUI main = Fixture.mainWindow();
		PurchaseOrderHomePageSearchPOByRefdocPane pane = new PurchaseOrderHomePageSearchPOByRefdocPane();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		((JDatePicker) pane.getInputComponent(0)).setSelectedDate(f.parse("2024-06-01"));
		((JDatePicker) pane.getInputComponent(1)).setSelectedDate(f.parse("2024-06-30"));
		pane.getSearchButton().doClick();
		AbstractListUI list = (AbstractListUI) Fixture.selectedTab(main);
		assertEquals(20, list.getTable().getRowCount());
		Fixture.button(list.getPagingPane(), ">").doClick();
		assertEquals(1, list.getTable().getRowCount());
		// The second page holds only item 21.
		assertEquals(21, ((PurchaseOrderItemRefdocResult) list.getTable().getElementByRowIndex(0).getUserObject()).getItem());
		main.dispose();
	}

	/** The status filter keeps one status, ALL every one; the PO number matches from its start. */
	@Test
	public void statusAndPoNumberFilters() throws Exception {
		PurchasingServerActionManager m = PurchasingServerActionManager.getInstance();
		// NOT APPROVED matches PO2's one item; no item is CLOSED.
		assertEquals(1, m.getPurchaseOrdersCountByByRefdoc("", "NOT APPROVED", "", null, null));
		assertEquals(0, m.getPurchaseOrdersCountByByRefdoc("", "CLOSED", "", null, null));
		// PO1's two items and one each from PO2 and PO3 give 4; the PO prefix leaves PG1 out.
		assertEquals(4, m.getPurchaseOrdersCountByByRefdoc("PO", "ALL", null, null, null));
		assertEquals(2, m.findPurchaseOrdersByRefdoc("PO1", "OPEN", "", null, null, 0, 10).size());
		// Starting at row 3 of those 4 leaves one row.
		assertEquals(1, m.findPurchaseOrdersByRefdoc("PO", "ALL", "", null, null, 3, 10).size());
	}
}
