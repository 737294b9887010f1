/*
 * Checks that the module text lookups fill in arguments, fall back to the key when it is missing,
 * and keep an empty text empty.
 */
package bb.gui.i18n;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;

public class TextsTest {

	@Test
	public void keyWithArgumentsIsFormatted() {
		// The argument fills the text's placeholder.
		assertEquals("ICR IR-7", QualityUtil.getString("IcrDetailUI.Title", "IR-7"));
		assertEquals("Click to see the NCRs of code C1", CompanySettingsUtil.getString("NCRRateChar.NodeToolTip", "C1"));
	}

	@Test
	public void missingKeyGivesTheKey() {
		// The lookup returns the key itself instead of failing.
		assertEquals("No.Such.Key", QualityUtil.getString("No.Such.Key"));
	}

	/** An empty text stays empty: the year marker goes into a date pattern. */
	@Test
	public void emptyTextIsNotTheKey() {
		assertEquals("", CompanySettingsUtil.getString("AbstractBarChart.YEAR"));
	}
}
