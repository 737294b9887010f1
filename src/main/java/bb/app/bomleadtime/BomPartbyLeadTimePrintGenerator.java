/*
 * Builds the PDF and Excel output for the lead-time BOM lookup from the BOM result and criteria
 * map held in ui.data. setVO loads the BOM into a tree table and expands every node. It then walks
 * the non-root nodes, keeping parts that pass the make/buy, lead-time and part-number filters, and
 * merges repeated parts into one flat-table row with a summed "totalQty". addCustomInfo and
 * addXLSData each write a heading from getTitle, then call setVO(ui.data) to rebuild both tables
 * before emitting the flat table. As a result, the output reflects ui.data at print time.
 */
package bb.app.bomleadtime;

import bb.common.BB2Util;
import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.PartPK;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomWithInventoryTreeTable;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.TDataBox;

public class BomPartbyLeadTimePrintGenerator extends TemplateGenerator
{
    /**
     * Source of the printed data (ui.data) and of the per-node quantity through computeNodeQty.
     */
    BomPartbyLeadTimeUI ui;

    public BomPartbyLeadTimePrintGenerator(BomPartbyLeadTimeUI ui)
    {
        table = new BomPartbyLeadTimeUI.BomPartbyLeadTimeTable();
        treeTable = new BomWithInventoryTreeTable();
        this.ui = ui;
        // Column attributes for BB2Node elements must be registered before setRoot fills the tree
        // in setVO.
        treeTable.registerElementClassAttributes(BB2Node.class, BomPartbyLeadTimeUI.initBomWithInventory(false, true));
    }

    /**
     * Expands the whole subtree under node, recursing into every child as well.
     */
    private void expandNode(BB2Node node)
    {
        treeTable.getTree().expandAll(node);
        for(Iterator iterator = node.children(); iterator.hasNext();)
            expandNode((BB2Node)iterator.next());
    }

    public void setVO(BomPartbyLeadTimeUI.BomPartbyLeadTimeData data)
    {
        if(data != null)
        {
            // Both boxes are cleared first because setVO runs on every print or export; without
            // this, rows from an earlier run would be kept and their quantities added again.
            table.getDataBox().clear();
            treeTable.getDataBox().clear();
            BigDecimal leadTimeFrom = null;
            BigDecimal leadTimeTo = null;
            // These defaults apply when the criteria map is absent: every make and buy part and
            // every lead time and part number pass.
            boolean make = true;
            boolean buy = true;
            String partFrom = "";
            String partTo = "";
            if(data.getVo() != null)
            {
                if(data.getAgent() != null)
                {
                    HashMap agent = data.getAgent();
                    leadTimeFrom = (BigDecimal)agent.get("leadTimeFrom");
                    leadTimeTo = (BigDecimal)agent.get("leadTimeTo");
                    partFrom = (String)agent.get("partFrom");
                    partTo = (String)agent.get("partTo");
                    make = ((Boolean)agent.get("make")).booleanValue();
                    buy = ((Boolean)agent.get("buy")).booleanValue();
                }
                BillOnHandWithPartInfoResult vo = data.getVo();
                treeTable.setRoot(vo, true);
                // Assumes setRoot produced at least one root element; index 0 is the BOM itself.
                BB2Node root = (BB2Node)treeTable.getDataBox().getRootElements().get(0);
                expandNode(root);
                TDataBox box = table.getDataBox();
                // Flatten the BOM tree into one row per part, summing the quantities of repeated parts
                for(Iterator it = treeTable.getDataBox().iteratorReverse(); it.hasNext();)
                {
                    BB2Node node = (BB2Node)it.next();
                    // The root is the BOM, not a component, so only nodes with a parent become
                    // rows.
                    if(node.getParent() != null)
                    {
                        BillItemOnHandWithPartInfoResult result = (BillItemOnHandWithPartInfoResult)node.getUserObject();
                        // A MAKE part is dropped only when make is off, and a BUY part only when
                        // buy is off. A part with any other make/buy value always passes this
                        // check.
                        if(!result.getMakeBuy().equals("MAKE") || make)
                            if(!result.getMakeBuy().equals("BUY") || buy)
                            {
                                BigDecimal leadTime = result.getLeadTime();
                                // Null lead-time bounds and empty part bounds mean no limit on
                                // that side. For example, with bounds 5 and 10, a lead time of 7
                                // passes and 12 is dropped. Part numbers are compared as strings,
                                // so for the range "A100" to "A200", "A15" passes because '5'
                                // sorts after '0' at the third character.
                                if((leadTimeFrom == null || leadTime.compareTo(leadTimeFrom) >= 0) && (leadTimeTo == null || leadTime.compareTo(leadTimeTo) <= 0) && (!BB2Util.isNotEmptyString(partFrom) || result.getPartPk().getPartNumber().compareTo(partFrom) >= 0) && (!BB2Util.isNotEmptyString(partTo) || result.getPartPk().getPartNumber().compareTo(partTo) <= 0))
                                {
                                    PartPK pk = result.getPartPk();
                                    // Rows are keyed by PartPK, so a part used in several places
                                    // in the BOM maps to one row.
                                    BB2Node n = (BB2Node)box.getElementByID(pk);
                                    if(n == null)
                                    {
                                        n = new BB2Node(pk);
                                        box.addElement(n);
                                        // Descriptive fields are copied only from the first
                                        // occurrence met; later occurrences only add quantity.
                                        BillOnHandWithPartInfoResult r = new BillOnHandWithPartInfoResult();
                                        r.setPartPk(pk);
                                        r.setOndemand(result.getOndemand());
                                        r.setDescription(result.getDescription());
                                        r.setLeadTime(result.getLeadTime());
                                        r.setMakeBuy(result.getMakeBuy());
                                        r.setOnhand(result.getOnhand());
                                        r.setOnorder(result.getOnorder());
                                        n.setUserObject(r);
                                        n.putClientProperty("totalQty", ui.computeNodeQty(node));
                                    } else
                                    {
                                        BigDecimal totalQty = ui.computeNodeQty(node);
                                        BigDecimal oldTotalQty = (BigDecimal)n.getClientProperty("totalQty");
                                        // Adds this occurrence's quantity to the running total.
                                        // For example, a part appearing twice with quantities 2
                                        // and 3 ends with totalQty 5.
                                        n.putClientProperty("totalQty", totalQty.add(oldTotalQty));
                                    }
                                    n.updateUI();
                                }
                            }
                    }
                }

            }
        }
    }

    /**
     * Returns only the report heading when no criteria map exists. Otherwise it appends a second
     * line listing each criterion. Null lead-time bounds print as blanks, and the make/buy part
     * shows "Make," and/or "Buy" depending on which flags are set.
     */
    private String getTitle()
    {
        String title = EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.2LookupBomPartDetailbyLeadTime");
        if(ui.data.getAgent() != null)
        {
            HashMap agent = ui.data.getAgent();
            String bomNumber = (String)agent.get("bomNumber");
            String bomType = (String)agent.get("bomType");
            BigDecimal leadTimeFrom = (BigDecimal)agent.get("leadTimeFrom");
            BigDecimal leadTimeTo = (BigDecimal)agent.get("leadTimeTo");
            String partFrom = (String)agent.get("partFrom");
            String partTo = (String)agent.get("partTo");
            Boolean make = (Boolean)agent.get("make");
            Boolean buy = (Boolean)agent.get("buy");
            title = title + "\n";
            title = title + (EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber") + " " + bomNumber + " ");
            title = title + (EngineeringUtil.getString("BomHomePageLookupSearchPane.BomType") + " " + bomType + " ");
            title = title + (EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.LeadTimeFrom") + " " + (leadTimeFrom == null ? "" : leadTimeFrom) + " ");
            title = title + (GeneralUtil.getString("General.ToSemicolon") + " " + (leadTimeTo == null ? "" : leadTimeTo) + " ");
            title = title + (WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartFrom") + " " + partFrom + " ");
            title = title + (GeneralUtil.getString("General.ToSemicolon") + " " + partTo + " ");
            title = title + (WareHouseUtil.getString("ChangeStdCostItemGeneralPane.MakeBuy") + " " + (make.booleanValue() ? GeneralUtil.getString("MakeBuyComboBox.MAKE") + "," : "") + " " + (buy.booleanValue() ? GeneralUtil.getString("MakeBuyComboBox.BUY") : ""));
        }
        return title;
    }

    protected void addCustomInfo(PdfWriter writer, Document document)
        throws Exception
    {
        Paragraph p = new Paragraph();
        p.setAlignment(Element.ALIGN_CENTER);
        // The title paragraph is added before the table so it prints above it.
        p.add(getPhraseFromText(getTitle(), PrintConstant.VALUE_FONT));
        document.add(p);
        // Rebuilds the rows from ui.data right before building the PDF table.
        setVO(ui.data);
        String prefix = "bb2.";
        table.getColumnByName(prefix + "partPk").getElementAttribute().addParam("printWidth", 25);
        // Overrides the builder's fonts with the _8 value and title fonts for the table body and
        // header.
        ItextTableBuilder builder = new ItextTableBuilder(document, table) {

            public Font getValueFont()
            {
                return PrintConstant.VALUE_FONT_8;
            }

            public Font getColumnFont()
            {
                return PrintConstant.TITLE_FONT_8;
            }

        };
        builder.setPrintBorder(true);
        PdfPTable pdfTable = builder.getItextTable();
        document.add(pdfTable);
    }

    public void addXLSData(WritableWorkbook workbook)
        throws Exception
    {
        // The sheet is named after the BOM number from the criteria map; concatenating with ""
        // turns the map value into a String.
        WritableSheet sheet = workbook.createSheet(ui.data.getAgent().get("bomNumber") + "", 1);
        Label lb = new Label(1, 1, getTitle());
        sheet.addCell(lb);
        setVO(ui.data);
        String prefix = "bb2.";
        // These hide calls apply to the tree table's columns; the call below writes the flat
        // table.
        treeTable.getColumnByName(prefix + "sparePart").setVisible(false);
        treeTable.getColumnByName(prefix + "text:MRP").setVisible(false);
        treeTable.getColumnByName(prefix + "detectionStandard").setVisible(false);
        treeTable.getColumnByName(prefix + "bill").setVisible(false);
        treeTable.getColumnByName(prefix + "inWip").setVisible(false);
        treeTable.getColumnByName(prefix + "inSip").setVisible(false);
        treeTable.getColumnByName(prefix + "inSit").setVisible(false);
        treeTable.getColumnByName("replace").setVisible(false);
        // Writes the flat part table, not the tree, to the sheet.
        XlsPrintUtil.addTableToSheet(sheet, 2, table, this);
    }

    /**
     * table holds one row per distinct part; treeTable holds the full BOM hierarchy that setVO
     * reads from.
     */
    BomPartbyLeadTimeUI.BomPartbyLeadTimeTable table;
    BomWithInventoryTreeTable treeTable;
}
