/*
 * Holds the static helpers the dashboard charts share: texts by key, random colours, date strings
 * and LIKE patterns built from typed words. findSoUnship goes straight to an H2 server over JDBC
 * rather than through the server actions. It checks the connection fields, builds one grouped
 * SELECT whose filters are added only for the inputs given, and binds each value as a parameter in
 * the order its placeholder was appended. Its result maps each day to its unshipped quantity, in
 * date order.
 */
package bb.app.dashboard;

import bb.gui.i18n.Texts;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

/** Texts of the dashboard charts (Util.properties beside this class) and the helpers they share. */
public class Util {

	/**
	 * One generator is shared by every call, so colours differ from call to call within a session.
	 */
	private static final Random random = new Random();

	public static String getString(String key, Object... args) {
		return Texts.getString(Util.class, key, args);
	}

	/** A random colour, a little transparent. */
	public static Color createRandomAlphaColor() {
		return new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256), 200);
	}

	/** The date as yyyy-MM-dd. */
	public static String getDateSqlString(Date date) {
		// A new formatter on each call keeps concurrent callers from sharing a SimpleDateFormat,
		// which is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/** The month of the date as yyyy-MM. */
	public static String getYearMonthString(Date date) {
		return new SimpleDateFormat("yyyy-MM").format(date);
	}

	/**
	 * The words of the text (split at commas, semicolons and spaces) as LIKE patterns, with * as
	 * the wildcard; a blank text gives an empty array.
	 */
	public static String[] getLikeArray(String text) {
		List<String> list = new ArrayList<String>();
		if (text != null) {
			// For example, " a*, b;c" splits to "", "a*", "b", "c"; a leading separator yields the
			// empty first word, which the length check drops, giving "a%", "b", "c".
			for (String word : text.split("[,;\\s]+")) {
				if (word.length() > 0) {
					list.add(word.replace('*', '%'));
				}
			}
		}
		return list.toArray(new String[list.size()]);
	}

	/** Unshipped sales-order quantity per date, read over its own connection to jdbc:h2:tcp://ip/database. */
	public static TreeMap<Date, BigDecimal> findSoUnship(String customerId, String[] partNumbers,
			String partType, String dateType, String ip, String db, String user, String pwd)
			throws Exception {
		// Only IP, database and user are required; the password may be empty or null.
		String[][] fields = { { ip, "SOUnshipQuantityChartUI.IPAddress" },
				{ db, "SOUnshipQuantityChartUI.Database" }, { user, "SOUnshipQuantityChartUI.UserName" } };
		for (String[] field : fields) {
			if (field[0] == null || field[0].trim().length() == 0) {
				// The field's label text has its colons removed before it goes into the message.
				throw new IllegalArgumentException(getString("Util.FieldRequired",
						getString(field[1]).replace(":", "")));
			}
		}
		// "SO DATE" selects the order date and "ARRIVAL DATE" the item's arrival date; any other
		// value, null included, selects the due date.
		String date = "SO DATE".equals(dateType) ? "o.order_date"
				: "ARRIVAL DATE".equals(dateType) ? "i.arrival_date" : "i.due_date";
		// Only items with quantity still to ship and a date in the chosen column are counted,
		// summed per day.
		StringBuilder sql = new StringBuilder("SELECT CAST(" + date
				+ " AS DATE) d, SUM(i.quantity - i.shipped_quantity) FROM sales_order o"
				+ " JOIN sales_order_item i ON i.so_number = o.so_number"
				+ " WHERE i.quantity > i.shipped_quantity AND " + date + " IS NOT NULL");
		List<Object> args = new ArrayList<Object>();
		if (customerId != null && customerId.trim().length() > 0) {
			sql.append(" AND o.customer_id = ?");
			args.add(customerId.trim());
		}
		// A null part type or "ALL" in any letter case adds no part-type filter.
		if (partType != null && !"ALL".equalsIgnoreCase(partType)) {
			sql.append(" AND EXISTS (SELECT 1 FROM part p WHERE p.part_number = i.part_number"
					+ " AND p.part_type = ?)");
			args.add(partType);
		}
		// The patterns are ORed inside one parenthesis, e.g. two give " AND (i.part_number LIKE ?
		// OR i.part_number LIKE ?)"; partNumbers must not be null, and an empty array adds no
		// filter.
		for (int i = 0; i < partNumbers.length; i++) {
			sql.append(i == 0 ? " AND (" : " OR ").append("i.part_number LIKE ?");
			args.add(partNumbers[i]);
		}
		// The closing parenthesis is added only when the loop opened one.
		sql.append(partNumbers.length > 0 ? ")" : "").append(" GROUP BY d ORDER BY d");
		TreeMap<Date, BigDecimal> result = new TreeMap<Date, BigDecimal>();
		// Try-with-resources closes the statement and connection even when the query throws.
		try (Connection con = DriverManager.getConnection("jdbc:h2:tcp://" + ip.trim() + "/"
				+ db.trim(), user, pwd);
				PreparedStatement ps = con.prepareStatement(sql.toString())) {
			// Values are bound in the order their placeholders were appended: customer, part type,
			// then each pattern.
			for (int i = 0; i < args.size(); i++) {
				ps.setObject(i + 1, args.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// The java.sql.Date is copied into a plain Date key; GROUP BY makes each day
					// appear once, so no key is overwritten.
					result.put(new Date(rs.getDate(1).getTime()), rs.getBigDecimal(2));
				}
			}
		}
		return result;
	}
}
