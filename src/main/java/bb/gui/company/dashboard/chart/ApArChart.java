/*
 * Shows open and due payables and receivables per currency as paired bars. setVO folds the four
 * item lists into the currencies table, keyed by currency plus an AP or AR suffix. It then emits
 * one x label per key in case-insensitive order and adds one due value and one open value per key,
 * so the two series stay aligned. The table is cleared on each call, so a refresh replaces the
 * previous figures.
 */
package bb.gui.company.dashboard.chart;

import bb.common.AccountInfoCenterItemResult;
import bb.common.AccountInfoCenterResult;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.dashboard.DashboardUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.ManageServerActionManager;

import java.awt.Color;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import twaver.Node;

public class ApArChart extends AbstractBarChart {

  /**
   * Localised suffixes appended to a currency code so that the payables and receivables for one
   * currency become separate bars.
   */
  private String POSTFIX_AP = CompanySettingsUtil.getString("POSTFIX_AP");
  private String POSTFIX_AR = CompanySettingsUtil.getString("POSTFIX_AR");
  private String OPEN = CompanySettingsUtil.getString("OPEN");
  private String DUE = CompanySettingsUtil.getString("DUE");
  /**
   * Maps a suffixed currency key to its open and due amounts, and is rebuilt on each setVO call.
   */
  private Hashtable<String, OpenDuePair> currencies = new Hashtable<String, OpenDuePair>();

  public ApArChart() {
    // Overrides the bar type that the base constructor sets.
    this.setBarType(4);
  }

  public Object getServerData() throws ServerActionException {
    // close the general ledger before reading the dashboard data
    AccountingServerActionManager.getInstance().closeGeneralLedger();
    return ManageServerActionManager.getInstance().getAccountInfoDashBoardResult();
  }

  @SuppressWarnings("unchecked")
  public void setVO(Object vo) {
    this.setXScaleTextList(null);
    this.getDataBox().clear();
    currencies.clear();
    if (vo != null) {
      AccountInfoCenterResult infoResult = (AccountInfoCenterResult) vo;
      // These calls assume that none of the four lists is null.
      Iterator apOpenItems = infoResult.getApOpenItems().iterator();
      Iterator apDueItems = infoResult.getApDueItems().iterator();
      Iterator arOpenItems = infoResult.getArOpenItems().iterator();
      Iterator arDueItems = infoResult.getArDueItems().iterator();

      while (apOpenItems.hasNext()) {
        AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) apOpenItems.next();
        // If two items share a currency, the later total overwrites the earlier one rather than
        // adding to it.
        OpenDuePair pair = this.getOpenDuePair(result.getCurrency(), true);
        pair.setOpenQuantity(result.getTotal().doubleValue());
      }
      while (apDueItems.hasNext()) {
        AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) apDueItems.next();
        OpenDuePair pair = this.getOpenDuePair(result.getCurrency(), true);
        pair.setDueQuantity(result.getTotal().doubleValue());
      }
      while (arOpenItems.hasNext()) {
        AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) arOpenItems.next();
        OpenDuePair pair = this.getOpenDuePair(result.getCurrency(), false);
        pair.setOpenQuantity(result.getTotal().doubleValue());
      }
      while (arDueItems.hasNext()) {
        AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) arDueItems.next();
        OpenDuePair pair = this.getOpenDuePair(result.getCurrency(), false);
        pair.setDueQuantity(result.getTotal().doubleValue());
      }

      Node openNode = new Node();
      Node dueNode = new Node();
      openNode.setName(OPEN);
      openNode.putChartColor(Color.cyan.darker());
      openNode.putChartValueTextPosition(2);
      dueNode.setName(DUE);
      dueNode.putChartColor(Color.red.darker());
      dueNode.putChartValueTextPosition(1);
      
      // Due is added before open, which fixes their order in the box and the legend, and their
      // value-text positions differ so the labels of adjacent bars do not overlap.
      this.box.addElement(dueNode);
      this.box.addElement(openNode);
      Object[] sortedKeys = currencies.keySet().toArray();
      // A case-insensitive sort keeps the x labels stable across refreshes, whatever order the
      // Hashtable returns.
      Arrays.sort(sortedKeys, new Comparator() {
        public int compare(Object o1, Object o2) {          
          return ((String)o1).compareToIgnoreCase((String)o2);
        }        
      });
      
      // Each key adds exactly one label and one value to each node. A key seen only in the open
      // lists still gets a due value from its pair.
      for (int i = 0; i < sortedKeys.length; i++) {
        String currency = (String) sortedKeys[i];
        this.addXScaleText(currency);
        OpenDuePair pair = currencies.get(currency);
        dueNode.addChartValue(pair.getDueQuantity());
        openNode.addChartValue(pair.getOpenQuantity());
      }
      this.setYScaleValueGapAutoCalculate(true);

    }
  }

  /**
   * Builds the key as currency, a space, then the AP or AR suffix, and creates the pair on first
   * use. Both the open pass and the due pass for the same currency and side therefore fill one
   * shared pair.
   */
  private OpenDuePair getOpenDuePair(String currency, boolean isAp) {
    String key = currency + (isAp ? " " + POSTFIX_AP : " " + POSTFIX_AR);
    if (!currencies.containsKey(key)) {
      currencies.put(key, new OpenDuePair());
    }
    return currencies.get(key);
  }

  /**
   * The title is built from the current year and month at the moment it is requested.
   */
  public String getViewTitle() {
    Date now = new Date();
    return DashboardUtil.getYearName(now) + " " + DashboardUtil.getMonthName(now) + " " + CompanySettingsUtil.getString("ApArChart.APAR");
  }

}
