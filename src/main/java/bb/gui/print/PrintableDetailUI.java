package bb.gui.print;

/**
 * A window that can be printed: its print button shows the setting pane, then writes the
 * generator's PDF or XLS to a file the user picks (see TemplateGenerator.print).
 */
public interface PrintableDetailUI {

	/** The pane of print options shown before printing; null prints as PDF without asking. */
	PrintSettingPane getConcretSettingPane();

	TemplateGenerator getConcretGenerator();

	/** The data the generator prints. */
	Object[] getTemplatePrintData();
}
