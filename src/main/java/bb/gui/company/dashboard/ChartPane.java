package bb.gui.company.dashboard;

import bb.gui.ClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Holds one chart: reads its figures on a thread of its own, then hands them to the chart on the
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
	new Thread() {
	  public void run() {
		try {
		  final Object vo = chart.getServerData();
		  SwingUtilities.invokeLater(new Runnable() {
			public void run() {
			  chart.setVO(vo);
			  repaint();
			}
		  });
		} catch (Exception e) {
		  ClientUtil.showException(ChartPane.this, e);
		}
	  }
	}.start();
  }
}
