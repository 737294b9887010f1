package bb.gui.swing.homepage;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** One tab of a home page: its group panes side by side, in the given number of rows. */
public class HomePageTabPane extends JPanel {

	private HomePageGroupPane[] groups;

	public HomePageTabPane(int rows, int groupCount) {
		super(new GridLayout(rows, 0, 10, 10));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		groups = new HomePageGroupPane[groupCount];
		for (int i = 0; i < groupCount; i++) {
			groups[i] = new HomePageGroupPane();
			add(groups[i]);
		}
	}

	public HomePageGroupPane getGroupPane(int index) {
		return groups[index];
	}
}
