package bb.gui.acc;

import bb.gui.i18n.Texts;

/** Texts of the accounting screens, read from AccountingUtil.properties beside this class. */
public class AccountingUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(AccountingUtil.class, key, args);
	}
}
