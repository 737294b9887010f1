/*
 * Provides a home page search that lists purchase order items filtered by a date range, a PO
 * number, a status and a second reference document. The constructor hands the base multi-row
 * search pane five labels and five input components in parallel arrays, plus a title.
 * getSearchResultUI builds an anonymous PurchaseOrderItemListUI. Its private getters read the
 * inputs by position and pass them to the server for one page of rows and for the total count. The
 * rows appear in an editable table with extra PO date and reference document columns.
 */
package bb.gui.pur.po;

import bb.common.BB2Util;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PurchaseOrderHomePageSearchPOByRefdocPane extends
        HomePageMultiRowSearchPane {

    public PurchaseOrderHomePageSearchPOByRefdocPane() {
        // Labels and components pair by position, and that position is the index the result UI
        // reads with getValue: 0 from date, 1 to date, 2 PO number, 3 status, 4 reference
        // document. Reordering either array means updating those getters. The from picker starts
        // at BB2Util.getMonthFirstDate of the current date, and the to picker uses its no-argument
        // constructor.
        super(new String[] { CompanySettingsUtil
                .getString("RunTaxPaymentPane.From"),
                CompanySettingsUtil.getString("RunTaxPaymentPane.To"),
                PurchasingUtil
                        .getString("PurchaseOrderPrintSettingPane.PONumber"),
                GeneralUtil.getString("General.StatusColon"),
                WareHouseUtil
                        .getString("UpdateReceiverItemGeneralPane.RefDoc2") },

        new JComponent[] { new JDatePicker(BB2Util.getMonthFirstDate(new Date())),
                new JDatePicker(), new JTextField(),
                new GeneralStatusComboBox(new String[] { "ALL", "OPEN",
                        "NOT APPROVED", "CLOSED" }), new JTextField() },

        PurchasingUtil
                .getString("PurchaseOrderHomePageSearchPOByRefdocPane.2SearchPOWithRefdoc2"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {

        // The anonymous subclass passes false to PurchaseOrderItemListUI and supplies the table,
        // the paged query, the count and the header title.
        PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(false) {
            private Date getDateFrom() {
                // The casts here and in the other getters assume the component at each index
                // yields a Date or a String; any other value type throws ClassCastException when
                // the query or count runs.
                return (Date) getValue(0);
            }

            private Date getDateTo() {
                return (Date) getValue(1);
            }

            private String getPoNumber() {
                return (String) getValue(2);
            }

            private String getStatus() {
                // Whatever string getValue returns for the combo, taken from ALL, OPEN, NOT
                // APPROVED or CLOSED, goes to the server as is.
                return (String) getValue(3);
            }

            private String getRefdoc() {
                return (String) getValue(4);
            }

            @Override
            protected TTable createTable() {
                // Columns start from the configured attributes for getVOClass. The PO date column
                // is appended with flag false and a DateRenderer, and the refDoc2 column with flag
                // true, a BB2RefdocRenderer and the BB2RefDocEditor class name as its editor.
                ArrayList<ElementAttribute> attributes = ConfigurationBuilder
                        .getElementTableAttribute(null, getVOClass());
                attributes
                .add(HyperElementTable.createClientProperty("bb2.poDate",
                    PurchasingUtil.getString("PurchaseOrderItemsTable.PODate"),
                    false, new DateRenderer()));
                attributes
                        .add(HyperElementTable
                                .createClientProperty(
                                        "bb2.refDoc2:refDocTwoes",
                                        PurchasingUtil
                                                .getString("PurchaseOrderItemsTable.RefDoc2"),
                                        true, null, new BB2RefdocRenderer(),
                                        BB2RefDocEditor.class.getName()));
                HyperElementTable table = new HyperElementTable();
                table.registerElementClassAttributes(attributes);
                table.initExtendColumn();
                table.setEditable(true);
                return table;
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {
                // firstIndex and maxLength select one page. The five filters go in the same order
                // as in getTotalCount, and both calls must keep the same filters, or the count
                // will not match the pages shown.
                return PurchasingServerActionManager.getInstance()
                        .findPurchaseOrdersByRefdoc(this.getPoNumber(),
                                this.getStatus(), this.getRefdoc(),
                                this.getDateFrom(), this.getDateTo(),
                                firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance()
                        .getPurchaseOrdersCountByByRefdoc(this.getPoNumber(),
                                this.getStatus(), this.getRefdoc(),
                                this.getDateFrom(), this.getDateTo());
            }

            @Override
            public String getHeaderTitle() {
                // This uses the same resource key as the pane title in the constructor, so the
                // result header matches the search entry that opened it.
                return PurchasingUtil
                        .getString("PurchaseOrderHomePageSearchPOByRefdocPane.2SearchPOWithRefdoc2");
            }
        };
        return ui;
    }

}
