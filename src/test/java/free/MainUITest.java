package free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bb.gui.Fixture;
import bb.gui.base.ClientUI;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JMenu;

import org.junit.Test;

public class MainUITest {

	/** A screen taking a name and a date. */
	public static class NamedUI extends ClientUI {
		public NamedUI(String name, Date date) {
			setTitle(name + " " + new SimpleDateFormat("yyyy-MM-dd").format(date));
		}
	}

	@Test
	public void menuEntryAsksItsPromptsAndOpensTheScreenInATab() throws Exception {
		Fixture.use("a2main");
		MainUI ui = new MainUI() {
			protected String ask(String prompt) {
				return prompt.equals("Name") ? "Ann" : "2024-02-29";
			}
		};
		JMenu menu = new JMenu("Test");
		ui.addEntry(menu, "Open", NamedUI.class, "Name", "Date");
		assertEquals(1, menu.getItemCount());

		menu.getItem(0).doClick();
		ClientUI tab = (ClientUI) ui.getTabbedPane().getSelectedComponent();
		assertEquals("Ann 2024-02-29", tab.getTitle());

		tab.dispose();
		assertEquals(-1, ui.getTabbedPane().indexOfComponent(tab));
		assertSame(ui, MainUI.getInstance());
		ui.dispose();
	}
}
