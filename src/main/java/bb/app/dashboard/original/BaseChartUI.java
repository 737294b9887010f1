/*
 * Lays out a dashboard chart screen: a title, an input row and a button pane on top, with line
 * and/or bar charts below that all draw from one shared data box. Subclasses supply the data
 * loader, the handler that fills the box, and the name. refresh runs getHistoryData on a
 * SwingWorker thread; done then calls showData on the event thread, which clears the box and
 * labels before dataLoaded repopulates them. The first addNotify sets the title and starts the
 * first load.
 */
package bb.app.dashboard.original;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import twaver.TDataBox;
import twaver.chart.AbstractScaleChart;
import twaver.chart.BarChart;
import twaver.chart.LineChart;

/** Base of the dashboard chart screens. */
public abstract class BaseChartUI extends ClientUI {

	/**
	 * Bit flags: OR them together, e.g. LINE | BAR (3) builds both charts.
	 */
	public static final int LINE = 1;

	public static final int BAR = 2;

	/**
	 * Every chart here draws from the same box, so one dataLoaded call fills all of them.
	 */
	protected AbstractScaleChart[] charts;

	/** Inputs above the chart. */
	protected JPanel topPane = new JPanel(new FlowLayout(FlowLayout.LEFT));

	protected JPanel northPane = new JPanel();

	private TDataBox box = new TDataBox();

	private JLabel lbTitle = new JLabel("", JLabel.CENTER);

	/**
	 * The spec string gives the pane its refresh and close buttons; the refresh button is wired
	 * below.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|refresh,close");

	/**
	 * Guards addNotify so that only the first attachment triggers the initial load.
	 */
	private boolean loaded = false;

	private JTextField txtInput;

	public BaseChartUI() {
		this(LINE);
	}

	/**
	 * With 3, a line and a bar chart are stacked in a one-column grid; with 0, no chart pane is
	 * added at all.
	 */
	public BaseChartUI(int chartTypes) {
		List<AbstractScaleChart> list = new ArrayList<AbstractScaleChart>();
		if ((chartTypes & LINE) != 0) {
			list.add(new LineChart(box));
		}
		if ((chartTypes & BAR) != 0) {
			list.add(new BarChart(box));
		}
		charts = list.toArray(new AbstractScaleChart[list.size()]);
		if (charts.length > 0) {
			JPanel chartPane = new JPanel(new GridLayout(0, 1));
			for (AbstractScaleChart chart : charts) {
				chart.setYScaleTextVisible(true);
				chartPane.add(chart);
			}
			add(chartPane, BorderLayout.CENTER);
		}
		northPane.setLayout(new BoxLayout(northPane, BoxLayout.Y_AXIS));
		northPane.add(lbTitle);
		northPane.add(topPane);
		northPane.add(buttonPane);
		add(northPane, BorderLayout.NORTH);
		// The refresh button and Enter in the input field both lead to the same refresh.
		buttonPane.getRefreshButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});
	}

	public abstract Object getHistoryData() throws ServerActionException;

	public abstract void dataLoaded(Object data, TDataBox box) throws ServerActionException;

	public abstract String getChartName();

	public String getChartTitle() {
		return getChartName();
	}

	public ButtonPane getButtonPane() {
		return buttonPane;
	}

	/** Every chart gets the labels and the lower limit; the legend shows when value holds entries. */
	public void setXScaleText(Collection labels, double minValue, Map value) {
		for (AbstractScaleChart chart : charts) {
			// Each chart gets its own list copied from the labels.
			chart.setXScaleTextList(new ArrayList<String>(labels));
			chart.setXScaleTextVisible(true);
			chart.setLowerLimit(minValue);
			// A null or empty map hides the legend.
			chart.getLegendPane().setVisible(value != null && value.size() > 0);
		}
	}

	/** Adds a labelled text field to the pane; Enter in it refreshes the chart. */
	protected void addInput(JPanel pane, String labelKey) {
		// Only the most recently added field is kept, so getInput reads that one.
		txtInput = new JTextField(15);
		pane.add(new JLabel(bb.app.dashboard.Util.getString(labelKey)));
		pane.add(txtInput);
		txtInput.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});
	}

	/** The trimmed text of the input field, or null without one. */
	public String getInput() {
		return txtInput == null ? null : txtInput.getText().trim();
	}

	/** Reads the figures on a worker thread, then shows them; a failure is shown to the user. */
	public void refresh() {
		// Disabled while a load runs so clicks cannot start overlapping workers; done re-enables
		// it before showing data, so a failure also re-enables it.
		buttonPane.getRefreshButton().setEnabled(false);
		new SwingWorker<Object, Object>() {
			protected Object doInBackground() throws Exception {
				// Runs off the event thread, so the server call does not freeze the screen.
				return getHistoryData();
			}

			protected void done() {
				buttonPane.getRefreshButton().setEnabled(true);
				try {
					// get() rethrows a loader failure wrapped in ExecutionException; its cause is
					// shown rather than the wrapper.
					showData(get());
				} catch (ExecutionException e) {
					ClientUtil.showException(e.getCause());
				} catch (Exception e) {
					ClientUtil.showException(e);
				}
			}
		}.execute();
	}

	/** Clears the box and the labels, hands the data to dataLoaded and sets the title. */
	public void showData(Object data) throws ServerActionException {
		// Clearing first keeps nodes and labels from the previous load from mixing with the new
		// ones.
		box.clear();
		for (AbstractScaleChart chart : charts) {
			chart.setXScaleTextList(null);
		}
		dataLoaded(data, box);
		lbTitle.setText(getChartTitle());
	}

	@Override
	public void addNotify() {
		super.addNotify();
		// addNotify runs again whenever the component is re-attached; the flag stops it reloading
		// each time.
		if (!loaded) {
			loaded = true;
			setTitle(getChartName());
			refresh();
		}
	}
}
