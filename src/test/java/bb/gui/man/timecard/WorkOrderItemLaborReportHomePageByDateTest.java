/*
 * Fills the dates and work center of the labor-by-date search pane and runs it, then checks the
 * summed hours of the result row and the row count its Detail opens.
 */
package bb.gui.man.timecard;

import static org.junit.Assert.assertEquals;

import bb.common.WorkOrderItemLaborCostListResult;
import bb.gui.AbstractMainUI;
import bb.gui.Fixture;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.WorkCenterPickPane;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.Test;

import twaver.table.TTable;

public class WorkOrderItemLaborReportHomePageByDateTest {
	/** Hours of the dates (last day whole) at one work center; Detail lists all that row's time cards. */
	@Test
	public void laborByDateAndDetailTimeCards() throws Exception {
		// Only March's CNC cards count: 2 on the 5th plus 1.5 at 16:00 on the 31st gives 3.5.
		// ASSY's 4 hours and April's 8 fall outside.
		Fixture.use("ilabor", "INSERT INTO work_order_item (wo_number, item, part_number, part_type, vendor_id) VALUES ('WO1', 1, 'P1', 'FG', 'V1')",
				"INSERT INTO time_card (wo_number, item, work_center_id, work_date, hours) VALUES ('WO1', 1, 'CNC', '2024-03-05', 2),"
				+ " ('WO1', 1, 'CNC', '2024-03-31 16:00', 1.5), ('WO1', 1, 'ASSY', '2024-03-06', 4), ('WO1', 1, 'CNC', '2024-04-01', 8)");
		AbstractMainUI main = Fixture.mainWindow();
		WorkOrderItemLaborReportHomePageByDate pane = new WorkOrderItemLaborReportHomePageByDate();
		((JDatePicker) pane.getInputComponent(0)).setSelectedDate(Date.valueOf("2024-03-01"));
		((JDatePicker) pane.getInputComponent(1)).setSelectedDate(Date.valueOf("2024-03-31"));
		((WorkCenterPickPane) pane.getInputComponent(4)).setText("CNC");
		// Input components 0 and 1 take the date range and 4 takes the work center; the search
		// opens its result as the selected tab.
		pane.getSearchButton().doClick();
		TTable table = ((AbstractListUI) Fixture.selectedTab(main)).getTable();
		assertEquals(1, table.getRowCount());
		// stripTrailingZeros lets 3.50 equal 3.5, since BigDecimal equals also compares scale.
		assertEquals(new BigDecimal("3.5"), ((WorkOrderItemLaborCostListResult) table.getElementByRowIndex(0).getUserObject()).getTotalMfgTime().stripTrailingZeros());
		Fixture.click(table, 0, table.getColumnCount() - 1);
		assertEquals(3, ((AbstractListUI) Fixture.selectedTab(main)).getTable().getRowCount());
		main.dispose();
	}
}
