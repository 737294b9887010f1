/*
 * Lists every RTV shipper, fetched from the warehouse server once when the screen is built. The
 * first column is drawn by RtvShipperRenderer, and the table's link value for any row is that
 * row's shipper number.
 */
package bb.gui.ware.shipping;

import bb.common.RtvShipperVO;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.RtvShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.List;

import pos.report.PosReportListUI;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * All RTV shippers; a shipper's number links to its detail.
 */
public class RTVShipperListUI extends PosReportListUI {

	public RTVShipperListUI() throws ServerActionException {
		// A failure of the server lookup aborts construction with ServerActionException. When this
		// class is opened through MainUI, that error is shown to the user.
		super(WareHouseUtil.getString("RTVShipperListUI.Title"), RtvShipperVO.class, WarehouseServerActionManager.getInstance().findRtvShippers());
	}

	/** The number's link hands on the number. */
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable() {
			protected Object getLinkValue(Element element, int column) {
				// Every column of a row yields the same link value, the shipper number of the
				// row's RtvShipperVO.
				return ((RtvShipperVO) element.getUserObject()).getRtvShipperNumber();
			}
		};
		List<ElementAttribute> attributes = getAttributes();
		// The renderer goes on the first attribute before the attributes are registered with the
		// table.
		attributes.get(0).setRenderer(new RtvShipperRenderer());
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
}
