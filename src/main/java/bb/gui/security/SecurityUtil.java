package bb.gui.security;

import bb.gui.i18n.Texts;

/**
 * Texts of the security screens: permission descriptions, read from SecurityUtil.properties beside this class.
 */
public class SecurityUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(SecurityUtil.class, key, args);
	}

	/** The description of a permission id; an id without one stays as it is. */
	public static String getPermissionDescription(String permissionId) {
		return permissionId == null ? null : getString(permissionId);
	}
}
