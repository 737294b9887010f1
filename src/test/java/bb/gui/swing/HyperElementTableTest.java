package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bb.common.ZipcodeTotalsResult;
import bb.gui.base.BB2Node;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

import pos.report.TaxComputationTable;

public class HyperElementTableTest {

	private static ZipcodeTotalsResult row(String code, String description, String total) {
		ZipcodeTotalsResult r = new ZipcodeTotalsResult();
		r.setCityOrCountyCode(code);
		r.setDescription(description);
		r.setGrandTotal(new BigDecimal(total));
		r.setTotalTax(BigDecimal.ZERO);
		return r;
	}

	/** A "bb2.x" column shows property x of each row's user object, through the column's renderer. */
	@Test
	public void columnShowsTheUserObjectsProperty() {
		TaxComputationTable table = new TaxComputationTable();
		HashMap<String, List<ZipcodeTotalsResult>> data = new HashMap<String, List<ZipcodeTotalsResult>>();
		data.put("STATE", Arrays.asList(row("CA", "California", "100")));
		data.put("COUNTY", Arrays.asList(row("LA", "Los Angeles", "40.5")));
		data.put("CITY", new ArrayList<ZipcodeTotalsResult>());
		table.setTableData(data);

		assertEquals(2, table.getRowCount());
		assertEquals("Los Angeles", table.getValueAt(1, 1));
		JLabel cell = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 2), 1, 2);
		assertEquals("40.50", cell.getText());
	}

	/** A link hands its action the row's user object, and only link cells act. */
	@Test
	public void linkClickHandsOnTheUserObject() {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(Arrays.asList(
				HyperElementTable.createClientProperty("bb2.description", "Description", false),
				HyperElementTable.createClientProperty("bb2.text:Detail", "Detail", false, new CenteredHyperRenderer())));
		table.initExtendColumn();
		final Object[] clicked = new Object[1];
		table.setHyperAction("bb2.text:Detail", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				clicked[0] = value;
			}
		});
		BB2Node node = new BB2Node();
		ZipcodeTotalsResult vo = row("CA", "California", "1");
		node.setUserObject(vo);
		table.getDataBox().addElement(node);
		MouseEvent click = new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false);

		table.cellClicked(0, 0, click);
		assertEquals(null, clicked[0]);
		assertEquals("Detail", table.getValueAt(0, 1));
		table.cellClicked(0, 1, click);
		assertSame(vo, clicked[0]);
	}
}
