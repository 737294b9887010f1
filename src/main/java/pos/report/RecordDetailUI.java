/*
 * Builds a read-only grid of label and value pairs for one record, and can open it in a tab of the
 * main window. setVO gathers name and value pairs from a map's entries, or from a bean's readable
 * properties found by introspection. It then lays each pair out as a label beside a non-editable
 * text field. show does nothing for a null record, so no empty tab opens.
 */
package pos.report;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import bb.gui.base.ClientUI;

/** Shows the fields of one record, read-only: the properties of a VO, or the columns of a map. */
public class RecordDetailUI extends ClientUI {

	/**
	 * Zero rows and two columns let the grid grow one row per pair as they are added, with 5 px
	 * gaps.
	 */
	private JPanel fieldPane = new JPanel(new GridLayout(0, 2, 5, 5));

	public RecordDetailUI(String title) {
		setTitle(title);
		fieldPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(fieldPane, BorderLayout.NORTH);
	}

	/** Shows the record's fields (nothing for null) in a tab of the main window. */
	public static void show(String title, Object record) {
		if (record != null) {
			RecordDetailUI ui = new RecordDetailUI(title);
			ui.setVO(record);
			AbstractMainUI.getInstance().showTab(ui);
		}
	}

	public void setVO(Object vo) {
		// Clearing first makes a second call replace the rows instead of appending to them.
		fieldPane.removeAll();
		// LinkedHashMap keeps the map's own iteration order, or the order the introspector returns
		// the properties in.
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		if (vo instanceof Map) {
			fields.putAll((Map<String, Object>) vo);
		} else if (vo != null) {
			try {
				// Giving Object.class as the stop class leaves out getClass, so only the record's
				// own properties are listed.
				for (PropertyDescriptor pd : Introspector.getBeanInfo(vo.getClass(), Object.class).getPropertyDescriptors()) {
					fields.put(pd.getName(), pd.getReadMethod().invoke(vo));
				}
			} catch (Exception e) {
				// If a getter throws, the error is shown and the properties read before it are
				// still displayed.
				ClientUtil.showException(this, e);
			}
		}
		for (Map.Entry<String, Object> e : fields.entrySet()) {
			fieldPane.add(new JLabel(e.getKey()));
			// A null value shows as an empty field, not as the text "null".
			JTextField field = new JTextField(e.getValue() == null ? "" : e.getValue().toString());
			field.setEditable(false);
			fieldPane.add(field);
		}
		// Revalidating lays out the rebuilt grid again when the panel is already on screen.
		revalidate();
	}
}
