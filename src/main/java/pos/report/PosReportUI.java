/*
 * Builds the point-of-sale report home page: a window whose first tab holds two groups of search
 * panes, each added in turn so the order of calls sets the order shown. The first group gathers
 * running-account order searches, both check-sheet variants and stock-level reports; the second
 * holds tax, payment, deposit, reconciliation and receiving tasks.
 */
package pos.report;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.acc.gl.BankReconciliationHomePage;
import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JPanel;

import pos.PosCheckSheetPane;

public class PosReportUI extends BaseHomePage {

    public PosReportUI() {
        super(2);
        setTitle(CompanySettingsUtil.getString("PosButtonPane.Report"));
        HomePageTabPane tabPane = getTabPane(0); // Report
        HomePageGroupPane group = tabPane.getGroupPane(0); // Search

        group.addSearchPane(new PosReportUISearchRunningAccountOrderPane());
        group.addSearchPane(new PosReportUISearchRunningAccountItemOrderPane());

        // The same check-sheet pane is added twice, once with true and once with false, giving two
        // separate entries built from one class.
        group.addSearchPane(new PosCheckSheetPane(true));
        group.addSearchPane(new PosCheckSheetPane(
                false));

        // other pos and inv report
        group.addSearchPane(new AllMoneyInDrawSearchPane());
        group.addSearchPane(new InventoryHomePageSearchPartOnHandLessThanMinQty());
        group.addSearchPane(new InventoryHomePageSearchPartWithMinMaxQty());
        group.addSearchPane(new InventoryHomePageSearchInventoryTotalByProductCode());

        /************************************* task *******************************************/
        HomePageGroupPane group2 = tabPane.getGroupPane(1); // homepageTask
        group2.addSearchPane(new PosZipCodeTaxReportPane());

        group2.addSearchPane(new RunTaxPaymentPane());

        group2.addSearchPane(new PosReportUISearchTaxByStateHomePage());

        group2.addSearchPane(new PosAdjustReturnMaterialLocationHomePage());

        group2.addSearchPane(new AllPosPrintTemplateHomePage());

        group2.addSearchPane(new ARPaymentRunByCustomerIDHomePage());

        group2.addSearchPane(new DepositSummaryHomePage());

        group2.addSearchPane(new BankReconciliationHomePage());

        group2.addSearchPane(new AddressesNoTaxInfoSearchPane());

        // This call passes no pane, only a localized label, and the receive-from-PO panel added
        // just below follows it in the group.
        group2.addSearchPane(null, WareHouseUtil
                .getString("ReceivingHomePage.ReceivefromPO"));
        JPanel receivingHomePageReceiveFromPOForPosPane = new ReceivingHomeReceiveFromPOforPosPane();
        // The panel gets the home page's add-style background colour before it is added, unlike
        // the other panes, which are added as constructed.
        receivingHomePageReceiveFromPOForPosPane
                .setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        group2.addSearchPane(receivingHomePageReceiveFromPOForPosPane);

        // Window setup runs last, after every pane is in place.
        ClientUtil.setupWindow(this);

    }
}
