/*
 * Builds the plain and bold Helvetica base fonts once, when the class loads, and derives the 14,
 * 10 and 8 point fonts the PDF prints use.
 */
package bb.gui.print;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

/** The fonts of the printed PDF documents. */
public class PrintConstant {

	public static final BaseFont BASE_FONT_EN = createFont(BaseFont.HELVETICA);

	public static final BaseFont BLOD_BASE_FONT_EN = createFont(BaseFont.HELVETICA_BOLD);

	/**
	 * The base fonts must be declared above these fonts, because static fields initialize in order
	 * and would otherwise still be null.
	 */
	public static final Font TITLE_FONT = new Font(BLOD_BASE_FONT_EN, 14);

	public static final Font TITLE_FONT_8 = new Font(BLOD_BASE_FONT_EN, 8);

	public static final Font VALUE_FONT = new Font(BASE_FONT_EN, 10);

	public static final Font VALUE_FONT_8 = new Font(BASE_FONT_EN, 8);

	private static BaseFont createFont(String name) {
		try {
			return BaseFont.createFont(name, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
		} catch (Exception e) {
			// A font failure here fails class initialization, so every use of these constants
			// fails with it.
			throw new IllegalStateException(e);
		}
	}
}
