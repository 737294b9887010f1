package bb.gui.base;

import bb.common.OrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The form of an order's document: a file picked from disk (kept in the database) and its
 * description. OK adds or changes it, then hands the order's documents to installTableData.
 */
public class OrderDocumentAddPane extends ClientUI {

	private JTextField txtFile = new JTextField(20);

	private JTextField txtDescription = new JTextField();

	private OrderDocumentVO vo;

	private File file;

	public OrderDocumentAddPane(Component parent, String orderNumber) {
		this(parent, new OrderDocumentVO(), orderNumber);
	}

	/** Edits vo, a document of the order. */
	public OrderDocumentAddPane(Component parent, OrderDocumentVO vo, String orderNumber) {
		this.vo = vo;
		vo.setOrderNumber(orderNumber);
		txtFile.setText(vo.getFileName());
		txtFile.setEditable(false);
		txtDescription.setText(vo.getDescription());
		JButton btnBrowse = new JButton("...");
		btnBrowse.addActionListener(e -> {
			JFileChooser chooser = new JFileChooser();
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				file = chooser.getSelectedFile();
				txtFile.setText(file.getName());
			}
		});
		JPanel filePane = new JPanel(new BorderLayout());
		filePane.add(txtFile);
		filePane.add(btnBrowse, BorderLayout.EAST);
		JPanel general = new JPanel(new GridLayout(3, 2, 5, 5));
		general.setBorder(ClientUtil.createGeneralTitleBorder());
		general.add(new JLabel(getOrderTitle()));
		general.add(new JLabel(orderNumber));
		general.add(new JLabel(ClientUtil.getRequisiteLabelString(GeneralUtil.getString("OrderDocumentAddPane.File"))));
		general.add(filePane);
		general.add(new JLabel(GeneralUtil.getString("OrderDocumentAddPane.Description")));
		general.add(txtDescription);
		add(general);
		ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,cancel");
		buttonPane.getOkButton().addActionListener(e -> save());
		add(buttonPane, BorderLayout.SOUTH);
	}

	private void save() {
		if (txtFile.getText().isEmpty()) {
			CommonUI.showInputRequired(new JTextField[] { txtFile }, new String[] { GeneralUtil.getString("OrderDocumentAddPane.File") });
			return;
		}
		try {
			vo.setDocType(getDocType());
			vo.setFileName(txtFile.getText());
			vo.setDescription(txtDescription.getText().trim());
			CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
			manager.saveOrderDoc(vo, file == null ? null : Files.readAllBytes(file.toPath()));
			installTableData(manager.findOrderDocListByOrderNumber(vo.getOrderNumber()));
			dispose();
		} catch (Exception e) {
			ClientUtil.showException(this, e);
		}
	}

	/** The type of the document; an edited one keeps its own. */
	public String getDocType() {
		return vo.getDocType();
	}

	/** The label of the order number. */
	public String getOrderTitle() {
		return GeneralUtil.getString("OrderDocumentAddPane.OrderNumber");
	}

	/** Shows the order's documents after a save; the window holding the documents overrides it. */
	public void installTableData(Object obj) {
	}
}
