/*
 * A part table whose first column is a check box, followed by PartBasicInfo's configured columns
 * minus bb2.partPk. getCheckedData walks all rows and returns the user objects of ticked ones.
 */
package bb.gui.sales.so;

import bb.common.PartBasicInfo;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

import twaver.Element;
import twaver.ElementAttribute;

/**
 * The parts that can be added to a catalog, each with a check box.
 */
public class AvailablePartsForCatalogTable extends HyperElementTable {

	public AvailablePartsForCatalogTable() {
		ArrayList<ElementAttribute> attributes = ConfigurationBuilder.getElementTableAttribute(null, PartBasicInfo.class);
		ConfigurationBuilder.removeAttributes(attributes, "bb2.partPk");
		// The tick is kept as each row's client property "checked", in a 30-wide column edited
		// with a JCheckBox.
		ElementAttribute check = createClientProperty("checked", "", true, new BooleanRenderer(), 30);
		check.setEditor(new DefaultCellEditor(new JCheckBox()));
		attributes.add(0, check);
		registerElementClassAttributes(attributes);
		initExtendColumn();
	}

	/** The parts of the rows whose box is ticked. */
	public Vector getCheckedData() {
		Vector<Object> checked = new Vector<Object>();
		for (Element element : getDataBox().getAllElementsReverse()) {
			// Boolean.TRUE.equals treats a row never ticked, whose property is null, as unticked.
			if (Boolean.TRUE.equals(element.getClientProperty("checked"))) {
				checked.add(element.getUserObject());
			}
		}
		return checked;
	}
}
