/*
 * A key text field with a browse button that opens a modal table of (key, name) rows from
 * findRows, which each subclass answers from its own server lookup. browse fetches the rows, fills
 * a read-only table and builds a dialog over it. The pick action, reached by double click or OK,
 * writes the chosen keys back through setText and then sets the name label. The rows list fetched
 * at the start of browse is the one the pick action indexes. Because the dialog is modal, browse
 * returns only after a pick or a close.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * A key field with a browse button that lists the rows of a master table whose key starts with the
 * typed text, in a plain dialog; picking a row (double click or OK) puts its key in the field.
 */
public abstract class PickPane extends JPanel {

	private JTextField textField = new JTextField(10);

	/**
	 * Shows the picked row's name, but only when the pane was built with showName; otherwise it is
	 * filled and never displayed.
	 */
	private JLabel lbName = new JLabel();

	/**
	 * Chooses both the table's selection mode and whether browse filters by the typed text.
	 */
	private boolean multiple;

	protected PickPane(boolean showName, boolean multiple) {
		super(new BorderLayout());
		this.multiple = multiple;
		JButton button = new BrowserButton(IconStore.BROWSE_ICON);
		JPanel east = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
		east.add(button);
		if (showName) {
			east.add(lbName);
		}
		add(textField);
		add(east, BorderLayout.EAST);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browse();
			}
		});
	}

	/** The rows (key, name) whose key starts with text. */
	protected abstract List<String[]> findRows(String text) throws ServerActionException;

	/**
	 * Trimmed, so surrounding spaces never reach findRows or the caller.
	 */
	public String getText() {
		return textField.getText().trim();
	}

	public void setText(String text) {
		textField.setText(text);
		// A key typed or set from outside has no known name, so any earlier name is cleared.
		lbName.setText("");
	}

	public JTextField getTextField() {
		return textField;
	}

	private void browse() {
		final List<String[]> rows;
		try {
			// In multiple mode the lookup gets an empty text, so whatever is typed, the rows are
			// not narrowed by it. A failed lookup is shown and no dialog opens.
			rows = findRows(multiple ? "" : getText());
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			return;
		}
		// Cells cannot be edited, so a double click reaches the pick listener instead of starting
		// an edit.
		DefaultTableModel model = new DefaultTableModel(new Object[] { BB2Translator.getString("PickPane.ID"),
				BB2Translator.getString("PickPane.Name") }, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		for (String[] row : rows) {
			model.addRow(row);
		}
		final JTable table = new JTable(model);
		table.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
		final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(this), BB2Translator.getString("PickPane.Title"));
		// Modal, so setVisible below blocks until the pick action disposes the dialog or the user
		// closes it.
		dialog.setModal(true);
		final ActionListener pick = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int[] selected = table.getSelectedRows();
				// With nothing selected, OK does nothing and the dialog stays open.
				if (selected.length > 0) {
					StringBuilder keys = new StringBuilder();
					for (int i : selected) {
						// The table has no sorter, so a selected view index is also the index into
						// rows. For example, picking rows 0 and 2 with keys A and C gives "A,C".
						keys.append(keys.length() > 0 ? "," : "").append(rows.get(i)[0]);
					}
					setText(keys.toString());
					// setText has just cleared the name. It is put back only for a single pick,
					// because several keys have no one name.
					lbName.setText(selected.length == 1 ? rows.get(selected[0])[1] : "");
					dialog.dispose();
				}
			}
		};
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					pick.actionPerformed(null);
				}
			}
		});
		JButton ok = new BB2UIButton(BB2Translator.getString("ButtonPane.OK"), null);
		ok.addActionListener(pick);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		dialog.add(new JScrollPane(table));
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.setSize(400, 300);
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}
}
