package bb.gui.base;

import static org.junit.Assert.assertEquals;

import bb.gui.AbstractMainUI;
import bb.gui.Fixture;
import bb.gui.ServerActionException;
import bb.gui.server.AbstractServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.Test;

import twaver.table.TTable;

public class AbstractListUITest {

	public static class PartRow {
		private String partNumber;

		public String getPartNumber() {
			return partNumber;
		}

		public void setPartNumber(String partNumber) {
			this.partNumber = partNumber;
		}
	}

	/** The parts from a part number on, as a manager would read them. */
	static class Parts extends AbstractServerActionManager {
		int count(String from) throws ServerActionException {
			return queryInt("SELECT COUNT(*) FROM part WHERE part_number >= ?", from);
		}

		List<PartRow> find(String from, int firstIndex, int maxLength) throws ServerActionException {
			return queryBeans(PartRow.class, "SELECT part_number FROM part WHERE part_number >= ? ORDER BY part_number LIMIT ? OFFSET ?",
					from, maxLength, firstIndex);
		}

		void add(String partNumber) throws ServerActionException {
			update("INSERT INTO part (part_number, part_type) VALUES (?, 'A')", partNumber);
		}
	}

	static final Parts PARTS = new Parts();

	/** A home-page pane listing the parts from the typed part number on. */
	static class PartSearchPane extends HomePageMultiRowSearchPane {
		PartSearchPane() {
			super(new String[] {"From"}, new JComponent[] {new JTextField("P-05")}, "Parts");
		}

		public ClientUI getSearchResultUI() {
			return new AbstractListUI() {
				protected Class getVOClass() {
					return PartRow.class;
				}

				public int getTotalCount() throws ServerActionException {
					return PARTS.count((String) getValue(0));
				}

				public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
					return PARTS.find((String) getValue(0), firstIndex, maxLength);
				}
			};
		}
	}

	private static String first(TTable table) {
		return ((PartRow) table.getElementByRowIndex(0).getUserObject()).getPartNumber();
	}

	@Test
	public void searchPaneOpensPagedListThatQuickSearchNarrows() throws Exception {
		Fixture.use("a2list");
		for (int i = 0; i < 30; i++) {
			PARTS.add(String.format("P-%02d", i));
		}
		AbstractMainUI main = Fixture.mainWindow();

		new PartSearchPane().getSearchButton().doClick();
		AbstractListUI list = (AbstractListUI) main.getTabbedPane().getSelectedComponent();
		TTable table = list.getTable();
		assertEquals(20, table.getRowCount());
		assertEquals("P-05", first(table));

		list.getPagingPane().getNextButton().doClick();
		assertEquals(5, table.getRowCount());
		assertEquals("P-25", first(table));

		list.getOperationPane().getQuickSearchField().setText("p-1");
		list.getOperationPane().getQuickSearchField().postActionEvent();
		assertEquals(10, table.getRowCount());
		assertEquals("P-10", first(table));
		main.dispose();
	}
}
