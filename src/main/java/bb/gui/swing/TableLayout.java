package bb.gui.swing;

import java.awt.Component;

/**
 * A two-column form on clearthought's table layout: a component added without constraints takes
 * the next cell, label column first, adding a row of preferred height when needed; "col,row"
 * constraints still work.
 */
public class TableLayout extends info.clearthought.layout.TableLayout {

	public TableLayout(int hGap, int vGap) {
		super(new double[] { PREFERRED, FILL }, new double[0]);
		setHGap(hGap);
		setVGap(vGap);
	}

	public void addLayoutComponent(Component component, Object constraint) {
		if (constraint == null) {
			int n = list.size();
			if (n / 2 >= getNumRow()) {
				insertRow(getNumRow(), PREFERRED);
			}
			constraint = (n % 2) + "," + (n / 2);
		}
		super.addLayoutComponent(component, constraint);
	}
}
