package bb.gui.addr.cv;

import bb.gui.pur.po.PurchasingSearchPane;

import java.util.Arrays;
import java.util.Map;

/** A search of customer or vendor addresses: of every type, or only of the given one. */
public class CVAddressSearchPane extends PurchasingSearchPane {

	private String type;

	protected CVAddressSearchPane(boolean allTypes, String type, String label) {
		super(Arrays.asList(label));
		this.type = allTypes ? "%" : type;
	}

	protected Map<String, Object> values() {
		Map<String, Object> values = super.values();
		values.put("Type", type);
		return values;
	}
}
