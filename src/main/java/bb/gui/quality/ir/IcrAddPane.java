/*
 * A form for an inspection conformance report, with number, date and vendor fields above an
 * editable IcrItemTable and Add and Remove beside OK and Cancel. Given detailUI, the constructor
 * fills the fields and rows from vo and locks the number. save checks the number and builds a
 * fresh InspectionConformanceReportVO from the form. It sends this with saveIcr, flagged true for
 * a new report, then reads it back by number into a detail UI. A tab opens only for a new report,
 * and the enclosing window is then disposed.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.i18n.BB2Translator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.ElementAttribute;

/**
 * The form of an ICR: number, date, vendor and items. OK saves a new ICR and shows it, or saves the
 * edited one and shows it again in its window.
 */
public class IcrAddPane extends JPanel {

	private JTextField txtNumber = new JTextField(15);

	private JDatePicker datePicker = new JDatePicker(new Date());

	private JTextField txtVendor = new JTextField();

	private IcrItemTable table = new IcrItemTable();

	/**
	 * Null means a new report; save uses it to choose the saveIcr flag and whether a tab opens.
	 */
	private IcrDetailUI detailUI;

	public IcrAddPane() {
		this(null, new InspectionConformanceReportVO());
	}

	/** Edits vo, shown in detailUI (null for a new ICR). */
	public IcrAddPane(IcrDetailUI detailUI, InspectionConformanceReportVO vo) {
		super(new BorderLayout());
		this.detailUI = detailUI;
		JPanel general = new JPanel(new GridLayout(3, 2, 5, 5));
		general.setBorder(ClientUtil.createGeneralTitleBorder());
		// Pairs head label i with its field in IcrGeneralPane's order: 0 number, 1 date, 2 vendor;
		// e.g. i = 1 adds the date picker.
		for (int i = 0; i < 3; i++) {
			general.add(new JLabel(IcrGeneralPane.getLabel(i)));
			general.add(i == 1 ? datePicker : i == 0 ? txtNumber : txtVendor);
		}
		add(general, BorderLayout.NORTH);
		// Every item column is made editable, with no column held back.
		for (ElementAttribute attribute : table.getElementAttributes()) {
			attribute.setEditable(true);
		}
		add(new JScrollPane(table));
		JButton btnAdd = new JButton(BB2Translator.getString("ListOperationPane.Add"));
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BB2Node node = new BB2Node();
				node.setUserObject(new InspectionConformanceReportVO.Item());
				table.getDataBox().addElement(node);
			}
		});
		JButton btnRemove = new JButton(QualityUtil.getString("IcrAddPane.Remove"));
		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the most recently selected row is removed per click.
				table.getDataBox().removeElement(table.getDataBox().getLastSelectedElement());
			}
		});
		// OK does not close the window, so a failed check or server error keeps the form open.
		ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,cancel");
		buttonPane.getLeftButtonPane().add(btnAdd);
		buttonPane.getLeftButtonPane().add(btnRemove);
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		add(buttonPane, BorderLayout.SOUTH);
		if (detailUI != null) {
			txtNumber.setText(vo.getIcrNumber());
			// Locked because save reads the report back by this number.
			txtNumber.setEditable(false);
			datePicker.setSelectedDate(vo.getIcrDate());
			txtVendor.setText(vo.getVendorId());
			table.installTableData(vo.getIcrItems());
		}
	}

	public static String getTitle() {
		return QualityUtil.getString("IcrAddPane.Title");
	}

	private void save() {
		// Only the number is required; vendor and date are sent as they are, the vendor trimmed.
		if (txtNumber.getText().trim().isEmpty()) {
			CommonUI.showInputRequired(new JTextField[] { txtNumber }, new String[] { IcrGeneralPane.getLabel(0) });
			return;
		}
		// Commits a cell still being edited so its value is in the items read below.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		// A fresh VO holds only what the form shows; other fields of the report being edited are
		// not copied over.
		InspectionConformanceReportVO vo = new InspectionConformanceReportVO();
		vo.setIcrNumber(txtNumber.getText().trim());
		vo.setIcrDate(datePicker.getSelectedDate());
		vo.setVendorId(txtVendor.getText().trim());
		for (Element element : table.getDataBox().getAllElementsReverse()) {
			vo.getIcrItems().add((InspectionConformanceReportVO.Item) element.getUserObject());
		}
		try {
			QualityServerActionManager manager = QualityServerActionManager.getInstance();
			manager.saveIcr(vo, detailUI == null);
			IcrDetailUI ui = detailUI == null ? new IcrDetailUI() : detailUI;
			// In edit mode the existing detail UI is refreshed in place with the stored report.
			ui.setVO(manager.findIcrById(vo.getIcrNumber()));
			if (detailUI == null) {
				AbstractMainUI.getInstance().showTab(ui);
			}
			// Reached only when both server calls succeed; disposes of the window holding this
			// pane.
			SwingUtilities.getWindowAncestor(this).dispose();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}
}
