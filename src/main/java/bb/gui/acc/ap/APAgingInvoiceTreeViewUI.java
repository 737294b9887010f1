/*
 * Shows accounts-payable records as an expandable tree, grouped by age bucket, then by customer
 * id, then by currency, with each record as a leaf, and offers print and close buttons. The
 * constructor lays out the window and calls reloadData. Its background task fetches the records
 * and places each one under its bucket, with resolveNode creating customer and currency nodes on
 * demand. It then calls rollUpTotals, which adds the record's total, paid and due amounts to every
 * ancestor. The five bucket nodes are fields reused by that task, and the finished element list is
 * handed to the table that the print methods expose.
 */
package bb.gui.acc.ap;

import bb.common.BB2TimeFactory;
import bb.common.TempArApAgingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.ARStatementData;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.TDataBox;

@SuppressWarnings("unchecked")
public class APAgingInvoiceTreeViewUI extends ClientUI implements PrintableDetailUI {

    private String[] includeIds = null;
    private String[] excludeIds = null;
    private boolean useAsOf = false;
    private Date asOfDate = null;

    private APAgingInvoiceTreeViewTable table = new APAgingInvoiceTreeViewTable();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("print|close");

    /**
     * Top-level bucket nodes whose ids become the prefix of every customer node id built by
     * resolveNode, so bucket 30 and customer C001 give 30.C001.
     */
    private BB2Node node0 = createNode("0", AccountingUtil.getString("APAgingInvoiceTreeViewUI.Current"));
    private BB2Node node30 = createNode("30", AccountingUtil.getString("APAgingInvoiceTreeViewUI.1-30Days"));
    private BB2Node node60 = createNode("60", AccountingUtil.getString("APAgingInvoiceTreeViewUI.30-60Days"));
    private BB2Node node90 = createNode("90", AccountingUtil.getString("APAgingInvoiceTreeViewUI.60-90Days"));
    private BB2Node node91 = createNode("91", AccountingUtil.getString("APAgingInvoiceTreeViewUI.91Days"));

    public APAgingInvoiceTreeViewUI(String[] includeIds, String[] excludeIds, boolean useAsOf, Date asOfDate) {
        this.includeIds = includeIds;
        this.excludeIds = excludeIds;
        this.useAsOf = useAsOf;
        this.asOfDate = asOfDate;

        this.setTitle(AccountingUtil.getString("APAgingInvoiceTreeViewUI.Title"));

        JPanel centerPane = new JPanel(new BorderLayout());
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPane.add(new JScrollPane(table), BorderLayout.CENTER);
        add(centerPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        reloadData();
    }

    private BB2Node createNode(Object id, String name) {
        BB2Node node = new BB2Node(id);
        node.setName(name);

        return node;
    }

    /**
     * Finds or creates the child of parentID named by key, using the id parentID.KEY with key
     * upper-cased and trimmed, so repeated keys under one parent share a node. For example,
     * parentID 30 and key " c001" give id 30.C001, and currency USD below it gives 30.C001.USD.
     * The parent is looked up in the same box, so it must already have been added.
     */
    private BB2Node resolveNode(TDataBox box, Object parentID, String key) {
        BB2Node parentNode = (BB2Node) box.getElementByID(parentID);
        Object thisNodeID = parentID + "." + key.toUpperCase().trim();
        BB2Node thisNode = (BB2Node) box.getElementByID(thisNodeID);
        if (thisNode == null) {
            thisNode = new BB2Node(thisNodeID);
            thisNode.setName(key.toUpperCase().trim());
            thisNode.setParent(parentNode);
            box.addElement(thisNode);
        }

        return thisNode;
    }

    /**
     * Runs the query and the tree building in an AbstractDetailThread: queryFromServer builds and
     * returns the element list, and actionPerformed receives that return value to fill the table.
     */
    private void reloadData() {
        AbstractDetailThread thread = new AbstractDetailThread(this) {

            @Override
            public Object queryFromServer() throws ServerActionException {
                String companyCurrency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();

                //Get the data
                Collection data = AccountingServerActionManager.getInstance().findAPbyAddressIdSet(includeIds, excludeIds, useAsOf, asOfDate, 0, Integer.MAX_VALUE);

                //Create the data structure
                TDataBox box = new TDataBox();

                //Build the structure
                box.addElement(node0);
                // Together with node0 just above, all five buckets are in the box before any
                // record, so resolveNode can find each one as a parent by id.
                box.addElement(node30);
                box.addElement(node60);
                box.addElement(node90);
                box.addElement(node91);

                //Set the name and add the currency
                node0.setName(node0.getName() + " (" + companyCurrency + ")");
                // The currency suffix is appended to the names held in the fields, so it is added
                // once per run of this task; reloadData is private and the constructor is its only
                // caller.
                node30.setName(node30.getName() + " (" + companyCurrency + ")");
                node60.setName(node60.getName() + " (" + companyCurrency + ")");
                node90.setName(node90.getName() + " (" + companyCurrency + ")");
                node91.setName(node91.getName() + " (" + companyCurrency + ")");

                //Insert the data
                for (Iterator<TempArApAgingVO> it = data.iterator(); it.hasNext();) {
                    // Each record must carry a customer id and a currency, since both are
                    // upper-cased without null checks.
                    TempArApAgingVO vo = it.next();

                    BB2Node node = new BB2Node();
                    node.setUserObject(vo);
                    node.setName(vo.getArApNumber());

                    //Determine the aging node
                    int aging = (int) ClientUtil.getDaysBetween(vo.getPayDate(), BB2TimeFactory.getBB2Time());
                    // The day limits are inclusive and come from ARStatementData: 1 or less is
                    // Current, 2 to 31 goes to node30, 32 to 61 to node60, 62 to 91 to node90, and
                    // anything larger to node91. A pay date 45 days back therefore lands in
                    // node60.
                    BB2Node agingNode = null;
                    if (aging <= ARStatementData.One) {
                        agingNode = node0;
                    } else if (aging <= ARStatementData.Thirty) {
                        agingNode = node30;
                    } else if (aging <= ARStatementData.Sixty) {
                        agingNode = node60;
                    } else if (aging <= ARStatementData.Ninety) {
                        agingNode = node90;
                    } else {
                        agingNode = node91;
                    }

                    //Find or create the customer sub-node
                    String customerID = vo.getCustomerId().toUpperCase();
                    // The customer node's name is rewritten for every record of that customer, so
                    // it shows the name from the last record processed.
                    BB2Node customerNode = resolveNode(box, agingNode.getID(), customerID);
                    customerNode.setName(customerID + " - " + vo.getCustomerName() + " (" + companyCurrency + ")");

                    //Find or create the currency code
                    String currency = vo.getCurrency().toUpperCase();
                    BB2Node currencyNode = resolveNode(box, customerNode.getID(), currency);

                    //Add the AR Number
                    node.setParent(currencyNode);
                    // Leaves hang below the currency node, which gives rollUpTotals the depth it
                    // counts on: currency at level 1, customer at level 2, bucket at level 3.
                    box.addElement(node);

                    //Roll Up Numbers
                    rollUpTotals(node);
                }

                //Cleanup any empty nodes
                if (node0.isEmpty()) {
                    // Buckets that isEmpty reports as empty are removed before the elements are
                    // returned.
                    box.removeElement(node0);
                }
                if (node30.isEmpty()) {
                    box.removeElement(node30);
                }
                if (node60.isEmpty()) {
                    box.removeElement(node60);
                }
                if (node90.isEmpty()) {
                    box.removeElement(node90);
                }
                if (node91.isEmpty()) {
                    box.removeElement(node91);
                }

                //Return the data
                return box.getAllElementsReverse();
            }

            @Override
            public void actionPerformed(Object data) throws Exception {
                //Set the table
                table.setElements((Collection) data);

                //Expand all the tree
                table.getTree().expandAll();
            }
        };

        // Starts the task defined above; the table has no elements until actionPerformed receives
        // them.
        thread.execute();
    }

    /**
     * Adds a leaf's total, paid and due amounts to each ancestor in three passes, each walking
     * from the leaf up to the root. At level 2 a non-zero exchange rate divides the amount, and
     * because the variable keeps the divided value, the currency node sums original-currency
     * amounts while the customer node sums company-currency amounts. A null or zero rate leaves
     * the amount unconverted. For example, a total of 100.00 at rate 2.00 adds 100.00 to the
     * currency node and 50.00 to the customer node.
     */
    private void rollUpTotals(Element element) {
        //Rollup Totals
        Element originalElement = element;
        TempArApAgingVO vo = (TempArApAgingVO) element.getUserObject();

        BigDecimal orderTotal = vo.getArApTotal();
        // A null amount skips its whole pass, so the ancestors' sums for that field are left
        // unchanged.
        if (orderTotal != null) {
            int level = 1;
            while (element.getParent() != null) {
                element = element.getParent();

                TempArApAgingVO parentVO = (TempArApAgingVO) element.getUserObject();
                // Customer, currency and bucket nodes start without a user object; the first
                // record to reach one creates an empty VO, whose null fields are treated as zero
                // below.
                if (parentVO == null) {
                    parentVO = new TempArApAgingVO();
                    element.setUserObject(parentVO);
                }

                BigDecimal parentOrderTotal = parentVO.getArApTotal();
                if (parentOrderTotal == null) {
                    parentOrderTotal = BigDecimal.ZERO;
                }

                //Converting to company currency
                if (level == 2 && vo.getExchange() != null && vo.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                    // Rounding is HALF_UP, and the result keeps orderTotal's scale: 100.00
                    // / 3 gives 33.33. Because the amount is reassigned, the bucket level receives
                    // the converted value.
                    orderTotal = orderTotal.divide(vo.getExchange(), BigDecimal.ROUND_HALF_UP);
                }

                parentOrderTotal = parentOrderTotal.add(orderTotal);
                parentVO.setArApTotal(parentOrderTotal);

                level++;
            }
        }

        element = originalElement;
        BigDecimal paid = vo.getPaid();
        if (paid != null) {
            int level = 1;
            while (element.getParent() != null) {
                element = element.getParent();

                TempArApAgingVO parentVO = (TempArApAgingVO) element.getUserObject();
                if (parentVO == null) {
                    parentVO = new TempArApAgingVO();
                    element.setUserObject(parentVO);
                }

                BigDecimal parentPaid = parentVO.getPaid();
                if (parentPaid == null) {
                    parentPaid = BigDecimal.ZERO;
                }

                //Convert to the company currency
                if (level == 2 && vo.getExchange() != null && vo.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                    // Same level-2 conversion as for the total, applied here to the paid amount.
                    paid = paid.divide(vo.getExchange(), BigDecimal.ROUND_HALF_UP);
                }

                parentPaid = parentPaid.add(paid);
                parentVO.setPaid(parentPaid);

                level++;
            }
        }

        element = originalElement;
        BigDecimal due = vo.getDue();
        if (due != null) {
            int level = 1;
            while (element.getParent() != null) {
                element = element.getParent();

                TempArApAgingVO parentVO = (TempArApAgingVO) element.getUserObject();
                if (parentVO == null) {
                    parentVO = new TempArApAgingVO();
                    element.setUserObject(parentVO);
                }

                BigDecimal parentDue = parentVO.getDue();
                if (parentDue == null) {
                    parentDue = BigDecimal.ZERO;
                }

                //Convert to company currency
                if (level == 2 && vo.getExchange() != null && vo.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                    due = due.divide(vo.getExchange(), BigDecimal.ROUND_HALF_UP);
                }

                parentDue = parentDue.add(due);
                parentVO.setDue(parentDue);

                level++;
            }
        }
    }


    /////////////////////////////////////////////////////////////
    //
    // Printing
    //
    /////////////////////////////////////////////////////////////

    @Override
    public PrintSettingPane getConcretSettingPane() {
        //Expand all the tree
        table.getTree().expandAll();

        // The tree is expanded first, so every level is open when the print setting pane is built
        // from this UI.
        return new APAgingInvoiceTreeViewUIPrintSettingPane(this);
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        return new APAgingInvoiceTreeViewUIPrintGenerator(this);
    }

    @Override
    public Object[] getTemplatePrintData() {
        // The table is the only print data item handed to the template.
        return new Object[]{table};
    }

    /////////////////////////////////////////////////////////////
    //
    // Other Getters
    //
    /////////////////////////////////////////////////////////////

    public APAgingInvoiceTreeViewTable getTable() {
        return table;
    }
}
