/*
 * Loads a work instruction into its editor, edits one sequence pane, saves, and reads the stored
 * sequence back.
 */
package bb.gui.man.wi;

import static org.junit.Assert.assertEquals;

import bb.common.WorkInstructionSequenceVO;
import bb.gui.Fixture;
import bb.gui.server.WorkOrderServerActionManager;

import java.math.BigDecimal;

import org.junit.Test;

public class UpdateWorkInstructionUITest {
	/** One pane per sequence; 90 minutes typed are saved as 1.5 hours, 1 h 30 m, with the work center. */
	@Test
	public void editAndSaveSequences() throws Exception {
		Fixture.use("iwi", "INSERT INTO work_instruction VALUES ('WI1', 'Bracket')",
				"INSERT INTO work_instruction_sequence (wi_number, seq_number, status, special_process, out_sourcing) VALUES"
				+ " ('WI1', '10', 'OK', 'N', 'N'), ('WI1', '20', 'HOLD', 'N', 'Y')");
		UpdateWorkInstructionUI ui = new UpdateWorkInstructionUI("WI1");
		assertEquals(2, ui.pane.getComponentCount());
		// Pane 1 is sequence 20, whose seeded outsourcing flag Y must survive the save although it
		// is not edited.
		UpdateWorkInstructionSequencePane seq = (UpdateWorkInstructionSequencePane) ui.pane.getComponent(1);
		seq.txtEstHoursM.setText("90");
		seq.txtWorkCenter.setText("CNC");
		ui.save();
		WorkInstructionSequenceVO s = WorkOrderServerActionManager.getInstance().getWorkInstruction("WI1").getSequences().get(1);
		// The 90 minutes typed are stored as 1.5 hours and also split into 1 hour and 30 minutes;
		// stripping zeros avoids a scale mismatch.
		assertEquals(new BigDecimal("1.5"), s.getEstHours().stripTrailingZeros());
		assertEquals(1, s.getEstHoursH());
		assertEquals(30, s.getEstHoursM());
		assertEquals("CNC", s.getWorkCenter());
		assertEquals("Y", s.getOutSourcing());
	}

}
