/*
 * Shows one customer's part catalog and lets the user grow it. A field at the top holds the
 * customer ID, and a tabbed pane sits below it. One tab lists the catalog entries tied to a rule,
 * with the rule text and an Edit button that opens a rule dialog. The other tab has a vertical
 * split: the customer's current catalog is on top, and a search list of available parts with
 * checkboxes is below, along with an Add button that sends the checked parts to the server. setVO
 * is the central reload: it stores the customer id that every anonymous list reads when it queries
 * the server, passes the id to the search pane, and re-queries every list and the rule text.
 */
package bb.gui.sales.so;

import bb.common.BillPK;
import bb.common.PartBasicInfo;
import bb.common.PartCatalogPK;
import bb.common.PartPK;
import bb.common.SGCustomerCatalogPK;
import bb.common.SGCustomerCatalogVO;
import bb.common.SGPartCatalogResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Acts as the detail view for one customer; the only key it keeps is the id string set through
 * setVO.
 */
public class AddCGCustomerPartPane extends ClientUI implements DetailUI {

    /**
     * The customer ID picker; refresh and addCGPart read its text, not the stored id.
     */
    AddressBrowserPane txtCustomerID = new AddressBrowserPane();

    JPanel generalPane = new JPanel(new BorderLayout());

    JPanel mainPane = new JPanel(new BorderLayout());

    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,addCancel");

    /**
     * Table for the customer's current catalog, built with the Update, Delete, comment and BOM
     * columns; it runs during field initialization, before the constructor body.
     */
    HyperElementTable table = createTable(this, true);

    JTabbedPane tab = new JTabbedPane();

    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

    AddButton btnAdd = new AddButton();

    /**
     * Customer id that the list queries read at query time; it is empty until setVO is called.
     */
    private String id = "";

    private AbstractListUI listUI = null;

    /**
     * Search pane that finds parts the customer can still add; its result list is listUI.
     */
    private HomePageAddCGCustomerPartPane pane = null;

    public AddCGCustomerPartPane() {
        init();
        this.setTitle(SalesUtil.getString("SalesOrderHomePageAddSGCustomerPartPane.2AddDGPartManagement"));

        generalPane.add(new JLabel(SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.CustomerID")), BorderLayout.WEST);
        generalPane.add(txtCustomerID);
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());

        // A weight of 0.5 shares extra height equally between the top and bottom halves of the
        // vertical split.
        split.setResizeWeight(0.5);
        split.setLeftComponent(tab);
        split.setContinuousLayout(true);

        splitPane.add(split);

        // parts already in the customer's catalog
        addManTablePane = new AbstractListUI() {
            {
                // Instance initializer of the anonymous list: it drops the quick search box and
                // hides the title, so only the table and paging controls show.
                getOperationPane().deleteQuickSearchPane();
                getTitleArea().setVisible(false);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Together with queryFromServer, this gives the list the total row count and a
                // page of rows, both filtered by the outer id.
                return SalesServerActionManager.getInstance().getSGPartCatalogCountByCustomerID(AddCGCustomerPartPane.this.id);
            }

            @Override
            protected Class getVOClass() {
                return SGPartCatalogResult.class;
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().getSGPartCatalogResultsforCustomerID(AddCGCustomerPartPane.this.id, firstIndex, maxLength);
            }

            @Override
            public TTable createTable() {
                // Returns the shared outer table, so its hyperlink actions, which cast each row's
                // user object to SGPartCatalogResult, match this list's VO class.
                return AddCGCustomerPartPane.this.table;
            }
        };
        // In a vertical split the left component is the top half, so the existing catalog sits
        // above the search results.
        split.setLeftComponent(addManTablePane);

        pane = new HomePageAddCGCustomerPartPane("");
        // The search pane's result list is kept in listUI so that addCGPart can read its checked
        // rows and setVO can reload it.
        listUI = (AbstractListUI) pane.initSearchResultUI();

        split.setRightComponent(listUI);

        JPanel partPane = new JPanel(new BorderLayout());
        partPane.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        partPane.add(split);

        partPane.add(buttonPane, BorderLayout.SOUTH);
        // This runs before the addTab call below, so the rule tab comes first and the add-part tab
        // second.
        this.addPartListTable();
        tab.addTab(SalesUtil.getString("CatalogDetailUI.ADDPartCatalog"), partPane);
        mainPane.add(tab);

        // The Add button sits in the add-part tab's button pane, next to the help, OK and cancel
        // buttons.
        buttonPane.getRightLeftButtonPane().add(btnAdd);
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addCGPart();
            }

        });

        // btnBatch was already placed in the rule tab's button pane by addPartListTable; here it
        // gets its label and opens the rule dialog, owned by this pane.
        btnBatch.setText(SalesUtil.getString("AddCGCustomerPartPane.Edit"));
        btnBatch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                RuleAddCgCustomerPartDialog dlgBat = RuleAddCgCustomerPartDialog.getInstance(AddCGCustomerPartPane.this);
                dlgBat.setVisible(true);
            }
        });

    }

    private void addCGPart() {
        //Customer
        String custID = txtCustomerID.getText();
        // An empty or null customer ID stops the add and marks the picker's text field as
        // required.
        if (custID == null || custID.equals("")) {
            // Component index 1 of generalPane is txtCustomerID, because the label was added
            // first; the cast relies on that order.
            CommonUI.showInputRequired(new JTextField[]{((AddressBrowserPickPane)generalPane.getComponent(1)).getTextField()},
                    new String[]{SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerID")});
            return;
        }
        // The search list's createTable builds an AvailablePartsForCatalogTable, and this cast
        // depends on that.
        AvailablePartsForCatalogTable table = (AvailablePartsForCatalogTable) listUI.getTable();
        Vector vector = table.getCheckedData();

        ArrayList<PartCatalogPK> partCatalogPks = new ArrayList<PartCatalogPK>();
        // Each checked part becomes a catalog key from its part number and part type, always with
        // the catalog type INVENTORY. For example, two checked parts give two keys in one server
        // call.
        for (Iterator<PartBasicInfo> it = vector.iterator(); it.hasNext();) {
            PartBasicInfo info = it.next();
            PartCatalogPK partCatalogPk = new PartCatalogPK(info.getPartPk().getPartNumber(), info.getPartPk().getPartType(), "INVENTORY");
            partCatalogPks.add(partCatalogPk);
        }

        try {
            SalesServerActionManager.getInstance().addSGCustomerCatalog(custID, partCatalogPks, false);
            // The checked rows are cleared only after the server call succeeds, so a failed add
            // leaves the selection in place for another try.
            table.getCheckedData().clear();
            // refresh reloads from the text field. For example, with C1 typed and two parts added,
            // the view reloads as setVO("C1").
            this.refresh();

        } catch (ServerActionException e1) {
            ClientUtil.showException(e1);
        }

    }

    /**
     * The id is assigned before any list reloads, because each list's count and query methods read
     * it when initData runs.
     */
    public void setVO(final String id) {
        try {
            this.id = id;
            // The search pane reads customerID when it queries, so this update takes effect in the
            // listUI.initData call right after it.
            this.pane.setCustomerID(id);
            listUI.initData();

            this.addManTablePane.initData();

            // The rule text is fetched again for the new customer and made readable before it goes
            // into the label.
            String conditionDesc = SalesServerActionManager.getInstance().getSGPartCatalogConditionDescForCustomerID(id);
            conditionDesc = translateConditonDesc(conditionDesc);

            tablePane.refresh();

            txtCustomerID.setText(id);
            lbConditionDesc.setText(conditionDesc);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }

    }

    /**
     * Reloads using whatever ID is now typed in the picker, which may differ from the stored id.
     */
    public void refresh() {

        setVO(txtCustomerID.getText());
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * Returns the stored customer id whatever key is passed in.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        return id;
    }

    public String getCustomerId() {
        return this.id;
    }

    /**
     * The header goes NORTH and mainPane takes the center; the constructor calls this before it
     * fills either panel.
     */
    private void init() {
        this.setLayout(new BorderLayout());
        add(generalPane, BorderLayout.NORTH);
        this.add(mainPane);
    }

    /**
     * Builds the shared column layout: thirteen columns from part number to description. With
     * cgPart true, it adds an editable comment column, Update and Delete link columns, and a BOM
     * link, for sixteen columns. The current-catalog table passes true and the rule table passes
     * false.
     */
    private HyperElementTable createTable(final Component parent, boolean cgPart) {
        final HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Part")), false,
                new CenteredHyperRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.partType", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.PartType")), false,
                new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.productCode", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.ProductCode")), false,
                new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.commodityCode", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.CommodityCode")), false,
                new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.revision", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Revision")), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.revisionDate", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.RevisionDate")), false,
                new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.drawing", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Drawing")), false,
                new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.havePicture", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.HavePicture")), false,
                new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.bill", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.BOM")), false,
                new CenteredHyperRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.weight", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Weight")), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.weightUnit", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.WeightUnit")), false,
                new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Unit")), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Description")), false, true));
        if (cgPart) {
            // Comments is the only column created with its third argument true, and Update sends
            // the row's comments, so the catalog comment is changed in the table itself.
            attributes.add(HyperElementTable.createClientProperty("bb2.comments", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment")), true, true));
            // The column key is "bb2.text:" plus the translated label, and setHyperAction rebuilds
            // the same key, so both must come from the same resource lookup.
            attributes.add(HyperElementTable.createClientProperty("bb2.text:" + SalesUtil.getString("PartCatalogAddPane.Update"), SalesUtil.getString("PartCatalogAddPane.Update"),
                    false, new CenteredHyperRenderer()));
            attributes.add(HyperElementTable.createClientProperty("bb2.text:" + SalesUtil.getString("PartCatalogAddPane.Delete"), SalesUtil.getString("PartCatalogAddPane.Delete"),
                    false, new CenteredHyperRenderer()));
            table.registerElementClassAttributes(BB2Node.class, attributes);
            table.setHyperAction("bb2.text:" + SalesUtil.getString("PartCatalogAddPane.Update"), new HyperLinkAction() {
                public void hyperLinkClicked(int row, int column, Object value) {
                    // Builds a catalog key from the row's customer, part number and part type,
                    // with type INVENTORY, and sends only the comments; the table is not reloaded
                    // afterwards.
                    SGPartCatalogResult vo = (SGPartCatalogResult) table.getElementByRowIndex(row).getUserObject();
                    SGCustomerCatalogVO catavo = new SGCustomerCatalogVO();
                    SGCustomerCatalogPK pk = new SGCustomerCatalogPK(vo.getCustID(), vo.getPartNumber(), vo.getPartType(), "INVENTORY");
                    catavo.setPk(pk);
                    catavo.setComments(vo.getComments());
                    try {
                        SalesServerActionManager.getInstance().updateSGCustomerCatalog(catavo);

                    } catch (ServerActionException e) {
                        ClientUtil.showException(e);
                    }
                }
            });
            table.setHyperAction("bb2.text:" + SalesUtil.getString("PartCatalogAddPane.Delete"), new HyperLinkAction() {
                public void hyperLinkClicked(int row, int column, Object value) {
                    // Nothing is deleted unless the user answers Yes; after a delete, refresh
                    // reloads every list.
                    int result = JOptionPane.showConfirmDialog(parent, SalesUtil.getString("SGCustomerCatalogPanel.SuretoDelete"), SalesUtil
                            .getString("SGCustomerCatalogPanel.Confirm"), JOptionPane.YES_NO_OPTION);
                    if (result == JOptionPane.YES_OPTION) {
                        SGPartCatalogResult vo = (SGPartCatalogResult) table.getElementByRowIndex(row).getUserObject();
                        SGCustomerCatalogPK pk = new SGCustomerCatalogPK(vo.getCustID(), vo.getPartNumber(), vo.getPartType(), "INVENTORY");
                        try {
                            SalesServerActionManager.getInstance().deleteSGCustomerCatalog(pk);
                            refresh();
                        } catch (ServerActionException e) {
                            ClientUtil.showException(e);
                        }
                    }
                }
            });
            table.setHyperAction("bb2.bill", new HyperLinkAction() {
                public void hyperLinkClicked(int row, int column, Object value) {
                    SGPartCatalogResult vo = (SGPartCatalogResult) table.getElementByRowIndex(row).getUserObject();
                    // Opens the bill of materials for the row's part number and part type.
                    BomActionManager.showBomDetail(AddCGCustomerPartPane.this, new BillPK(vo.getPartNumber(), vo.getPartType()));
                }
            });
        }
        table.registerElementClassAttributes(attributes);

        // Both tables get this part-number link, which opens the part detail with parent as owner.
        table.setHyperAction("bb2.partNumber", new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                SGPartCatalogResult vo = (SGPartCatalogResult) table.getElementByRowIndex(row).getUserObject();
                PartActionManager.showPart(parent, new PartPK(vo.getPartNumber(), vo.getPartType()));
            }
        });

        table.initExtendColumn();
        table.setEditable(true);

        return table;
    }

    /**
     * Search pane for parts the customer can still add; its five criteria map to getValue indexes
     * 0 to 4 in the order they are built here.
     */
    public class HomePageAddCGCustomerPartPane extends HomePageMultiRowSearchPane {
        String customerID;

        AbstractListUI ui = null;

        public HomePageAddCGCustomerPartPane(String customerID) {
            //part from, part to, Commodity code, part Description, Product Code
            super(new String[] { SalesUtil.getString("CatalogBatchAddPane.PartFrom"), SalesUtil.getString("CatalogBatchAddPane.PartTo"),
                    SalesUtil.getString("CatalogBatchAddPane.CommodityCode"), SalesUtil.getString("CatalogBatchAddPane.Description"),
                    SalesUtil.getString("CatalogBatchAddPane.ProductCode")}, new JComponent[] { new PartNumberBrowsePane(), new PartNumberBrowsePane(), new JTextField(),
                    new JTextField(), new JTextField() }, "");
            this.customerID = customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        /**
         * The result list is built once and cached, so later calls return the same instance, and
         * its queries read customerID afresh each time.
         */
        public ClientUI getSearchResultUI() throws ServerActionException {
            if (ui == null) {
                ui = new AbstractListUI() {
                    private String getPartFrom() {
                        // Index 0 is the first PartNumberBrowsePane in the constructor's component
                        // array.
                        return (String) getValue(0);
                    }

                    private String getPartTo() {
                        return (String) getValue(1);
                    }

                    private String getCommodityCode() {
                        return (String) getValue(2);
                    }

                    private String getDescription() {
                        return (String) getValue(3);
                    }

                    private String getProductCode() {
                        return (String) getValue(4);
                    }

                    protected Class getVOClass() {
                        return PartBasicInfo.class;
                    }

                    public int getTotalCount() throws ServerActionException {
                        // Counts the available parts for the current customerID, filtered by all
                        // five criteria.
                        return SalesServerActionManager.getInstance().getAvailablePartsForCGCustomerCount(HomePageAddCGCustomerPartPane.this.customerID, getPartFrom(), getPartTo(), getCommodityCode(),
                                getDescription(), getProductCode(), true);
                    }

                    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                        return SalesServerActionManager.getInstance().findAvailablePartsForCGCustomer(HomePageAddCGCustomerPartPane.this.customerID, getPartFrom(), getPartTo(), getCommodityCode(),
                                getDescription(), getProductCode(), true, firstIndex, maxLength);
                    }

                    protected TTable createTable() {
                        // Creates the checkbox table whose checked rows addCGPart reads.
                        return new AvailablePartsForCatalogTable();
                    }
                };
            }
            return ui;
        }

    }

    /**
     * Receives the split in the constructor.
     */
    private JPanel splitPane = new JPanel(new BorderLayout());

    private EditButton btnBatch = new EditButton();

    /**
     * Button pane under the rule tab; it holds the rule description label on the left and btnBatch
     * on the right.
     */
    private ButtonPane ruleButtonPane = ButtonPaneFactory.createButtonPane("");

    private JLabel lbConditionDesc = new JLabel();

    /**
     * Rule-tab table, built without the Update, Delete, comment or BOM columns.
     */
    private HyperElementTable ruleTable = createTable(this, false);

    private AbstractListUI tablePane = null;

    private AbstractListUI addManTablePane = null;

    /**
     * Builds the rule tab: a list of catalog entries found by customer and condition, with the
     * readable rule text under it.
     */
    private void addPartListTable() {
        JPanel underRulePane = new JPanel(new BorderLayout());
        tablePane = new AbstractListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
                getTitleArea().setVisible(false);
            }

            public int getTotalCount() throws ServerActionException {
                // Passes an empty condition string together with the id.
                return SalesServerActionManager.getInstance().getSGPartCatalogCountByCustomerIDAndMultiCondition(AddCGCustomerPartPane.this.id, "");
            }

            protected Class getVOClass() {
                return SGPartCatalogResult.class;
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findSGPartCatalogResultsforCustomerIDAndMultiCondition(AddCGCustomerPartPane.this.id, "", firstIndex, maxLength);
            }

            protected TTable createTable() {
                return AddCGCustomerPartPane.this.ruleTable;
            }
        };
        underRulePane.add(tablePane);

        underRulePane.add(ruleButtonPane, BorderLayout.SOUTH);
        ruleButtonPane.getRightButtonPane().add(btnBatch);
        tab.addTab(SalesUtil.getString("RuleAddCgCustomerPartDialog.2AddCustomerPartCatalogUnderRule"), underRulePane);

        String conditionDesc = "";
        try {
            // At construction the id is still empty, so this first lookup uses the empty id; setVO
            // repeats it for the real customer.
            conditionDesc = SalesServerActionManager.getInstance().getSGPartCatalogConditionDescForCustomerID(id);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        conditionDesc = this.translateConditonDesc(conditionDesc);

        lbConditionDesc.setText(conditionDesc);
        ruleButtonPane.getLeftButtonPane().add(new JLabel(SalesUtil.getString("AddCGCustomerPartPane.RuleDesc")));
        ruleButtonPane.getLeftButtonPane().add(lbConditionDesc);
    }

    /**
     * Turns the stored rule string into display text. RuleAddCgCustomerPartDialog splits it into
     * conditions, and each condition into four values. Value 0 is translated only if it is not
     * blank. Value 1 has "ps." and "pk." removed and is then translated. Value 2 is the operator,
     * and value 3 is the operand.
     */
    private String translateConditonDesc(String conditionDesc) {
        if (conditionDesc == null || "".equals(conditionDesc)) {
            return "";
        }

        String strShowText = "";
        if (conditionDesc == null || "".equals(conditionDesc.trim()))
            return strShowText;

        String[] descs = RuleAddCgCustomerPartDialog.translateConditionDesc(conditionDesc);

        for (int i = 0; i < descs.length; i++) {
            String[] componentValues = RuleAddCgCustomerPartDialog.getComponentValue(descs[i]);
            // A condition that does not split into exactly four values adds only the single
            // trailing space.
            if (componentValues != null && componentValues.length == 4) {
                if (!"".equals(componentValues[0].trim()))
                    strShowText += SalesUtil.getString("BatchAddCgCustomerPartDialog." + componentValues[0].toUpperCase().trim());
                strShowText += " ";
                strShowText += SalesUtil.getString("BatchAddCgCustomerPartDialog."
                        + componentValues[1].replace("ps.", "").replace("pk.", "").trim());
                strShowText += " ";
                // A BEGINWITH condition puts value 3 into the BeginWithNumber message instead of
                // writing the operator and operand directly.
                if (RuleAddCgCustomerPartDialog.OperatorChar.BEGINWITH.equals(componentValues[2])) {
                    strShowText += " ";
                    strShowText += SalesUtil.getString("BatchAddCgCustomerPartDialog.BeginWithNumber", componentValues[3]);
                } else {
                    // For an operator that needs no translating, values "", "pk.partNumber", ">"
                    // and "100" give a space, the label for key partNumber, a space, then ">100"
                    // and a trailing space.
                    if (RuleAddCgCustomerPartDialog.operatorIsNeedTranslate(componentValues[2]))
                        strShowText += SalesUtil.getString("BatchAddCgCustomerPartDialog." + componentValues[2].replace(" ", "").toUpperCase().trim());
                    else
                        strShowText += componentValues[2];
                    strShowText += componentValues[3];
                }
            }

            strShowText += " ";
        }

        return strShowText;
    }

}
