/*
 * Edits one OrderDocumentVO, new or existing, for the given order. The file button only records
 * the chosen file. OK runs save, which fills the record from the form, sends it to the server with
 * the file's bytes, reloads the order's document list into installTableData and then closes the
 * form. Subclasses can supply their own document type and order label through getDocType and
 * getOrderTitle.
 */
package bb.gui.base;

import bb.common.OrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The form of an order's document: a file (kept in the database) and its description. OK adds or
 * changes it and hands the order's documents to installTableData.
 */
public class OrderDocumentAddPane extends ClientUI {

	private JButton btnFile = new JButton("...");

	private JTextField txtDescription = new JTextField(20);

	private OrderDocumentVO vo;

	/**
	 * Null until a file is picked here; an existing record without a new pick keeps its stored
	 * file name.
	 */
	private File file;

	public OrderDocumentAddPane(Component parent, String orderNumber) {
		this(parent, new OrderDocumentVO(), orderNumber);
	}

	public OrderDocumentAddPane(Component parent, OrderDocumentVO vo, String orderNumber) {
		this.vo = vo;
		// The order number is written onto the record even when an existing one is edited.
		vo.setOrderNumber(orderNumber);
		btnFile.setText(vo.getFileName() == null ? "..." : vo.getFileName());
		btnFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(OrderDocumentAddPane.this) == JFileChooser.APPROVE_OPTION) {
					file = chooser.getSelectedFile();
					btnFile.setText(file.getName());
				}
			}
		});
		txtDescription.setText(vo.getDescription());
		JPanel general = new JPanel(new GridLayout(3, 2, 5, 5));
		general.setBorder(ClientUtil.createGeneralTitleBorder());
		Component[] components = { new JLabel(getOrderTitle()), new JLabel(orderNumber), new JLabel(GeneralUtil.getString("OrderDocumentAddPane.File")),
				btnFile, new JLabel(GeneralUtil.getString("OrderDocumentAddPane.Description")), txtDescription };
		for (Component c : components) {
			general.add(c);
		}
		add(general);
		// OK is wired only to save, which closes the form itself and only after a successful save.
		ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,cancel");
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		add(buttonPane, BorderLayout.SOUTH);
	}

	/** Saves when a file is picked (or kept); none is saved without one. */
	private void save() {
		// With neither a picked file nor a stored name, save does nothing and the form stays open
		// without a message.
		if (file == null && vo.getFileName() == null) {
			return;
		}
		try {
			vo.setDocType(getDocType());
			vo.setFileName(file == null ? vo.getFileName() : file.getName());
			vo.setDescription(txtDescription.getText().trim());
			CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
			// Bytes are read and sent only for a newly picked file; otherwise null goes with the
			// record.
			manager.saveOrderDoc(vo, file == null ? null : Files.readAllBytes(file.toPath()));
			// The list is fetched after the save so it includes this record. Any failure in these
			// steps shows the error and skips dispose, so the form stays open.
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

	public String getOrderTitle() {
		return GeneralUtil.getString("OrderDocumentAddPane.OrderNumber");
	}

	/** Shows the order's documents after a save. */
	public void installTableData(Object obj) {
	}
}
