package bb.gui.company.dashboard;

import bb.gui.ServerActionException;

import twaver.PopupMenuGenerator;

/**
 * A dashboard chart: a component that reads its figures (getServerData, off the event thread) and
 * then shows them (setVO).
 */
public interface ChartLet {

  String getViewTitle();

  Object getServerData() throws ServerActionException;

  void setVO(Object vo);

  PopupMenuGenerator getPopupMenuGenerator();

  String getParams();

}
