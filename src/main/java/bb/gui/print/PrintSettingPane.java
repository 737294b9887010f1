package bb.gui.print;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/** The print options shown in the print dialog: PDF or XLS. */
public class PrintSettingPane extends JPanel {

	protected PrintableDetailUI ui;

	private JRadioButton rbPdf = new JRadioButton("PDF", true);

	private JRadioButton rbXls = new JRadioButton("XLS");

	public PrintSettingPane(PrintableDetailUI ui) {
		this(ui, true, true);
	}

	/** pdf and xls say which formats are offered; PDF is chosen when offered. */
	public PrintSettingPane(PrintableDetailUI ui, boolean pdf, boolean xls) {
		super(new FlowLayout(FlowLayout.LEFT));
		this.ui = ui;
		ButtonGroup group = new ButtonGroup();
		group.add(rbPdf);
		group.add(rbXls);
		rbPdf.setEnabled(pdf);
		rbXls.setEnabled(xls);
		rbXls.setSelected(!pdf && xls);
		add(rbPdf);
		add(rbXls);
	}

	public boolean isPdf() {
		return rbPdf.isSelected();
	}

	/** The data to print: the window's template print data. */
	public Object getData() {
		return ui.getTemplatePrintData();
	}
}
