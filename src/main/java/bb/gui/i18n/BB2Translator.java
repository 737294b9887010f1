package bb.gui.i18n;

/** Texts of the common buttons and panes, read from BB2Translator.properties beside this class. */
public class BB2Translator {

	public static String getString(String key, Object... args) {
		return Texts.getString(BB2Translator.class, key, args);
	}
}
