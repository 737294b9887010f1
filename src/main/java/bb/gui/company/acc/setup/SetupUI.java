/*
 * Runs the company accounting setup as a preferences dialog whose tree lists one setup step pane
 * per page. Each constructor builds a header with a bold title and a wrapped, read-only
 * description, then hands page creation to an AbstractDetailThread whose actionPerformed calls
 * initPages. initPages adds the step panes in a fixed order, gives each tree node an error or OK
 * icon from the pane's highest alarm, and then shows or hides steps according to the current
 * accounting settings and configuration. Selecting a page copies that step's title and description
 * into the header.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;
import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.BBConfiguration;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.DetailUI;
import bb.gui.base.PreferencesUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import twaver.AlarmSeverity;
import twaver.Element;
import twaver.Node;
import twaver.tree.TTree;

public class SetupUI extends PreferencesUI implements DetailUI {

    /**
     * Fixed classpath path; unlike ICON_OK it ignores any configured image prefix.
     */
    public static final String ICON_ERROR = "/free/images/error_status.png";

    /**
     * Resolved once when the class loads, so a change to IMAGE_URL_PREFIX after that has no effect
     * on this value.
     */
    public static final String ICON_OK = getOkStatusIcon();

    private JLabel lbTitle = new JLabel();
    /**
     * A non-editable JTextArea serves as the description label so long step descriptions wrap at
     * word boundaries instead of being cut off.
     */
    private JTextArea lbDescription = new JTextArea();
    JPanel titlePane = new JPanel(new BorderLayout(5, 5));
    JPanel headerPane = new JPanel(new BorderLayout());
    JLabel lbIcon = new JLabel(ClientUtil.getImageIcon("setup_wizard_header.png"));

    public SetupUI() {
        super();
        init();
        // queryFromServer returns null, so actionPerformed gets a null vo and ignores it; the
        // thread exists only to run initPages through the detail-thread machinery.
        new AbstractDetailThread(this) {

            @Override
            public void actionPerformed(Object vo) throws Exception {
                initPages();
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return null;
            }
        }.execute();
    }

    /**
     * Same setup as the no-argument constructor, except that the colour flag is passed to
     * PreferencesUI.
     */
    public SetupUI(boolean isChangeColor) {
        super(isChangeColor);
        init();
        new AbstractDetailThread(this) {

            @Override
            public void actionPerformed(Object vo) throws Exception {
                initPages();
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return null;
            }
        }.execute();
    }

    private void init() {
        buttonPane.getRefreshButton().setVisible(true);
        resetButton.setVisible(false);
        // The dialog is 200 pixels smaller than the main window in each direction, for example
        // 1200 by 700 for a 1400 by 900 main window.
        setSize(AbstractMainUI.getInstance().getWidth() - 200, AbstractMainUI.getInstance().getHeight() - 200);
        setTitle(CompanySettingsUtil.getString("SetupUI.CompanyAccountingSetup"));

        headerPane.setOpaque(true);
        headerPane.add(new JSeparator(JSeparator.HORIZONTAL), "South");

        titlePane.setOpaque(true);
        titlePane.setBackground(Color.white);
        titlePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0));

        titlePane.add(lbTitle, BorderLayout.NORTH);
        titlePane.add(lbDescription, BorderLayout.CENTER);
        lbTitle.setFont(lbTitle.getFont().deriveFont(Font.BOLD));
        lbDescription.setEditable(false);
        lbDescription.setLineWrap(true);
        lbDescription.setWrapStyleWord(true);
        lbDescription.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));

        // Transparent so the white background of titlePane shows through behind the description
        // text.
        lbDescription.setOpaque(false);

        headerPane.add(titlePane, BorderLayout.CENTER);
        headerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(headerPane, BorderLayout.NORTH);
    }

    /**
     * Both VOs are fetched once and shared by every step's isVisibleNode check. Only tree Nodes
     * whose user object is a SetupPane are touched. If any fetch or check throws, the exception is
     * shown and the remaining nodes keep their current visibility.
     */
    public void updateTreeNodeVisible() {
        try {
            AccountingConfigurationVO configurationVO = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
            AccountingSettingsVO settingVO = CompanySettingServerActionManager.getInstance().getAccountingSettings();
            Iterator it = tree.getDataBox().iterator();
            while (it.hasNext()) {
                Element element = (Element) it.next();
                if (element instanceof Node) {
                    Node node = (Node) element;
                    Object o = node.getUserObject();
                    if (o instanceof SetupPane) {
                        SetupPane step = (SetupPane) o;
                        boolean visible = step.isVisibleNode(settingVO, configurationVO);
                        element.setVisible(visible);
                    }
                }
            }
        } catch (Exception ex) {
            CommonUI.showException(this, ex);
        }
    }

    @Override
    protected void initPage() {
    }

    /**
     * A subclass that returns true skips the built-in step list, so initPages then only refreshes
     * node visibility for pages the subclass added itself.
     */
    protected boolean isCustom() {
        return false;
    }

    /**
     * Tree order follows the order of the addStepPane calls.
     */
    protected void initPages() {
        if (!isCustom()) {
            addStepPane(new PageCurrencyPane(this));
            addStepPane(new PageAccountingConfigurePane(this));
            addStepPane(new PageFiscalYearPane(this));
            addStepPane(new PageRetainedEarningPane(this));
            try {
                // The profit-for-the-current-year step is added only when carry-over of profit and
                // loss is configured.
                if (CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseCarryOverPL()) {//carry over pl is set
                    addStepPane(new PageProfitForTheCurrentYearPane(this));
                }
                addStepPane(new PageInventoryCostMethodPane(this));
                addStepPane(new PageWoReceiveDebitAccountPane(this));
                addStepPane(new WorkOrderWIPDatePane(this));
                addStepPane(new PageWoIssueWipDebitAccountPane(this));
                addStepPane(new PagePurchaseReceiveDebitAccountPane(this));
                addStepPane(new PageValueAddedTaxPane(this));
                addStepPane(new PagePurchasePrepayAccountPane(this));
                addStepPane(new PagePurchaseInboundFreightAccountPane(this));
                addStepPane(new PagePurchaseManufacturerAccountPane(this));
                addStepPane(new PageSalesSoldCreditAccountPane(this));
                addStepPane(new PageSalesPrepayAccountPane(this));
                addStepPane(new PageSalesOutboundFreightAccountPane(this));
                addStepPane(new PageCogsAccountPane(this));
                addStepPane(new PageCogsScrapAccountPane(this));
                addStepPane(new PageCostOfProductionAccountPane(this));
                addStepPane(new PageAccumulatedDepreciationAccountPane(this));
                addStepPane(new PageAddLaborCostPane(this));
                addStepPane(new PageAddMachineCostPane(this));
                addStepPane(new PageEmployeeLaborAccountPane(this));
                addStepPane(new PageBusinessIncomeAccountPane(this));
                // PageArApAccountPane is added twice, first with false and later with true, giving
                // two separate steps.
                addStepPane(new PageArApAccountPane(this, false));
                addStepPane(new PageVendorPaymentVarianceAccountPane(this));
                addStepPane(new PageArApAccountPane(this, true));
                addStepPane(new PageArBankTransferFeeAccountPane(this));
                addStepPane(new PageExchangeGainLossAccountPane(this));
                addStepPane(new PageCheckingAccountPane(this));
                addStepPane(new PageNextCheckNumberPane(this));
                addStepPane(new PageGlBatchNumberPane(this));
                addStepPane(new PageAcceptZeroPane(this));
                addStepPane(new PageAcceptTransactionBackDaysPane(this));
                addStepPane(new PageUnbilledAccountPane(this));
                addStepPane(new PageUnbilledIncomeAccountPane(this));
                // The GL lock date step is offered only when closing entries are not in use.
                if (!CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseCloseEntry()) {
                    addStepPane(new PageGlLockDatePane(this));
                }
                addStepPane(new PageCheckPrintPane(this));
                addStepPane(new PageZipTaxRatePane(this));
                addStepPane(new PageValuationStorageAccountPane(this));
                addStepPane(new PageDepreciationReservesAccountPane(this));
                addStepPane(new PageFinancingExpensesAccountPane(this));
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
            // iteratorReverse().next() returns the last element in the data box, so the dialog
            // opens with the most recently added step selected.
            tree.getDataBox().iteratorReverse().next().setSelected(true);
        }
        updateTreeNodeVisible();
    }

    /**
     * addPage must come first: updateAlarm finds the tree node by identity in the data box and
     * does nothing if the pane has not been added yet.
     */
    protected void addStepPane(SetupPane pane) {
        addPage(pane.getTitle(), pane);
        updateAlarm(pane);
    }

    /**
     * The header text changes only for SetupPane pages; for any other element the previous title
     * and description stay.
     */
    protected void showPage(Element element) {
        super.showPage(element);
        if (element != null && element.getUserObject() instanceof SetupPane) {
            SetupPane step = (SetupPane) element.getUserObject();
            lbTitle.setText(step.getTitle());
            lbDescription.setText(step.getDescription());
        }
    }

    /**
     * Existing alarms are cleared first, so the node carries only the pane's current highest
     * severity. No severity means the OK icon.
     */
    public void updateAlarm(SetupPane pane) {
        Element treeNode = getSetupPaneNode(pane);
        if (treeNode != null) {
            AlarmSeverity highestSeverity = pane.getHighestAlarm();
            treeNode.getAlarmState().clear();
            if (highestSeverity != null) {
                treeNode.getAlarmState().addNewAlarm(highestSeverity);
                treeNode.setIcon(ICON_ERROR);
            } else {
                treeNode.setIcon(ICON_OK);
            }
        }
    }

    /**
     * Matches by reference (==) on the node's user object and returns the first match, or null if
     * the pane is not in the tree.
     */
    private Element getSetupPaneNode(SetupPane pane) {
        Iterator<Element> it = tree.getDataBox().iterator();
        while (it.hasNext()) {
            Element element = it.next();
            if (element.getUserObject() == pane) {
                return element;
            }
        }
        return null;
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    public void setVO(CompanyVO vo) {
    }

    /**
     * The cache is cleared first so the returned settings come from the server, not from an
     * earlier cached copy.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        CompanySettingServerActionManager.clearCache();
        return CompanySettingServerActionManager.getInstance().getCompanySettings();
    }

    public ButtonPane getButtonPane() {
        return buttonPane;
    }

    public TTree getTree() {
        return tree;
    }

    /**
     * Drops the header's padding border in addition to what the superclass does.
     */
    public void setPaneBorder() {
        super.setPaneBorder();
        headerPane.setBorder(null);
    }

    /**
     * Defaults to /free/images/ok_status.png. When IMAGE_URL_PREFIX is set, it is joined directly
     * to the file name, so a prefix of /img/ gives /img/ok_status.png. The prefix therefore needs
     * its own trailing separator.
     */
    private static String getOkStatusIcon() {
        Properties p = BBConfiguration.getProperties();
        String imageUrl = "/free/images/" + "ok_status.png";
        if (p != null) {
            String imageUrlPrefix = p.getProperty("IMAGE_URL_PREFIX");
            if (imageUrlPrefix != null) {
                imageUrl = imageUrlPrefix + "ok_status.png";
            }
        }
        return imageUrl;
    }

}
