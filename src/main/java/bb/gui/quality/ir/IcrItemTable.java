package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.base.OrderDocumentTable;

/**
 * The items of an ICR, one row each.
 */
public class IcrItemTable extends OrderDocumentTable {

	public IcrItemTable() {
		super(InspectionConformanceReportVO.Item.class);
	}
}
