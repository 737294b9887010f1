/*
 * A lookup search on AddressID; when allTypes is true, the type value becomes "%".
 */
package bb.gui.addr.cv;

public class CVAddressHomePageLookupSearchPane extends CVAddressSearchPane {
	public CVAddressHomePageLookupSearchPane(boolean allTypes, String type) {
		super(allTypes, type, "AddressID");
	}
}
