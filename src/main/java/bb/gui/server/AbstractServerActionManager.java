package bb.gui.server;

import bb.common.BB2Util;
import bb.common.IncomeByMonthChartResult;
import bb.gui.BBConfiguration;
import bb.gui.ServerActionException;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.beans.IntrospectionException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.Temporal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TreeMap;

/** Base of the server action managers: the database is the server. */
public abstract class AbstractServerActionManager {

	public static final String DEFAULT_URL = "jdbc:h2:tcp://localhost:9092/bb";

	private static String schemaReadyFor;

	public static Connection getConnection() throws ServerActionException {
		String url = BBConfiguration.getProperty("DB_URL", DEFAULT_URL);
		try {
			Connection con = DriverManager.getConnection(url, BBConfiguration.getProperty("DB_USER", "sa"),
					BBConfiguration.getProperty("DB_PASSWORD", ""));
			synchronized (AbstractServerActionManager.class) {
				if (!url.equals(schemaReadyFor)) {
					createSchema(con);
					schemaReadyFor = url;
				}
			}
			return con;
		} catch (SQLException e) {
			throw new ServerActionException(e);
		}
	}

	/** Runs schema.sql: each statement creates its table only when it is missing. */
	static void createSchema(Connection con) throws SQLException {
		String script;
		try (InputStream in = AbstractServerActionManager.class.getResourceAsStream("/schema.sql")) {
			script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		StringBuilder sql = new StringBuilder();
		for (String line : script.split("\n")) {
			if (!line.trim().startsWith("--")) {
				sql.append(line).append('\n');
			}
		}
		try (Statement st = con.createStatement()) {
			for (String one : sql.toString().split(";")) {
				if (!one.trim().isEmpty()) {
					st.execute(one);
				}
			}
		}
	}

	/** Maps one row of a result set to an object. */
	public interface RowMapper<T> {
		T map(ResultSet rs) throws SQLException;
	}

	protected <T> List<T> query(String sql, RowMapper<T> mapper, Object... args) throws ServerActionException {
		try (Connection con = getConnection(); PreparedStatement ps = prepare(con, sql, args);
			 ResultSet rs = ps.executeQuery()) {
			List<T> list = new ArrayList<T>();
			while (rs.next()) {
				list.add(mapper.map(rs));
			}
			return list;
		} catch (SQLException e) {
			throw new ServerActionException(e);
		}
	}

	/** Rows as beans of voClass: each column sets the property of the same name (case and "_" ignored). */
	protected <T> List<T> queryBeans(final Class<T> voClass, String sql, Object... args) throws ServerActionException {
		final Map<String, PropertyDescriptor> props = properties(voClass);
		return query(sql, new RowMapper<T>() {
			public T map(ResultSet rs) throws SQLException {
				return toBean(rs, voClass, props);
			}
		}, args);
	}

	/** The first row as a bean, or null. */
	protected <T> T queryBean(Class<T> voClass, String sql, Object... args) throws ServerActionException {
		List<T> list = queryBeans(voClass, sql, args);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The first column of the first row, or null. */
	protected Object queryValue(String sql, Object... args) throws ServerActionException {
		List<Object> list = query(sql, new RowMapper<Object>() {
			public Object map(ResultSet rs) throws SQLException {
				return rs.getObject(1);
			}
		}, args);
		return list.isEmpty() ? null : list.get(0);
	}

	protected int queryInt(String sql, Object... args) throws ServerActionException {
		Object value = queryValue(sql, args);
		return value == null ? 0 : ((Number) value).intValue();
	}

	protected BigDecimal queryDecimal(String sql, Object... args) throws ServerActionException {
		Object value = queryValue(sql, args);
		return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
	}

	/** Runs an insert, update or delete; returns the rows changed. */
	protected int update(String sql, Object... args) throws ServerActionException {
		try (Connection con = getConnection(); PreparedStatement ps = prepare(con, sql, args)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new ServerActionException(e);
		}
	}

	/** Runs an insert and returns the generated key, or 0. */
	protected long insert(String sql, Object... args) throws ServerActionException {
		try (Connection con = getConnection();
			 PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			bind(ps, args);
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				return rs.next() ? rs.getLong(1) : 0;
			}
		} catch (SQLException e) {
			throw new ServerActionException(e);
		}
	}

	private static PreparedStatement prepare(Connection con, String sql, Object[] args) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		bind(ps, args);
		return ps;
	}

	private static void bind(PreparedStatement ps, Object[] args) throws SQLException {
		for (int i = 0; args != null && i < args.length; i++) {
			Object arg = args[i];
			if (arg instanceof Date && !(arg instanceof java.sql.Date) && !(arg instanceof Timestamp)) {
				arg = new Timestamp(((Date) arg).getTime());
			}
			ps.setObject(i + 1, arg);
		}
	}

	private static final Map<Class<?>, Map<String, PropertyDescriptor>> PROPERTIES = new HashMap<Class<?>, Map<String, PropertyDescriptor>>();

	private static synchronized Map<String, PropertyDescriptor> properties(Class<?> voClass) {
		Map<String, PropertyDescriptor> map = PROPERTIES.get(voClass);
		if (map == null) {
			map = new HashMap<String, PropertyDescriptor>();
			try {
				BeanInfo info = Introspector.getBeanInfo(voClass);
				for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
					if (pd.getWriteMethod() != null) {
						map.put(pd.getName().toLowerCase(), pd);
					}
				}
			} catch (IntrospectionException e) {
				throw new IllegalArgumentException(e);
			}
			PROPERTIES.put(voClass, map);
		}
		return map;
	}

	private static <T> T toBean(ResultSet rs, Class<T> voClass, Map<String, PropertyDescriptor> props) throws SQLException {
		try {
			T bean = voClass.getDeclaredConstructor().newInstance();
			ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				PropertyDescriptor pd = props.get(md.getColumnLabel(i).replace("_", "").toLowerCase());
				if (pd != null) {
					Object value = convert(rs.getObject(i), pd.getPropertyType());
					if (value != null || !pd.getPropertyType().isPrimitive()) {
						pd.getWriteMethod().invoke(bean, value);
					}
				}
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			throw new SQLException(e);
		}
	}

	/** Converts a column value to a property type. */
	public static Object convert(Object value, Class<?> type) {
		if (value == null || type.isInstance(value)) {
			return value;
		}
		if (value instanceof Temporal && type == Date.class) {
			if (value instanceof LocalDate) {
				return java.sql.Date.valueOf((LocalDate) value);
			}
			return Timestamp.valueOf((LocalDateTime) value);
		}
		String s = value.toString();
		if (type == String.class) {
			return s;
		}
		if (type == BigDecimal.class) {
			return new BigDecimal(s);
		}
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(new BigDecimal(s).intValue());
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(new BigDecimal(s).longValue());
		}
		if (type == double.class || type == Double.class) {
			return Double.valueOf(s);
		}
		if (type == float.class || type == Float.class) {
			return Float.valueOf(s);
		}
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(value instanceof Number ? ((Number) value).intValue() != 0 : Boolean.parseBoolean(s));
		}
		if (type == short.class || type == Short.class) {
			return Short.valueOf(new BigDecimal(s).shortValue());
		}
		if (type == char.class || type == Character.class) {
			return s.isEmpty() ? null : Character.valueOf(s.charAt(0));
		}
		return value;
	}

	/** The columns of the first row by label, in order, or null. */
	protected Map<String, Object> queryRow(String sql, Object... args) throws ServerActionException {
		List<Map<String, Object>> list = query(sql, new RowMapper<Map<String, Object>>() {
			public Map<String, Object> map(ResultSet rs) throws SQLException {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					row.put(rs.getMetaData().getColumnLabel(i), rs.getObject(i));
				}
				return row;
			}
		}, args);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The first two columns of the rows as strings, for the pickers. */
	protected List<String[]> queryPairs(String sql, Object... args) throws ServerActionException {
		return query(sql, new RowMapper<String[]>() {
			public String[] map(ResultSet rs) throws SQLException {
				return new String[] {rs.getString(1), rs.getString(2)};
			}
		}, args);
	}

	/** The first column of the rows as strings. */
	protected List<String> queryStrings(String sql, Object... args) throws ServerActionException {
		return query(sql, new RowMapper<String>() {
			public String map(ResultSet rs) throws SQLException {
				return rs.getString(1);
			}
		}, args);
	}

	/** One page of the rows of sql (its ORDER BY included) as beans of voClass; args gets the limit and offset. */
	protected <T> List<T> queryPage(Class<T> voClass, String sql, List<Object> args, int firstIndex, int maxLength)
			throws ServerActionException {
		args.add(maxLength);
		args.add(firstIndex);
		return queryBeans(voClass, sql + " LIMIT ? OFFSET ?", args.toArray());
	}

	/** The count of the rows sql selects. */
	protected int countRows(String sql, List<Object> args) throws ServerActionException {
		return queryInt("SELECT COUNT(*) FROM (" + sql + ")", args.toArray());
	}

	/** The values as a list that can grow. */
	protected static List<Object> list(Object... args) {
		return new ArrayList<Object>(Arrays.asList(args));
	}

	/**
	 * " WHERE 1 = 1" and each filter {value, " AND ...", [prefix, suffix]} whose value is neither null nor "";
	 * args gets the value (between prefix and suffix when given).
	 */
	protected static String where(List<Object> args, Object[][] filters) {
		StringBuilder sql = new StringBuilder(" WHERE 1 = 1");
		for (Object[] filter : filters) {
			if (filter[0] != null && !"".equals(filter[0])) {
				sql.append(filter[1]);
				args.add(filter.length > 2 ? filter[2] + filter[0].toString() + filter[3] : filter[0]);
			}
		}
		return sql.toString();
	}

	/** " AND column IN (?, ...)", NOT IN when not, for the values (none: ""); args gets them. */
	protected static String in(String column, boolean not, Object[] values, List<Object> args) {
		if (values == null || values.length == 0) {
			return "";
		}
		args.addAll(Arrays.asList(values));
		return " AND " + column + (not ? " NOT IN " : " IN ") + inList(values.length);
	}

	/** "(?, ?, ...)" for n values. */
	protected static String inList(int n) {
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < n; i++) {
			sb.append(i == 0 ? "?" : ", ?");
		}
		return sb.append(")").toString();
	}

	/** From the start of the first day to the end of the last one; a missing date leaves its side open. */
	protected static Object[] dateRange(Date from, Date to) {
		return new Object[] {from == null ? new Date(0) : day(from, 0),
				to == null ? new Date(253402214400000L) : day(to, 1)};
	}

	/** The start of the day that is days after the day of date. */
	protected static Date day(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DATE, days);
		return c.getTime();
	}

	/**
	 * Sums per key and month: the sql selects a key, a month as yyyy-MM and an amount, and takes
	 * args, then the first day and the day after the months from start.
	 */
	protected Map<String, TreeMap<String, BigDecimal>> getAmountsByMonth(String sql,
			Date start, int months, Object... args) throws ServerActionException {
		Object[] all = new Object[args.length + 2];
		System.arraycopy(args, 0, all, 0, args.length);
		all[args.length] = start;
		all[args.length + 1] = BB2Util.getDateAfter(start, months, Calendar.MONTH);
		Map<String, TreeMap<String, BigDecimal>> result = new TreeMap<String, TreeMap<String, BigDecimal>>();
		for (Object[] row : query(sql, new RowMapper<Object[]>() {
			public Object[] map(ResultSet rs) throws SQLException {
				return new Object[] {rs.getString(1), rs.getString(2), rs.getBigDecimal(3)};
			}
		}, all)) {
			String key = row[0] == null ? "" : (String) row[0];
			if (!result.containsKey(key)) {
				result.put(key, getEmptyMonths(start, months));
			}
			result.get(key).put((String) row[1], row[2] == null ? BigDecimal.ZERO : (BigDecimal) row[2]);
		}
		return result;
	}

	/** The months from start as yyyy-MM, each with 0. */
	protected static TreeMap<String, BigDecimal> getEmptyMonths(Date start, int months) {
		TreeMap<String, BigDecimal> map = new TreeMap<String, BigDecimal>();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		for (int i = 0; i < months; i++) {
			map.put(new SimpleDateFormat("yyyy-MM").format(calendar.getTime()), BigDecimal.ZERO);
			calendar.add(Calendar.MONTH, 1);
		}
		return map;
	}

	/** The months of one key of getAmountsByMonth by their first day, all months when the key had no rows. */
	protected static TreeMap<Date, BigDecimal> getAmountsByDate(
			Map<String, TreeMap<String, BigDecimal>> amounts, String key, Date start, int months) {
		TreeMap<String, BigDecimal> byMonth = amounts.containsKey(key) ? amounts.get(key) : getEmptyMonths(start, months);
		TreeMap<Date, BigDecimal> map = new TreeMap<Date, BigDecimal>();
		for (Map.Entry<String, BigDecimal> e : byMonth.entrySet()) {
			map.put(java.sql.Date.valueOf(e.getKey() + "-01"), e.getValue());
		}
		return map;
	}

	/** The amounts of getAmountsByMonth's sql, whose key is '', over the months from start, by the months' first days. */
	protected TreeMap<Date, BigDecimal> getTotalsByDate(String sql, Date start, int months, Object... args) throws ServerActionException {
		return getAmountsByDate(getAmountsByMonth(sql, start, months, args), "", start, months);
	}

	/** The sum of the amounts. */
	protected static BigDecimal sum(Collection<BigDecimal> amounts) {
		BigDecimal total = BigDecimal.ZERO;
		for (BigDecimal amount : amounts) {
			total = total.add(amount);
		}
		return total;
	}

	/** The amounts of getAmountsByMonth's sql over this month and the next 11, by the months' first days. */
	protected IncomeByMonthChartResult getNext12MonthAmount(String sql) throws ServerActionException {
		IncomeByMonthChartResult result = new IncomeByMonthChartResult();
		result.setInfoByMonthMap(getTotalsByDate(sql, BB2Util.getCurrentMonthStartDate(), 12));
		return result;
	}
}
