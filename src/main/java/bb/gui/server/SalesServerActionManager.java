/*
 * Runs the client's sales queries and updates against the database: a twelve-month amount to ship,
 * a customer's part catalog and its rule, the parts that can be added to the catalog, and the
 * parts a rule's conditions pick. Each count and its page are built from the same SQL pieces
 * (SG_PART, CATALOG, the WHERE helpers), with only BY_PART added for the page. As a WHERE is
 * built, its values are appended to an args list in the order of their ? marks, and that list must
 * go with that exact SQL.
 */
package bb.gui.server;

import bb.common.IncomeByMonthChartResult;
import bb.common.PartBasicInfo;
import bb.common.PartCatalogPK;
import bb.common.SGCustomerCatalogPK;
import bb.common.SGCustomerCatalogVO;
import bb.common.SGPartCatalogResult;
import bb.gui.ServerActionException;
import bb.gui.sales.so.RuleAddCgCustomerPartDialog;
import java.util.Arrays;
import java.util.List;

/** Sales calls of the client, run against the database. */
public class SalesServerActionManager extends AbstractServerActionManager {

	private static final SalesServerActionManager instance = new SalesServerActionManager();

	public static SalesServerActionManager getInstance() {
		return instance;
	}

	/** The amount still to be shipped of the sales order items per month of their due date, this month and the next 11. */
	public IncomeByMonthChartResult getNext12MonthSoShipAmount() throws ServerActionException {
		return getNext12MonthAmount("SELECT '', FORMATDATETIME(due_date, 'yyyy-MM') m,"
				+ " SUM((quantity - shipped_quantity) * unit_price) FROM sales_order_item"
				+ " WHERE quantity > shipped_quantity AND due_date >= ? AND due_date < ? GROUP BY m");
	}

	/**
	 * MAX over the matching bom rows gives 'BOM' when a bill of materials of the same number and
	 * type exists, and null when none does, since MAX of no rows is null; this fills the bill
	 * column.
	 */
	private static final String SG_PART = "SELECT p.*, (SELECT MAX('BOM') FROM bom b WHERE b.bom_number = p.part_number AND b.bom_type = p.part_type) bill";

	/**
	 * Starts with a comma so it continues SG_PART's select list; its one ? is the customer id, so
	 * callers pass list(custID).
	 */
	private static final String CATALOG = ", c.cust_id, c.comments FROM sg_customer_catalog c JOIN part p ON p.part_number = c.part_number"
			+ " AND p.part_type = c.part_type WHERE c.cust_id = ?";

	/** The order of the parts of a page. */
	private static final String BY_PART = " ORDER BY p.part_number, p.part_type";

	public int getSGPartCatalogCountByCustomerID(String custID) throws ServerActionException {
		// Counts the same SELECT the page uses, without BY_PART, since ordering does not change
		// the count.
		return countRows(SG_PART + CATALOG, list(custID));
	}

	public List<SGPartCatalogResult> getSGPartCatalogResultsforCustomerID(String custID, int firstIndex, int maxLength)
			throws ServerActionException {
		return queryPage(SGPartCatalogResult.class, SG_PART + CATALOG + BY_PART, list(custID), firstIndex, maxLength);
	}

	/** The condition of the customer's rule, "" when it has none. */
	public String getSGPartCatalogConditionDescForCustomerID(String custID) throws ServerActionException {
		Object desc = queryValue("SELECT condition_desc FROM sg_customer_rule WHERE cust_id = ?", custID);
		return desc == null ? "" : desc.toString();
	}

	/** Saves the comments of a catalog part or, for an empty part number, the customer's rule. */
	public void updateSGCustomerCatalog(SGCustomerCatalogVO vo) throws ServerActionException {
		SGCustomerCatalogPK pk = vo.getPk();
		if (pk.getPartNumber().isEmpty()) {
			// MERGE with KEY (cust_id) inserts the rule or replaces the condition of the existing
			// one, so a customer has at most one rule row.
			update("MERGE INTO sg_customer_rule KEY (cust_id) VALUES (?, ?)", pk.getCustID(), vo.getConditionDes());
		} else {
			update("UPDATE sg_customer_catalog SET comments = ? WHERE cust_id = ? AND part_number = ? AND part_type = ?", vo.getComments(),
					pk.getCustID(), pk.getPartNumber(), pk.getPartType());
		}
	}

	public void deleteSGCustomerCatalog(SGCustomerCatalogPK pk) throws ServerActionException {
		update("DELETE FROM sg_customer_catalog WHERE cust_id = ? AND part_number = ? AND part_type = ?", pk.getCustID(), pk.getPartNumber(), pk.getPartType());
	}

	/** Adds the parts to the customer's catalog; parts already there keep their comments. */
	public void addSGCustomerCatalog(String custID, List<PartCatalogPK> pks, boolean unused) throws ServerActionException {
		for (PartCatalogPK pk : pks) {
			// Keyed on all three columns and setting only those, so a part listed twice in pks
			// still yields one row.
			update("MERGE INTO sg_customer_catalog (cust_id, part_number, part_type) KEY (cust_id, part_number, part_type) VALUES (?, ?, ?)",
					custID, pk.getPartNumber(), pk.getPartType());
		}
	}

	public List<PartBasicInfo> findAvailablePartsForCGCustomer(String custID, String partFrom, String partTo, String commodityCode,
			String description, String productCode, boolean notInCatalog, int firstIndex, int maxLength) throws ServerActionException {
		// Starts empty; getAvailablePartsSql fills it in step with the ? marks it writes.
		List<Object> args = list();
		return queryPage(PartBasicInfo.class, getAvailablePartsSql(custID, partFrom, partTo, commodityCode, description, productCode, notInCatalog, args)
				+ BY_PART, args, firstIndex, maxLength);
	}

	public int getAvailablePartsForCGCustomerCount(String custID, String partFrom, String partTo, String commodityCode, String description,
			String productCode, boolean notInCatalog) throws ServerActionException {
		List<Object> args = list();
		return countRows(getAvailablePartsSql(custID, partFrom, partTo, commodityCode, description, productCode, notInCatalog, args), args);
	}

	/** The parts in the number range with the codes and description (only those not in the customer's catalog when notInCatalog). */
	private String getAvailablePartsSql(String custID, String partFrom, String partTo, String commodityCode, String description, String productCode,
			boolean notInCatalog, List<Object> args) {
		// An empty description becomes null, and any other is wrapped for a contains match, e.g.
		// "bolt" becomes "%bolt%"; other empty strings are passed as given.
		return "SELECT p.* FROM part p" + where(args, new Object[][] { {notInCatalog ? custID : null, " AND NOT EXISTS (SELECT 1 FROM sg_customer_catalog c"
				+ " WHERE c.cust_id = ? AND c.part_number = p.part_number AND c.part_type = p.part_type)"}, {partFrom, " AND p.part_number >= ?"},
				{partTo, " AND p.part_number <= ?"}, {commodityCode, " AND p.commodity_code = ?"},
				{"".equals(description) ? null : "%" + description + "%", " AND p.description LIKE ?"}, {productCode, " AND p.product_code = ?"} });
	}

	/** The parts matching the condition, or the customer's rule when it is empty. */
	public int getSGPartCatalogCountByCustomerIDAndMultiCondition(String custID, String condition) throws ServerActionException {
		List<Object> args = list();
		return countRows(getRuleSql(custID, condition, args), args);
	}

	public List<SGPartCatalogResult> findSGPartCatalogResultsforCustomerIDAndMultiCondition(String custID, String condition,
			int firstIndex, int maxLength) throws ServerActionException {
		List<Object> args = list();
		return queryPage(SGPartCatalogResult.class, getRuleSql(custID, condition, args) + BY_PART, args, firstIndex, maxLength);
	}

	/**
	 * Parallel to RULE_COLUMNS: the index found here picks the column, e.g. "ps.revision" at index
	 * 4 maps to revision, so any new attribute needs its column at the same index.
	 */
	private static final List<String> RULE_ATTRIBUTES = Arrays.asList("ps.pk.partNumber", "ps.pk.partType", "ps.commodityCode",
			"ps.productCode", "ps.revision", "ps.shippingWeight", "ps.shippingWeightUnit", "ps.partUnit", "ps.description");

	private static final String[] RULE_COLUMNS = { "part_number", "part_type", "commodity_code", "product_code", "revision", "weight", "weight_unit", "unit",
			"description" };

	private static final List<String> RULE_OPERATORS = Arrays.asList("=", "<>", ">", ">=", "<", "<=", "is null", "is not null",
			"beginwith", "like", "not like");

	/** The parts matching a rule's conditions (attribute, operator and value, a parameter); a rule without any matches none. */
	private String getRuleSql(String custID, String condition, List<Object> args) throws ServerActionException {
		// A blank condition falls back to the stored rule, which is "" when the customer has none,
		// and that yields no parts.
		if (condition.trim().isEmpty()) {
			condition = getSGPartCatalogConditionDescForCustomerID(custID);
		}
		StringBuilder sql = new StringBuilder();
		for (String desc : RuleAddCgCustomerPartDialog.translateConditionDesc(condition)) {
			// v holds the joining word, the attribute, the operator and the value; a null v skips
			// that entry.
			String[] v = RuleAddCgCustomerPartDialog.getComponentValue(desc);
			if (v == null) {
				continue;
			}
			int attribute = RULE_ATTRIBUTES.indexOf(v[1]);
			if (attribute < 0 || !RULE_OPERATORS.contains(v[2])) {
				throw new ServerActionException("Unknown condition: " + desc);
			}
			// The first condition gets no joiner; later ones join with OR when v[0] is "OR" and
			// AND otherwise, so SQL precedence makes AND bind tighter than OR.
			sql.append(sql.length() == 0 ? "" : "OR".equals(v[0]) ? " OR " : " AND ").append("p.").append(RULE_COLUMNS[attribute]);
			// "is null" and "is not null" take no value, so nothing is added to args.
			if (v[2].endsWith("null")) {
				sql.append(' ').append(v[2]);
			} else {
				sql.append(v[2].equals("beginwith") ? " like ?" : " " + v[2] + " ?");
				// With value AB: beginwith gives like ? with "AB%"; like and not like give "%AB%";
				// the comparison operators pass AB unchanged.
				args.add(v[2].equals("beginwith") ? v[3] + "%" : v[2].endsWith("like") ? "%" + v[3] + "%" : v[3]);
			}
		}
		// The brackets keep the conditions' ORs together as one group; with no conditions, 1 = 0
		// matches no part.
		return SG_PART + " FROM part p WHERE " + (sql.length() == 0 ? "1 = 0" : "(" + sql + ")");
	}
}
