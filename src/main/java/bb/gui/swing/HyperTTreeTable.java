package bb.gui.swing;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;
import twaver.table.TTableColumn;
import twaver.tree.TTree;

/** A HyperElementTable whose rows are the shown nodes of a TTree of the same box (getTree), in tree order. */
public class HyperTTreeTable extends HyperElementTable {

	private static final String TREE_KEY = "treeColumn";

	private final ElementAttribute treeAttribute = createClientProperty(TREE_KEY, "", false, new DefaultTreeHyperRenderer() {
		public boolean isTreeHyperLinkable(Element element) {
			return false;
		}
	});

	private final TTree tree = new TTree();

	public HyperTTreeTable() {
		tree.setDataBox(getDataBox());
		tree.getModel().addTreeModelListener(new TreeModelListener() {
			public void treeStructureChanged(TreeModelEvent e) {
				tree.expandAll();
				HyperTTreeTable.super.updateTViewUI();
			}

			public void treeNodesChanged(TreeModelEvent e) {
				repaint();
			}

			public void treeNodesInserted(TreeModelEvent e) {
			}

			public void treeNodesRemoved(TreeModelEvent e) {
			}
		});
		tree.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeExpanded(TreeExpansionEvent event) {
				HyperTTreeTable.super.updateTViewUI();
			}

			public void treeCollapsed(TreeExpansionEvent event) {
				HyperTTreeTable.super.updateTViewUI();
			}
		});
		registerElementClassAttributes(new ArrayList<ElementAttribute>());
	}

	public TTree getTree() {
		return tree;
	}

	public TTableColumn getTreeColumn() {
		return getColumnByName(TREE_KEY);
	}

	/** The renderer of the tree column. */
	public void setTreeCellRenderer(TableCellRenderer renderer) {
		treeAttribute.setRenderer(renderer);
		initExtendColumn();
	}

	/** The attributes follow the tree column. */
	public void registerElementClassAttributes(Class<?> elementClass, List<ElementAttribute> list) {
		List<ElementAttribute> all = new ArrayList<ElementAttribute>();
		all.add(treeAttribute);
		all.addAll(list);
		super.registerElementClassAttributes(elementClass, all);
	}

	public void addVisibleFilter(VisibleFilter filter) {
		tree.addVisibleFilter(filter);
	}

	/** Works the tree's nodes out again; its structure event works the rows out from them. */
	public void updateTViewUI() {
		if (tree == null) {
			super.updateTViewUI();
		} else {
			tree.updateTViewUI();
		}
	}

	protected List<Element> getRowElements() {
		List<Element> rows = new ArrayList<Element>();
		for (int i = 0; tree != null && i < tree.getRowCount(); i++) {
			Object node = tree.getPathForRow(i).getLastPathComponent();
			if (node instanceof Element) {
				rows.add((Element) node);
			}
		}
		return rows;
	}

	protected Object getElementValue(Element element, ElementAttribute attribute) {
		return attribute == treeAttribute ? element : super.getElementValue(element, attribute);
	}

	protected Object getLinkValue(Element element, int column) {
		return isTreeColumn(column) ? element : super.getLinkValue(element, column);
	}

	/** A click on the expand handle opens or closes the node; other clicks go to the links. */
	protected void cellClicked(int row, int column, MouseEvent e) {
		if (isTreeColumn(column)) {
			TreePath path = tree.getTreePath(getElementByRowIndex(row));
			int x = e.getX() - getCellRect(row, column, false).x;
			int handle = (path.getPathCount() - 2) * DefaultTreeHyperRenderer.INDENT;
			if (x >= handle && x < handle + DefaultTreeHyperRenderer.INDENT) {
				if (tree.isExpanded(path)) {
					tree.collapsePath(path);
				} else {
					tree.expandPath(path);
				}
				return;
			}
		}
		super.cellClicked(row, column, e);
	}

	private boolean isTreeColumn(int column) {
		TableColumn tc = getColumnModel().getColumn(column);
		return tc instanceof TTableColumn && ((TTableColumn) tc).getElementAttribute() == treeAttribute;
	}
}
