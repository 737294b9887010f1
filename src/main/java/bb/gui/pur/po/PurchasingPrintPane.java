package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;

import java.util.List;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

/** A purchasing home-page pane whose button writes the PDF of the PO items its query finds. */
public class PurchasingPrintPane extends PurchasingSearchPane {

	public PurchasingPrintPane() {
		pane.getSearchButton().setText(BB2Translator.getString("ButtonPane.Print"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		createGenerator(rows()).print(this, true);
		return null;
	}

	/** The PDF of the rows: the company head, the pane's title and the items. */
	TemplateGenerator createGenerator(final List<?> rows) {
		return new TemplateGenerator() {
			protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
				addHeadTable(writer, document);
				document.add(getTitle(PurchasingUtil.getString(getPaneName()), PrintConstant.TITLE_FONT));
				HyperElementTable table = PurchaseOrderItemListUI.createItemTable(PurchaseOrderItemVO.class, true);
				table.installTableData(rows);
				document.add(new ItextTableBuilder(document, table).getItextTable());
			}
		};
	}
}
