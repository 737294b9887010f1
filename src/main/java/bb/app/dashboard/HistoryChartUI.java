package bb.app.dashboard;

import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import twaver.TDataBox;

/**
 * Base of the history charts that differ only in their query and label: one line per series over
 * the periods of {@link #cbPeriod}. A chart that needs an input (a part number, an account) has a
 * text field; Enter or refresh loads again, and nothing is drawn while it is empty. A period shows
 * the sum of its values ({@link #SUM}), its last value ({@link #BALANCE}) or the sum of the first
 * series divided by the sum of the second ({@link #RATIO}, e.g. amount over quantity).
 */
public abstract class HistoryChartUI extends BaseChartUI {

	public static final int SUM = 0;

	public static final int BALANCE = 1;

	public static final int RATIO = 2;

	private final String nameKey;

	private final int kind;

	/**
	 * Names of the series, in the order of the data; null names them after the chart.
	 */
	protected String[] seriesNames;

	protected HistoryChartUI(String nameKey, String inputKey, int kind) {
		this.nameKey = nameKey;
		this.kind = kind;
		if (inputKey != null) {
			addInput(getCustomPane(), inputKey);
		}
	}

	/**
	 * The series of the chart; input is the trimmed text of the input field, or null without one.
	 */
	protected abstract TreeMap<Date, BigDecimal>[] findHistory(String input)
			throws ServerActionException;

	/**
	 * The series of data at the indexes, in that order; null when data is null.
	 */
	@SuppressWarnings("unchecked")
	protected static TreeMap<Date, BigDecimal>[] pick(TreeMap<Date, BigDecimal>[] data,
			int... indexes) {
		if (data == null) {
			return null;
		}
		TreeMap<Date, BigDecimal>[] result = new TreeMap[indexes.length];
		for (int i = 0; i < indexes.length; i++) {
			result[i] = data[indexes[i]];
		}
		return result;
	}

	@Override
	public TreeMap<Date, BigDecimal>[] getHistoryData() throws ServerActionException {
		String input = getInput();
		return input != null && input.length() == 0 ? null : findHistory(input);
	}

	@Override
	public String getChartName() {
		return Util.getString(nameKey);
	}

	@Override
	protected String createChartTitle(Date minDate, Date maxDate) throws ServerActionException {
		String input = getInput();
		return getChartName() + (input == null ? "" : " - " + input);
	}

	@Override
	public String getSeriesName(int index) {
		return seriesNames != null && index < seriesNames.length ? seriesNames[index] : super
				.getSeriesName(index);
	}

	@Override
	protected BigDecimal combine(BigDecimal value1, BigDecimal value2) {
		return kind == BALANCE ? value2 : value1.add(value2);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void dataLoaded(Object data, TDataBox box) throws ServerActionException {
		TreeMap<Date, BigDecimal>[] series = (TreeMap<Date, BigDecimal>[]) data;
		if (kind == RATIO && series != null) {
			series = createSingleDataArray(ratio(series[0], series[1]));
		}
		super.dataLoaded(series, box);
	}

	/**
	 * Per period, the sum of the amounts over the sum of the quantities of the same dates, dated on
	 * the period's first date; a period without quantity is left out.
	 */
	TreeMap<Date, BigDecimal> ratio(TreeMap<Date, BigDecimal> amounts,
			TreeMap<Date, BigDecimal> quantities) {
		Map<String, Date> firstDates = new LinkedHashMap<String, Date>();
		Map<String, BigDecimal[]> sums = new LinkedHashMap<String, BigDecimal[]>();
		for (Map.Entry<Date, BigDecimal> entry : amounts.entrySet()) {
			String label = getPeriodLabel(entry.getKey());
			BigDecimal quantity = quantities.get(entry.getKey());
			BigDecimal[] sum = sums.get(label);
			if (sum == null) {
				sum = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO };
				sums.put(label, sum);
				firstDates.put(label, entry.getKey());
			}
			sum[0] = sum[0].add(entry.getValue() == null ? BigDecimal.ZERO : entry.getValue());
			sum[1] = sum[1].add(quantity == null ? BigDecimal.ZERO : quantity);
		}
		TreeMap<Date, BigDecimal> result = new TreeMap<Date, BigDecimal>();
		for (Map.Entry<String, BigDecimal[]> entry : sums.entrySet()) {
			BigDecimal[] sum = entry.getValue();
			if (sum[1].signum() != 0) {
				result.put(firstDates.get(entry.getKey()), sum[0].divide(sum[1], 4,
						RoundingMode.HALF_UP));
			}
		}
		return result;
	}
}
