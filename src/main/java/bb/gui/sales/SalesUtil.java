package bb.gui.sales;

import bb.gui.i18n.Texts;

/** Texts of the sales screens, read from SalesUtil.properties beside this class. */
public class SalesUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(SalesUtil.class, key, args);
	}
}
