/*
 * Loads one work instruction by number when constructed and lays out one sequence pane per
 * sequence in a vertical panel. On Save, each pane copies its fields into the instruction before
 * the whole instruction goes to the work order server. Save casts every child of the panel, so the
 * panel must hold nothing but sequence panes.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Edits the sequences of one work instruction, one sequence pane each; save writes them all back. */
public class UpdateWorkInstructionUI extends ClientUI {
	/**
	 * Any other component added here would make save fail on the cast.
	 */
	JPanel pane = new JPanel(new VerticalLayout(10));
	private WorkInstructionVO vo;

	public UpdateWorkInstructionUI(String wiNumber) throws ServerActionException {
		vo = WorkOrderServerActionManager.getInstance().getWorkInstruction(wiNumber);
		if (vo == null) {
			// A missing instruction aborts construction with an error carrying the number, so no
			// empty window is built.
			throw new ServerActionException(ManufacturingUtil.getString("UpdateWorkInstructionUI.NotFound", wiNumber));
		}
		setTitle(ManufacturingUtil.getString("UpdateWorkInstructionUI.Title", wiNumber));
		add(new JLabel(vo.getDescription()), BorderLayout.NORTH);
		add(new JScrollPane(pane));
		JButton btnSave = new JButton(ManufacturingUtil.getString("UpdateWorkInstructionUI.Save"));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(btnSave);
		add(buttons, BorderLayout.SOUTH);
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The confirmation appears only when save returns without error. A failure is
					// shown instead and leaves the panes as they were edited.
					save();
					CommonUI.showMessage(UpdateWorkInstructionUI.this, ManufacturingUtil.getString("UpdateWorkInstructionUI.Saved"));
				} catch (ServerActionException ex) {
					ClientUtil.showException(UpdateWorkInstructionUI.this, ex);
				}
			}
		});
		setSequencesData(vo);
	}

	public WorkInstructionVO getVO() {
		return vo;
	}

	/** Adds one pane per sequence of the work instruction, its tab titled with the sequence number. */
	public void setSequencesData(WorkInstructionVO vo) {
		// Panes follow the order of getSequences. Calling this again appends a second set rather
		// than replacing the first, and save would then write every pane.
		for (WorkInstructionSequenceVO seq : vo.getSequences()) {
			UpdateWorkInstructionSequencePane p = new UpdateWorkInstructionSequencePane(this);
			p.setUIData(seq);
			p.setSeq(seq.getSeqNumber());
			p.setTitleAt(0, ManufacturingUtil.getString("UpdateWorkInstructionUI.Seq", seq.getSeqNumber()));
			pane.add(p);
		}
		pane.repaint();
	}

	/** Reads every pane into its sequence and stores the sequences. */
	public void save() throws ServerActionException {
		for (Component c : pane.getComponents()) {
			((UpdateWorkInstructionSequencePane) c).setVOProperties();
		}
		WorkOrderServerActionManager.getInstance().updateWorkInstructionSequences(vo);
	}
}
