/*
 * Provides a home-page search for work order item labor cost, filtered by a date range, work order
 * number, vendor and work center. The constructor hands the parent pane five labels and five input
 * components as parallel arrays. getSearchResultUI builds an anonymous list UI whose private
 * accessors read those inputs back by the same index positions. The list UI sends the criteria to
 * WorkOrderServerActionManager, first for a total count and then for each page of rows. The rows
 * are shown in a table whose Detail link opens a time card search for the clicked work order item
 * and work center.
 */
package bb.gui.man.timecard;

import bb.common.Constant;
import bb.common.WorkOrderItemLaborCostListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WCRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WorkOrderItemLaborReportHomePageByDate extends HomePageMultiRowSearchPane {

    /**
     * The label array and the component array are matched by position, and the list UI's
     * getValue(0..4) calls depend on that order, so an entry must move in both arrays and in the
     * accessors together. The start date picker is seeded with ClientUtil.getMonthFirstDay().
     */
    public WorkOrderItemLaborReportHomePageByDate() {
        super
                (
                        new String[]
                        {
                            DocumentUtil.getString("PartDocumentHomePageSearchPane.dateFrom"),
                            DocumentUtil.getString("PartDocumentHomePageSearchPane.dateTo"),
                            ManufacturingUtil.getString("WOWorkInstructionGeneralPane.WO"),
                            WorkOrderUtil.getString("MasterWorkOrderItemUI.VendorID"),
                            ManufacturingUtil.getString("TimeCardActionManager.WorkCenter")
                        },
                        new JComponent[]
                        {
                            new JDatePicker(ClientUtil.getMonthFirstDay()),
                            new JDatePicker(),
                            new JTextField(),
                            new AddressBrowserPickPane(true, false, Constant.CVAddressType.VENDOR),
                            new WorkCenterPickPane()
                        },
                        ManufacturingUtil.getString("WorkOrderItemLaborReportHomePageByDate.title")
                );
    }

    /**
     * Builds a new list UI on every call; the criteria are not captured here, but read through
     * getValue each time the list counts or queries.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        AbstractListUI listUI = new AbstractListUI() {

            // Each accessor casts the value at a fixed index, so the component placed at that
            // index must yield the cast type, otherwise a ClassCastException is thrown when the
            // list queries.
            private Date getDateFrom() {
                return (Date) getValue(0);
            }

            private Date getDateTo() {
                return (Date) getValue(1);
            }

            private String getWorkOrderNumber() {
                return (String) getValue(2);
            }

            private String getVendorID() {
                return (String) getValue(3);
            }

            private String getWorkCenter() {
                return (String) getValue(4);
            }

            protected Class getVOClass() {
                return WorkOrderItemLaborCostListResult.class;
            }

            // Both this count and the page query below pass the same five criteria in the same
            // order, which keeps the paging total consistent with the rows returned.
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance()
                        .getWorkOrderItemLaborCostCount(getDateFrom(), getDateTo(), getWorkOrderNumber(), getVendorID(), getWorkCenter());
            }

            // firstIndex and maxLength come from the list's paging and go straight to the server
            // query.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance()
                        .findWorkOrderItemLaborCost(getDateFrom(), getDateTo(), getWorkOrderNumber(), getVendorID(), getWorkCenter(), firstIndex, maxLength);
            }

            // Column attributes are registered before initExtendColumn. The hyper action key must
            // equal the Detail column's property string built in getElementAttribute, or clicks in
            // that column reach no action.
            protected TTable createTable() {
                HyperElementTable table = new HyperElementTable();
                table.registerElementClassAttributes(getElementAttribute());
                table.initExtendColumn();
                table.setHyperAction("bb2.text:" + ManufacturingUtil.getString("WorkOrderTimeCardVO.Detail"), new HyperLinkAction() {

                    // Acts only when the clicked value is a labor cost result row. It builds a
                    // time card search pane from that row's work order number, item number and
                    // work center id, then clicks its search button in code so the search runs at
                    // once.
                    public void hyperLinkClicked(int row, int column, Object value) {
                        if (value instanceof WorkOrderItemLaborCostListResult) {
                            WorkOrderItemLaborCostListResult result = (WorkOrderItemLaborCostListResult) value;
                            if (result == null) {
                                return;
                            }
                            TimeCardHomePageByDateSearchPane timeCardPane = new TimeCardHomePageByDateSearchPane(result.getWorkOrderNumber(), result.getWorkOrderItemNumber(), result.getWorkCenterId());
                            timeCardPane.getSearchButton().doClick();
                        }
                    }
                });
                return table;
            }

            // Column order follows the index comments below, and the unnumbered entries continue
            // as 6 work center, 7 vendor, 8 total manufacturing time and 9 the Detail link.
            private ArrayList<ElementAttribute> getElementAttribute() {
                ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();

                //  0      workOrderNumber
                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.workOrderNumber", WorkOrderUtil.getString("WOWorkSheetItemVendor.WO"), false, new WORenderer(), 50));

                //  1      workOrderItemNumber
                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.workOrderItemNumber", WorkOrderUtil.getString("OrderApprovalListUI.orderItem"), false, 40));

                //  2      part
                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                        ManufacturingUtil.getString("WoItemWorkInstructionListResult.Part"),
                        false,
                        new BB2PartWithoutPARenderer()));
                //  3      PA
                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.partType", WorkOrderUtil.getString("OrderApprovalListUI.pa"), false, new CenteredRenderer()));

                //  4      description
                ElementAttribute elementAttribute = HyperElementTable.createClientProperty(
                        "bb2.description", ManufacturingUtil.getString("WorkInstructionVO.Description"), false, 220);
                // The description column is the only column in this list marked as extra-width
                // assignable.
                elementAttribute.setExtraWidthAssignable(true);
                attrs.add(elementAttribute);
                //  5      WODate
                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.entered", WorkOrderUtil.getString("WorkOrderCheckListConf.WODate"), false, new DateRenderer(), 50));

                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.workCenterId", ManufacturingUtil.getString("WorkOrderTimeCardVO.WC"), false, new WCRenderer()));

                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.vendorId", WorkOrderUtil.getString("WorkOrderItemListResult.Vendor"), false, new VendorRenderer()));

                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.totalMfgTime", ManufacturingUtil.getString("WorkOrderItemLaborReportHomePageByDate.TotalMfgTime"), false));

                // The property here is the same "bb2.text:" + Detail string used as the hyper
                // action key in createTable, which ties this column's cells to hyperLinkClicked.
                attrs.add(HyperElementTable.createClientProperty(
                        "bb2.text:" + ManufacturingUtil.getString("WorkOrderTimeCardVO.Detail"), ManufacturingUtil.getString("WorkOrderTimeCardVO.Detail"), false, new CenteredHyperRenderer(), false, true, false));
                return attrs;
            }

            // Uses the same resource key as the search pane title passed in the constructor.
            public String getHeaderTitle() {
                return ManufacturingUtil.getString("WorkOrderItemLaborReportHomePageByDate.title");
            }
        };
        return listUI;
    }
}
