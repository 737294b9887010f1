package bb.app.dashboard;

import bb.app.dashboard.original.BaseChartUI;
import bb.gui.ServerActionException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import twaver.Node;
import twaver.TDataBox;

/**
 * Base of the charts of figures per category (a country, a number of days, an NC code, a BOM part),
 * drawn as bars: the map, bubble and topology charts.
 */
public abstract class CategoryChartUI extends BaseChartUI {

	private final String nameKey;

	private final String[] seriesKeys;

	/** seriesKeys name the values of a row, in order. */
	protected CategoryChartUI(String nameKey, String inputKey, String... seriesKeys) {
		super(BAR);
		this.nameKey = nameKey;
		this.seriesKeys = seriesKeys;
		if (inputKey != null) {
			addInput(topPane, inputKey);
		}
	}

	/** The rows of the chart; input is the trimmed text of the input field, or null without one. */
	protected abstract List<Object[]> findCategories(String input) throws ServerActionException;

	@Override
	public Object getHistoryData() throws ServerActionException {
		String input = getInput();
		return input != null && input.length() == 0 ? null : findCategories(input);
	}

	@Override
	public String getChartName() {
		return Util.getString(nameKey);
	}

	/** One node per series with one value per row; the rows' labels go on the x axis. */
	@Override
	@SuppressWarnings("unchecked")
	public void dataLoaded(Object data, TDataBox box) throws ServerActionException {
		if (data == null) {
			return;
		}
		Map<String, Object[]> rows = new LinkedHashMap<String, Object[]>();
		for (Object[] row : (List<Object[]>) data) {
			rows.put(String.valueOf(row[0]), row);
		}
		double minValue = 0;
		for (int i = 0; i < seriesKeys.length; i++) {
			Node node = new Node();
			node.setName(Util.getString(seriesKeys[i]));
			node.putChartColor(Util.createRandomAlphaColor());
			for (Object[] row : rows.values()) {
				double value = row[i + 1] == null ? 0 : ((Number) row[i + 1]).doubleValue();
				node.addChartValue(value);
				minValue = Math.min(minValue, value);
			}
			box.addElement(node);
		}
		setXScaleText(rows.keySet(), minValue, rows);
	}
}
