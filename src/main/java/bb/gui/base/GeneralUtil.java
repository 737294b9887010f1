package bb.gui.base;

import bb.gui.i18n.Texts;

/**
 * Texts shared by all screens, read from GeneralUtil.properties beside this class.
 */
public class GeneralUtil {

    public static String getString(String key, Object... args) {
        return Texts.getString(GeneralUtil.class, key, args);
    }

    /** The suffix of a detail window's title after its order number, e.g. " Properties". */
    public static String getProperties() {
        return " " + getString("General.Properties");
    }
}
