package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** The button row at the foot of a window. */
public class ButtonPane extends JPanel {

	private JPanel leftButtonPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
	private JPanel rightLeftButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
	private JPanel rightButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));

	private JButton printButton = new BB2UIButton(BB2Translator.getString("ButtonPane.Print"), null);
	private JButton refreshButton = new BB2UIButton(BB2Translator.getString("ButtonPane.Refresh"), null);
	private JButton updateButton = new BB2UIButton(BB2Translator.getString("ButtonPane.Edit"), null);
	private JButton addButton = new BB2UIButton(BB2Translator.getString("ButtonPane.Add"), IconStore.ADD_ICON);
	private JButton closeButton = new BB2UIButton(BB2Translator.getString("ButtonPane.Close"), null);
	private JButton okButton = new BB2UIButton(BB2Translator.getString("ButtonPane.OK"), null);
	private JButton cancelButton = new BB2UIButton(BB2Translator.getString("CancelButton.Cancel"), IconStore.CANCEL_ICON);
	private LookUpPane lookUpPane = new LookUpPane();

	public ButtonPane(String spec) {
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		right.add(rightLeftButtonPane);
		right.add(rightButtonPane);
		add(leftButtonPane, BorderLayout.WEST);
		add(right, BorderLayout.EAST);
		String[] sides = spec.split("\\|", -1);
		for (int i = 0; i < sides.length && i < 2; i++) {
			for (String name : sides[i].split(",")) {
				Component c = getButton(name.trim());
				if (c != null) {
					(i == 0 ? leftButtonPane : rightButtonPane).add(c);
				}
			}
		}
		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				print();
			}
		});
		refreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DetailUI ui = (DetailUI) SwingUtilities.getAncestorOfClass(DetailUI.class, ButtonPane.this);
				if (ui != null) {
					showRecord(ui, null, false);
				}
			}
		});
		ActionListener close = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() != okButton || spec.indexOf("okWithoutClose") < 0) {
					closeWindow();
				}
			}
		};
		closeButton.addActionListener(close);
		okButton.addActionListener(close);
		cancelButton.addActionListener(close);
	}

	private Component getButton(String name) {
		if (name.equals("print")) {
			return printButton;
		} else if (name.equals("refresh")) {
			return refreshButton;
		} else if (name.equals("edit")) {
			return updateButton;
		} else if (name.equals("add")) {
			return addButton;
		} else if (name.equals("lookup")) {
			return lookUpPane;
		} else if (name.equals("close")) {
			return closeButton;
		} else if (name.startsWith("ok")) {
			return okButton;
		} else if (name.equals("cancel") || name.equals("addCancel")) {
			return cancelButton;
		}
		return null;
	}

	/**
	 * Shows the record retrieveVO gives for the key (the lookup text, or null for the one shown)
	 * through the window's setVO; a missing record shows the no-data message when looked up.
	 */
	private void showRecord(DetailUI ui, String lookupText, boolean lookup) {
		try {
			Object vo = ui.retrieveVO(lookup ? ui.getLookUpPK(lookupText) : null);
			if (vo == null) {
				if (lookup) {
					CommonUI.showNoData(this);
				}
				return;
			}
			Method setVO = ClientUtil.getSetVOMethod(ui.getClass(), vo);
			if (setVO != null) {
				setVO.invoke(ui, vo);
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	private void print() {
		PrintableDetailUI ui = (PrintableDetailUI) SwingUtilities.getAncestorOfClass(PrintableDetailUI.class, this);
		if (ui != null) {
			TemplateGenerator.print(ui);
		}
	}

	/** Disposes the ClientUI holding the pane, or else the dialog holding it. */
	private void closeWindow() {
		ClientUI ui = (ClientUI) SwingUtilities.getAncestorOfClass(ClientUI.class, this);
		if (ui != null) {
			ui.dispose();
		} else {
			Window w = SwingUtilities.getWindowAncestor(this);
			if (w != null) {
				w.dispose();
			}
		}
	}

	public JPanel getLeftButtonPane() {
		return leftButtonPane;
	}

	public JPanel getRightButtonPane() {
		return rightButtonPane;
	}

	public JPanel getRightLeftButtonPane() {
		return rightLeftButtonPane;
	}

	public JButton getRefreshButton() {
		return refreshButton;
	}

	public JButton getUpdateButton() {
		return updateButton;
	}

	public JButton getAddButton() {
		return addButton;
	}

	public JButton getOkButton() {
		return okButton;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	public LookUpPane getLookUpPane() {
		return lookUpPane;
	}

	/** A key field and a button: Enter or the button shows the record of the typed key. */
	public class LookUpPane extends JPanel {

		private JTextField textField = new JTextField(10);

		LookUpPane() {
			super(new BorderLayout());
			JButton button = new BrowserButton(IconStore.SEARCH_ICON);
			add(textField);
			add(button, BorderLayout.EAST);
			ActionListener lookup = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					DetailUI ui = (DetailUI) SwingUtilities.getAncestorOfClass(DetailUI.class, ButtonPane.this);
					if (ui != null) {
						showRecord(ui, textField.getText().trim(), true);
					}
				}
			};
			textField.addActionListener(lookup);
			button.addActionListener(lookup);
		}

		public void setLookupText(String text) {
			textField.setText(text);
		}

		public JTextField getTextField() {
			return textField;
		}
	}
}
