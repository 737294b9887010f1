package bb.gui.man.wi;

import static org.junit.Assert.assertEquals;

import bb.common.WorkInstructionSequenceVO;
import bb.gui.BBConfiguration;
import bb.gui.server.AbstractServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Test;

public class UpdateWorkInstructionUITest {
	/** One pane per sequence; 90 minutes typed are saved as 1.5 hours, 1 h 30 m, with the work center. */
	@Test
	public void editAndSaveSequences() throws Exception {
		Properties p = new Properties();
		p.setProperty("DB_URL", "jdbc:h2:mem:iwi;DB_CLOSE_DELAY=-1");
		BBConfiguration.setProperties(p);
		try (Statement st = AbstractServerActionManager.getConnection().createStatement()) {
			st.execute("INSERT INTO work_instruction VALUES ('WI1', 'Bracket')");
			st.execute("INSERT INTO work_instruction_sequence (wi_number, seq_number, status, special_process, out_sourcing) VALUES"
					+ " ('WI1', '10', 'OK', 'N', 'N'), ('WI1', '20', 'HOLD', 'N', 'Y')");
		}
		UpdateWorkInstructionUI ui = new UpdateWorkInstructionUI("WI1");
		assertEquals(2, ui.pane.getComponentCount());
		UpdateWorkInstructionSequencePane seq = (UpdateWorkInstructionSequencePane) ui.pane.getComponent(1);
		seq.txtEstHoursM.setText("90");
		seq.txtWorkCenter.setText("CNC");
		ui.save();
		WorkInstructionSequenceVO s = WorkOrderServerActionManager.getInstance().getWorkInstruction("WI1").getSequences().get(1);
		assertEquals(new BigDecimal("1.5"), s.getEstHours().stripTrailingZeros());
		assertEquals(1, s.getEstHoursH());
		assertEquals(30, s.getEstHoursM());
		assertEquals("CNC", s.getWorkCenter());
		assertEquals("Y", s.getOutSourcing());
	}

}
