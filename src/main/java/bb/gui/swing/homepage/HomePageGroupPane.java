package bb.gui.swing.homepage;

import bb.gui.swing.VerticalLayout;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A column of home-page panes (search, add and task panes), optionally under section labels. */
public class HomePageGroupPane extends JPanel {

	public HomePageGroupPane() {
		super(new VerticalLayout(10));
	}

	public void addSearchPane(JComponent pane) {
		addSearchPane(pane, null);
	}

	/** Adds the label as a section heading, then the pane; either may be null. */
	public void addSearchPane(JComponent pane, String label) {
		if (label != null) {
			JLabel heading = new JLabel(label);
			heading.setFont(heading.getFont().deriveFont(Font.BOLD, heading.getFont().getSize2D() + 2));
			add(heading);
		}
		if (pane != null) {
			add(pane);
		}
	}
}
