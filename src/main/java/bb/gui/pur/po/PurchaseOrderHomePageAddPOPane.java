package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.server.PurchasingServerActionManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Adds a PO with its items, typed one a line: part number, quantity, unit price[, due date as yyyy-mm-dd]. */
public class PurchaseOrderHomePageAddPOPane extends PurchasingAddPane {

	protected List<String> getFormLabels() {
		return Arrays.asList("PONumber", "VendorID", "Buyer", "Items");
	}

	protected void save(Map<String, Object> v) throws ServerActionException {
		PurchasingServerActionManager.getInstance().addPurchaseOrder((String) v.get("PONumber"), (String) v.get("VendorID"), (String) v.get("Buyer"),
				(String) v.get("Items"));
	}
}
