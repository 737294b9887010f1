package bb.gui.company.acc.setup;

/** Setup step: the date work in process is counted from (yyyy-mm-dd). */
public class WorkOrderWIPDatePane extends SetupPane {

	public WorkOrderWIPDatePane(SetupUI ui) {
		super(ui, "workOrderWipDate", field(), DATE);
	}
}
