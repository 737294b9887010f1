package bb.gui.company.dashboard;

import bb.gui.ClientContext;
import bb.gui.company.CompanySettingsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Year and month names of the dashboard charts' titles and labels. */
public class DashboardUtil {

  /** The four-digit year followed by the localised year marker. */
  public static String getYearName(Date date) {
	return new SimpleDateFormat("yyyy", ClientContext.getLocale()).format(date)
		+ CompanySettingsUtil.getString("AbstractBarChart.YEAR");
  }

  /** The short month name. */
  public static String getMonthName(Date date) {
	return new SimpleDateFormat("MMM", ClientContext.getLocale()).format(date);
  }

  /** A "yyyy-MM" month as the two-digit year, the year marker and the short month name. */
  public static String getShortYearMonth(String monthYear) {
	try {
	  Date date = new SimpleDateFormat("yyyy-MM").parse(monthYear);
	  return new SimpleDateFormat("yy", ClientContext.getLocale()).format(date)
		  + CompanySettingsUtil.getString("AbstractBarChart.YEAR") + getMonthName(date);
	} catch (ParseException e) {
	  return monthYear;
	}
  }
}
