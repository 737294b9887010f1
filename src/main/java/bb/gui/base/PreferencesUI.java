package bb.gui.base;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.Node;
import twaver.tree.TTree;

/**
 * A dialog of preference pages: a tree of the pages on the left, the chosen page on the right and
 * the button row below. Subclasses add their pages with addPage in initPage. Reset and refresh
 * (hidden unless a subclass shows it) show the chosen page afresh.
 */
public abstract class PreferencesUI extends JDialog {

	protected TTree tree = new TTree();
	protected ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("refresh|close");
	protected JButton resetButton = new JButton(GeneralUtil.getString("PreferencesUI.Reset"));
	protected JPanel pagePane = new JPanel(new BorderLayout());
	private JScrollPane treePane = new JScrollPane(tree);
	private Element shownElement;

	public PreferencesUI() {
		this(false);
	}

	/**
	 * isChangeColor gives the dialog the client's background colour.
	 */
	public PreferencesUI(boolean isChangeColor) {
		super(AbstractMainUI.getInstance());
		treePane.setPreferredSize(new Dimension(300, 0));
		treePane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0), treePane.getBorder()));
		pagePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(treePane, BorderLayout.WEST);
		add(pagePane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getRefreshButton().setVisible(false);
		buttonPane.getLeftButtonPane().add(resetButton);
		ActionListener reload = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPage(shownElement);
			}
		};
		resetButton.addActionListener(reload);
		buttonPane.getRefreshButton().addActionListener(reload);
		tree.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				if ("selected".equals(e.getPropertyName()) && ((Element) e.getSource()).isSelected()) {
					showPage((Element) e.getSource());
				}
			}
		});
		if (isChangeColor) {
			ClientUtil.setupWindow(getContentPane());
		}
		initPage();
	}

	/** Adds the pages. */
	protected abstract void initPage();

	/** Adds a node for the page at the end of the tree. */
	public Node addPage(String title, Component pane) {
		Node node = new Node();
		node.setName(title);
		node.setUserObject(pane);
		tree.getDataBox().addElement(node);
		return node;
	}

	/** Shows the element's page (its user object) on the right. */
	protected void showPage(Element element) {
		shownElement = element;
		pagePane.removeAll();
		if (element != null && element.getUserObject() instanceof Component) {
			pagePane.add((Component) element.getUserObject(), BorderLayout.CENTER);
		}
		pagePane.revalidate();
		pagePane.repaint();
	}

	/** Removes the padding around the tree and the page. */
	public void setPaneBorder() {
		treePane.setBorder(null);
		pagePane.setBorder(null);
	}
}
