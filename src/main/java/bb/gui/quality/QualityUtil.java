package bb.gui.quality;

import bb.gui.i18n.Texts;

/** Texts of the quality screens, read from QualityUtil.properties beside this class. */
public class QualityUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(QualityUtil.class, key, args);
	}
}
