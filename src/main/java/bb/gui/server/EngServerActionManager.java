package bb.gui.server;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Eng calls of the client, run against the database. */
public class EngServerActionManager extends AbstractServerActionManager {

	private static final EngServerActionManager instance = new EngServerActionManager();

	public static EngServerActionManager getInstance() {
		return instance;
	}

	/** Part numbers starting with text and their descriptions, for the part number picker. */
	public List<String[]> findPartPickList(String text) throws ServerActionException {
		return queryPairs("SELECT part_number, MAX(description) FROM part WHERE part_number LIKE ? GROUP BY part_number ORDER BY part_number", text + "%");
	}

	/** The part types in use, for the part type combo boxes. */
	public List<String> findPartTypes() throws ServerActionException {
		return queryStrings("SELECT DISTINCT part_type FROM part ORDER BY part_type");
	}

	public boolean isBomExistent(BillPK pk) throws ServerActionException {
		return queryInt("SELECT COUNT(*) FROM bom WHERE bom_number = ? AND bom_type = ?", pk.getBomNumber(), pk.getBomType()) > 0;
	}

	/** The columns of a part, or null. */
	public Map<String, Object> getPartRecord(String partNumber, String partType) throws ServerActionException {
		return queryRow("SELECT * FROM part WHERE part_number = ? AND part_type = ?", partNumber, partType);
	}

	/**
	 * The bill's part with its part info and stock, and its items down through every sub-bill; null
	 * when the part is missing.
	 */
	public BillOnHandWithPartInfoResult getBillOnHandWithPartInfoResultByBillPk(BillPK pk, String languageCode, String unused)
			throws ServerActionException {
		List<BillItemOnHandWithPartInfoResult> root = findBillItems(BILL_PART + ", 1 FROM part p WHERE p.part_number = ? AND p.part_type = ?",
				pk.getBomNumber(), pk.getBomType());
		return root.isEmpty() ? null : root.get(0);
	}

	private List<BillItemOnHandWithPartInfoResult> findBillItems(String sql, Object... args) throws ServerActionException {
		List<BillItemOnHandWithPartInfoResult> list = query(sql, new RowMapper<BillItemOnHandWithPartInfoResult>() {
			public BillItemOnHandWithPartInfoResult map(ResultSet rs) throws SQLException {
				BillItemOnHandWithPartInfoResult r = new BillItemOnHandWithPartInfoResult();
				r.setPartPk(new PartPK(rs.getString(1), rs.getString(2)));
				r.setDescription(rs.getString(3));
				r.setLeadTime(rs.getBigDecimal(4));
				r.setMakeBuy(rs.getString(5));
				r.setOnhand(rs.getBigDecimal(6));
				r.setOnorder(rs.getBigDecimal(7));
				r.setOndemand(rs.getBigDecimal(8));
				r.setQuantity(rs.getBigDecimal(9));
				return r;
			}
		}, args);
		for (BillItemOnHandWithPartInfoResult r : list) {
			r.setItems(findBillItems(BILL_PART + ", b.quantity FROM bom_item b JOIN part p ON p.part_number = b.part_number AND p.part_type = b.part_type"
					+ " WHERE b.bom_number = ? AND b.bom_type = ? ORDER BY b.item", r.getPartPk().getPartNumber(), r.getPartPk().getPartType()));
		}
		return list;
	}

	private static final String BILL_PART = "SELECT p.part_number, p.part_type, p.description, COALESCE(p.lead_time, 0), COALESCE(p.make_buy, ''),"
			+ " COALESCE((SELECT SUM(onhand) FROM inventory v WHERE v.part_number = p.part_number), 0),"
			+ " COALESCE((SELECT SUM(quantity - received_quantity) FROM purchase_order_item o WHERE o.part_number = p.part_number AND quantity > received_quantity), 0),"
			+ " COALESCE((SELECT SUM(quantity - shipped_quantity) FROM sales_order_item s WHERE s.part_number = p.part_number AND quantity > shipped_quantity), 0)";

	/** The items of a BOM by item number: part number, part type and quantity. */
	public Map<String, Object> getBomItems(BillPK pk) throws ServerActionException {
		Map<String, Object> items = new LinkedHashMap<String, Object>();
		for (String[] row : queryPairs("SELECT item, part_number || ' ' || part_type || ' x ' || quantity FROM bom_item WHERE bom_number = ? AND bom_type = ? ORDER BY item",
				pk.getBomNumber(), pk.getBomType())) {
			items.put(row[0], row[1]);
		}
		return items;
	}

	/** Bill (BOM) numbers starting with text and their parts' descriptions, for the bill number picker. */
	public List<String[]> findBillPickList(String text) throws ServerActionException {
		return queryPairs("SELECT b.bom_number, MAX(p.description) FROM bom b LEFT JOIN part p ON p.part_number = b.bom_number"
				+ " AND p.part_type = b.bom_type WHERE b.bom_number LIKE ? GROUP BY b.bom_number ORDER BY b.bom_number", text + "%");
	}
}
