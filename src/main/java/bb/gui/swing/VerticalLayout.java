/*
 * A LayoutManager that keeps no state besides the gap and reads the container's children on every
 * call. That is why the add and remove hooks can be empty.
 */
package bb.gui.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components top to bottom at their preferred heights and the container's width,
 * with a gap between them.
 */
public class VerticalLayout implements LayoutManager {

	private int gap;

	public VerticalLayout(int gap) {
		this.gap = gap;
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int y = in.top;
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				int h = c.getPreferredSize().height;
				// Every visible child is stretched to the container's inner width, whatever its
				// preferred width. A hidden child takes neither space nor a gap.
				c.setBounds(in.left, y, parent.getWidth() - in.left - in.right, h);
				y += h + gap;
			}
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		Dimension size = new Dimension(0, 0);
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				Dimension d = c.getPreferredSize();
				size.width = Math.max(size.width, d.width);
				// The gap goes only between visible children. For example, heights 20 and 30 with
				// gap 5 give 55, before the insets are added.
				size.height += (size.height > 0 ? gap : 0) + d.height;
			}
		}
		size.width += in.left + in.right;
		size.height += in.top + in.bottom;
		return size;
	}

	public Dimension minimumLayoutSize(Container parent) {
		// Children are never shrunk below their preferred heights.
		return preferredLayoutSize(parent);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}
}
