package bb.gui.eng.bom;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperTTreeTable;

/**
 * A bill of material as a tree with the stock of its parts: the bill's part is the root, each item
 * sits under the part it goes into.
 */
public class BomWithInventoryTreeTable extends HyperTTreeTable {
	public void setRoot(BillOnHandWithPartInfoResult vo, boolean expand) {
		getDataBox().clear();
		add(vo, null);
		if (expand) {
			getTree().expandAll();
		}
	}

	private void add(BillOnHandWithPartInfoResult vo, BB2Node parent) {
		BB2Node node = new BB2Node();
		node.setName(vo.getPartPk().getPartNumber());
		node.setUserObject(vo);
		node.setParent(parent);
		getDataBox().addElement(node);
		for (BillItemOnHandWithPartInfoResult item : vo.getItems()) {
			add(item, node);
		}
	}
}
