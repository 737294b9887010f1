package bb.gui.doc;

import bb.gui.i18n.Texts;

/** Texts of the document screens, read from DocumentUtil.properties beside this class. */
public class DocumentUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(DocumentUtil.class, key, args);
	}
}
