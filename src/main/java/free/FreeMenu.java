package free;

import javax.swing.JMenu;

/**
 * A menu of the client's menus.
 */
public class FreeMenu extends JMenu {

    public FreeMenu(String text) {
        super(text);
    }
}
