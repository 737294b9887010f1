package bb.app.bomleadtime;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementAttribute;

/**
 * The parts of a bill of material that pass the search, one row per part with its total quantity
 * in the bill; prints them as PDF or XLS.
 */
public class BomPartbyLeadTimeUI extends ClientUI implements PrintableDetailUI {
	BomPartbyLeadTimeData data;
	private BomPartbyLeadTimePrintGenerator generator = new BomPartbyLeadTimePrintGenerator(this);

	public BomPartbyLeadTimeUI() {
		setTitle(EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.2LookupBomPartDetailbyLeadTime"));
		add(new JScrollPane(generator.table));
		add(ButtonPaneFactory.createButtonPane("|print"), BorderLayout.SOUTH);
	}

	public void setVO(BomPartbyLeadTimeData data) {
		this.data = data;
		generator.setVO(data);
	}

	/** The node's quantity in the whole bill: its quantity times those of the items above it. */
	public BigDecimal computeNodeQty(BB2Node node) {
		BigDecimal qty = BigDecimal.ONE;
		for (Element n = node; n.getParent() != null; n = n.getParent()) {
			qty = qty.multiply(((BillItemOnHandWithPartInfoResult) n.getUserObject()).getQuantity());
		}
		return qty;
	}

	/** True when the field is empty or holds a number; else tells the user so. */
	public static boolean isDoubleDigit(String label, NumberTextField field, Component parent) {
		if (field.getText().trim().length() == 0 || field.getTextNumberNull() != null) {
			return true;
		}
		CommonUI.showMessage(parent, EngineeringUtil.getString("BomPartbyLeadTimeUI.NotNumber", label));
		return false;
	}

	/** The columns of the bill tree; with inventory, the stock's too. */
	public static List<ElementAttribute> initBomWithInventory(boolean editable, boolean inventory) {
		List<ElementAttribute> list = new ArrayList<ElementAttribute>();
		String keys = "bb2.description bb2.quantity bb2.makeBuy bb2.leadTime bb2.sparePart bb2.text:MRP bb2.detectionStandard bb2.bill replace"
				+ (inventory ? " bb2.onhand bb2.onorder bb2.ondemand bb2.inWip bb2.inSip bb2.inSit" : "");
		for (String key : keys.split(" ")) {
			list.add(column(key, editable));
		}
		return list;
	}

	private static ElementAttribute column(String key, boolean editable) {
		return HyperElementTable.createClientProperty(key, EngineeringUtil.getString("BomPartbyLeadTimeUI." + key.substring(key.lastIndexOf('.') + 1)), editable);
	}

	public PrintSettingPane getConcretSettingPane() {
		return new PrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return generator;
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { data };
	}

	/** The bill read for the search, with the search's values by name. */
	public static class BomPartbyLeadTimeData {
		private BillOnHandWithPartInfoResult vo;
		private HashMap agent;

		public BomPartbyLeadTimeData(BillOnHandWithPartInfoResult vo, HashMap agent) {
			this.vo = vo;
			this.agent = agent;
		}
		public BillOnHandWithPartInfoResult getVo() {
			return vo;
		}
		public HashMap getAgent() {
			return agent;
		}
	}

	/** One row per part: its info, its total quantity in the bill and its stock. */
	public static class BomPartbyLeadTimeTable extends HyperElementTable {
		public BomPartbyLeadTimeTable() {
			List<ElementAttribute> list = new ArrayList<ElementAttribute>();
			for (String key : "bb2.partPk bb2.description bb2.makeBuy bb2.leadTime totalQty bb2.onhand bb2.onorder bb2.ondemand".split(" ")) {
				list.add(column(key, false));
			}
			registerElementClassAttributes(list);
			initExtendColumn();
		}
	}
}
