package bb.gui.company.acc.setup;

/** Setup step: the account credited with the labor applied to work orders. */
public class PageEmployeeLaborAccountPane extends AccountSetupPane {

	public PageEmployeeLaborAccountPane(SetupUI ui) {
		super(ui, "employeeLaborAccount");
	}
}
