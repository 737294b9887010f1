package bb.gui.ware;

import bb.gui.i18n.Texts;

/** Texts of the warehouse screens, read from WareHouseUtil.properties beside this class. */
public class WareHouseUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(WareHouseUtil.class, key, args);
	}
}
