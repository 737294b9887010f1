package bb.gui.swing.homepage;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PickPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/** A home-page pane with a title, one row per input (label and component) and a search button. */
public abstract class HomePageMultiRowSearchPane extends JPanel {

	private JComponent[] components;

	private JButton searchButton = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);

	public HomePageMultiRowSearchPane(String[] labels, JComponent[] components, String title) {
		super(new BorderLayout(5, 5));
		this.components = components;
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		if (title != null && title.length() > 0) {
			JLabel lbTitle = new JLabel(title);
			lbTitle.setFont(lbTitle.getFont().deriveFont(Font.BOLD));
			add(lbTitle, BorderLayout.NORTH);
		}
		double[] rows = new double[components.length];
		Arrays.fill(rows, TableLayoutEx.PREFERRED);
		JPanel inputs = new JPanel(new TableLayoutEx(new double[] { TableLayoutEx.PREFERRED, TableLayoutEx.FILL }, rows, 5, 5));
		for (int i = 0; i < components.length; i++) {
			inputs.add(new JLabel(labels[i]), "0," + i);
			inputs.add(components[i], "1," + i);
		}
		add(inputs);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		buttons.add(searchButton);
		add(buttons, BorderLayout.SOUTH);
		searchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				search();
			}
		});
	}

	/** The screen showing what the inputs select, or null when there is none to show. */
	public abstract ClientUI getSearchResultUI() throws ServerActionException;

	/**
	 * getSearchResultUI, with a list joined to this pane so it reads its values; null when it fails
	 * (the failure is shown).
	 */
	public ClientUI initSearchResultUI() {
		ClientUI ui;
		try {
			ui = getSearchResultUI();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			return null;
		}
		if (ui instanceof AbstractListUI) {
			((AbstractListUI) ui).setHomePagePane(this);
		}
		return ui;
	}

	private void search() {
		ClientUI ui = initSearchResultUI();
		if (ui != null) {
			if (ui instanceof AbstractListUI) {
				((AbstractListUI) ui).initData();
			}
			AbstractMainUI.getInstance().showTab(ui);
		}
	}

	public JComponent getInputComponent(int i) {
		return components[i];
	}

	/**
	 * The value of input i: a date picker's date, a text's trimmed text, a picker's key, a combo
	 * box's selected item, a check box's Boolean.
	 */
	public Object getValue(int i) {
		JComponent c = components[i];
		if (c instanceof JDatePicker) {
			return ((JDatePicker) c).getSelectedDate();
		} else if (c instanceof PickPane) {
			return ((PickPane) c).getText();
		} else if (c instanceof JTextComponent) {
			return ((JTextComponent) c).getText().trim();
		} else if (c instanceof JComboBox) {
			return ((JComboBox) c).getSelectedItem();
		} else if (c instanceof AbstractButton) {
			return Boolean.valueOf(((AbstractButton) c).isSelected());
		}
		return null;
	}

	public JButton getSearchButton() {
		return searchButton;
	}
}
