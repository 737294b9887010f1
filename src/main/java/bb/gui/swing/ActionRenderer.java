package bb.gui.swing;

import java.awt.Component;

/** A hyperlink renderer that acts by itself when its link is clicked. */
public interface ActionRenderer {

	void actionPerformed(Component parent, Object value);
}
