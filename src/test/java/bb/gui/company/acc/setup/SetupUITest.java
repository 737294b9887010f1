/*
 * Opens the accounting setup wizard, saves settings through its pages, and checks each tree node's
 * icon and which optional pages the stored configuration brings. The helpers run page actions on
 * the event thread with invokeAndWait. They also wait for the page list to finish before looking
 * pages up by type among the tree's data box elements. One database and main window, set up once,
 * serve the whole class.
 */
package bb.gui.company.acc.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import bb.gui.Fixture;
import bb.gui.server.CompanySettingServerActionManager;

import free.FreeUtil;
import free.MainUI;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import twaver.Element;

public class SetupUITest {

	/**
	 * Reads and writes company settings directly, both to seed the flags and to check what a page
	 * stored.
	 */
	private CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
	private SetupUI ui;

	@BeforeClass
	public static void setUp() throws Exception {
		// Account 5000 exists for the COGS page to accept; no 4999 is inserted, so saving that
		// number keeps the error icon.
		Fixture.use("fsetup", "MERGE INTO chart_of_account (account_number, description) VALUES ('5000', 'COGS')");
		Fixture.mainWindow();
	}

	@After
	public void tearDown() {
		// ui is still null when a test fails before assigning it.
		if (ui != null) {
			ui.dispose();
		}
	}

	/** Company > Accounting setup opens the wizard; saving a page's setting turns its node from error to ok. */
	@Test
	public void menuOpensSetupAndSavingAPageClearsItsAlarm() throws Exception {
		SwingUtilities.invokeAndWait(() -> Fixture.menuItem(MainUI.getInstance(), FreeUtil.getString("MainUI.AccountingSetup")).doClick());
		ui = Fixture.shown(SetupUI.class);
		waitForPages();
		SetupPane currency = findPage(PageCurrencyPane.class);
		Element node = nodeOf(currency);
		// Until a currency is saved, the currency node shows the error icon.
		assertEquals(SetupUI.ICON_ERROR, node.getIcon());

		saveValue(currency, "EUR");
		assertEquals("EUR", manager.getCompanyCurrency());
		assertEquals(SetupUI.ICON_OK, node.getIcon());
	}

	/** The two optional steps follow the configuration; an unknown account or a malformed value keeps the alarm. */
	@Test
	public void optionalPagesFollowConfigurationAndInvalidSettingsKeepTheAlarm() throws Exception {
		// Both flags are stored before the wizard is built, and the pages it builds follow them:
		// the profit page is there and the lock date page is not.
		manager.saveSetting("useCarryOverPL", "true");
		manager.saveSetting("useCloseEntry", "true");
		SwingUtilities.invokeAndWait(() -> ui = new SetupUI());
		waitForPages();
		SetupPane cogs = findPage(PageCogsAccountPane.class);
		assertNotNull(findPage(PageProfitForTheCurrentYearPane.class));
		assertNull(findPage(PageGlLockDatePane.class));

		saveValue(cogs, "4999");
		assertEquals(SetupUI.ICON_ERROR, nodeOf(cogs).getIcon());
		saveValue(cogs, "5000");
		assertEquals(SetupUI.ICON_OK, nodeOf(cogs).getIcon());
		SetupPane days = findPage(PageAcceptTransactionBackDaysPane.class);
		// A non-numeric day count is refused, and the node stays in error.
		saveValue(days, "ten");
		assertEquals(SetupUI.ICON_ERROR, nodeOf(days).getIcon());

		PageAccountingConfigurePane configure = (PageAccountingConfigurePane) findPage(PageAccountingConfigurePane.class);
		// The dialog isn't shown, so the page never read the flags: saving stores both unchecked.
		SwingUtilities.invokeAndWait(() -> configure.save());
		// Saving unchecked flags hides the profit node at once; a newly built wizard then swaps
		// which optional page it holds.
		assertFalse(nodeOf(findPage(PageProfitForTheCurrentYearPane.class)).isVisible());
		ui.dispose();

		SwingUtilities.invokeAndWait(() -> ui = new SetupUI());
		waitForPages();
		assertNotNull(findPage(PageGlLockDatePane.class));
		assertNull(findPage(PageProfitForTheCurrentYearPane.class));
	}

	private void saveValue(SetupPane page, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The value must be in the editor before save reads it.
			page.setEditorValue(text);
			page.save();
		});
	}

	/** Waits until the page list, built by a detail thread, is complete. */
	private void waitForPages() throws Exception {
		// A one-element array lets the lambda hand its result to the loop; this polls up to 100
		// times at 50 ms, five seconds in all, checking on the event thread.
		final boolean[] done = new boolean[1];
		for (int i = 0; i < 100 && !done[0]; i++) {
			Thread.sleep(50);
			// The list counts as complete once the financing expenses page is present.
			SwingUtilities.invokeAndWait(() -> done[0] = findPage(PageFinancingExpensesAccountPane.class) != null);
		}
	}

	/**
	 * Returns the first page of the given type, or null when the wizard built none; the absence
	 * checks rely on that null.
	 */
	private SetupPane findPage(Class<?> type) {
		for (Object e : ui.getTree().getDataBox().getAllElements()) {
			Object page = ((Element) e).getUserObject();
			if (type.isInstance(page)) {
				return (SetupPane) page;
			}
		}
		return null;
	}

	private Element nodeOf(SetupPane page) {
		for (Object e : ui.getTree().getDataBox().getAllElements()) {
			// Compares by identity, so the node found is the one holding this very page instance.
			if (((Element) e).getUserObject() == page) {
				return (Element) e;
			}
		}
		return null;
	}
}
