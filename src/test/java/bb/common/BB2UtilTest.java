/*
 * Checks two date helpers. getMonthFirstDate moves a date to midnight of its month's first day.
 * getDateAfter adds an amount of a Calendar field, as the inventory chart uses it. Results go
 * through a millisecond format, so the time of day is compared as well.
 */
package bb.common;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class BB2UtilTest {

	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	@Test
	public void monthFirstDateIsMidnightOfTheFirst() throws Exception {
		Date d = format.parse("2023-03-15 10:20:30.400");
		assertEquals("2023-03-01 00:00:00.000", format.format(BB2Util.getMonthFirstDate(d)));
	}

	/** As the inventory chart asks: a year back from a day, and the day before a month's start. */
	@Test
	public void dateAfterAddsAmountOfTheCalendarField() throws Exception {
		Date d = format.parse("2024-03-15 08:00:00.000");
		// Going back one year keeps the time of day.
		assertEquals("2023-03-15 08:00:00.000", format.format(BB2Util.getDateAfter(d, -1, Calendar.YEAR)));
		Date monthStart = BB2Util.getMonthFirstDate(d);
		// One day before a month's first day lands on the previous month's last day, here the 29th
		// of a leap-year February, at midnight.
		assertEquals("2024-02-29 00:00:00.000", format.format(BB2Util.getDateAfter(monthStart, -1, Calendar.DATE)));
	}
}
