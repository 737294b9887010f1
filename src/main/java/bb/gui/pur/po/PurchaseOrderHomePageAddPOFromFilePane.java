package bb.gui.pur.po;

import bb.gui.ServerActionException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Adds a PO with the items of a CSV file, one a line as the add PO pane takes them. */
public class PurchaseOrderHomePageAddPOFromFilePane extends PurchaseOrderHomePageAddPOPane {

	protected List<String> getFormLabels() {
		return Arrays.asList("PONumber", "VendorID", "Buyer", "File");
	}

	protected void save(Map<String, Object> v) throws ServerActionException {
		try {
			v.put("Items", new String(Files.readAllBytes(Paths.get((String) v.get("File")))));
		} catch (IOException e) {
			throw new ServerActionException(e);
		}
		super.save(v);
	}
}
