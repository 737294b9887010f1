package bb.gui.server;

import bb.common.RtvShipperVO;
import bb.gui.ServerActionException;
import java.util.List;

/** Warehouse calls of the client, run against the database. */
public class WarehouseServerActionManager extends AbstractServerActionManager {

	private static final WarehouseServerActionManager instance = new WarehouseServerActionManager();

	public static WarehouseServerActionManager getInstance() {
		return instance;
	}

	/** The RTV shipper of this number, or null. */
	public RtvShipperVO getRtvShipperById(String rtvShipperNumber) throws ServerActionException {
		return queryBean(RtvShipperVO.class, "SELECT * FROM rtv_shipper WHERE rtv_shipper_number = ?", rtvShipperNumber);
	}

	/** All RTV shippers, the newest first. */
	public List<RtvShipperVO> findRtvShippers() throws ServerActionException {
		return queryBeans(RtvShipperVO.class, "SELECT * FROM rtv_shipper ORDER BY ship_date DESC, rtv_shipper_number");
	}
}
