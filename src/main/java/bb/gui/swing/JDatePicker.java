/*
 * Pairs a yyyy-MM-dd text field with a button that drops a month calendar below it. The text field
 * is the only store of the selected date: getSelectedDate parses it on each call, and
 * setSelectedDate formats into it. The month field is state shared by all handlers. The browse
 * button seeds it from the field's date (or today), the arrow buttons step it, and showMonth
 * rebuilds the whole popup from it each time. A day button writes its date back through
 * setSelectedDate and hides the popup.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/** A date field (yyyy-MM-dd) with a button that drops down a month calendar to pick from. */
public class JDatePicker extends JPanel {

	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	private JTextField textField = new JTextField(8);
	private JPopupMenu popup = new JPopupMenu();
	private Calendar month = Calendar.getInstance();

	/** Starts with today's date. */
	public JDatePicker() {
		this(new Date());
	}

	public JDatePicker(Date date) {
		super(new BorderLayout());
		// Strict parsing makes an impossible date such as 2023-02-30 fail, so getSelectedDate
		// returns null instead of rolling over to March.
		format.setLenient(false);
		JButton button = new BrowserButton(IconStore.BROWSE_ICON);
		add(textField);
		add(button, BorderLayout.EAST);
		setSelectedDate(date);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Date d = getSelectedDate();
				month.setTime(d == null ? new Date() : d);
				showMonth();
				popup.show(textField, 0, textField.getHeight());
			}
		});
	}

	public Date getSelectedDate() {
		String text = textField.getText().trim();
		try {
			// Empty text and unparseable text both give null, so a caller cannot tell them apart.
			return text.length() == 0 ? null : format.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public void setSelectedDate(Date date) {
		textField.setText(date == null ? "" : format.format(date));
	}

	/**
	 * Fills the popup with the month of the month field: a title between previous and next
	 * buttons, the weekday names and one button per day.
	 */
	private void showMonth() {
		popup.removeAll();
		JPanel title = new JPanel(new BorderLayout());
		title.add(monthButton("<", -1), BorderLayout.WEST);
		title.add(new JLabel(new SimpleDateFormat("MMMM yyyy").format(month.getTime()), SwingConstants.CENTER));
		title.add(monthButton(">", 1), BorderLayout.EAST);
		JPanel days = new JPanel(new GridLayout(0, 7));
		String[] names = new DateFormatSymbols().getShortWeekdays();
		for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
			days.add(new JLabel(names[i], SwingConstants.CENTER));
		}
		// Works on a copy, so setting the day leaves the month field untouched.
		Calendar c = (Calendar) month.clone();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// The grid always starts on Sunday; if the 1st is a Tuesday (DAY_OF_WEEK 3), two blanks
		// put day 1 in the third column.
		for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
			days.add(new JLabel());
		}
		// For a February in a leap year, the last day is 29.
		for (int day = 1; day <= c.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
			c.set(Calendar.DAY_OF_MONTH, day);
			final Date date = c.getTime();
			JButton b = new JButton(String.valueOf(day));
			b.setMargin(new Insets(1, 1, 1, 1));
			b.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setSelectedDate(date);
					popup.setVisible(false);
				}
			});
			days.add(b);
		}
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(title, BorderLayout.NORTH);
		pane.add(days);
		popup.add(pane);
		popup.pack();
	}

	private JButton monthButton(String text, final int step) {
		JButton b = new JButton(text);
		b.setMargin(new Insets(1, 4, 1, 4));
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Calendar.add clamps the day, so January 31 plus one month becomes the end of
				// February.
				month.add(Calendar.MONTH, step);
				showMonth();
			}
		});
		return b;
	}
}
