/*
 * A form that creates a swap order or edits one, saving it through PurchasingServerActionManager.
 * The constructor lays out number, vendor and date fields above a SwapOrderItemsPane. When
 * detailUI is given, it fills them from vo and locks the number. OK runs save, which checks the
 * required fields and copies the form into vo. It then adds or updates the order on the server,
 * reads it back by number, and shows it in a new tab or in detailUI before disposing of the pane.
 */
package bb.gui.pur.swap;

import bb.common.Constant;
import bb.common.SwapOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** The form of a swap order: number, vendor, date and items. */
public class SwapOrderAddPane extends ClientUI {

	private JTextField txtNumber = new JTextField();

	private AddressBrowserPickPane vendorPane = new AddressBrowserPickPane(true, Constant.CVAddressType.VENDOR);

	private JDatePicker datePicker = new JDatePicker(new Date());

	private SwapOrderItemsPane itemsPane = new SwapOrderItemsPane(true);

	/**
	 * An okWithoutClose button does not close the pane, so a failed check or server error leaves
	 * the form open; save calls dispose only after the server calls succeed.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,cancel");

	/**
	 * The order that save writes into in place; in edit mode this is the same object the caller
	 * passed in.
	 */
	private SwapOrderVO vo;

	/**
	 * Null selects add mode in save; otherwise the order is updated and this UI is refreshed from
	 * the server.
	 */
	private SwapOrderUI detailUI;

	public SwapOrderAddPane() {
		// A new order starts empty, with no detail UI, so only the date has a value (today).
		this(null, new SwapOrderVO());
	}

	/** Edits vo, shown in detailUI (null for a new order). */
	public SwapOrderAddPane(SwapOrderUI detailUI, SwapOrderVO vo) {
		this.detailUI = detailUI;
		this.vo = vo;
		JPanel general = new JPanel(new GridLayout(3, 2, 5, 5));
		general.setBorder(ClientUtil.createGeneralTitleBorder());
		general.add(new JLabel(ClientUtil.getRequisiteLabelString(PurchasingUtil.getString("SwapOrderGeneralPane.Number"))));
		general.add(txtNumber);
		general.add(new JLabel(ClientUtil.getRequisiteLabelString(PurchasingUtil.getString("SwapOrderGeneralPane.Vendor"))));
		general.add(vendorPane);
		general.add(new JLabel(PurchasingUtil.getString("SwapOrderGeneralPane.Date")));
		general.add(datePicker);
		add(general, BorderLayout.NORTH);
		add(itemsPane);
		add(buttonPane, BorderLayout.SOUTH);
		// Number is locked in edit mode because save reads the order back by this number after
		// updating.
		if (detailUI != null) {
			txtNumber.setText(vo.getSwapOrderNumber());
			txtNumber.setEditable(false);
			vendorPane.setText(vo.getVendorId());
			datePicker.setSelectedDate(vo.getSwapDate());
			itemsPane.setVO(vo);
		}
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		ClientUtil.setupWindow(this);
	}

	private void save() {
		// Only the number is trimmed, so a number of just spaces counts as missing; the vendor is
		// not trimmed.
		if (txtNumber.getText().trim().isEmpty() || vendorPane.getText().isEmpty()) {
			CommonUI.showInputRequired(new JTextField[] { txtNumber, vendorPane.getTextField() },
					new String[] { PurchasingUtil.getString("SwapOrderGeneralPane.Number"), PurchasingUtil.getString("SwapOrderGeneralPane.Vendor") });
			return;
		}
		// vo is changed before the server call, so after a failed save it keeps the form's values
		// even though nothing was stored.
		vo.setSwapOrderNumber(txtNumber.getText().trim());
		vo.setVendorId(vendorPane.getText());
		vo.setSwapDate(datePicker.getSelectedDate());
		vo.setItems(itemsPane.getItems());
		try {
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			if (detailUI == null) {
				manager.addSwapOrder(vo);
				SwapOrderUI ui = new SwapOrderUI();
				// The new tab shows the order as the server stored it, not the form's copy.
				ui.setVO(manager.getSwapOrderVOBySwapNumber(vo.getSwapOrderNumber()));
				AbstractMainUI.getInstance().showTab(ui);
			} else {
				manager.updateSwapOrder(vo);
				detailUI.setVO(manager.getSwapOrderVOBySwapNumber(vo.getSwapOrderNumber()));
			}
			dispose();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}
}
