package bb.gui.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JTable;

import org.junit.Test;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

public class TemplateGeneratorTest {

	/** A table printed as the generators print theirs, landscape, read back from the file. */
	@Test
	public void generatorWritesAPdfThatReadsBack() throws Exception {
		final JTable table = new JTable(new Object[][] { { "P-100", "<html><b>12</b></html>" } },
				new Object[] { "Part", "Qty" });
		TemplateGenerator generator = new TemplateGenerator() {
			protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
				document.add(getTitle("Parts", PrintConstant.TITLE_FONT));
				document.add(new ItextTableBuilder(document, table).getItextTable());
			}

			protected boolean shouldRotate() {
				return true;
			}
		};
		File file = File.createTempFile("print", ".pdf");
		file.deleteOnExit();
		generator.writePdf(file);
		PdfReader reader = new PdfReader(file.getPath());
		assertEquals(1, reader.getNumberOfPages());
		assertTrue(reader.getPageSizeWithRotation(1).getWidth() > reader.getPageSizeWithRotation(1).getHeight());
		String text = new PdfTextExtractor(reader).getTextFromPage(1);
		assertTrue(text, text.contains("Parts") && text.contains("P-100") && text.contains("12") && !text.contains("<b>"));
	}
}
