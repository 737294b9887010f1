package bb.gui.swing;


/**
 * Clearthought's table layout with the gaps given at construction: column widths and row heights
 * are pixels, fractions, -1 (fill) or -2 (preferred), and components go in with "col,row"
 * constraints.
 */
public class TableLayoutEx extends info.clearthought.layout.TableLayout {

	public TableLayoutEx(double[] columns, double[] rows, int hGap, int vGap) {
		super(columns, rows);
		setHGap(hGap);
		setVGap(vGap);
	}
}
