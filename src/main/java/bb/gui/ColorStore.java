package bb.gui;

import java.awt.Color;

/**
 * The client's colours.
 */
public class ColorStore {

    /** Background of the home pages' add panes. */
    public static final Color BACKGROUND_HOMEPAGE_ADD = new Color(255, 250, 225);
}
