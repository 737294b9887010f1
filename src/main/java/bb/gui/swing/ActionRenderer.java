package bb.gui.swing;

import java.awt.Component;

/**
 * A hyperlink renderer that acts by itself when its link is clicked. The parent is the table and
 * the value is the row's user object (the tree node itself for a tree column).
 */
public interface ActionRenderer {

    void actionPerformed(Component parent, Object value);
}
