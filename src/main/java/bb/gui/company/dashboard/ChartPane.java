package bb.gui.company.dashboard;

import bb.gui.ServerActionException;
import bb.gui.swing.AbstractDetailThread;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * Holds one chart: reads its figures off the event thread, then hands them to the chart on the
 * event thread (the chart itself shows its popup menu).
 */
public class ChartPane extends JPanel {

  private ChartLet chart;

  public ChartPane(ChartLet chart) {
	super(new BorderLayout());
	this.chart = chart;
	add((Component) chart, BorderLayout.CENTER);
	refresh();
  }

  public ChartLet getChart() {
	return chart;
  }

  /** Reads the figures again; a failure is shown and leaves the chart as it was. */
  public void refresh() {
	new AbstractDetailThread(this) {
	  public Object queryFromServer() throws ServerActionException {
		return chart.getServerData();
	  }

	  public void actionPerformed(Object vo) {
		chart.setVO(vo);
		repaint();
	  }
	}.execute();
  }
}
