package bb.gui.man;

import bb.gui.i18n.Texts;

/** Texts of the manufacturing screens, read from ManufacturingUtil.properties beside this class. */
public class ManufacturingUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(ManufacturingUtil.class, key, args);
	}
}
