package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.AlarmSeverity;

/** One step of the accounting setup: edits and saves one company setting, named by its key. */
public class SetupPane extends JPanel {

	protected final SetupUI ui;
	protected final String key;
	protected final JComponent editor;
	private final String pattern;
	protected JButton btnSave = new JButton(CompanySettingsUtil.getString("SetupPane.Save"));

	public SetupPane(SetupUI ui, String key, JComponent editor, String pattern) {
		super(new BorderLayout());
		this.ui = ui;
		this.key = key;
		this.editor = editor;
		this.pattern = pattern;
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
		row.add(new JLabel(getTitle() + ":"));
		row.add(editor);
		row.add(btnSave);
		add(row, BorderLayout.NORTH);
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
	}

	public String getTitle() {
		return CompanySettingsUtil.getString("SetupPane." + key);
	}

	public String getDescription() {
		return CompanySettingsUtil.getString("SetupPane." + key + ".Description");
	}

	/** Whether the step's node is shown under these settings; every step is shown by default. */
	public boolean isVisibleNode(AccountingSettingsVO settings, AccountingConfigurationVO configuration) {
		return true;
	}

	/** An alarm while the setting is unset, invalid or can't be read; null when the step is done. */
	public AlarmSeverity getHighestAlarm() {
		try {
			return isValidValue(CompanySettingServerActionManager.getInstance().getSetting(key)) ? null : AlarmSeverity.CRITICAL;
		} catch (ServerActionException e) {
			return AlarmSeverity.CRITICAL;
		}
	}

	protected boolean isValidValue(String value) throws ServerActionException {
		return value != null && value.matches(pattern);
	}

	/** Reads the setting afresh into the editor each time the page is shown. */
	@Override
	public void addNotify() {
		super.addNotify();
		CompanySettingServerActionManager.clearCache();
		try {
			setEditorValue(CompanySettingServerActionManager.getInstance().getSetting(key));
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		ui.updateAlarm(this);
	}

	/** Saves the editor's value (blank unsets the setting) and updates the step's alarm. */
	protected void save() {
		try {
			String value = getEditorValue();
			CompanySettingServerActionManager.getInstance().saveSetting(key, value == null || value.trim().isEmpty() ? null : value.trim());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		ui.updateAlarm(this);
	}

	protected String getEditorValue() {
		if (editor instanceof JCheckBox) {
			return String.valueOf(((JCheckBox) editor).isSelected());
		}
		if (editor instanceof JComboBox) {
			Object item = ((JComboBox) editor).getSelectedItem();
			return item == null ? null : item.toString();
		}
		return ((JTextField) editor).getText();
	}

	protected void setEditorValue(String value) {
		if (editor instanceof JCheckBox) {
			((JCheckBox) editor).setSelected(Boolean.parseBoolean(value));
		} else if (editor instanceof JComboBox) {
			((JComboBox) editor).setSelectedItem(value);
		} else {
			((JTextField) editor).setText(value);
		}
	}

	/** Editors and patterns of the plain kinds of setting. */
	static JTextField field() {
		return new JTextField(12);
	}

	static final String NUMBER = "\\d+";
	static final String DATE = "\\d{4}-\\d{2}-\\d{2}";
	static final String FLAG = "true|false";
}
