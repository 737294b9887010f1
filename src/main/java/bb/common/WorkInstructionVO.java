/*
 * Groups a work instruction's header with its ordered list of operations; no method adds, sorts or
 * checks sequences.
 */
package bb.common;

import java.util.ArrayList;
import java.util.List;

/** A work instruction: how a part is made, one sequence per operation. */
public class WorkInstructionVO {
	private String wiNumber;
	private String description;
	/**
	 * Starts as an empty ArrayList, and getSequences returns that same list, so callers edit the
	 * instruction's operations through it directly.
	 */
	private List<WorkInstructionSequenceVO> sequences = new ArrayList<WorkInstructionSequenceVO>();
	public String getWiNumber() {
		return wiNumber;
	}
	public void setWiNumber(String wiNumber) {
		this.wiNumber = wiNumber;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public List<WorkInstructionSequenceVO> getSequences() {
		return sequences;
	}
	public void setSequences(List<WorkInstructionSequenceVO> sequences) {
		this.sequences = sequences;
	}
}
