/*
 * Loads the button icons once, when the class is first used, through ClientUtil.getImageIcon under
 * IMAGE_PATH.
 */
package bb.gui;

import javax.swing.Icon;

/**
 * The buttons' icons, read from ClientUtil.IMAGE_PATH on the class path.
 */
public class IconStore {

    /**
     * Each constant is null when its image is missing from the class path.
     */
    public static final Icon ADD_ICON = ClientUtil.getImageIcon("add.png");

    public static final Icon BROWSE_ICON = ClientUtil.getImageIcon("browse.png");

    public static final Icon CANCEL_ICON = ClientUtil.getImageIcon("cancel.png");

    public static final Icon DELETE_ICON = ClientUtil.getImageIcon("delete.png");

    public static final Icon RESET_ICON = ClientUtil.getImageIcon("reset.png");

    public static final Icon SEARCH_ICON = ClientUtil.getImageIcon("search.png");
}
