package bb.app.dashboard;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;

import java.awt.Color;
import java.util.Date;
import java.util.List;

import twaver.Node;
import twaver.TDataBox;
import twaver.chart.PieChart;

/**
 * Base of the pies of the top names (customers, salesmen, vendors, buyers) by amount in the date
 * range, for the parts typed (all when empty). The query gives each name with its amount, largest
 * first; the first {@link #TOP_COUNT} get a slice each and the rest one "Other" slice.
 */
public abstract class PieTopChartUI extends PieChartUI {

	public static final int TOP_COUNT = 10;

	private final String nameKey;

	protected PieTopChartUI(String nameKey) {
		this.nameKey = nameKey;
	}

	/**
	 * Rows of a name and its amount, largest amount first.
	 */
	protected abstract List<Object[]> findTotals(Date fromDate, Date toDate, String[] partNumbers)
			throws ServerActionException;

	@Override
	public String getChartName() {
		return Util.getString(nameKey);
	}

	@Override
	public Object loadPieData(PieChart chart) throws ServerActionException {
		return findTotals(getFromDate(), getToDate(), getPartNumbers());
	}

	@Override
	@SuppressWarnings("unchecked")
	public void dataLoaded(Object data, PieChart chart) throws ServerActionException {
		if (data == null) {
			return;
		}
		List<Object[]> rows = (List<Object[]>) data;
		double total = 0;
		for (Object[] row : rows) {
			total += ((Number) row[1]).doubleValue();
		}
		double other = 0;
		for (int i = 0; i < rows.size(); i++) {
			double value = ((Number) rows.get(i)[1]).doubleValue();
			if (i < TOP_COUNT) {
				addSlice(chart.getDataBox(), String.valueOf(rows.get(i)[0]), value, total, Color
						.getHSBColor((float) i / TOP_COUNT, 0.8f, 1.0f));
			} else {
				other += value;
			}
		}
		if (other > 0) {
			addSlice(chart.getDataBox(), Util.getString("PieTopChartUI.Other"), other, total,
					Color.lightGray);
		}
	}

	/**
	 * A slice named with its amount and its share of the total.
	 */
	private void addSlice(TDataBox box, String name, double value, double total, Color color) {
		Node node = new Node();
		node.putChartValue(value);
		node.putChartColor(color);
		node.setName(name + " " + ClientUtil.getNumberString(value, 2) + " ("
				+ ClientUtil.getNumberString(total == 0 ? 0 : value * 100 / total, 2) + "%)");
		box.addElement(node);
	}
}
