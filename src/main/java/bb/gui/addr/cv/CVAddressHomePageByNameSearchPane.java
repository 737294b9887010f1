/*
 * Searches addresses on the Name input; CVAddressSearchPane handles the type.
 */
package bb.gui.addr.cv;

public class CVAddressHomePageByNameSearchPane extends CVAddressSearchPane {
	public CVAddressHomePageByNameSearchPane(boolean allTypes, String type) {
		super(allTypes, type, "Name");
	}
}
