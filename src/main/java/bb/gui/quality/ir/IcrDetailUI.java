/*
 * Shows one inspection conformance report: a general pane on top and a tabbed area with the report
 * items and its attached documents, above the common detail button bar. setVO stores the report in
 * vo and fills the general pane, item table and document table. The update, document add and edit,
 * and retrieve paths read vo afterwards. The document tab has its own add, edit and delete
 * buttons, which open OrderDocumentAddPane dialogs or call the company-setting server actions, and
 * each of these paths refills the document table. A listener on the document table's data box
 * keeps the documents tab title showing the current document count.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.common.MiscDocAgent;
import bb.common.OrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.OrderDocumentAddPane;
import bb.gui.base.OrderDocumentTable;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class IcrDetailUI extends ClientUI implements PrintableDetailUI, DetailUI {

    /**
     * Report on display, set by setVO. Its ICR number keys the update dialog, the document dialogs
     * and the fallback in retrieveVO.
     */
    InspectionConformanceReportVO vo = null;
    JPanel mainPane = new JPanel(new BorderLayout());
    IcrGeneralPane  icrGeneralPane = new IcrGeneralPane();
    IcrItemTable icrTablePane = new IcrItemTable();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,add,lookup|close");
    private JTabbedPane tab = new JTabbedPane();
    private JPanel docPane = new JPanel(new BorderLayout());
    private JPanel docButtonPane = new JPanel();
    private OrderDocumentTable docTable = new OrderDocumentTable();


    public IcrDetailUI() {
        this.setLayout(new BorderLayout());
        // The empty border pads the content by five pixels at the top and ten on each side, with
        // none at the bottom.
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        this.add(mainPane, BorderLayout.CENTER);

        mainPane.add(icrGeneralPane, BorderLayout.NORTH);
        mainPane.add(tab);
        // Items come first and documents second. The documents tab title is later rewritten with a
        // count and found again by its prefix.
        tab.add(new JScrollPane(icrTablePane), QualityUtil.getString("IcrDetailUI.IRItem"));
        tab.add(docPane, QualityUtil.getString("IcrDetailUI.Document"));
        docButtonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
        // These three buttons act only on the document table and are separate from the add and
        // edit buttons in the bottom button pane.
        AddButton btnAdd = new AddButton();
        EditButton btnEdit = new EditButton();
        DeleteButton btnDel = new DeleteButton();
        docButtonPane.add(btnAdd);
        docButtonPane.add(btnEdit);
        docButtonPane.add(btnDel);
        docPane.add(new JScrollPane(docTable));
        docPane.add(docButtonPane, BorderLayout.SOUTH);
        this.add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Opens the update UI keyed by the report's ICR number rather than by the whole
                // vo.
                IcrActionManager.createUpdateUI(IcrDetailUI.this, vo.getIcrNumber()).setVisible();
            }
        });

        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The dialog title comes from the static IcrAddPane.getTitle.
                AddUI.createAddDialog(new IcrAddPane(), IcrAddPane.getTitle()).setVisible();
            }
        });
        /*********  doc related actions ***********/
        btnAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The anonymous add pane ties the new document to this report's ICR number and
                // tags it with document type "IR". It also sends the refreshed document list back
                // into docTable through installTableData.
                AddUI addUI = AddUI.createAddDialog(new OrderDocumentAddPane(IcrDetailUI.this, vo.getIcrNumber()) {
                    @Override
                    public void installTableData(Object obj) {
                        IcrDetailUI.this.docTable.installTableData(obj);
                    }

                    @Override
                    public String getDocType() {
                        return "IR";
                    }

                    @Override
                    public String getOrderTitle() {
                        return QualityUtil.getString("IcrDetailUI.IcrNumber");
                    }
                }, QualityUtil.getString("IcrDetailUI.AddIRDocTitle"));
                addUI.setVisible();
            }
        });

        btnEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The target is the data box's last selected element, and editing goes ahead only
                // when its user object is an OrderDocumentVO. With nothing selected, or with
                // another object type, the click does nothing.
                twaver.Element element = docTable.getDataBox().getLastSelectedElement();
                OrderDocumentVO docVo = null;
                if (element != null) {
                    Object obj = element.getUserObject();
                    if (obj instanceof OrderDocumentVO) {
                        docVo = (OrderDocumentVO) obj;
                    }

                    if (docVo != null) {
                        // The edit pane receives the existing document plus the ICR number. Unlike
                        // the add pane, it does not override getDocType and leaves that to
                        // OrderDocumentAddPane.
                        AddUI addUI = AddUI.createAddDialog(new OrderDocumentAddPane(IcrDetailUI.this, docVo, vo.getIcrNumber()) {
                            @Override
                            public void installTableData(Object obj) {
                                IcrDetailUI.this.docTable.installTableData(obj);
                            }

                            @Override
                            public String getOrderTitle() {
                                return QualityUtil.getString("IcrDetailUI.IcrNumber");
                            }
                        }, QualityUtil.getString("IcrDetailUI.EditIRDocTitle"));
                        addUI.setVisible();
                    }
                }

            }
        });

        btnDel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Delete works only on exactly one selected row; with zero or several selected
                // rows it returns without asking.
                if (1 != docTable.getSelectedRowCount()) {
                    return;
                }
                int result = JOptionPane.showConfirmDialog(IcrDetailUI.this,
                        PurchasingUtil.getString("PurchaseOrderUITablePane.Areyousuretodelete"),
                        PurchasingUtil.getString("PurchaseOrderUITablePane.Confirm"), JOptionPane.YES_NO_OPTION);
                if (result == JOptionPane.YES_OPTION) {
                    // The selected object is cast straight to OrderDocumentVO, and a null
                    // selection skips the server calls.
                    OrderDocumentVO docVo = (OrderDocumentVO) docTable.getSelectedObject();

                    if (docVo != null) {
                        try {
                            // The agent identifies the document by its Ii value and order number.
                            // It also carries this machine's local IP and hardware address with
                            // the delete request.
                            final MiscDocAgent agent = new MiscDocAgent();
                            agent.setControlNumber(docVo.getIi());
                            agent.setOrderNumber(docVo.getOrderNumber());
                            agent.setLanIp(ClientUtil.getLocalIpAddress());
                            agent.setMacAdd(ClientUtil.getHardwareAddress());
                            CompanySettingServerActionManager.getInstance().deleteFTPOrderDoc(agent);
                            // After deleting, the full document list for that order number is
                            // fetched again and reinstalled. The table then shows the server's
                            // state instead of having one row removed locally.
                            Collection<OrderDocumentVO> list = CompanySettingServerActionManager.getInstance().findOrderDocListByOrderNumber(docVo.getOrderNumber());
                            docTable.installTableData(list);

                        } catch (ServerActionException e1) {
                            ClientUtil.showException(e1);
                        }
                    }

                }
            }
        });

        // The count refresh runs when an element is added and when the box is cleared. A removal
        // on its own leaves the title as it is.
        docTable.getDataBox().addDataBoxListener(new DataBoxListener() {
            @Override
            public void elementAdded(DataBoxEvent dataBoxEvent) {
                setIRDocumnetTableCount();
            }

            @Override
            public void elementRemoved(DataBoxEvent dataBoxEvent) {
            }

            @Override
            public void elementsCleared(DataBoxEvent dataBoxEvent) {
                setIRDocumnetTableCount();
            }
        });
        docTable.setDeleteButton(btnDel);
        docTable.setUpdateButton(btnEdit);
        ClientUtil.setupWindow(this);
    }
    /**
     * Counts every element in the document data box, treating a missing table, box or element list
     * as zero, then rewrites any tab whose title starts with the localized document label. A title
     * of the label plus a count still starts with the label, so it matches again later: with label
     * L and three elements the title becomes L(3), and a later count of five turns L(3) into L(5).
     */
    private void setIRDocumnetTableCount() {
        int count = 0;
        if (docTable != null && docTable.getDataBox() != null && docTable.getDataBox().getAllElements() != null) {
            count = docTable.getDataBox().getAllElements().size();
        }

        String titlePrefix = QualityUtil.getString("IcrDetailUI.Document");
        for (int i = 0; i < tab.getTabCount(); i++) {
            if (tab.getTitleAt(i).startsWith(titlePrefix)) {
                tab.setTitleAt(i, titlePrefix + "(" + count + ")");
            }
        }
    }

    public void setVO(InspectionConformanceReportVO vo) {
        // A null report is ignored, so the current display is kept.
        if (vo != null) {
            this.vo = vo;
            this.setTitle(QualityUtil.getString("IcrDetailUI.Title",vo.getIcrNumber()));
            buttonPane.getLookUpPane().setLookupText(vo.getIcrNumber());

            icrGeneralPane.setVO(vo);
            icrTablePane.installTableData(vo.getIcrItems());

            // Here the documents come from the report itself, while the add, edit and delete paths
            // reload them on their own.
            docTable.installTableData(vo.getIcrDocuments());
        }
    }


    public TemplateGenerator getConcretGenerator() {
        return new IcrPrintGenerator(this);
    }

    public PrintSettingPane getConcretSettingPane() {
        // A new DefaultPrintSettingPane is built on every call; nothing is cached here.
        return new DefaultPrintSettingPane(this, true, true);
    }

    public Object getLookUpPK(String text) {
        // The lookup text is used unchanged as the key passed to retrieveVO.
        return text;
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // A null key means reload the report on screen, using its ICR number.
        if (key == null) {

            key = vo.getIcrNumber();
        }

        return QualityServerActionManager.getInstance().findIcrById(key.toString());
    }

    public Object[] getTemplatePrintData() {
        // here we just use the current vo of this detail UI
        return new Object[]{vo};
    }
}
