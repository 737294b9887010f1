package free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bb.gui.BBConfiguration;
import bb.gui.base.ClientUI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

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
		Properties p = new Properties();
		p.setProperty("DB_URL", "jdbc:h2:mem:a2main;DB_CLOSE_DELAY=-1");
		BBConfiguration.setProperties(p);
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
