/*
 * A home-page search form that collects a BOM number and type, a lead-time range, a part-number
 * range and make/buy flags, then opens a lead-time view of that BOM. getSearchResultUI reads the
 * inputs by position, validates both lead-time fields and checks that the BOM number is filled in
 * and exists. It then packs the criteria into a string-keyed map and fetches the BOM's on-hand and
 * part information from the server. Both go into a BomPartbyLeadTimeData that a new
 * BomPartbyLeadTimeUI receives through setVO. Any failed check returns null and makes no server
 * fetch.
 */
package bb.app.bomleadtime;

import bb.app.lite2.eng.bom.BomActionManager;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class BOMHomePageLookupPartByLeadTimePane extends HomePageMultiRowSearchPane
{

    public BOMHomePageLookupPartByLeadTimePane()
    {
        // The label and component arrays are parallel, and getSearchResultUI reads the components
        // by these indexes, so they must be reordered together. The eighth label is empty so the
        // Buy checkbox has no caption of its own. Both checkboxes start selected, so by default
        // both make and buy parts pass the filter.
        super(new String[] {
                EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber"), 
                EngineeringUtil.getString("BomHomePageLookupSearchPane.BomType"), 
                EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.LeadTimeFrom"), 
                GeneralUtil.getString("General.ToSemicolon"), 
                WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartFrom"), 
                GeneralUtil.getString("General.ToSemicolon"), 
                WareHouseUtil.getString("ChangeStdCostItemGeneralPane.MakeBuy"), ""
            }, new JComponent[] {
                new BillNumberBrowsePane(), new PartTypeComboBox(), 
                new NumberTextField(), new NumberTextField(), 
                new PartNumberBrowsePane(), new PartNumberBrowsePane(), 
                new JCheckBox(GeneralUtil.getString("MakeBuyComboBox.MAKE"), true), 
                new JCheckBox(GeneralUtil.getString("MakeBuyComboBox.BUY"), true)
            }, EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.2LookupBomPartDetailbyLeadTime"));
    }

    public ClientUI getSearchResultUI()
        throws ServerActionException
    {
        // Each cast relies on the component order built in the constructor; moving a component
        // there without updating these indexes causes a ClassCastException.
        BillNumberBrowsePane txtBom = (BillNumberBrowsePane)getInputComponent(0);
        PartTypeComboBox txtType = (PartTypeComboBox)getInputComponent(1);
        NumberTextField txtLeadTimeFrom = (NumberTextField)getInputComponent(2);
        NumberTextField txtLeadTimeTo = (NumberTextField)getInputComponent(3);
        PartNumberBrowsePane txtPartFrom = (PartNumberBrowsePane)getInputComponent(4);
        PartNumberBrowsePane txtPartTo = (PartNumberBrowsePane)getInputComponent(5);
        JCheckBox cbMake = (JCheckBox)getInputComponent(6);
        JCheckBox cbBuy = (JCheckBox)getInputComponent(7);
        HashMap map = new HashMap();
        String bomNumber = txtBom.getText();
        String bomType = (String)txtType.getSelectedItem();
        // The two lead-time fields are validated before any other check, so a bad number stops the
        // search before the BOM lookup or server call.
        if(!BomPartbyLeadTimeUI.isDoubleDigit(EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.LeadTimeFrom"), txtLeadTimeFrom, this))
            return null;
        if(!BomPartbyLeadTimeUI.isDoubleDigit(GeneralUtil.getString("General.ToSemicolon"), txtLeadTimeTo, this))
            return null;
        // A null bound here is treated by BomPartbyLeadTimePrintGenerator.setVO as no limit on
        // that side of the range.
        BigDecimal leadTimeFrom = txtLeadTimeFrom.getTextNumberNull();
        BigDecimal leadTimeTo = txtLeadTimeTo.getTextNumberNull();
        String partFrom = txtPartFrom.getText();
        String partTo = txtPartTo.getText();
        boolean make = cbMake.isSelected();
        boolean buy = cbBuy.isSelected();
        // The key is built before the empty check but is only used for the existence test below.
        BillPK pk = new BillPK(bomNumber, bomType);
        if(bomNumber.equals(""))
        {
            CommonUI.showMessage(this, EngineeringUtil.getString("EngineeringUtil.MissPartNumber"));
            return null;
        }
        if(!BomActionManager.isBomExistent(pk))
        {
            EngineeringUtil.showBomNotExist(this, pk);
            return null;
        }
        // These keys are read back by name in BomPartbyLeadTimePrintGenerator.setVO and getTitle,
        // so renaming one here silently drops that criterion. make and buy are autoboxed to
        // Boolean, and the generator unboxes them, so they must always be present.
        map.put("bomNumber", bomNumber);
        map.put("bomType", bomType);
        map.put("leadTimeFrom", leadTimeFrom);
        map.put("leadTimeTo", leadTimeTo);
        map.put("make", make);
        map.put("buy", buy);
        map.put("partFrom", partFrom);
        map.put("partTo", partTo);
        // The whole BOM result is fetched unfiltered; the criteria in the map are applied later,
        // when the generator flattens the tree.
        BillOnHandWithPartInfoResult tempVo = EngServerActionManager.getInstance().getBillOnHandWithPartInfoResultByBillPk(new BillPK(bomNumber, bomType), ClientContext.getLanguageCode(), "");
        BomPartbyLeadTimeUI.BomPartbyLeadTimeData data = new BomPartbyLeadTimeUI.BomPartbyLeadTimeData(tempVo, map);
        BomPartbyLeadTimeUI ui = new BomPartbyLeadTimeUI();
        ui.setVO(data);
        return ui;
    }
}
