package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/** A purchasing home-page pane whose button opens the add form of its record; the form's OK saves it. */
public class PurchasingAddPane extends PurchasingSearchPane {

	public PurchasingAddPane() {
		super(Collections.<String>emptyList());
		pane.getSearchButton().setText(BB2Translator.getString("ListOperationPane.Add"));
	}

	/** The form's input label keys: by default the inputs of the manager's statements. */
	protected List<String> getFormLabels() {
		return PurchasingServerActionManager.getInstance().getPurchasingInputs(getPaneName());
	}

	public ClientUI getSearchResultUI() {
		PurchasingSearchPane form = new PurchasingSearchPane(getFormLabels()) {
			public ClientUI getSearchResultUI() throws ServerActionException {
				save(values());
				SwingUtilities.getWindowAncestor(this).dispose();
				return null;
			}
		};
		form.pane.getSearchButton().setText(BB2Translator.getString("ButtonPane.OK"));
		AddUI.createAddDialog(form, PurchasingUtil.getString(getPaneName())).setVisible();
		return null;
	}

	protected void save(Map<String, Object> values) throws ServerActionException {
		PurchasingServerActionManager.getInstance().addPurchasingRecord(getPaneName(), values);
	}
}
