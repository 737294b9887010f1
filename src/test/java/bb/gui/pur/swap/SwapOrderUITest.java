/*
 * Tests the swap-order screen and the purchasing server calls behind it, against a database seeded
 * once for the class with vendor V1. Each test first stores an order through newOrder, which adds
 * the order and reads it back by number. One test opens and approves an order from its status pane
 * and prints it. Another checks the stored status, item numbers and vendor address and replaces
 * the items. The last refuses approval and a second cancel of a cancelled order. Each test uses
 * its own number, SW1 to SW3, because setUp runs only once for all of them.
 */
package bb.gui.pur.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.gui.Fixture;
import bb.gui.ServerActionException;
import bb.gui.server.PurchasingServerActionManager;

import java.math.BigDecimal;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

public class SwapOrderUITest {

	/**
	 * One manager serves both to seed orders and to read back what the screen or a server call
	 * stored.
	 */
	private static final PurchasingServerActionManager M = PurchasingServerActionManager.getInstance();

	@BeforeClass
	public static void setUp() throws Exception {
		// Vendor V1, named Acme, is what newOrder sets on every order and what
		// addAndUpdateKeepItems expects as the vendor address name.
		Fixture.use("gswap", "INSERT INTO cv_address (address_id, address_type, name, city) VALUES ('V1', 'VENDOR', 'Acme', 'Paris')");
	}

	/**
	 * Gives the order one item of quantity 1 per part, in the order given, or no items when no
	 * part is passed. It returns the copy read back by number, so the caller sees fields the
	 * server fills, such as status and item numbers.
	 */
	private static SwapOrderVO newOrder(String number, String... parts) throws ServerActionException {
		SwapOrderVO vo = new SwapOrderVO();
		vo.setSwapOrderNumber(number);
		vo.setVendorId("V1");
		for (String part : parts) {
			SwapOrderItemVO item = new SwapOrderItemVO();
			item.setPartNumber(part);
			item.setQuantity(BigDecimal.ONE);
			vo.getItems().add(item);
		}
		M.addSwapOrder(vo);
		return M.getSwapOrderVOBySwapNumber(number);
	}

	/** An order opened as the menu opens it is approved from its status pane and printed to a PDF. */
	@Test
	public void openApproveAndPrint() throws Exception {
		newOrder("SW1", "P1", "P2");
		SwapOrderUI ui = new SwapOrderUI();
		// Loads the order the way the menu does: retrieveVO by number, then setVO with the result.
		ui.setVO((SwapOrderVO) ui.retrieveVO("SW1"));
		SwapOrderGeneralPane.StatusPane status = Fixture.find(ui, SwapOrderGeneralPane.StatusPane.class);
		// The first button in the status pane approves the NOT APPROVED order, which moves it to
		// OPEN.
		Fixture.find(status, AbstractButton.class).doClick();
		assertEquals("OPEN", M.getSwapOrderVOBySwapNumber("SW1").getStatus());
		assertEquals("Open", Fixture.find(status, JLabel.class).getText());
		// The PDF must hold the second item's row: item 2, part P2, quantity 1 printed with four
		// decimals.
		Fixture.assertPrints(ui, "2 P2 1.0000");
	}

	/** A new order is NOT APPROVED with its items numbered and its vendor's address; an edit replaces its items. */
	@Test
	public void addAndUpdateKeepItems() throws Exception {
		SwapOrderVO vo = newOrder("SW2", "P1", "P2");
		assertEquals("NOT APPROVED", vo.getStatus());
		assertEquals("Acme", vo.getVendorAddressInfo().getName());
		// Items are numbered from 1 in the order they were added, so P2, the second, is item 2.
		assertEquals(2, vo.getItems().get(1).getItem());
		// Keeps only the P2 item, so the update must remove P1 rather than add to the stored
		// items.
		vo.setItems(Arrays.asList(vo.getItems().get(1)));
		M.updateSwapOrder(vo);
		vo = M.getSwapOrderVOBySwapNumber("SW2");
		assertEquals(1, vo.getItems().size());
		assertEquals("P2", vo.getItems().get(0).getPartNumber());
		// An unknown number gives null, not an exception.
		assertNull(M.getSwapOrderVOBySwapNumber("NONE"));
	}

	/** Only a NOT APPROVED order is approved, and a cancelled order cannot be cancelled again. */
	@Test
	public void approveAndCancelOnlyFromTheirStatuses() throws Exception {
		// An order with no items is enough for the status checks.
		SwapOrderVO vo = newOrder("SW3");
		M.cancelSwap("SW3");
		assertEquals("CANCELLED", M.getSwapOrderVOBySwapNumber("SW3").getStatus());
		assertTrue(assertThrows(ServerActionException.class, () -> M.cancelSwap("SW3")).getMessage().contains("SW3"));
		// Approval is refused even though vo was read before the cancel, and the message names the
		// order.
		assertTrue(assertThrows(ServerActionException.class, () -> M.approvalSwapOrder(vo)).getMessage().contains("SW3"));
	}
}
