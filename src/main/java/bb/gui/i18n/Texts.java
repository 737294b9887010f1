package bb.gui.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The lookup behind every XxxUtil.getString: the text of a key in the .properties bundle beside the
 * given class, with the arguments put in through MessageFormat.
 */
public class Texts {

	public static String getString(Class<?> owner, String key, Object... args) {
		String text;
		try {
			text = ResourceBundle.getBundle(owner.getName(), Locale.ROOT).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
		return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
	}
}
