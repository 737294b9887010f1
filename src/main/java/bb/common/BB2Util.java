package bb.common;

import java.util.Calendar;
import java.util.Date;

/** Small helpers on strings and dates shared by the client. */
public class BB2Util {

	/** True when s holds more than blanks. */
	public static boolean isNotEmptyString(String s) {
		return s != null && s.trim().length() > 0;
	}

	/** Midnight of the first day of the month of date. */
	public static Date getMonthFirstDate(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/** Midnight of the first day of the current month. */
	public static Date getCurrentMonthStartDate() {
		return getMonthFirstDate(BB2TimeFactory.getBB2Time());
	}

	/** The date amount units of the Calendar field after date. */
	public static Date getDateAfter(Date date, int amount, int field) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(field, amount);
		return c.getTime();
	}
}
