package bb.gui.quality.nc;

import bb.gui.ServerActionException;
import bb.gui.server.QualityServerActionManager;

/** Client calls about NC (nonconformance) codes. */
public class NcCodeActionManager {

	/** The description of the code; empty when the code is unknown or cannot be read. */
	public static String getNCCodeDescriptionByNCCode(String ncCode) {
		try {
			String description = QualityServerActionManager.getInstance().getNCCodeDescription(ncCode);
			return description == null ? "" : description;
		} catch (ServerActionException e) {
			return "";
		}
	}
}
