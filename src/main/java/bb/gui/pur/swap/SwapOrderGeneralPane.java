/*
 * A read-only head of a swap order, with label pairs in a 2 by 4 grid for number, vendor, date and
 * status. setVO copies a SwapOrderVO into the labels and hands its status to the nested
 * StatusPane. StatusPane shows the translated status and enables approve only for NOT APPROVED.
 * Approving is wired by callers through getStatusPane and addActionListener, since neither pane
 * registers a listener of its own.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The head of a swap order: number, vendor, date, and the status pane, whose approve button is
 * enabled while the order is NOT APPROVED.
 */
public class SwapOrderGeneralPane extends JPanel {

	private JLabel lbNumber = new JLabel();

	private JLabel lbVendor = new JLabel();

	private JLabel lbDate = new JLabel();

	private StatusPane statusPane = new StatusPane();

	public SwapOrderGeneralPane() {
		super(new GridLayout(2, 4, 5, 5));
		add(new JLabel(PurchasingUtil.getString("SwapOrderGeneralPane.Number")));
		add(lbNumber);
		add(new JLabel(PurchasingUtil.getString("SwapOrderGeneralPane.Vendor")));
		add(lbVendor);
		add(new JLabel(PurchasingUtil.getString("SwapOrderGeneralPane.Date")));
		add(lbDate);
		add(new JLabel(GeneralUtil.getString("General.StatusColon")));
		add(statusPane);
	}

	public void setVO(SwapOrderVO vo) {
		lbNumber.setText(vo.getSwapOrderNumber());
		lbVendor.setText(vo.getVendorId());
		// A null date shows as an empty label instead of being formatted.
		lbDate.setText(vo.getSwapDate() == null ? "" : ClientUtil.getDateLocalString(vo.getSwapDate()));
		statusPane.setStatus(vo.getStatus());
	}

	public StatusPane getStatusPane() {
		return statusPane;
	}

	/** The status and the approve button, whose listeners approve the order. */
	public static class StatusPane extends JPanel {

		private JLabel lbStatus = new JLabel();

		private JButton btnApprove = new JButton(PurchasingUtil.getString("SwapOrderGeneralPane.Approve"));

		/**
		 * Package-private, so only this package creates a StatusPane.
		 */
		StatusPane() {
			super(new FlowLayout(FlowLayout.LEFT, 5, 0));
			add(lbStatus);
			add(btnApprove);
			// Disabled until setStatus runs, so a pane never given a status cannot approve.
			btnApprove.setEnabled(false);
		}

		void setStatus(String status) {
			// The text key is the status appended to "GeneralStatusComboBox.", e.g.
			// "GeneralStatusComboBox.OPEN"; a null status gives an empty label and, on the next
			// line, a disabled button.
			lbStatus.setText(status == null ? "" : GeneralUtil.getString("GeneralStatusComboBox." + status));
			btnApprove.setEnabled("NOT APPROVED".equals(status));
		}

		public void addActionListener(ActionListener l) {
			btnApprove.addActionListener(l);
		}
	}
}
