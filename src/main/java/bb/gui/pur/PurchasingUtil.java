package bb.gui.pur;

import bb.gui.i18n.Texts;

/** Texts of the purchasing screens, read from PurchasingUtil.properties beside this class. */
public class PurchasingUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(PurchasingUtil.class, key, args);
	}
}
