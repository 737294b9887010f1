/*
 * A table of swap-order items that is read-only by default, or editable with Add and Remove
 * buttons. Columns come from SwapOrderItemVO's configured attributes, and each row is a BB2Node
 * holding one SwapOrderItemVO as its user object. setVO loads an order's items. getItems collects
 * the row objects back, as SwapOrderAddPane does when saving, while SwapOrderPrintGenerator reads
 * the table itself through getTable.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;

/** The items of a swap order in a table, one row per item. */
public class SwapOrderItemsPane extends JPanel {

	private HyperElementTable table = new HyperElementTable();

	public SwapOrderItemsPane() {
		this(false);
	}

	public SwapOrderItemsPane(boolean editable) {
		super(new BorderLayout());
		setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("SwapOrderItemsPane.Items")));
		ArrayList<ElementAttribute> attributes = ConfigurationBuilder.getElementTableAttribute(null, SwapOrderItemVO.class);
		for (ElementAttribute attribute : attributes) {
			// In editable mode every column except bb2.item can be edited; the item column stays
			// locked in both modes.
			attribute.setEditable(editable && !attribute.getName().equals("bb2.item"));
		}
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		add(new JScrollPane(table));
		if (editable) {
			JButton btnAdd = new JButton(BB2Translator.getString("ListOperationPane.Add"));
			btnAdd.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					addItem(new SwapOrderItemVO());
				}
			});
			JButton btnRemove = new JButton(PurchasingUtil.getString("SwapOrderItemsPane.Remove"));
			btnRemove.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// An open editor is cancelled before rows go, so the typed value is dropped
					// and no editor is left on a removed row.
					if (table.isEditing()) {
						table.getCellEditor().cancelCellEditing();
					}
					// Every selected row is removed, not only one.
					for (Element element : table.getDataBox().getSelectedElements()) {
						table.getDataBox().removeElement(element);
					}
				}
			});
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(btnAdd);
			buttons.add(btnRemove);
			add(buttons, BorderLayout.SOUTH);
		}
	}

	private void addItem(SwapOrderItemVO item) {
		// The row holds the item object itself, and getItems later returns that same object.
		BB2Node node = new BB2Node();
		node.setUserObject(item);
		table.getDataBox().addElement(node);
	}

	public void setVO(SwapOrderVO vo) {
		table.installTableData(vo.getItems());
	}

	/** The items of the rows, in row order, after ending an edit under way. */
	public List<SwapOrderItemVO> getItems() {
		// Stopping the editor commits a value still being typed, so it is in the items read below.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		List<SwapOrderItemVO> items = new ArrayList<SwapOrderItemVO>();
		TDataBox box = table.getDataBox();
		for (Element element : box.getAllElementsReverse()) {
			items.add((SwapOrderItemVO) element.getUserObject());
		}
		return items;
	}

	public HyperElementTable getTable() {
		return table;
	}
}
