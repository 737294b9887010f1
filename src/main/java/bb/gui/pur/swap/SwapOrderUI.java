/*
 * Shows a single swap order: a general pane, the vendor address and the item lines, with a button
 * bar for help, print, refresh, edit, add, lookup and close. setVO fills every pane from one
 * SwapOrderVO and stores it in the vo field, which the edit, approval, cancel, print and retrieve
 * paths read later. Approval through the status pane and cancelling both call the server and then
 * click the refresh button so the order reloads. A cancel button appears only while the order's
 * status allows cancelling. Printing and lookup are supplied through the PrintableDetailUI and
 * DetailUI methods.
 */
package bb.gui.pur.swap;

import bb.common.Constant;
import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * 采购换货单
 */
public class SwapOrderUI extends ClientUI implements PrintableDetailUI, DetailUI {

    /**
     * Current order. It stays null until setVO receives a non-null value, and the listeners and
     * retrieveVO read it.
     */
    SwapOrderVO vo = null;
    private SwapOrderGeneralPane generalPane = new SwapOrderGeneralPane();
    private OrderAddressPane orderAddressPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
    private SwapOrderItemsPane itemsPane = new SwapOrderItemsPane();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,add,lookup|close");
    private JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Created lazily by getConcretSettingPane and reused afterwards. getConcretGenerator hands
     * over whatever this field holds at the moment it is called.
     */
    private SwapOrderPrintSettingPane settingPane = null;
    /**
     * setVO adds this button to the left button area or removes it, depending on the order status,
     * and also sets its text, icon and mnemonic there.
     */
    private BB2UIButton btnCancel = new BB2UIButton();

    public SwapOrderUI() {
        // All components are assembled before ClientUtil.setupWindow runs on this window.
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Opens the update UI for the order currently held in vo, with this window passed
                // along.
                SwapOrderActionManager.createUpdateUI(SwapOrderUI.this, vo).setVisible();
            }
        });

        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Adding a new swap order opens a separate add dialog and does not depend on the
                // order on display.
                AddUI.createAddDialog(new SwapOrderAddPane(), PurchasingUtil.getString("SwapOrderActionManager.AddSwapOrder")).
                        setVisible();
            }
        });

        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelSwap();
            }
        }) ;

        JPanel northPane = new JPanel(new BorderLayout());
        JPanel addressPane = new JPanel((new GridLayout(1, 2)));

        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        orderAddressPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("SwapOrderUI.Address")));

        northPane.add(generalPane, BorderLayout.NORTH);
        northPane.add(addressPane);
        addressPane.add(orderAddressPane);

        mainPane.add(northPane, BorderLayout.NORTH);
        mainPane.add(itemsPane);

        // An action from the status pane sends the whole current vo for approval. On success the
        // refresh click reloads the order; on failure the server error is shown over this window
        // and nothing is reloaded.
        generalPane.getStatusPane().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    PurchasingServerActionManager.getInstance().approvalSwapOrder(vo);
                    buttonPane.getRefreshButton().doClick();
                } catch (ServerActionException ex) {
                    ClientUtil.showException(SwapOrderUI.this, ex);
                }
            }
        });
    }

    public void setVO(SwapOrderVO vo) {
        // A null argument is ignored, so the previously shown order and button state stay in
        // place.
        if (vo != null) {
            this.vo = vo;
            buttonPane.getLookUpPane().setLookupText(vo.getSwapOrderNumber());
            generalPane.setVO(vo);
            orderAddressPane.setVO(vo.getVendorAddressInfo());
            itemsPane.setVO(vo);
            // The window title is the swap order number followed by the text returned by
            // GeneralUtil.getProperties.
            this.setTitle(vo.getSwapOrderNumber() + GeneralUtil.getProperties());

            // The status match ignores case, so a lowercase "open" also shows the cancel button,
            // and any other status removes it. Adding the button again on a later call does not
            // duplicate it, because Swing moves a component that already has a parent.
            if (vo.getStatus().equalsIgnoreCase("OPEN") || vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {

                btnCancel.setText(BB2Translator.getString("CancelButton.Cancel"));
                btnCancel.setIcon(IconStore.CANCEL_ICON);
                btnCancel.setMnemonic('C');
                buttonPane.getLeftButtonPane().add(btnCancel);
            } else {
                buttonPane.getLeftButtonPane().remove(btnCancel);
            }
        }
    }

    private void cancelSwap() {

        // Asks for a yes/no confirmation. Only YES cancels; any other answer, including closing
        // the dialog, does nothing.
        int result = CommonUI.showWarningConfirm(this, PurchasingUtil.getString("SwapOrderUI.SureToCancelThisSwap"), JOptionPane.YES_NO_OPTION);

        if (result == JOptionPane.YES_OPTION) {
            try {
                // Cancellation is requested by order number. The refresh afterwards reloads the
                // order, so setVO can remove the cancel button if the status changed.
                PurchasingServerActionManager.getInstance().cancelSwap(vo.getSwapOrderNumber());
                buttonPane.getRefreshButton().doClick();
            } catch (ServerActionException e1) {
                ClientUtil.showException(e1);
            }
        }


    }


    public TemplateGenerator getConcretGenerator() {
        return new SwapOrderPrintGenerator(settingPane);
    }

    public PrintSettingPane getConcretSettingPane() {
        if (settingPane == null) {
            settingPane = new SwapOrderPrintSettingPane(this);
        }

        return settingPane;
    }

    public Object[] getTemplatePrintData() {
        return new Object[]{this.vo};
    }

    /**
     * The text argument is not used; the key is read from the lookup pane's text field instead.
     */
    public Object getLookUpPK(String text) {
        return buttonPane.getLookUpPane().getTextField().getText();
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // A null key falls back to the number of the order on screen, so a refresh reloads the
        // same order.
        String swoNumber = key != null ? key.toString() : vo.getSwapOrderNumber();

        return PurchasingServerActionManager.getInstance().getSwapOrderVOBySwapNumber(swoNumber);
    }


}
