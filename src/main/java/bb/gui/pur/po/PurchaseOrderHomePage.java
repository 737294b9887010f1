/*
 * Builds the purchasing home page as a set of tabs, each split into group panes that receive
 * search and action panes one after another. The constructor does all the work. It fills the two
 * groups of the first tab obtained from the base class. It then creates more HomePageTabPane
 * objects for reports, AP prepayment, buyers, vendor group messages, printing and control, fills
 * each through getGroupPane, and registers it with addTabPane under a localized caption. A null
 * pane paired with a caption string adds an entry that carries only that text, and the window
 * title is set last.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.apprepay.APPrepayHomePageSearchPOWithPrepayWithoutPayable;
import bb.gui.acc.apprepay.APPrepayHomepageLookupPOWithPrepayWithoutPayable;
import bb.gui.addr.cv.CVAddressHomePageByIDSearchPane;
import bb.gui.addr.cv.CVAddressHomePageByNameSearchPane;
import bb.gui.addr.cv.CVAddressHomePageLookupSearchPane;
import bb.gui.base.BaseHomePage;
import bb.gui.company.AllBuyerCodeLikeSearchPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartHomePageByTwoPartsAndDesSearchPane;
import bb.gui.manage.ManagementHomePagePurchasingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.bp.BPHomePagePBLookupPane;
import bb.gui.pur.bp.BPHomePagePBSearchPane;
import bb.gui.pur.control.POReviewHomePageLookupByApproverNamePane;
import bb.gui.pur.control.POReviewHomePageLookupByEmployeeIDPane;
import bb.gui.pur.control.POReviewHomePageSearchAllPane;
import bb.gui.pur.po.ontime.PurchaseOrderHomePageDeliveryRatePane;
import bb.gui.pur.rfq.RfqHomePageAllMessagePane;
import bb.gui.pur.vg.HomePageVgUserSearchPane;
import bb.gui.pur.vg.PoHomePageAllPendingMessagePane;
import bb.gui.pur.vg.PoHomePageAllWaitingMessagePane;
import bb.gui.pur.vg.RfqHomePageAllPendingMessagePane;
import bb.gui.pur.vg.RfqHomePageAllWaitingMessagePane;
import bb.gui.pur.vg.VgHomePageAddUserPane;
import bb.gui.pur.vg.VgHomePageSearchPoMessageByStatusPane;
import bb.gui.pur.vg.VgHomePageSearchRfqMessageByStatusPane;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.inventory.InventoryHomePageInventoryNotUsedPane;

public class PurchaseOrderHomePage extends BaseHomePage {
    
    public PurchaseOrderHomePage() {
        // The argument 2 matches the two group indexes, 0 and 1, that this constructor fills on
        // tab 0; keep them in step when adding or removing a group on the first tab.
        super(2);
        
        //first tab page
        
        HomePageGroupPane pane = getTabPane(0).getGroupPane(0);
        pane.addSearchPane(new PurchaseOrderHomePageAddPOPane());
        pane.addSearchPane(new PurchaseOrderHomePageAddPOFromFilePane());
        // MulHomePage bundles the lookup pane and the by-PO search pane, so both take a single
        // slot in the group and are added as one search pane.
        MulHomePage lookUpAndSearchPane = new MulHomePage();
        lookUpAndSearchPane.add(new PurchaseOrderHomePageLookupSearchPane());
        lookUpAndSearchPane.add(new PurchaseOrderHomePageByPOSearchPane());
        pane.addSearchPane(lookUpAndSearchPane);
        pane.addSearchPane(new PurchaseOrderHomePageByPNSearchPane());
        pane.addSearchPane(new PurchaseOrderHomepageByRequester());
        pane.addSearchPane(new PurchaseOrderHomepageByProject());
        pane.addSearchPane(new PurchaseOrderHomepageByIDPane());
        pane.addSearchPane(new PurchaseOrderHomePageOpeneByID());
        pane.addSearchPane(new InventoryHomePageInventoryNotUsedPane());
        pane.addSearchPane(new PartHomePageByTwoPartsAndDesSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePageSearchCancelledPane());
        pane.addSearchPane(new PurchaseOrderHomePageSearchPOByRefdocPane());
        
        
        pane = getTabPane(0).getGroupPane(1);
        // A null pane with the vendor address book caption puts a text-only entry ahead of the
        // three vendor address panes that follow.
        pane.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.VendorAddressBook"));
        // The three address panes below get the same constructor arguments, false and
        // Constant.CVAddressType.VENDOR, and differ only in their search type: lookup, by ID or by
        // name.
        pane.addSearchPane(new CVAddressHomePageLookupSearchPane(false,Constant.CVAddressType.VENDOR));
        pane.addSearchPane(new CVAddressHomePageByIDSearchPane(false,Constant.CVAddressType.VENDOR));
        pane.addSearchPane(new CVAddressHomePageByNameSearchPane(false,Constant.CVAddressType.VENDOR));
        pane.addSearchPane(new PurchaseOrderHomePagePastDueByIDAndShipVia());
        pane.addSearchPane(new PurchaseOrderHomePageOpeneByIDAndShipVia());
        pane.addSearchPane(new PurchaseOrderHomePageByDateSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePageOnDemandPane());
        pane.addSearchPane(new PurchaseOrderHomePageAddPOFromRFQPane());
        // Another instance of this all-PO-message pane is created for the third group of the
        // vendor group tab; each slot gets its own object rather than a shared one.
        pane.addSearchPane(new PurchaseOrderHomePageAllPoMessageSearchPane());

        // Each HomePageTabPane here has 1 as its first argument and, as its second, the number of
        // groups the code then fills: 2 here (indexes 0 and 1), 1 for AP prepay, info center,
        // buyer and print, 3 for the vendor group tab and 2 for control.
        HomePageTabPane purchaseOrderHomePageReport = new HomePageTabPane( 1, 2 );
        pane = purchaseOrderHomePageReport.getGroupPane(0);
        pane.addSearchPane(new PurchaseOrderHomePageOpenSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePagePastDueSearchPane());
        pane.addSearchPane(new PurchaseOrderHomeSearchCheckListByPoNumberPane());
        pane.addSearchPane(new PurchaseOrderHomePageCheckListPane());
        pane.addSearchPane(new PurchaseOrderHomePageAcknowledgedNOSearchPane());
        pane.addSearchPane(new POStatisticsHomePageSearchByConditionsPane());
        pane.addSearchPane(new TotalAmountInPOForProjectSearchPane());

        //reporting
        pane = purchaseOrderHomePageReport.getGroupPane(1);
        pane.addSearchPane(new PurchaseOrderHomePageDeliveryRatePane());
        pane.addSearchPane(new PurchaseOrderHomePageVendorAmountPane());
        pane.addSearchPane(new TotalAmountInPOByRelatedDocSearchPane());
        pane.addSearchPane(new TotalAmountInPOForRefDoc1SearchPane());
        
        // After the base tab, tabs are registered in call order: reports, AP prepay, buyer, vendor
        // group, print and control, with the info center added through addInfoCenterTab between AP
        // prepay and buyer.
        addTabPane(purchaseOrderHomePageReport, PurchasingUtil.getString("PurchaseOrderHomePage.Reports"));
        
        //AP
        HomePageTabPane apPrepayHomePageGroup = new HomePageTabPane(1, 1);
        // Unlike the other tabs, this one is registered before its group is filled; the panes
        // below are added afterwards to the same group object.
        addTabPane(apPrepayHomePageGroup, AccountingUtil.getString("APHomePage.APPrepay"));
        pane = apPrepayHomePageGroup.getGroupPane(0);
        pane.addSearchPane(null,AccountingUtil.getString("APHomePage.MakeAPPrepay"));
        pane.addSearchPane(new APPrepayHomepageLookupPOWithPrepayWithoutPayable());
        pane.addSearchPane(new APPrepayHomePageSearchPOWithPrepayWithoutPayable());
        
        HomePageTabPane infoCenterTabPane = new HomePageTabPane(1, 1);
        
        pane = infoCenterTabPane.getGroupPane(0);
        // The info center content is a ManagementHomePagePurchasingPane, handed to
        // addInfoCenterTab together with this page.
        addInfoCenterTab(this, new ManagementHomePagePurchasingPane());
        
        HomePageTabPane buyerTabPane = new HomePageTabPane(1, 1);
        
        pane = buyerTabPane.getGroupPane(0);
        pane.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.Buyer"));
        // Three panes filter by buyer code (open POs, past-due POs, parts lookup), and the last
        // two list open and past-due POs by buyer.
        pane.addSearchPane(new PurchaseOrderHomePageOpenPOByBuyerCodeSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePagePastDuePOByBuyerCodeSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePageLookUpPartsByByerCodeSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePageOpenPOByBuyerSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePagePastDuePOByBuyerSearchPane());
        
        addTabPane(buyerTabPane, PurchasingUtil.getString("PurchaseOrderHomePage.Buyer"));
        
        
         // Three groups: group 0 adds and searches vendor group users, group 1 holds RFQ message
         // panes and group 2 holds PO message panes. Each message group starts with a caption
         // entry and then lists all, pending, waiting and by-status panes.
         HomePageTabPane vgPendingHomePageGroup = new HomePageTabPane(1, 3);
        pane = vgPendingHomePageGroup.getGroupPane(0);
        pane.addSearchPane(new VgHomePageAddUserPane());
        pane.addSearchPane(new HomePageVgUserSearchPane());

        pane = vgPendingHomePageGroup.getGroupPane(1);
        pane.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.RFQMessage"));
        pane.addSearchPane(new RfqHomePageAllMessagePane());
        pane.addSearchPane(new RfqHomePageAllPendingMessagePane());
        pane.addSearchPane(new RfqHomePageAllWaitingMessagePane());
        pane.addSearchPane(new VgHomePageSearchRfqMessageByStatusPane());
                
        pane = vgPendingHomePageGroup.getGroupPane(2);
        pane.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.POMessage"));
        pane.addSearchPane(new PurchaseOrderHomePageAllPoMessageSearchPane());
        pane.addSearchPane(new PoHomePageAllPendingMessagePane());
        pane.addSearchPane(new PoHomePageAllWaitingMessagePane());
        pane.addSearchPane(new VgHomePageSearchPoMessageByStatusPane());
        
        addTabPane(vgPendingHomePageGroup, PurchasingUtil.getString("PurchaseOrderHomePage.VG"));
        

        
        
         HomePageTabPane printHomePageGroup = new HomePageTabPane(1, 1);
        pane = printHomePageGroup.getGroupPane(0);
        pane.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.Print"));
        pane.addSearchPane(new PurchaseOrderHomePagePrintPOByVendorIDSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePagePrintPastDueSearchPane());
        pane.addSearchPane(new PurchaseOrderHomePagePrintMyPOListSearchPane());
        
        addTabPane(printHomePageGroup, PurchasingUtil.getString("PurchaseOrderHomePage.Print"));
        
        // Group 0 holds two captioned sections, PO boilerplate and the buyer-codes-like search,
        // and group 1 holds the PO review panes.
        HomePageTabPane controlHomePageGroup = new HomePageTabPane(1, 2);
        pane = controlHomePageGroup.getGroupPane(0);
        pane.addSearchPane(null, PurchasingUtil.getString("BoilerplateHomePage.POBoilerplate"));
        pane.addSearchPane(new PurchaseOrderHomePageAddPOBpPane());
        pane.addSearchPane(new BPHomePagePBLookupPane());
        pane.addSearchPane(new BPHomePagePBSearchPane());
        pane.addSearchPane(null,CompanySettingsUtil.getString("CompanySettingHomePage.2SearchBuyerCodesLike"));
        pane.addSearchPane(new AllBuyerCodeLikeSearchPane());
        
        pane = controlHomePageGroup.getGroupPane(1);
        pane.addSearchPane(null,PurchasingUtil.getString("POReviewHomePage.Title"));
        pane.addSearchPane(new PurchaseOrderHomePageAddPOReviewPane());
        pane.addSearchPane(new POReviewHomePageLookupByEmployeeIDPane());
        pane.addSearchPane(new POReviewHomePageLookupByApproverNamePane());
        pane.addSearchPane(new POReviewHomePageSearchAllPane());
        
        addTabPane(controlHomePageGroup, PurchasingUtil.getString("PurchaseOrderHomePage.Control"));
                        
         // The title is set only after every tab has been added.
         this.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.Title"));
        }
    }
