package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pos.report.PosReportListUI;

/** A purchasing home-page pane titled with the text of its class name; its search lists the rows of the manager's query of that name. */
public class PurchasingSearchPane extends JPanel {

	private List<String> labels;

	HomePageMultiRowSearchPane pane;

	public PurchasingSearchPane() {
		this(null);
	}

	/** One input per label key (null: the manager's query's): From, Since, To, Date pick dates, Items is a text area. */
	protected PurchasingSearchPane(List<String> labels) {
		super(new BorderLayout());
		this.labels = labels != null ? labels : PurchasingServerActionManager.getInstance().getPurchasingInputs(getPaneName());
		String[] texts = new String[this.labels.size()];
		JComponent[] inputs = new JComponent[texts.length];
		for (int i = 0; i < texts.length; i++) {
			String l = this.labels.get(i);
			texts[i] = PurchasingUtil.getString("PurchasingSearchPane." + l);
			inputs[i] = l.matches("From|Since") ? new JDatePicker(ClientUtil.getMonthFirstDay()) : l.matches("To|Date") ? new JDatePicker()
					: l.equals("Items") ? new JTextArea(5, 30) : new JTextField(15);
		}
		pane = new HomePageMultiRowSearchPane(texts, inputs, PurchasingUtil.getString(getPaneName())) {
			public ClientUI getSearchResultUI() throws ServerActionException {
				return PurchasingSearchPane.this.getSearchResultUI();
			}
		};
		add(pane);
	}

	/** The class name, which names the pane's title and query. */
	public String getPaneName() {
		return getClass().getSimpleName();
	}

	/** The inputs' values by label key. */
	protected Map<String, Object> values() {
		Map<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < labels.size(); i++) {
			values.put(labels.get(i), pane.getValue(i));
		}
		return values;
	}

	/** All the rows of the pane's query. */
	protected List<?> rows() throws ServerActionException {
		return PurchasingServerActionManager.getInstance().findPurchasingRows(getPaneName(), values(), 0, Integer.MAX_VALUE);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		final PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
		final String name = getPaneName();
		String title = PurchasingUtil.getString(name);
		if (manager.getPurchasingVOClass(name) != PurchaseOrderItemVO.class) {
			return new PosReportListUI(title, manager.getPurchasingVOClass(name), rows());
		}
		final Map<String, Object> values = values();
		ClientUI ui = new PurchaseOrderItemListUI(true) {
			public int getTotalCount() throws ServerActionException {
				return manager.getPurchasingRowCount(name, values);
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return manager.findPurchasingRows(name, values, firstIndex, maxLength);
			}
		};
		ui.setTitle(title);
		return ui;
	}
}
