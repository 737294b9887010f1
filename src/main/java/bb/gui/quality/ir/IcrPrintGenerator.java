package bb.gui.quality.ir;

import bb.gui.print.TablePrintGenerator;
import bb.gui.quality.QualityUtil;

/** Prints an ICR's head and items as PDF or XLS. */
public class IcrPrintGenerator extends TablePrintGenerator {

	public IcrPrintGenerator(IcrDetailUI ui) {
		super(QualityUtil.getString("IcrDetailUI.Title", ui.vo.getIcrNumber()), IcrGeneralPane.getFields(ui.vo), ui.icrTablePane);
	}
}
