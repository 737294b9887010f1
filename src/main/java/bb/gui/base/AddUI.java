package bb.gui.base;

import bb.gui.AbstractMainUI;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

/**
 * The window of an add form: the form pane (with its own save and close buttons) in a dialog over
 * the main window. A ClientUI form closes it with dispose.
 */
public class AddUI extends JDialog {

    private AddUI(String title) {
        super(AbstractMainUI.getInstance(), title);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public static AddUI createAddDialog(Component pane, String title) {
        AddUI ui = new AddUI(title);
        ui.getContentPane().add(new JScrollPane(pane));
        ui.pack();
        return ui;
    }

    /** Shows the dialog in the middle of the main window. */
    public void setVisible() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
