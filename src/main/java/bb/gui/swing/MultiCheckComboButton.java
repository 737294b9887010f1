package bb.gui.swing;

import bb.common.BB2DoubleString;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * A button showing the checked items of a list (key and shown value); it drops down a check box
 * per item and an OK button, which keeps the new checks and then runs preOKButtonClick.
 */
public class MultiCheckComboButton extends JButton {

	private List<BB2DoubleString> items = new ArrayList<BB2DoubleString>();

	private List<String> selectedIds = new ArrayList<String>();

	private JPopupMenu popup = new JPopupMenu();

	/** selectedIds are the keys checked at first; keys of no item are dropped. */
	public MultiCheckComboButton(Collection<BB2DoubleString> items, List<String> selectedIds) {
		this.items.addAll(items);
		for (BB2DoubleString item : items) {
			if (selectedIds.contains(item.getKey())) {
				this.selectedIds.add(item.getKey());
			}
		}
		updateText();
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPopup();
			}
		});
	}

	/** Runs after OK has kept the checks; subclasses save or apply them here. */
	public void preOKButtonClick() {
	}

	public String[] getSelectedId() {
		return selectedIds.toArray(new String[selectedIds.size()]);
	}

	private void showPopup() {
		popup.removeAll();
		JPanel checks = new JPanel(new GridLayout(0, 1));
		final List<JCheckBox> boxes = new ArrayList<JCheckBox>();
		for (BB2DoubleString item : items) {
			JCheckBox box = new JCheckBox(item.getValue(), selectedIds.contains(item.getKey()));
			boxes.add(box);
			checks.add(box);
		}
		JButton ok = new JButton(BB2Translator.getString("ButtonPane.OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectedIds.clear();
				for (int i = 0; i < items.size(); i++) {
					if (boxes.get(i).isSelected()) {
						selectedIds.add(items.get(i).getKey());
					}
				}
				popup.setVisible(false);
				updateText();
				preOKButtonClick();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(new JScrollPane(checks));
		pane.add(buttons, BorderLayout.SOUTH);
		popup.add(pane);
		popup.pack();
		popup.show(this, 0, getHeight());
	}

	private void updateText() {
		StringBuilder text = new StringBuilder();
		for (BB2DoubleString item : items) {
			if (selectedIds.contains(item.getKey())) {
				text.append(text.length() > 0 ? ", " : "").append(item.getValue());
			}
		}
		setText(text.toString());
		setToolTipText(text.length() > 0 ? text.toString() : null);
	}
}
