package bb.gui.base;

import bb.common.OrderDocumentVO;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.swing.HyperElementTable;

import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import twaver.Element;

/**
 * The documents of an order, one row each; the base of the other tables of rows of one VO class.
 */
public class OrderDocumentTable extends HyperElementTable {

	public OrderDocumentTable() {
		this(OrderDocumentVO.class);
	}

	protected OrderDocumentTable(Class voClass) {
		registerElementClassAttributes(ConfigurationBuilder.getElementTableAttribute(null, voClass));
		initExtendColumn();
	}

	public Object getSelectedObject() {
		Element element = getDataBox().getLastSelectedElement();
		return element == null ? null : element.getUserObject();
	}

	public void setDeleteButton(JButton button) {
		setUpdateButton(button);
	}

	/** The button is enabled while one row is selected. */
	public void setUpdateButton(final JButton button) {
		button.setEnabled(false);
		getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				button.setEnabled(getSelectedRowCount() == 1);
			}
		});
	}
}
