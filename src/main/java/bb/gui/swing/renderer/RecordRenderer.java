package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Component;
import java.util.Map;

import javax.swing.JTable;

import pos.report.RecordDetailUI;

/** A link to a record: a click shows the fields of the record that the clicked cell names. */
public abstract class RecordRenderer extends LeftHyperRenderer implements ActionRenderer {
	/** The fields of the record a cell value names, or null when there is none. */
	protected abstract Map<String, Object> getRecord(Object value) throws ServerActionException;

	public void actionPerformed(Component parent, Object rowObject) {
		JTable table = (JTable) parent;
		int row = table.getSelectedRow();
		for (int c = 0; c < table.getColumnCount(); c++) {
			if (row >= 0 && table.getCellRenderer(row, c) == this) {
				Object value = table.getValueAt(row, c);
				try {
					RecordDetailUI.show(table.getColumnName(c) + " " + format(value), getRecord(value));
				} catch (ServerActionException e) {
					ClientUtil.showException(parent, e);
				}
			}
		}
	}
}
