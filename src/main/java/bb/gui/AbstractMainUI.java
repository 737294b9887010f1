package bb.gui;

import bb.gui.base.ClientUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Base of the client's main windows (the main window and the POS window): a tab area where every
 * screen (ClientUI) opens in a closable tab. getInstance() is the main window in front.
 */
public abstract class AbstractMainUI extends JFrame {

    private static AbstractMainUI instance;

    protected JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);

    private PropertyChangeListener titleListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent e) {
            int i = tabbedPane.indexOfComponent((ClientUI) e.getSource());
            if (i >= 0) {
                tabbedPane.setTitleAt(i, (String) e.getNewValue());
                ((JLabel) ((JPanel) tabbedPane.getTabComponentAt(i)).getComponent(0)).setText((String) e.getNewValue());
            }
        }
    };

    protected AbstractMainUI(String title) {
        super(title);
        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(1400, 900);
        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent e) {
                setInstance(AbstractMainUI.this);
            }
        });
        if (instance == null) {
            setInstance(this);
        }
    }

    /** The main window in front. */
    public static AbstractMainUI getInstance() {
        return instance;
    }

    public static void setInstance(AbstractMainUI ui) {
        instance = ui;
    }

    /** The package under which screens are loaded by name. */
    public String getGUIMainPackage() {
        return "bb.gui";
    }

    /** Shows the screen in a tab (selecting it when it is open already) and brings this window up. */
    public void showTab(final ClientUI ui) {
        int i = tabbedPane.indexOfComponent(ui);
        if (i < 0) {
            tabbedPane.addTab(ui.getTitle(), ui);
            i = tabbedPane.indexOfComponent(ui);
            JPanel tab = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
            tab.setOpaque(false);
            tab.add(new JLabel(ui.getTitle()));
            JButton close = new JButton("x");
            close.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
            close.setContentAreaFilled(false);
            close.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ui.dispose();
                }
            });
            tab.add(close);
            tabbedPane.setTabComponentAt(i, tab);
            ui.addPropertyChangeListener("title", titleListener);
        }
        tabbedPane.setSelectedIndex(i);
        if (!isVisible()) {
            setVisible(true);
        }
        toFront();
    }

    public void removeTab(ClientUI ui) {
        if (tabbedPane.indexOfComponent(ui) >= 0) {
            ui.removePropertyChangeListener("title", titleListener);
            tabbedPane.remove(ui);
        }
    }
}
