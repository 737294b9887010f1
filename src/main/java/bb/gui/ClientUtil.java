/*
 * Static helpers used by the client's screens: error and info dialogs, number and date text in the
 * locale from ClientContext.getLocale, an Escape-to-close key binding, background colouring and
 * field trimming that walk Swing trees, borders, class-path images, host address lookup, and a
 * per-user properties file in the home folder. The class keeps no state of its own beyond that
 * file. Each saveClientProperty rereads the file, changes one key and rewrites the whole set, so
 * keys written by other calls in between are kept.
 */
package bb.gui;

import bb.common.BB2Util;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

/**
 * Helpers of the client: messages, number and date texts, borders, images, and the client
 * properties kept in ".bb-client.properties" in the user's home.
 */
public class ClientUtil {

    /**
     * Class-path folder that getImageIcon puts before names without a leading slash; IconStore's
     * icons are read from here.
     */
    public static final String IMAGE_PATH = "/free/images/";

    /**
     * The parent is the main window in front; before any main window exists it is null, and
     * JOptionPane then uses its default frame.
     */
    public static void showException(Throwable e) {
        showException(AbstractMainUI.getInstance(), e);
    }

    public static void showException(Component parent, Throwable e) {
        // The stack trace is printed in every case, so headless runs, where no dialog can open,
        // still record the error.
        e.printStackTrace();
        if (!GraphicsEnvironment.isHeadless()) {
            // An exception with no message, such as a bare NullPointerException, shows its
            // toString text instead.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            JOptionPane.showMessageDialog(parent, message, BB2Translator.getString("ClientUtil.Error"), JOptionPane.ERROR_MESSAGE);
        }
    }

    public static void showMessage(Component parent, String message) {
        CommonUI.showMessage(parent, message);
    }

    /** The ClientUI that holds the component (or is it), or null. */
    public static ClientUI getClientUIForComponent(Component c) {
        // A ClientUI passed in is returned as is; otherwise the nearest enclosing ClientUI is
        // returned, or null when there is none or c is null.
        if (c instanceof ClientUI) {
            return (ClientUI) c;
        }
        return (ClientUI) SwingUtilities.getAncestorOfClass(ClientUI.class, c);
    }

    /** Sets a window up: Escape closes it (its tab, or the window it sits in). */
    public static void setupWindow(final Container c) {
        // Only JComponents have input and action maps, so other containers get no binding.
        if (!(c instanceof JComponent)) {
            return;
        }
        ((JComponent) c).getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "closeWindow");
        ((JComponent) c).getActionMap().put("closeWindow", new AbstractAction() {
            // Escape is bound with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so it fires while any field
            // inside c has focus. The tab and window are looked up at key press, not at setup, so
            // a panel placed in a tab later is still found.
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = getClientUIForComponent(c);
                Window w = SwingUtilities.getWindowAncestor(c);
                // A screen in a tab is disposed through its ClientUI; otherwise a dialog or plain
                // window closes, but Escape never closes a main window.
                if (ui != null) {
                    ui.dispose();
                } else if (w != null && !(w instanceof AbstractMainUI)) {
                    w.dispose();
                }
            }
        });
    }

    /** Sets the background of the component and of every panel and scroll pane in it. */
    public static void setBgColor(Component c, Color color) {
        c.setBackground(color);
        // The visible area of a scroll pane is its viewport, so the viewport is coloured too.
        if (c instanceof JScrollPane) {
            ((JScrollPane) c).getViewport().setBackground(color);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                // Recursion enters only panels and scroll panes. Buttons, tables and the view
                // inside a scroll pane therefore keep their own colours.
                if (child instanceof JPanel || child instanceof JScrollPane) {
                    setBgColor(child, color);
                }
            }
        }
    }

    /** Trims the text of every editable text field in the container. */
    public static void trimWindowTextFields(Container c) {
        for (Component child : c.getComponents()) {
            // Read-only fields and fields with null text are left alone.
            if (child instanceof JTextComponent && ((JTextComponent) child).isEditable() && ((JTextComponent) child).getText() != null) {
                String text = ((JTextComponent) child).getText();
                // Text is set only when trimming changes it, so unchanged fields fire no document
                // events.
                if (!text.equals(text.trim())) {
                    ((JTextComponent) child).setText(text.trim());
                }
            } else if (child instanceof Container) {
                // Other containers are searched down to every nested field.
                trimWindowTextFields((Container) child);
            }
        }
    }

    /** The number with the given count of decimals and grouping, e.g. 1,234.50; "" for null. */
    public static String getNumberString(Number n, int digits) {
        if (n == null) {
            return "";
        }
        // The minimum and maximum fraction digits are equal, so the count is fixed. In en_US,
        // 1234.5 with 2 digits gives "1,234.50", and 3 with 0 digits gives "3".
        NumberFormat f = NumberFormat.getNumberInstance(ClientContext.getLocale());
        f.setMinimumFractionDigits(digits);
        f.setMaximumFractionDigits(digits);
        return f.format(n);
    }

    public static String getNumberStringWithTwoDigits(Number n) {
        return getNumberString(n, 2);
    }

    /** The reverse of getNumberString: a typed number without grouping; "0" when blank. */
    public static String getStringNumber(String text) {
        // Blank or null input counts as zero.
        if (text == null || text.trim().isEmpty()) {
            return "0";
        }
        try {
            // parse returns a Long for whole values and reads only the leading number. In en_US,
            // "1,234.50" gives "1234.5", "1,234" gives "1234" and "12ab" gives "12".
            return NumberFormat.getNumberInstance(ClientContext.getLocale()).parse(text.trim()).toString();
        } catch (java.text.ParseException e) {
            // Text that does not start with a number is returned trimmed but otherwise unchanged.
            return text.trim();
        }
    }

    public static String getDateLocalString(Date date) {
        return date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM, ClientContext.getLocale()).format(date);
    }

    /** The public setVO of c with one parameter that accepts vo, or null when there is none. */
    public static Method getSetVOMethod(Class<?> c, Object vo) {
        // Returns the first public setVO, inherited ones included, whose single parameter type
        // accepts vo. getMethods has no fixed order, so when several match, any of them may be
        // returned. A null vo matches none.
        for (Method m : c.getMethods()) {
            if (m.getName().equals("setVO") && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(vo)) {
                return m;
            }
        }
        return null;
    }

    public static boolean isNullObject(Object o) {
        // True for null and for values whose text is blank, such as "  "; 0 or "x" give false.
        return o == null || o.toString().trim().isEmpty();
    }

    /** Whole days from from to to (negative when to is earlier). */
    public static long getDaysBetween(Date from, Date to) {
        // Copying into a plain Date avoids java.sql.Date, whose toInstant throws. Both values
        // become local dates in the system zone, so the time of day is ignored: 23:00 on one day
        // to 01:00 on the next gives 1. Neither argument may be null.
        return ChronoUnit.DAYS.between(new Date(from.getTime()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                new Date(to.getTime()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    /** Midnight of the first day of the current month. */
    public static Date getMonthFirstDay() {
        return BB2Util.getCurrentMonthStartDate();
    }

    public static String getColorHtmlHexString(Color color) {
        // Each channel becomes two lowercase hex digits and alpha is dropped, so Color(255, 250,
        // 225) gives "#fffae1".
        return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
    }

    /** A label text marked as required. */
    public static String getRequisiteLabelString(String text) {
        // The text goes into the HTML unescaped, so any tags in it are rendered.
        return "<html>" + text + "<font color=red>*</font></html>";
    }

    public static Border createTitleBorder(String title) {
        // Adds five pixels of padding on every side.
        return createTitleBorder(title, new Insets(5, 5, 5, 5));
    }

    public static Border createTitleBorder(String title, Insets insets) {
        // The titled border sits outside, with the empty padding inside it, between the title line
        // and the content.
        return BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(title),
                BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
    }

    public static Border createGeneralTitleBorder() {
        // Titled with the translated ClientUtil.General text.
        return createTitleBorder(BB2Translator.getString("ClientUtil.General"));
    }

    /** An image of IMAGE_PATH on the class path, or null when there is none. */
    public static ImageIcon getImageIcon(String name) {
        // A name with a leading slash is a full class-path path used as given. Any other name goes
        // under IMAGE_PATH, so "add.png" becomes "/free/images/add.png".
        URL url = ClientUtil.class.getResource(name.startsWith("/") ? name : IMAGE_PATH + name);
        // Null when no such resource exists.
        return url == null ? null : new ImageIcon(url);
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the address of the local host name, or the loopback address when the name
            // can't be resolved.
            return InetAddress.getLocalHost().getHostAddress();
        } catch (IOException e) {
            return "127.0.0.1";
        }
    }

    /** The hardware address of the local host's network interface, as "00-1A-2B-..."; "" if none. */
    public static String getHardwareAddress() {
        try {
            // getByInetAddress gives null when no interface holds the address, and
            // getHardwareAddress gives null for an interface without one; both cases return "".
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; mac != null && i < mac.length; i++) {
                // Each byte becomes two uppercase hex digits, with negative bytes shown as their
                // unsigned value: bytes 0, 26 and -1 give "00-1A-FF".
                sb.append(i == 0 ? "" : "-").append(String.format("%02X", mac[i]));
            }
            return sb.toString();
        } catch (IOException e) {
            // Lookup failures also return "".
            return "";
        }
    }

    private static File getClientPropertyFile() {
        // One file per user account, kept in the home folder.
        return new File(System.getProperty("user.home"), ".bb-client.properties");
    }

    private static Properties loadClientProperties() {
        Properties p = new Properties();
        File file = getClientPropertyFile();
        // A missing file gives empty properties; a read error is printed and the properties are
        // returned without failing the call.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    public static synchronized void saveClientProperty(String key, String value) {
        // The file is reread on every save so that keys written by other calls are kept. Being
        // synchronized keeps saves and reads in this JVM from interleaving.
        Properties p = loadClientProperties();
        // A null value removes the key.
        if (value == null) {
            p.remove(key);
        } else {
            p.setProperty(key, value);
        }
        try (OutputStream out = new FileOutputStream(getClientPropertyFile())) {
            // The whole set is rewritten; if the write fails, an error dialog opens and the value
            // is not stored.
            p.store(out, null);
        } catch (IOException e) {
            showException(e);
        }
    }

    public static synchronized String readClientProperty(String key) {
        // Reads the file anew on every call; returns null when the file or the key is missing.
        return loadClientProperties().getProperty(key);
    }
}
