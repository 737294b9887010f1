/*
 * Draws a 3D pie of non-conformance reject quantities from the first day of the current year up to
 * now. Each NC code the user has chosen gets its own slice, and every other code is summed into
 * one "Other" slice. A background thread calls getServerData to fill a multi-check selector at the
 * top of the chart. The selector's OK button saves the choice as a comma-joined client property,
 * which setVO reads back on every fill, and then calls refresh. Double-clicking a slice opens an
 * NCR search pane for that code, starting from the year's first day.
 */
package bb.gui.company.dashboard.chart;

import bb.common.BB2DoubleString;
import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.NCQRejectResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.ChartLet;
import bb.gui.company.dashboard.ChartPane;
import bb.gui.company.dashboard.ChartPopupMenuGenerator;
import bb.gui.quality.nc.NcCodeActionManager;
import bb.gui.quality.ncr.NcrHomePageByDateSearchPane;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.MultiCheckComboButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.MouseActionEvent;
import twaver.Node;
import twaver.PopupMenuGenerator;
import twaver.TWaverUtil;
import twaver.chart.PieChart;

public class NcrYearRateChart extends PieChart implements ChartLet {

	/**
	 * Slice labels longer than this are cut to 15 characters plus "..." before the percent is
	 * added. For example, "A123:Burr on edge" (17 characters) becomes "A123:Burr on ed...".
	 */
	private final static int LABEL_LENGTH_LIMIT = 15;
	/**
	 * This field must stay above yearFormat, because field initializers run in textual order and
	 * yearFormat appends this marker to its "yyyy" pattern.
	 */
	private String YEAR_MARKER = CompanySettingsUtil.getString("AbstractBarChart.YEAR");

	/**
	 * The value is stored as codes joined with trailing commas, such as "A1,B2,"; String.split
	 * drops the trailing empty element when it is read back.
	 */
	private final static String CLIENT_NCCODES_KEY = "CLIENT_NCCODES";

	/**
	 * getViewTitle uses this to format the current date as the year part of the title.
	 */
	protected SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy" + YEAR_MARKER, ClientContext.getLocale());
	/**
	 * Placed at NORTH of the chart. It holds the NC code caption at WEST and, at CENTER, first the
	 * loading label and then the selector. It is only changed inside invokeLater runnables.
	 */
	JPanel pane = new JPanel(new BorderLayout());
	/**
	 * refresh calls addDrillDownPanel again, so this flag keeps a second double-click listener
	 * from being registered.
	 */
	private boolean listenerAdded = false;
	/** The pie's own centre, which an empty result's placeholder covers until data comes. */
	private Component pieArea = ((BorderLayout) getLayout()).getLayoutComponent(BorderLayout.CENTER);

	public NcrYearRateChart() {
		set3D(true);

		// -------------LegendPane------------
		setLegendLayout(2);
		JPanel legendPane = getLegendPane();
		// A new JButton is created only to read the default button background colour for the
		// legend.
		legendPane.setBackground(new JButton().getBackground());
		JScrollPane sp = new JScrollPane(legendPane);
		ClientUtil.setBgColor(sp, getBackground());
		sp.setBorder(null);
		// With no horizontal scroll bar, a long legend can only scroll vertically.
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		add(sp, BorderLayout.EAST);

		addDrillDownPanel();
	}

	/**
	 * Starts the background load and returns at once; the listener registration below runs on the
	 * caller's thread while the load is still going.
	 */
	private void addDrillDownPanel() {
		// Load the nc codes in the background, then replace the loading label with the selector
		new Thread() {
			public void run() {
				// The label is created on the worker thread but is only added to a container
				// inside invokeLater.
				final JLabel lb = new JLabel(GeneralUtil.getString("LazyLoaderComboBox.LoadingData"),JLabel.CENTER);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// removeAll drops the selector from an earlier call. Adding pane at NORTH
						// again replaces whatever was at NORTH, so repeated calls do not stack
						// panels.
						pane.removeAll();
						pane.add(new JLabel(CompanySettingsUtil
								.getString("NcrYearRateChart.nccodes")),
								BorderLayout.WEST);
						pane.add(lb);
						add(pane, BorderLayout.NORTH);
					}
				});
				// Starts empty, so a failed fetch still leads to a selector, just one with no
				// codes to choose.
				Collection<NCQRejectResult> ncqRejects=new ArrayList<NCQRejectResult>();
				try {
					  ncqRejects = (Collection<NCQRejectResult>) getServerData();
					} catch (ServerActionException e1) {
						// After the message, loading carries on with the empty list.
						ClientUtil
						.showMessage(
								NcrYearRateChart.this,
								CompanySettingsUtil
										.getString("NcrYearRateChart.getDataError"));
					}
				final Collection<BB2DoubleString> nccodeKeyValue = new ArrayList<BB2DoubleString>();
				// A null or empty result gives a selector with no entries.
				if (ncqRejects != null && ncqRejects.size() != 0) {
					Object[] rejectArray = ncqRejects.toArray();
					for (int i = 0; i < rejectArray.length; i++) {
						NCQRejectResult vo = (NCQRejectResult) rejectArray[i];
						// The code serves as both id and label, so getSelectedId returns NC codes
						// directly.
						BB2DoubleString keyValue = new BB2DoubleString(vo
								.getNonConformanceCode(), vo
								.getNonConformanceCode());
						nccodeKeyValue.add(keyValue);
					}
				} 
				// The event thread runs invokeLater tasks in the order they were posted, so lb has
				// already been added when this runnable removes it.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						pane.remove(lb);
						// The saved codes are passed in as the selector's starting state.
						pane.add(new MultiCheckComboButton(nccodeKeyValue, Arrays
									.asList(getNccodeFormFile())) {
								public void preOKButtonClick() {
									// Builds "A1,B2," from two selected codes. If nothing is
									// selected, "" is saved; that reads back as an empty array,
									// and setVO then shows every code as its own slice.
									String nccodes = "";
									for (String s : super.getSelectedId()) {
										nccodes += s + ",";
									}
									// save to client properties
									writeNccodeToFile(nccodes);
									// refresh
									NcrYearRateChart.this.refresh();
								}
							},BorderLayout.CENTER);
						}
				});
			}
		}.start();
		if (!listenerAdded) {
			addElementDoubleClickedActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					MouseActionEvent event = (MouseActionEvent) e;
					drillDown(event);
				}
			});
			listenerAdded = true;
		}

	}

	private void writeNccodeToFile(String nccodes) {
		ClientUtil.saveClientProperty(CLIENT_NCCODES_KEY, nccodes);
	}

	/**
	 * Returns an empty array when nothing has been saved; setVO then shows every code on its own.
	 */
	private String[] getNccodeFormFile() {
		String s = ClientUtil.readClientProperty(CLIENT_NCCODES_KEY); // Get
		// previous
		// nccodes
		if(BB2Util.isNotEmptyString(s))
			return s.split(",");
		return new String[] {};
	}

	/**
	 * Static so any double-click listener can call it. The element's user object is the
	 * NCQRejectResult; the "Other" slice has none, so vo is null and the pane gets an empty NC
	 * code and a title with no code.
	 */
	public static void drillDown(MouseActionEvent event) {
		Element element = (Element)event.getSource();
		final NCQRejectResult vo=(NCQRejectResult)element.getUserObject();
				
		
		NcrHomePageByDateSearchPane pane = new NcrHomePageByDateSearchPane() {
			public String getCustomizedHeaderTitle() {
				return CompanySettingsUtil.getString("NcrRateChart.Title",
						vo == null ? "" : vo.getNonConformanceCode());
			}
		};

		if (vo != null) { 
			pane.setNCCode(vo.getNonConformanceCode());
			pane.setFromDate(getYearFirstDay());
			pane.setStatus("ALL");
			// Clicking the search button runs the search right away with the fields set above.
			pane.getSearchButton().doClick();
		} else {
			pane.setNCCode("");
			pane.setFromDate(getYearFirstDay());
			pane.setStatus("ALL");
			pane.getSearchButton().doClick();
		}
	}

	/**
	 * Asks for all codes (an empty array) from the year's first day to the current BB2 time,
	 * passing 0 and Integer.MAX_VALUE as the last two arguments.
	 */
	public Object getServerData() throws ServerActionException {
		return QualityServerActionManager.getInstance().findNCQsByNCCode(
				new String[] {}, getYearFirstDay(), BB2TimeFactory.getBB2Time(),
				0, Integer.MAX_VALUE);

	}

	/**
	 * Moves the current BB2 time to the first day of the first month at 00:00:00. For example, 17
	 * Aug 14:33:05 becomes 1 Jan 00:00:00 of the same year. Milliseconds are not set here.
	 */
	private static Date getYearFirstDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(BB2TimeFactory.getBB2Time());
		calendar.set(Calendar.DAY_OF_MONTH, calendar
				.getActualMinimum(Calendar.DAY_OF_MONTH));
		calendar.set(Calendar.HOUR_OF_DAY, calendar
				.getActualMinimum(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, calendar
				.getActualMinimum(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar
				.getActualMinimum(Calendar.SECOND));
		calendar.set(Calendar.MONTH, calendar
				.getActualMinimum(Calendar.MONTH));
		return calendar.getTime();
	}

	/**
	 * Elements with a "percent" property get a two-line HTML label: the value, then the percent
	 * times 100, formatted by ClientUtil to two places. For example, value 25.0 with percent 0.125
	 * shows 25.0 over (12.5…%).
	 */
	protected String getFormatedText(Element element, double value) {
		if (element.getClientProperty("percent") == null)
			return super.getFormatedText(element, value);
		else
			return "<html><center>"+value+"<br>("+
					ClientUtil.getNumberString(((BigDecimal) element
							.getClientProperty("percent")).doubleValue() * 100, 2)+ "%)</center></html>";
	}

	/**
	 * Expects a List of NCQRejectResult. With null, an EmptyChart is put in the centre instead of
	 * slices, until data comes again.
	 */
	public void setVO(Object data) {
		// Clearing first makes each call replace the slices instead of adding to them.
		box.clear();
		if (data != null) {
			EmptyChart.giveBack(this, pieArea);
			List<NCQRejectResult> list = (List<NCQRejectResult>) data;

			// Read from client properties
			List<String> nccodes = new ArrayList<String>(Arrays.asList(getNccodeFormFile())); // Get
			// previous
			// nccodes
			if (nccodes.isEmpty() && list.size() > 0) {
				for (NCQRejectResult n : list) {
					nccodes.add(n.getNonConformanceCode());
				}
			}

			// Running totals for the quantity and the fractional percent of every code that was
			// not chosen.
			double otherRejectQuantity = 0;
			double otherPercent = 0;
			for (int i = 0; i < list.size(); i++) {
				Element node = new Node();
				NCQRejectResult vo = list.get(i);
				node.setUserObject(vo);
				node.putChartValue(vo.getRejectQuantity().doubleValue());
				node.addChartValue(vo.getRejectQuantity().doubleValue());
				// Kept as the BigDecimal from the result so getFormatedText can read it back.
				node.putClientProperty("percent", vo.getRejectPercent());

				String code = vo.getNonConformanceCode();

				String description = NcCodeActionManager
						.getNCCodeDescriptionByNCCode(code);
				// Builds the label as code, localized colon, then description, trimmed before it
				// is cut to length.
				String name = code
						+ CompanySettingsUtil.getString("TaskEditPane.Colon")
						+ description;
				name = name.trim();
				node.setToolTipText(name); // Set tooltip
				String tooltip = CompanySettingsUtil.getString(
						"NCRRateChar.NodeToolTip", code);
				// This later call is the one that decides the tooltip, giving the localized
				// NodeToolTip text for the code.
				node.setToolTipText(tooltip); // Set tooltip
				name = name.length() > LABEL_LENGTH_LIMIT ? name.substring(0,
						LABEL_LENGTH_LIMIT)
						+ "..." : name;
				// A reject percent of 0.125 adds " 12.5…%" after the possibly cut name.
				name += " "
						+ ClientUtil.getNumberString(vo.getRejectPercent()
								.doubleValue() * 100, 2) + '%';
				node.setName(name);
				// Colours are picked at random on every fill, so they change each time the data is
				// refreshed.
				node.putChartColor(TWaverUtil.getRandomColor());
				// Example: saved "A," with A (30, 0.3), B (50, 0.5) and C (20, 0.2) gives slice A
				// and an "Other" slice of 70 at 0.7.
				if (nccodes.contains(vo.getNonConformanceCode())) {
					box.addElement(node);
				} else {
					otherRejectQuantity += vo.getRejectQuantity()
							.doubleValue();
					otherPercent += vo.getRejectPercent().doubleValue();
				}
			}

			// "Other" is added only when its summed quantity is above zero; leftover codes with
			// zero quantity produce no slice.
			if (otherRejectQuantity > 0) { // node other part is created
				Element node = new Node();

				node.putChartValue(otherRejectQuantity);
				node.addChartValue(otherRejectQuantity);
				node.putClientProperty("percent", BigDecimal
						.valueOf(otherPercent));

				String code = "Other";// Isn't
				// used
				// multilanguage.
				String description = NcCodeActionManager
						.getNCCodeDescriptionByNCCode(code);
				String name = code
						+ CompanySettingsUtil.getString("TaskEditPane.Colon")
						+ description;
				name = name.trim();
				node.setToolTipText(name); // Set tooltip
				String tooltip = CompanySettingsUtil.getString(
						"NCRRateChar.NodeToolTip", code);
				node.setToolTipText(tooltip); // Set tooltip
				name = name.length() > LABEL_LENGTH_LIMIT ? name.substring(0,
						LABEL_LENGTH_LIMIT)
						+ "..." : name;
				name += " "
						+ ClientUtil.getNumberString(otherPercent * 100, 2)
						+ '%';
				node.setName(name);
				node.putChartColor(TWaverUtil.getRandomColor());

				box.addElement(node);
			}
		} else {
			// null data puts an EmptyChart in the centre and draws no slices.
			add(new EmptyChart(), BorderLayout.CENTER);
		}
	}

	/**
	 * Uses the system clock here, not BB2 time, so the year shown comes from the client machine.
	 */
	public String getViewTitle() {
		return yearFormat.format(new java.util.Date()) + " "
				+ CompanySettingsUtil.getString("NCRRateChar.MonthlyNCRRate");
	}

	public String getParams() {
		return null;
	}

	/**
	 * Rebuilds the selector, then asks an enclosing ChartPane to refresh the chart; nothing more
	 * happens if the parent is not a ChartPane.
	 */
	public void refresh() {
		if (this instanceof JComponent) {
			addDrillDownPanel();
			Object parent = this.getParent();
			if (parent instanceof ChartPane) {
				ChartPane wrapper = (ChartPane) parent;
				wrapper.refresh();
			}
		}
	}

	public PopupMenuGenerator getPopupMenuGenerator() {
		return new ChartPopupMenuGenerator(this);
	}

}
