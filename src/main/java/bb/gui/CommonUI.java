/*
 * Shows the client's standard dialogs with titles from BB2Translator, and passes exceptions on to
 * ClientUtil.
 */
package bb.gui;

import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * The client's standard messages.
 */
public class CommonUI {

    /** Tells which fields must be filled and puts the cursor in the first. */
    public static void showInputRequired(JTextField[] fields, String[] labels) {
        // The translated heading is followed by one label per line with its trailing colon
        // removed, so "Name:" shows as "Name".
        StringBuilder sb = new StringBuilder(BB2Translator.getString("CommonUI.InputRequired"));
        for (String label : labels) {
            sb.append("\n").append(StringUtil.removeLastColon(label));
        }
        // Only the first field is used: it parents the dialog and gets focus once the modal dialog
        // closes. With no fields, neither happens.
        Component parent = fields.length > 0 ? fields[0] : null;
        JOptionPane.showMessageDialog(parent, sb.toString(), BB2Translator.getString("CommonUI.Message"), JOptionPane.WARNING_MESSAGE);
        if (parent != null) {
            parent.requestFocusInWindow();
        }
    }

    /** Asks with the given JOptionPane option type; returns the JOptionPane answer. */
    public static int showWarningConfirm(Component parent, String message, int optionType) {
        // Returns JOptionPane's answer, such as YES_OPTION, or CLOSED_OPTION when the dialog is
        // shut.
        return JOptionPane.showConfirmDialog(parent, message, BB2Translator.getString("CommonUI.Warning"), optionType, JOptionPane.WARNING_MESSAGE);
    }

    public static void showMessage(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, BB2Translator.getString("CommonUI.Message"), JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showNoData(Component parent) {
        showMessage(parent, BB2Translator.getString("CommonUI.NoData"));
    }

    public static void showException(Component parent, Throwable e) {
        // Prints the trace, and shows a dialog only when not headless.
        ClientUtil.showException(parent, e);
    }
}
