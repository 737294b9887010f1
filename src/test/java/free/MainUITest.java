/*
 * Drives the main window end to end against a database holding only vendor V1. The Purchasing
 * swap-order menu item, answered with an empty number, opens the swap-order screen with no order.
 * Its Add dialog then saves order SW9, and the look-up field opens that order.
 */
package free;

import static org.junit.Assert.assertEquals;

import bb.gui.Fixture;
import bb.gui.base.AddUI;
import bb.gui.pur.swap.SwapOrderAddPane;
import bb.gui.pur.swap.SwapOrderUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.PickPane;

import javax.swing.JTextField;

import org.junit.Test;

public class MainUITest {

	/** Purchasing > Swap order left empty opens the screen with no order: Add saves the first order, Lookup shows it there. */
	@Test
	public void emptySwapOrderNumberOpensTheScreenToAddAndLookUp() throws Exception {
		Fixture.use("a2main", "INSERT INTO cv_address (address_id, address_type, name) VALUES ('V1', 'VENDOR', 'Acme')");
		MainUI ui = MainUI.getInstance();
		// clickAnswering gives the empty string as the answer to the number the menu item asks
		// for.
		Fixture.clickAnswering(Fixture.menuItem(ui, FreeUtil.getString("MainUI.SwapOrder")), "");
		SwapOrderUI swap = (SwapOrderUI) Fixture.selectedTab(ui);
		ButtonPane buttons = Fixture.find(swap, ButtonPane.class);
		assertEquals("", buttons.getLookUpPane().getTextField().getText());

		buttons.getAddButton().doClick();
		SwapOrderAddPane add = Fixture.find(Fixture.shown(AddUI.class), SwapOrderAddPane.class);
		Fixture.find(add, JTextField.class).setText("SW9");
		Fixture.find(add, PickPane.class).setText("V1");
		Fixture.find(add, ButtonPane.class).getOkButton().doClick();
		// After OK the selected tab holds the new order, whose look-up key is SW9.
		assertEquals("SW9", ((SwapOrderUI) Fixture.selectedTab(ui)).getLookUpPK(""));

		buttons.getLookUpPane().getTextField().setText("SW9");
		// postActionEvent fires the field's action as Enter would, and the tab it shows must carry
		// the same title as swap.
		buttons.getLookUpPane().getTextField().postActionEvent();
		assertEquals(swap.getTitle(), ((SwapOrderUI) Fixture.selectedTab(ui)).getTitle());
		ui.dispose();
	}
}
