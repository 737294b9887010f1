/*
 * Searches addresses on the AddressID input; CVAddressSearchPane handles the type.
 */
package bb.gui.addr.cv;

public class CVAddressHomePageByIDSearchPane extends CVAddressSearchPane {
	public CVAddressHomePageByIDSearchPane(boolean allTypes, String type) {
		super(allTypes, type, "AddressID");
	}
}
