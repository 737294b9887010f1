package bb.gui.company;

import bb.gui.i18n.Texts;

/**
 * Texts of the company settings, dashboard and POS report screens, read from CompanySettingsUtil.properties beside this class.
 */
public class CompanySettingsUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(CompanySettingsUtil.class, key, args);
	}
}
