/*
 * Placeholder chart that only shows the shared no-record label, centred on white. All of its
 * ChartLet methods return an empty title, null or false, and setVO ignores its input. giveBack
 * swaps a real component back into a BorderLayout centre that this placeholder holds.
 */
package bb.gui.company.dashboard.chart;

import bb.gui.ServerActionException;
import bb.gui.company.dashboard.ChartLet;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import twaver.PopupMenuGenerator;

public class EmptyChart extends JComponent implements ChartLet {

  public EmptyChart() {
    this.setLayout(new BorderLayout());
    JLabel label = HyperElementTable.getNoRecordLabel();
    label.setBackground(Color.white);
    label.setOpaque(true);
    label.setHorizontalAlignment(JLabel.CENTER);
    this.add(label, BorderLayout.CENTER);
  }

  public String getViewTitle() {
    return "";
  }

  /**
   * Returning null means setVO gets nothing to show, which matches its empty body.
   */
  public Object getServerData() throws ServerActionException {
    return null;
  }

  public void setVO(Object vo) {
  }

  public PopupMenuGenerator getPopupMenuGenerator() {
    return null;
  }

  public String getParams() {
    return null;
  }

  public boolean exportImage(JFileChooser chosser, boolean Whole) {
    return false;
  }

  /** Gives the centre of parent back to content when a placeholder holds it. */
  public static void giveBack(Container parent, Component content) {
    // The cast assumes the parent uses BorderLayout and throws ClassCastException otherwise. If
    // the centre holds anything other than an EmptyChart, the parent is left unchanged.
    Component center = ((BorderLayout) parent.getLayout()).getLayoutComponent(BorderLayout.CENTER);
    if (center instanceof EmptyChart) {
      parent.remove(center);
      parent.add(content, BorderLayout.CENTER);
      parent.revalidate();
    }
  }

}
