package bb.gui;

/**
 * Text helpers.
 */
public class StringUtil {

    /** The label text without its trailing colon, e.g. "Part:" gives "Part". */
    public static String removeLastColon(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        return s.endsWith(":") || s.endsWith("\uff1a") ? s.substring(0, s.length() - 1).trim() : s;
    }
}
