/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver.tree;

import java.awt.Component;
import java.net.URL;
import java.util.*;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.*;
import twaver.*;

/** A tree of a data box under a hidden root, showing names and icons; nodes and elements share selection. */
public class TTree extends JTree {
	private static final DefaultMutableTreeNode ROOT = new DefaultMutableTreeNode();
	private TDataBox box = new TDataBox();
	private final List<VisibleFilter> filters = new ArrayList<>();
	private final Map<Object, List<Element>> shown = new HashMap<>();
	private boolean syncing;
	private final DefaultTreeModel model = new DefaultTreeModel(ROOT) {
		public Object getChild(Object parent, int index) {
			return shown(parent).get(index);
		}
		public int getChildCount(Object parent) {
			return shown(parent).size();
		}
		public boolean isLeaf(Object node) {
			return node != ROOT && shown(node).isEmpty();
		}
		public int getIndexOfChild(Object parent, Object child) {
			return shown(parent).indexOf(child);
		}
	};
	public TTree() {
		super((TreeModel) null);
		setModel(model);
		setDataBox(box);
		setRootVisible(false);
		setShowsRootHandles(true);
		addTreeSelectionListener(e -> {
			if (syncing) return;
			syncing = true;
			for (TreePath path : e.getPaths()) {
				if (path.getLastPathComponent() instanceof Element) ((Element) path.getLastPathComponent()).setSelected(e.isAddedPath(path));
			}
			syncing = false;
		});
		setCellRenderer(new DefaultTreeCellRenderer() {
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean focus) {
				super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, focus);
				String icon = value instanceof Element ? ((Element) value).getIcon() : null;
				URL url = icon == null ? null : TTree.class.getResource(icon);
				if (url != null) setIcon(new ImageIcon(url));
				return this;
			}
		});
	}
	public TDataBox getDataBox() {
		return box;
	}
	public void setDataBox(TDataBox box) {
		this.box = box;
		box.addDataBoxListener(e -> updateTViewUI());
		box.addElementPropertyChangeListener(e -> {
			String property = e.getPropertyName();
			Object parent = parentOf((Element) e.getSource());
			int index = shown(parent).indexOf(e.getSource());
			if ("selected".equals(property)) selectPaths();
			else if ("visible".equals(property) || "parent".equals(property)) updateTViewUI();
			else if (index >= 0) fire(false, new TreeModelEvent(model, getTreePath(parent), new int[] {index}, new Object[] {e.getSource()}));
		});
		updateTViewUI();
	}
	/** Tells the listeners oldest first, so the JTree hears first. */
	private void fire(boolean structure, TreeModelEvent event) {
		TreeModelListener[] listeners = model.getTreeModelListeners();
		for (int i = listeners.length - 1; i >= 0; i--) {
			if (structure) listeners[i].treeStructureChanged(event);
			else listeners[i].treeNodesChanged(event);
		}
	}
	private Object parentOf(Element element) {
		return box.contains(element.getParent()) ? element.getParent() : ROOT;
	}
	/** The node's children held in the box that pass the filters. */
	private List<Element> shown(Object parent) {
		return shown.computeIfAbsent(parent, p -> {
			List<Element> list = new ArrayList<>();
			for (Iterator<Element> i = p == ROOT ? box.getRootElements().iterator() : ((Element) p).children(); i.hasNext();) {
				Element element = i.next();
				if (box.contains(element) && VisibleFilter.shows(element, filters)) list.add(element);
			}
			return list;
		});
	}
	public TreePath getTreePath(Object node) {
		List<Object> path = new ArrayList<>();
		for (Object n = node; n != ROOT; n = parentOf((Element) n)) path.add(0, n);
		path.add(0, ROOT);
		return new TreePath(path.toArray());
	}
	public void addVisibleFilter(VisibleFilter filter) {
		filters.add(filter);
		updateTViewUI();
	}
	/** Works out the nodes again, keeping expansion and selection. */
	public void updateTViewUI() {
		List<TreePath> expanded = new ArrayList<>();
		for (Enumeration<TreePath> e = getExpandedDescendants(new TreePath(ROOT)); e != null && e.hasMoreElements();) expanded.add(e.nextElement());
		shown.clear();
		syncing = true;
		fire(true, new TreeModelEvent(model, new Object[] {ROOT}));
		for (TreePath path : expanded) {
			if (path.getLastPathComponent() == ROOT || isShown((Element) path.getLastPathComponent())) expandPath(getTreePath(path.getLastPathComponent()));
		}
		syncing = false;
		selectPaths();
	}
	private boolean isShown(Element element) {
		for (Object n = element; n != ROOT; n = parentOf((Element) n)) {
			if (!shown(parentOf((Element) n)).contains(n)) return false;
		}
		return true;
	}
	public void expandAll() {
		for (int i = 0; i < getRowCount(); i++) expandRow(i);
	}
	public void expandAll(Element element) {
		if (shown(element).isEmpty()) return;
		expandPath(getTreePath(element));
		for (Element child : shown(element)) expandAll(child);
	}
	private void selectPaths() {
		if (syncing) return;
		syncing = true;
		clearSelection();
		for (Element element : box.getSelectedElements()) {
			if (isShown(element)) addSelectionPath(getTreePath(element));
		}
		syncing = false;
	}
}
