package free;

import bb.gui.i18n.Texts;

import java.awt.Color;

/**
 * Texts of the main window, read from FreeUtil.properties beside this class, and its colours.
 */
public class FreeUtil {

    /** Background of the cells to stand out. */
    public static final Color HighLighter = new Color(255, 255, 204);

    public static String getString(String key, Object... args) {
        return Texts.getString(FreeUtil.class, key, args);
    }
}
