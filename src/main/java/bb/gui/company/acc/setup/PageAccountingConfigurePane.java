/*
 * Shows two check boxes in one setup step in place of a single editor. They are loaded from the
 * server each time the pane is added to the screen, and both are saved as "true" or "false"
 * settings. After saving, the setup tree's alarm and visible nodes are refreshed.
 */
package bb.gui.company.acc.setup;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import twaver.AlarmSeverity;

/**
 * Setup step: the accounting configuration, two flags saved together: whether the year's profit is
 * carried over (useCarryOverPL) and whether periods are closed by close entries (useCloseEntry).
 */
public class PageAccountingConfigurePane extends SetupPane {

	private static final String CARRY_OVER = "useCarryOverPL", CLOSE_ENTRY = "useCloseEntry";

	private JCheckBox cbCarryOver, cbCloseEntry;

	public PageAccountingConfigurePane(SetupUI ui) {
		super(ui, "accountingConfiguration", new JPanel(), FLAG);
		cbCarryOver = new JCheckBox(CompanySettingsUtil.getString("SetupPane." + CARRY_OVER));
		cbCloseEntry = new JCheckBox(CompanySettingsUtil.getString("SetupPane." + CLOSE_ENTRY));
		editor.add(cbCarryOver);
		editor.add(cbCloseEntry);
	}

	/** An alarm until both flags are saved. */
	@Override
	public AlarmSeverity getHighestAlarm() {
		try {
			CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
			// Each setting is checked on its own, and a failed read is also critical.
			return isValidValue(manager.getSetting(CARRY_OVER)) && isValidValue(manager.getSetting(CLOSE_ENTRY)) ? null : AlarmSeverity.CRITICAL;
		} catch (ServerActionException e) {
			return AlarmSeverity.CRITICAL;
		}
	}

	@Override
	public void addNotify() {
		super.addNotify();
		try {
			// parseBoolean gives false for null or any text but "true", so a flag never saved
			// shows unticked.
			cbCarryOver.setSelected(Boolean.parseBoolean(CompanySettingServerActionManager.getInstance().getSetting(CARRY_OVER)));
			cbCloseEntry.setSelected(Boolean.parseBoolean(CompanySettingServerActionManager.getInstance().getSetting(CLOSE_ENTRY)));
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Left empty because the boxes are filled in addNotify, not from one value.
	 */
	@Override
	protected void setEditorValue(String value) {
	}

	@Override
	protected void save() {
		try {
			// If this save fails, the second is skipped, yet the alarm and tree below are still
			// refreshed.
			CompanySettingServerActionManager.getInstance().saveSetting(CARRY_OVER, String.valueOf(cbCarryOver.isSelected()));
			CompanySettingServerActionManager.getInstance().saveSetting(CLOSE_ENTRY, String.valueOf(cbCloseEntry.isSelected()));
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		ui.updateAlarm(this);
		ui.updateTreeNodeVisible();
	}
}
