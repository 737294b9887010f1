/*
 * Renders one or more dashboard chart panes into a PDF through the template generator. For each
 * pane in turn, addCustomInfo resizes the pane to the page's content area, paints it into an
 * image, adds the image and its title, restores the old size and starts a new page. shouldRotate
 * passes the landscape choice made at construction on to the template.
 */
package bb.gui.company.dashboard.chart;

import bb.gui.company.dashboard.ChartPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Vector;

public class ChartGenerator extends TemplateGenerator {

  private Vector<ChartPane> paneVec = new Vector<ChartPane>();
  boolean landscape = false;

  public ChartGenerator(ChartPane pane, boolean landscape) {
    super();
    paneVec.add(pane);
    this.landscape = landscape;
  }

  public ChartGenerator(Vector<ChartPane> pane, boolean landscape) {
    super();
    paneVec.addAll(pane);
    this.landscape = landscape;
  }

  protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
    Iterator it = paneVec.iterator();
    while (it.hasNext()) {
      ChartPane pane = (ChartPane) it.next();
      Dimension oldSize = pane.getSize();
      // Height is reduced by 50 so that the title added under the image still fits on the same
      // page.
      pane.setSize((int) (document.right() - document.left()), (int) (document.top() - document.bottom() - 50));
      pane.validate();
      BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
      // The pane is painted off-screen into an RGB image that matches its new size. The image is
      // then added with a white background colour.
      pane.print(image.getGraphics());
      this.addImage(document, com.lowagie.text.Image.getInstance(image, Color.white));
      document.add(this.getTitle(pane.getChart().getViewTitle(), PrintConstant.TITLE_FONT));
      // Restoring the size and validating again returns the on-screen pane to its earlier layout
      // after printing.
      pane.setSize(oldSize);
      pane.validate();
      writer.newPage();
    }
  }

  protected String getFileName() {
    return "Chart";
  }

  protected boolean shouldRotate() {
    return landscape;
  }

}
