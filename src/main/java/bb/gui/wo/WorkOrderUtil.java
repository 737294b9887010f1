package bb.gui.wo;

import bb.gui.i18n.Texts;

/** Texts of the work order screens, read from WorkOrderUtil.properties beside this class. */
public class WorkOrderUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(WorkOrderUtil.class, key, args);
	}
}
