package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import bb.common.PurchasingTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.Fixture;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.server.PurchasingServerActionManager;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class PurchaseOrderHomePageTest {

	private static final PurchasingServerActionManager M = PurchasingServerActionManager.getInstance();

	@BeforeClass
	public static void setUp() throws Exception {
		Fixture.use("hhome", "INSERT INTO purchase_order (po_number, vendor_id, order_date, status, ship_via) VALUES ('PO1', 'V1', '2024-03-05', 'OPEN', 'AIR'),"
				+ " ('PO2', 'V2', '2024-03-06', 'OPEN', 'SEA'), ('PO3', 'V1', '2024-03-07', 'CLOSED', 'AIR')",
				"INSERT INTO purchase_order_item (po_number, item, part_number, quantity, unit_price, received_quantity) VALUES"
				+ " ('PO1', 1, 'A', 5, 2, 1), ('PO2', 1, 'B', 1, 10, 0), ('PO3', 1, 'C', 3, 1, 3)");
	}

	/** The page holds its eight tabs; the open PO search by vendor and ship via lists the one open item they find. */
	@Test
	public void homePageSearchListsOpenItems() throws Exception {
		AbstractMainUI main = Fixture.mainWindow();
		assertEquals(8, Fixture.find(new PurchaseOrderHomePage(), JTabbedPane.class).getTabCount());
		PurchasingSearchPane search = new PurchaseOrderHomePageOpeneByIDAndShipVia();
		((JTextField) search.pane.getInputComponent(0)).setText("V");
		((JTextField) search.pane.getInputComponent(1)).setText("A");
		search.pane.getSearchButton().doClick();
		assertEquals(1, ((AbstractListUI) Fixture.selectedTab(main)).getTable().getRowCount());
		main.dispose();
	}

	/** Vendor amounts sum each vendor's items of the dates; the info center sums what the open POs still have to receive. */
	@Test
	public void totals() throws Exception {
		Map<String, Object> dates = new HashMap<String, Object>();
		dates.put("From", Timestamp.valueOf("2024-03-01 00:00:00"));
		dates.put("To", Timestamp.valueOf("2024-03-06 00:00:00"));
		List<?> rows = M.findPurchasingRows("PurchaseOrderHomePageVendorAmountPane", dates, 0, 10);
		assertEquals(2, rows.size());
		assertEquals(10, ((PurchasingTotalResult) rows.get(1)).getAmount().intValue());
		assertEquals(18, M.getOpenPurchaseOrderTotal().getAmount().intValue());
	}

	/** A message pane lists the messages of its document type, of its status when it has one. */
	@Test
	public void messagePanesListTheirDocumentType() throws Exception {
		Fixture.run("INSERT INTO vg_message (doc_type, doc_number, status) VALUES ('PO', 'PO1', 'PENDING'), ('RFQ', 'R1', 'PENDING'), ('PO', 'PO2', 'WAITING')");
		Map<String, Object> none = new HashMap<String, Object>();
		assertEquals(2, M.getPurchasingRowCount("PurchaseOrderHomePageAllPoMessageSearchPane", none));
		assertEquals(1, M.getPurchasingRowCount("PoHomePageAllPendingMessagePane", none));
	}

	/** The lines of a CSV file become the items of the new PO; a line that is no item adds nothing. */
	@Test
	public void addPOFromFile() throws Exception {
		File file = File.createTempFile("items", ".csv");
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("PONumber", "PO9");
		values.put("File", file.getPath());
		Files.write(file.toPath(), "A, 2, 1.5, 2024-05-01\nB,1\n".getBytes());
		assertThrows(ServerActionException.class, () -> new PurchaseOrderHomePageAddPOFromFilePane().save(values));
		Files.write(file.toPath(), "A, 2, 1.5, 2024-05-01\nB,1,3\n".getBytes());
		new PurchaseOrderHomePageAddPOFromFilePane().save(values);
		assertEquals(2, M.getPurchasingRowCount("PurchaseOrderHomePageLookupSearchPane", values));
		file.delete();
	}
}
