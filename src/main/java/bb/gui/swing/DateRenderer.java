package bb.gui.swing;

import bb.gui.ClientUtil;

import java.util.Date;

/** Centered date in the local date format. */
public class DateRenderer extends CenteredRenderer {

	protected Object format(Object value) {
		return value instanceof Date ? ClientUtil.getDateLocalString((Date) value) : value;
	}
}
