/*
 * Shows a readable permission description instead of the raw permission id, on screen, in Excel
 * exports and in PDF prints. All three paths take the id from a PermissionListResult and pass it
 * through SecurityUtil.getPermissionDescription, so exported text matches what the table shows.
 */
package bb.gui.swing.renderer;

import bb.common.PermissionListResult;
import bb.gui.base.BB2Node;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class PermissionDescriptionRenderer extends CenteredRenderer implements PrintInfoRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass sets the default text from the cell value first. That text stays whenever
        // the table is not a HyperElementTable or the row's node holds something other than a
        // PermissionListResult.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        String text;
        if (table instanceof HyperElementTable) {
            HyperElementTable htable = (HyperElementTable) table;
            BB2Node node = (BB2Node) htable.getElementByRowIndex(row);
            if (node.getUserObject() instanceof PermissionListResult) {
                PermissionListResult result = (PermissionListResult) node.getUserObject();
                text = result.getPermissionId();
                text = SecurityUtil.getPermissionDescription(text);
                setText(text);
            }
        }        
        // A null or empty text yields a null tooltip, so no empty tooltip box appears.
        setToolTipText(getText() == null ? null : (("".equals(getText())) ? null : getText()));
        return this;
    }

    /**
     * The row object vo, not the cell value, supplies the permission id; value is ignored here and
     * in getPrintCell.
     */
    public void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
        PermissionListResult result = (PermissionListResult) vo;
        String text = result.getPermissionId();
        text = SecurityUtil.getPermissionDescription(text);
        Label lb = new Label(column, row, text);
        sheet.addCell(lb);
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        PermissionListResult result = (PermissionListResult) vo;
        String text = result.getPermissionId();
        text = SecurityUtil.getPermissionDescription(text);
        PdfPCell cell = new PdfPCell();        
        cell.setPhrase(new Phrase(text, font));
        return cell;
    }
}
