/*
 * Builds the RFQ item search form with seven inputs (date type, from date, to date, part number,
 * part type, vendor and buyer) and turns a submitted search into a paged RFQ item list.
 * getSearchResultUI returns an anonymous RfqItemListUI whose private getters read the entered
 * filter values by position and pass all of them to PurchasingServerActionManager. Each kind of
 * query has a count method and a paged fetch method. The full search filters on the entered part
 * number, while the quick search uses the typed search text instead and keeps every other filter.
 * The header title repeats whichever vendor and date filters were filled in.
 */
package bb.gui.pur.rfq;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class RfqHomePageByPNAndDateSearchPane extends HomePageMultiRowSearchPane {
    public RfqHomePageByPNAndDateSearchPane() {
        // The label array and the component array are parallel, so the n-th label captions the
        // n-th component, and positions 0 to 6 read back in getSearchResultUI follow this same
        // order. The from-date picker starts on the first day of the current month, and the
        // date-type combo offers two choices.
        super(new String[]{PurchasingUtil.getString("RfqHomePageByPNSearchPane.DateType"), GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"),
                PurchasingUtil.getString("RfqHomePageByPNSearchPane.Part"), PurchasingUtil.getString("RfqHomePageByPNSearchPane.Type"),
                PurchasingUtil.getString("RfqHomePageByPNAndDateSearchPane.VendorID"), PurchasingUtil.getString("RfqUIGeneralPane.Buyer")},
                new JComponent[]{new DateTypeComboBox(new String[]{"RFQ DATE","SHIP DATE"}), new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new JTextField()},
                PurchasingUtil.getString("RfqHomePageByPNSearchPane.2SearchbyPNAndDate"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Every query method below reads the filter values through getValue on each call instead
        // of caching them. Count and fetch calls therefore always use the same current inputs.
        RfqItemListUI ui = new RfqItemListUI(false) {
            // Position 3 is the part-number value, which the full search sends as its pattern.
            private String getNumberRegex() {
                return (String) this.getValue(3);
            }

            private String getPartType() {
                return (String) this.getValue(4);
            }

            private String getDateType(){
                return (String) this.getValue(0);
            }

            // Positions 1 and 2 are cast to Date to match the two date pickers. getHeaderTitle
            // leaves out whichever of them is null.
            private Date getDateBigin(){
                return (Date) this.getValue(1);
            }

            private Date getDateEnd(){
                return (Date) this.getValue(2);
            }

            private String getVendorId() {
                return (String) this.getValue(5);
            }
            private String getBuyer() {
                return (String) this.getValue(6);
            }

            // Quick search puts the typed searchText where the part-number pattern would go. Part
            // type, date type, date range, vendor and buyer still narrow the result exactly as in
            // the full search.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(
                        searchText, this.getPartType(),this.getDateType(),
                        this.getDateBigin(),this.getDateEnd(),this.getVendorId(), this.getBuyer());
            }

            // Paged partner of getCountOnQuickSearch. firstIndex and length are passed straight
            // through, so paging is done by the server call.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findRequestForQuoteItemListResultsByPartNumberAndDateLike(
                        searchText, this.getPartType(), this.getDateType(),
                        this.getDateBigin(),this.getDateEnd(),this.getVendorId(), this.getBuyer(),
                        firstIndex, length);
            }

            // Full search used when the list pages through results. It and getTotalCount send
            // identical filters so that the reported total agrees with the rows fetched.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findRequestForQuoteItemListResultsByPartNumberAndDateLike(
                        this.getNumberRegex(), this.getPartType(), this.getDateType()
                        ,this.getDateBigin(),this.getDateEnd(),this.getVendorId(), this.getBuyer(),
                        firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(
                        this.getNumberRegex(), this.getPartType(),  this.getDateType(),
                        this.getDateBigin(),this.getDateEnd(), this.getVendorId(), this.getBuyer());
            }

            // Appends to the base title, in order, the vendor part, the from date and the to date,
            // each only when ClientUtil.isNullObject says it is present. For example, vendor V1
            // with only a from date gives the base title, the for-vendor label and V1, then the
            // from label and the localized date.
            public String getHeaderTitle() {
                String title = PurchasingUtil.getString("RfqHomePageByPNAndDateSearchPane.RFQOrdersItems");
                if (!ClientUtil.isNullObject(getVendorId())) {
                    title = title + " "+PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ForVendor")+" " + getVendorId();
                }
                if (!ClientUtil.isNullObject(this.getDateBigin())) {
                    title = title + " " + GeneralUtil.getString("General.FromDateSemicolon")+" " + ClientUtil.getDateLocalString(this.getDateBigin());
                }

                if (!ClientUtil.isNullObject(this.getDateEnd())) {
                    title = title + " " + GeneralUtil.getString("General.ToDateSemicolon")+" " + ClientUtil.getDateLocalString(this.getDateEnd());
                }

                return title;
            }
        };
        return ui;
    }
}
