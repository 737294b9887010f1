/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver.tree;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import twaver.AlarmSeverity;
import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.TDataBox;
import twaver.VisibleFilter;

/** A tree of a data box. */
public class TTree extends JTree {

	private static final Object ROOT = "";
	private static final Map<String, Icon> ICONS = new HashMap<String, Icon>();

	protected TDataBox box;
	private final List<VisibleFilter> visibleFilters = new ArrayList<VisibleFilter>();
	private final Map<Object, List<Element>> childCache = new HashMap<Object, List<Element>>();
	private final List<TreeModelListener> modelListeners = new ArrayList<TreeModelListener>();
	private boolean syncing;

	private final TreeModel model = new TreeModel() {
		public Object getRoot() {
			return ROOT;
		}

		public Object getChild(Object parent, int index) {
			return getShownChildren(parent).get(index);
		}

		public int getChildCount(Object parent) {
			return getShownChildren(parent).size();
		}

		public boolean isLeaf(Object node) {
			return node != ROOT && getShownChildren(node).isEmpty();
		}

		public void valueForPathChanged(TreePath path, Object newValue) {
		}

		public int getIndexOfChild(Object parent, Object child) {
			return getShownChildren(parent).indexOf(child);
		}

		public void addTreeModelListener(TreeModelListener l) {
			modelListeners.add(l);
		}

		public void removeTreeModelListener(TreeModelListener l) {
			modelListeners.remove(l);
		}
	};

	private final DataBoxListener boxListener = new DataBoxListener() {
		public void elementAdded(DataBoxEvent event) {
			updateTViewUI();
		}

		public void elementRemoved(DataBoxEvent event) {
			updateTViewUI();
		}

		public void elementsCleared(DataBoxEvent event) {
			updateTViewUI();
		}
	};

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent e) {
			String property = e.getPropertyName();
			Element element = (Element) e.getSource();
			if ("selected".equals(property)) {
				selectPaths();
			} else if ("visible".equals(property) || "parent".equals(property)) {
				updateTViewUI();
			} else if (property.startsWith("clientProperty") || property.startsWith("chart")) {
				repaint();
			} else {
				Object parent = box.contains(element.getParent()) ? element.getParent() : ROOT;
				int index = getShownChildren(parent).indexOf(element);
				if (index >= 0) {
					TreeModelEvent event = new TreeModelEvent(model, getTreePath(parent), new int[] {index}, new Object[] {element});
					for (TreeModelListener l : new ArrayList<TreeModelListener>(modelListeners)) {
						l.treeNodesChanged(event);
					}
				}
			}
		}
	};

	public TTree() {
		this(new TDataBox());
	}

	public TTree(TDataBox box) {
		super((TreeModel) null);
		setDataBox(box);
		setModel(model);
		setRootVisible(false);
		setShowsRootHandles(true);
		ToolTipManager.sharedInstance().registerComponent(this);
		addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				if (syncing) {
					return;
				}
				syncing = true;
				try {
					for (TreePath path : e.getPaths()) {
						if (path.getLastPathComponent() instanceof Element) {
							((Element) path.getLastPathComponent()).setSelected(e.isAddedPath(path));
						}
					}
				} finally {
					syncing = false;
				}
			}
		});
		setCellRenderer(new DefaultTreeCellRenderer() {
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {
				super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
				if (value instanceof Element) {
					Element element = (Element) value;
					Icon icon = loadIcon(element.getIcon());
					if (icon != null) {
						setIcon(icon);
					}
					setToolTipText(element.getToolTipText());
					AlarmSeverity severity = element.getAlarmState().getHighestSeverity();
					if (severity != null && !selected) {
						setForeground(severity.getColor());
					}
				}
				return this;
			}
		});
	}

	private static Icon loadIcon(String path) {
		if (path == null) {
			return null;
		}
		if (!ICONS.containsKey(path)) {
			URL url = TTree.class.getResource(path);
			ICONS.put(path, url == null ? null : new ImageIcon(url));
		}
		return ICONS.get(path);
	}

	public TDataBox getDataBox() {
		return box;
	}

	public void setDataBox(TDataBox box) {
		if (this.box != null) {
			this.box.removeDataBoxListener(boxListener);
			this.box.removeElementPropertyChangeListener(elementListener);
		}
		this.box = box;
		box.addDataBoxListener(boxListener);
		box.addElementPropertyChangeListener(elementListener);
		updateTViewUI();
	}

	private List<Element> getShownChildren(Object parent) {
		List<Element> children = childCache.get(parent);
		if (children == null) {
			children = new ArrayList<Element>();
			List<Element> candidates = parent == ROOT ? box.getRootElements() : ((Element) parent).getChildren();
			for (Element element : candidates) {
				if (box.contains(element) && isElementVisible(element)) {
					children.add(element);
				}
			}
			childCache.put(parent, children);
		}
		return children;
	}

	private boolean isShown(Element element) {
		for (Element e = element; e != null; e = box.contains(e.getParent()) ? e.getParent() : null) {
			if (!getShownChildren(box.contains(e.getParent()) ? e.getParent() : ROOT).contains(e)) {
				return false;
			}
		}
		return true;
	}

	/** The path from the hidden root down to the element. */
	public TreePath getTreePath(Object node) {
		List<Object> path = new ArrayList<Object>();
		for (Object n = node; n instanceof Element; n = box.contains(((Element) n).getParent()) ? ((Element) n).getParent() : null) {
			path.add(0, n);
		}
		path.add(0, ROOT);
		return new TreePath(path.toArray());
	}

	public void addVisibleFilter(VisibleFilter filter) {
		visibleFilters.add(filter);
		updateTViewUI();
	}

	/** True when the element is visible and passes every filter. */
	public boolean isElementVisible(Element element) {
		if (!element.isVisible()) {
			return false;
		}
		for (VisibleFilter filter : visibleFilters) {
			if (!filter.isVisible(element)) {
				return false;
			}
		}
		return true;
	}

	/** Works out the nodes again, keeping the expanded ones expanded and the selection. */
	public void updateTViewUI() {
		if (getModel() != model) {
			return;
		}
		List<Element> expanded = new ArrayList<Element>();
		Enumeration<TreePath> paths = getExpandedDescendants(new TreePath(ROOT));
		while (paths != null && paths.hasMoreElements()) {
			Object node = paths.nextElement().getLastPathComponent();
			if (node instanceof Element) {
				expanded.add((Element) node);
			}
		}
		childCache.clear();
		boolean old = syncing;
		syncing = true;
		try {
			TreeModelEvent event = new TreeModelEvent(model, new Object[] {ROOT});
			for (TreeModelListener l : new ArrayList<TreeModelListener>(modelListeners)) {
				l.treeStructureChanged(event);
			}
			for (Element element : expanded) {
				if (box.contains(element)) {
					expandPath(getTreePath(element));
				}
			}
		} finally {
			syncing = old;
		}
		selectPaths();
	}

	/** Expands every node. */
	public void expandAll() {
		for (int i = 0; i < getRowCount(); i++) {
			expandRow(i);
		}
	}

	/** Expands the element and every node below it. */
	public void expandAll(Element element) {
		if (!getShownChildren(element).isEmpty()) {
			expandPath(getTreePath(element));
			for (Element child : getShownChildren(element)) {
				expandAll(child);
			}
		}
	}

	private void selectPaths() {
		if (syncing) {
			return;
		}
		syncing = true;
		try {
			clearSelection();
			for (Element element : box.getSelectedElements()) {
				if (isShown(element)) {
					addSelectionPath(getTreePath(element));
				}
			}
		} finally {
			syncing = false;
		}
	}
}
