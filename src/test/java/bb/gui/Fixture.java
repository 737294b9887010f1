package bb.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AbstractServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import twaver.Element;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import free.MainUI;

/** What the tests share: their database, a main window, the components of a screen, its print. */
public class Fixture {

	/** Points the program at the in-memory database of the name and runs the statements on it. */
	public static void use(String name, String... sql) throws Exception {
		useUrl("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", sql);
	}

	/**
	 * Points the program at the database of the URL as a user does, by a configuration file named by bb.config (each test class
	 * runs in a program of its own), runs the statements on it and forgets the company settings read.
	 */
	public static void useUrl(String url, String... sql) throws Exception {
		File config = File.createTempFile("bb-client", ".properties");
		config.deleteOnExit();
		Properties p = new Properties();
		p.setProperty("DB_URL", url);
		try (OutputStream out = new FileOutputStream(config)) {
			p.store(out, null);
		}
		System.setProperty("bb.config", config.getPath());
		assertEquals(url, BBConfiguration.getProperty("DB_URL", null));
		if (sql.length > 0) {
			run(sql);
		}
		CompanySettingServerActionManager.clearCache();
	}

	public static void run(String... sql) throws Exception {
		try (Connection con = AbstractServerActionManager.getConnection(); Statement st = con.createStatement()) {
			for (String s : sql) {
				st.execute(s);
			}
		}
	}

	/** The main window, the one screens open in; dispose it after. */
	public static AbstractMainUI mainWindow() {
		AbstractMainUI main = MainUI.getInstance();
		AbstractMainUI.setInstance(main);
		return main;
	}

	/** The components of the type in c and below it, depth first. */
	public static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	public static <T> T find(Component c, Class<T> type) {
		return all(c, type).get(0);
	}

	/** The button of the text, or of the tool tip for an icon button, in c. */
	public static AbstractButton button(Component c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class)) {
			if (text.equals(b.getText()) || text.equals(b.getToolTipText())) {
				return b;
			}
		}
		throw new AssertionError(text);
	}

	/** The screen in the main window's selected tab. */
	public static Component selectedTab(AbstractMainUI main) {
		return find(main, JTabbedPane.class).getSelectedComponent();
	}

	/** The menu item of the text in the window's menu bar. */
	public static JMenuItem menuItem(JFrame frame, String text) {
		for (JMenuItem item : all(frame.getJMenuBar(), JMenuItem.class)) {
			for (Component c : ((JMenu) item).getMenuComponents()) {
				if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(text)) {
					return (JMenuItem) c;
				}
			}
		}
		throw new AssertionError(text);
	}

	/** The shown window of the type. */
	public static <T extends Window> T shown(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		throw new AssertionError(type.getName());
	}

	/** Clicks the button, then answers each input dialog it opens with the next text and OK, as the user would. */
	public static void clickAnswering(final AbstractButton button, String... texts) throws Exception {
		Thread click = new Thread(button::doClick);
		click.start();
		for (String text : texts) {
			JOptionPane pane = null;
			while (pane == null) {
				Thread.sleep(20);
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && !all(w, JOptionPane.class).isEmpty()) {
						pane = find(w, JOptionPane.class);
					}
				}
			}
			pane.setInputValue(text);
			pane.setValue(JOptionPane.OK_OPTION);
			while (SwingUtilities.getWindowAncestor(pane).isShowing()) {
				Thread.sleep(20);
			}
		}
		click.join(5000);
		if (click.isAlive()) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog) {
					w.dispose();
				}
			}
			throw new AssertionError("a dialog was left open");
		}
	}

	/** Clicks the cell as the user would. */
	public static void click(JTable table, int row, int column) {
		table.setSize(table.getPreferredSize());
		table.prepareRenderer(table.getCellRenderer(row, column), row, column);
		Rectangle r = table.getCellRect(row, column, false);
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false));
	}

	/** The chart values of a series. */
	public static double[] values(Element series) {
		List<Double> list = series.getChartValues();
		double[] result = new double[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get(i);
		}
		return result;
	}

	/** The window's print writes an XLS and a PDF whose first page shows the texts, with no HTML of the cells. */
	public static void assertPrints(PrintableDetailUI ui, String... texts) throws Exception {
		ui.getConcretSettingPane();
		TemplateGenerator generator = ui.getConcretGenerator();
		File pdf = File.createTempFile("print", ".pdf");
		File xls = File.createTempFile("print", ".xls");
		generator.writePdf(pdf);
		generator.writeXls(xls);
		String page = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
		assertTrue(page, xls.length() > 0 && !page.contains("<html>"));
		for (String text : texts) {
			assertTrue(page, page.contains(text));
		}
		pdf.delete();
		xls.delete();
	}
}
