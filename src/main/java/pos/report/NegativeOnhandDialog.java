/*
 * A modal confirmation dialog listing order items with their on-hand quantities. The caller builds
 * it, fills the list with setVO, shows it, and once it closes reads getAdjustInventory. That value
 * is true only if the adjust button closed the dialog; cancel or closing the window leave it
 * false.
 */
package pos.report;

import bb.common.RunningAccountOrderItemResult;
import bb.gui.company.CompanySettingsUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Lists the chosen items whose part would go below zero on hand, and asks whether to make the
 * orders all the same (getAdjustInventory is then true).
 */
public class NegativeOnhandDialog extends JDialog {

	/**
	 * Starts false; only the adjust button sets it.
	 */
	private boolean adjustInventory;
	/**
	 * Shows six named columns of item results and starts with no rows, since null rows give an
	 * empty list.
	 */
	private PosReportListUI list = new PosReportListUI("", RunningAccountOrderItemResult.class, null,
			"raoNumber", "item", "partNumber", "description", "quantity", "onHand");

	public NegativeOnhandDialog(Component parent) {
		// The owner is the window that holds parent, and application modality blocks input to the
		// other windows, so setVisible(true) returns only after a button disposes the dialog.
		super(SwingUtilities.getWindowAncestor(parent), CompanySettingsUtil.getString("NegativeOnhandDialog.Title"), ModalityType.APPLICATION_MODAL);
		JButton btnAdjust = new JButton(CompanySettingsUtil.getString("NegativeOnhandDialog.Adjust"));
		JButton btnCancel = new JButton(CompanySettingsUtil.getString("NegativeOnhandDialog.Cancel"));
		btnAdjust.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				adjustInventory = true;
				dispose();
			}
		});
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(btnAdjust);
		buttons.add(btnCancel);
		add(new JLabel(CompanySettingsUtil.getString("NegativeOnhandDialog.Message")), BorderLayout.NORTH);
		add(list, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		setSize(700, 400);
		setLocationRelativeTo(parent);
	}

	public void setVO(Collection<RunningAccountOrderItemResult> items) {
		list.setVO(items);
	}

	public boolean getAdjustInventory() {
		return adjustInventory;
	}
}
