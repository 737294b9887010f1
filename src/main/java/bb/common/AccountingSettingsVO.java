package bb.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The accounting settings (posting accounts, next numbers, flags, dates), one value per setting
 * key, as kept in the company settings rows.
 */
public class AccountingSettingsVO implements Serializable {

	private Map<String, String> settings = new HashMap<String, String>();

	/** The setting's value, or null while it is unset. */
	public String getSetting(String key) {
		return settings.get(key);
	}

	public void setSetting(String key, String value) {
		settings.put(key, value);
	}
}
