package bb.gui;

import java.util.Locale;

/**
 * The client's session settings: its locale, from the configuration's LANGUAGE (e.g. "en_US"),
 * else the machine's default.
 */
public class ClientContext {

    private static Locale locale;

    public static synchronized Locale getLocale() {
        if (locale == null) {
            String code = BBConfiguration.getProperty("LANGUAGE", null);
            locale = code == null ? Locale.getDefault() : new Locale(code.split("_")[0], code.contains("_") ? code.split("_")[1] : "");
        }
        return locale;
    }

    /** The language code as "en_US". */
    public static String getLanguageCode() {
        return getLocale().toString();
    }
}
