/*
 * Delegates to ClientUtil.setupWindow, which binds Escape to closing the window.
 */
package bb.gui;

import java.awt.Container;

/**
 * Window helpers.
 */
public class WindowUtil {

    public static void setupWindow(Container c) {
        ClientUtil.setupWindow(c);
    }
}
