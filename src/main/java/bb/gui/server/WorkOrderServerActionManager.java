package bb.gui.server;

import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderItemLaborCostListResult;
import bb.common.WorkOrderTimeCardVO;
import bb.gui.ServerActionException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** WorkOrder calls of the client, run against the database. */
public class WorkOrderServerActionManager extends AbstractServerActionManager {

	private static final WorkOrderServerActionManager instance = new WorkOrderServerActionManager();

	public static WorkOrderServerActionManager getInstance() {
		return instance;
	}

	/** Work center ids starting with text and their descriptions, for the work center picker. */
	public List<String[]> findWorkCenterPickList(String text) throws ServerActionException {
		return queryPairs("SELECT work_center_id, description FROM work_center WHERE work_center_id LIKE ? ORDER BY work_center_id", text + "%");
	}

	/** Tool ids starting with text and their descriptions, for the tool picker. */
	public List<String[]> findToolPickList(String text) throws ServerActionException {
		return queryPairs("SELECT tool_id, description FROM tool WHERE tool_id LIKE ? ORDER BY tool_id", text + "%");
	}

	/** Hours per work order item and work center from the time cards of the dates (inclusive, null is open); an empty filter is any. */
	public List<WorkOrderItemLaborCostListResult> findWorkOrderItemLaborCost(Date from, Date to, String wo, String vendor,
			String wc, int firstIndex, int maxLength) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		String sql = LABOR_COST + timeCardWhere(from, to, wo, null, vendor, wc, args) + LABOR_COST_GROUP + " ORDER BY i.wo_number, i.item, t.work_center_id";
		return queryPage(WorkOrderItemLaborCostListResult.class, sql, args, firstIndex, maxLength);
	}

	public int getWorkOrderItemLaborCostCount(Date from, Date to, String wo, String vendor, String wc) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return countRows(LABOR_COST + timeCardWhere(from, to, wo, null, vendor, wc, args) + LABOR_COST_GROUP, args);
	}

	/** The time cards of the dates, work order, item (null is any) and work center. */
	public List<WorkOrderTimeCardVO> findTimeCards(Date from, Date to, String wo, Integer item, String wc) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return queryBeans(WorkOrderTimeCardVO.class, "SELECT t.wo_number work_order_number, t.item work_order_item_number, t.work_center_id,"
				+ " t.work_date, t.hours, t.labor_cost FROM time_card t JOIN work_order_item i ON i.wo_number = t.wo_number AND i.item = t.item"
				+ timeCardWhere(from, to, wo, item, null, wc, args) + " ORDER BY t.work_date, t.card_id", args.toArray());
	}

	private static final String LABOR_COST = "SELECT i.wo_number work_order_number, i.item work_order_item_number, i.part_number, i.part_type, i.description,"
			+ " w.start_date entered, t.work_center_id, i.vendor_id, SUM(t.hours) hours, SUM(t.labor_cost) labor_cost FROM time_card t"
			+ " JOIN work_order_item i ON i.wo_number = t.wo_number AND i.item = t.item LEFT JOIN work_order w ON w.wo_number = i.wo_number";

	private static final String LABOR_COST_GROUP = " GROUP BY i.wo_number, i.item, i.part_number, i.part_type, i.description, w.start_date, t.work_center_id, i.vendor_id";

	/** The WHERE of the time cards of the dates (the whole of the last day), work order, item, vendor and work center. */
	private static String timeCardWhere(Date from, Date to, String wo, Integer item, String vendor, String wc, List<Object> args) {
		return where(args, new Object[][] { {from, " AND t.work_date >= ?"}, {to == null ? null : day(to, 1), " AND t.work_date < ?"},
				{wo, " AND t.wo_number = ?"}, {item, " AND t.item = ?"}, {vendor, " AND i.vendor_id = ?"}, {wc, " AND t.work_center_id = ?"} });
	}

	/** The columns of a work order, or null. */
	public Map<String, Object> getWorkOrderRecord(String woNumber) throws ServerActionException {
		return queryRow("SELECT * FROM work_order WHERE wo_number = ?", woNumber);
	}

	/** The columns of a work center, or null. */
	public Map<String, Object> getWorkCenterRecord(String id) throws ServerActionException {
		return queryRow("SELECT * FROM work_center WHERE work_center_id = ?", id);
	}

	/** The work instruction with its sequences, or null. */
	public WorkInstructionVO getWorkInstruction(String wiNumber) throws ServerActionException {
		WorkInstructionVO vo = queryBean(WorkInstructionVO.class, "SELECT * FROM work_instruction WHERE wi_number = ?", wiNumber);
		if (vo != null) {
			vo.setSequences(queryBeans(WorkInstructionSequenceVO.class, "SELECT * FROM work_instruction_sequence WHERE wi_number = ? ORDER BY seq_number", wiNumber));
		}
		return vo;
	}

	/** Replaces the stored sequences of the work instruction by its sequences. */
	public void updateWorkInstructionSequences(WorkInstructionVO vo) throws ServerActionException {
		update("DELETE FROM work_instruction_sequence WHERE wi_number = ?", vo.getWiNumber());
		for (WorkInstructionSequenceVO s : vo.getSequences()) {
			update("INSERT INTO work_instruction_sequence VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", vo.getWiNumber(), s.getSeqNumber(),
					s.getDescription(), s.getEstHours(), s.getEstSetup(), s.getEstHoursH(), s.getEstHoursM(), s.getEstHoursS(), s.getEstSetupH(), s.getEstSetupM(),
					s.getEstSetupS(), s.getAvgHoursH(), s.getAvgHoursM(), s.getAvgHoursS(), s.getAvgSetupH(), s.getAvgSetupM(), s.getAvgSetupS(), s.getToolNumber(),
					s.getWorkCenter(), s.getStatus(), s.getSpecialProcess(), s.getOutSourcing());
		}
	}
}
