package bb.gui.base;

import bb.gui.AbstractMainUI;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A screen of the client: a panel shown in a tab of the main window (or in a dialog). It has a
 * title, shown on its tab, and closes with dispose.
 */
public class ClientUI extends JPanel {

    private String title = "";

    public ClientUI() {
        super(new BorderLayout());
    }

    public String getTitle() {
        return title;
    }

    /**
     * Also renames the tab that shows this screen.
     */
    public void setTitle(String title) {
        String old = this.title;
        this.title = title == null ? "" : title;
        firePropertyChange("title", old, this.title);
    }

    /**
     * Closes the screen: removes its tab from the main window that holds it, or disposes the
     * window it sits in.
     */
    public void dispose() {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window instanceof AbstractMainUI) {
            ((AbstractMainUI) window).removeTab(this);
        } else if (window != null) {
            window.dispose();
        }
    }
}
