package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import pos.report.RecordDetailUI;

/**
 * The head of an ICR: number, date and vendor.
 */
public class IcrGeneralPane extends RecordDetailUI {

	public IcrGeneralPane() {
		super("");
	}

	/** The label of head field i (0 number, 1 date, 2 vendor). */
	static String getLabel(int i) {
		return QualityUtil.getString("IcrGeneralPane." + i);
	}

	/** The head fields by label. */
	static Map<String, Object> getFields(InspectionConformanceReportVO vo) {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		fields.put(getLabel(0), vo.getIcrNumber());
		fields.put(getLabel(1), vo.getIcrDate() == null ? "" : ClientUtil.getDateLocalString(vo.getIcrDate()));
		fields.put(getLabel(2), vo.getVendorId());
		return fields;
	}

	public void setVO(InspectionConformanceReportVO vo) {
		super.setVO(getFields(vo));
	}
}
