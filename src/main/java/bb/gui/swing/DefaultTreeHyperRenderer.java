package bb.gui.swing;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;

import twaver.Element;
import twaver.tree.TTree;

/**
 * The tree column of a HyperTTreeTable: the element's name, indented by its depth behind the
 * node's expand handle, drawn as a link when isTreeHyperLinkable says so.
 */
public class DefaultTreeHyperRenderer extends LeftHyperRenderer {

	/** Pixels per tree level; the handle sits in the first INDENT pixels of its level. */
	static final int INDENT = 16;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		int depth = 0;
		Icon handle = null;
		if (table instanceof HyperTTreeTable && value instanceof Element) {
			TTree tree = ((HyperTTreeTable) table).getTree();
			TreePath path = tree.getTreePath(value);
			depth = path.getPathCount() - 2;
			if (!tree.getModel().isLeaf(value)) {
				handle = UIManager.getIcon(tree.isExpanded(path) ? "Tree.expandedIcon" : "Tree.collapsedIcon");
			}
		}
		setIcon(handle);
		setBorder(BorderFactory.createEmptyBorder(0, depth * INDENT + (handle == null ? INDENT : 2), 0, 0));
		return this;
	}

	protected Object format(Object value) {
		return value instanceof Element ? value.toString() : value;
	}

	public boolean isHyperLinkable(JTable table, int row, int column) {
		Object value = table.getValueAt(row, column);
		return super.isHyperLinkable(table, row, column) && (!(value instanceof Element) || isTreeHyperLinkable((Element) value));
	}

	/** Every node is a link. */
	public boolean isTreeHyperLinkable(Element element) {
		return element != null;
	}
}
