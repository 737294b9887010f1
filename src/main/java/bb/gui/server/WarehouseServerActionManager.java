package bb.gui.server;

/**
 * Warehouse calls of the client, run against the database.
 */
public class WarehouseServerActionManager extends AbstractServerActionManager {

    private static final WarehouseServerActionManager instance = new WarehouseServerActionManager();

    public static WarehouseServerActionManager getInstance() {
        return instance;
    }

    /** The RTV shipper of this number, or null. */
    public bb.common.RtvShipperVO getRtvShipperById(String rtvShipperNumber) throws bb.gui.ServerActionException {
        return queryBean(bb.common.RtvShipperVO.class, "SELECT * FROM rtv_shipper WHERE rtv_shipper_number = ?", rtvShipperNumber);
    }

    /** All RTV shippers, the newest first. */
    public java.util.List<bb.common.RtvShipperVO> findRtvShippers() throws bb.gui.ServerActionException {
        return queryBeans(bb.common.RtvShipperVO.class, "SELECT * FROM rtv_shipper ORDER BY ship_date DESC, rtv_shipper_number");
    }
}
