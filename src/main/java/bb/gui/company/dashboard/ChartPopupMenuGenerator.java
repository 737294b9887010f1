/*
 * Builds a fresh popup for each request, with two items that act on the ChartPane holding the
 * chart at that moment. The pane is looked up on every call rather than stored, so the menu always
 * targets the chart's current holder.
 */
package bb.gui.company.dashboard;

import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.chart.ChartGenerator;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import twaver.PopupMenuGenerator;

/** The popup of a chart in a ChartPane: refresh it, or print it to a PDF file. */
public class ChartPopupMenuGenerator implements PopupMenuGenerator {

  private ChartLet chart;

  public ChartPopupMenuGenerator(ChartLet chart) {
	this.chart = chart;
  }

  public JPopupMenu generate(Object view, MouseEvent e) {
	// Found by walking up from the chart's own component. Until the chart sits inside a ChartPane
	// there is nothing to refresh or print, so null is returned instead of a menu.
	final ChartPane pane = (ChartPane) SwingUtilities.getAncestorOfClass(ChartPane.class,
		(Component) chart);
	if (pane == null) {
	  return null;
	}
	JPopupMenu menu = new JPopupMenu();
	JMenuItem refresh = new JMenuItem(CompanySettingsUtil.getString("ChartPopupMenuGenerator.Refresh"));
	refresh.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		pane.refresh();
	  }
	});
	JMenuItem print = new JMenuItem(CompanySettingsUtil.getString("ChartPopupMenuGenerator.Print"));
	print.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		new ChartGenerator(pane, true).print(pane, true);
	  }
	});
	menu.add(refresh);
	menu.add(print);
	return menu;
  }
}
