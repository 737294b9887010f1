package bb.gui.eng;

import java.awt.Component;

import bb.common.BillPK;
import bb.gui.CommonUI;
import bb.gui.i18n.Texts;

/** Texts of the engineering screens, read from EngineeringUtil.properties beside this class. */
public class EngineeringUtil {

	public static String getString(String key, Object... args) {
		return Texts.getString(EngineeringUtil.class, key, args);
	}

	/** Tells the user that the BOM of the key does not exist. */
	public static void showBomNotExist(Component parent, BillPK pk) {
		CommonUI.showMessage(parent, getString("EngineeringUtil.BomNotExist", pk.getBomNumber(), pk.getBomType()));
	}
}
