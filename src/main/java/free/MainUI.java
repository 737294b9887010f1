/*
 * Builds the client's single main frame: the constructor fills the menu bar and then adds the home
 * page tab. Each menu entry pairs a screen class with prompt texts. addEntry wires it to open,
 * which collects answers through ask, has create build the screen by reflection and shows the
 * result as a tab or window. create relies on convert to turn answers into constructor arguments.
 * Errors anywhere along that path return to open and are shown in a dialog.
 */
package free;

import bb.app.bomleadtime.BOMHomePageLookupPartByLeadTimePane;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.ap.APAgingInvoiceTreeViewUI;
import bb.gui.acc.ap.VendorStatementUI;
import bb.gui.acc.ar.CustomerStatementUI;
import bb.gui.acc.ar.SalesMarginListUI;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.acc.setup.SetupUI;
import bb.gui.company.dashboard.DashboardMenuUtil;
import bb.gui.man.timecard.WorkOrderItemLaborReportHomePageByDate;
import bb.gui.man.wi.UpdateWorkInstructionUI;
import bb.gui.pur.po.PurchaseOrderHomePage;
import bb.gui.pur.po.PurchaseOrderHomePageSearchPOByRefdocPane;
import bb.gui.pur.rfq.RfqHomePageByPNAndDateSearchPane;
import bb.gui.pur.swap.SwapOrderUI;
import bb.gui.quality.ir.IcrDetailUI;
import bb.gui.sales.so.AddCGCustomerPartPane;
import bb.gui.security.PermissionListUI;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.ware.shipping.RTVShipperListUI;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import pos.report.PosReportUI;

/**
 * The main window: the home page tab, the Dashboard button and one menu of the screens. A menu
 * entry asks for its prompts, then creates its screen's class with the constructor taking that
 * many arguments (a typed String, Date as yyyy-MM-dd, int, long, boolean, BigDecimal or comma
 * separated String[]). A class with only a no-argument constructor and one prompt gets the typed
 * text through setVO, or, as a DetailUI, the record that retrieveVO reads for it; an empty answer
 * opens a DetailUI with no record, to add or look one up.
 */
public class MainUI extends AbstractMainUI {

    private static MainUI instance;

    private JMenuBar menuBar = new JMenuBar();

    /**
     * Creates the frame lazily. It is synchronized so two callers cannot both see null and build
     * two frames.
     */
    public static synchronized MainUI getInstance() {
        if (instance == null) {
            instance = new MainUI();
        }
        return instance;
    }

    protected MainUI() {
        super(FreeUtil.getString("MainUI.Title"));
        // Set here as well, so a getInstance call made while this constructor is still running
        // returns this frame instead of starting another.
        instance = this;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setJMenuBar(menuBar);
        initMenu();
        initHomePage();
    }

    private void initMenu() {
        final JButton btnDashboard = new JButton(FreeUtil.getString("MainUI.Dashboard"));
        // Drawn without border, fill or focus, so it sits in the menu bar like a menu title.
        btnDashboard.setBorderPainted(false);
        btnDashboard.setContentAreaFilled(false);
        btnDashboard.setFocusable(false);
        btnDashboard.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // The popup menu is built anew on each click. A runtime failure while building
                    // it is shown rather than left to the event thread.
                    DashboardMenuUtil.generateDashboardMenu().show(btnDashboard, 0, btnDashboard.getHeight());
                } catch (RuntimeException ex) {
                    ClientUtil.showException(MainUI.this, ex);
                }
            }
        });
        menuBar.add(btnDashboard);
        FreeMenu menu = new FreeMenu(FreeUtil.getString("MainUI.Company"));
        addEntry(menu, FreeUtil.getString("MainUI.AccountingSetup"), SetupUI.class);
        menuBar.add(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Accounting"));
        // Four prompts, so create looks for a public constructor of this class with exactly four
        // parameters.
        addEntry(menu, FreeUtil.getString("MainUI.APAging"), APAgingInvoiceTreeViewUI.class, FreeUtil.getString("MainUI.VendorIDs"),
                FreeUtil.getString("MainUI.ExcludedVendorIDs"), FreeUtil.getString("MainUI.UseAsOf"), FreeUtil.getString("MainUI.AsOfDate"));
        addEntry(menu, FreeUtil.getString("MainUI.VendorStatement"), VendorStatementUI.class, FreeUtil.getString("MainUI.VendorID"));
        addEntry(menu, FreeUtil.getString("MainUI.CustomerStatement"), CustomerStatementUI.class, FreeUtil.getString("MainUI.CustomerID"));
        addEntry(menu, FreeUtil.getString("MainUI.SalesMargin"), SalesMarginListUI.class, FreeUtil.getString("MainUI.FromDate"),
                FreeUtil.getString("MainUI.ToDate"));
        menuBar.add(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Purchasing"));
        // No prompts, so create takes the public constructor with no parameters.
        addEntry(menu, FreeUtil.getString("MainUI.PurchasingHomePage"), PurchaseOrderHomePage.class);
        addEntry(menu, FreeUtil.getString("MainUI.SwapOrder"), SwapOrderUI.class, FreeUtil.getString("MainUI.SwapOrderNumber"));
        menuBar.add(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Sales"));
        addEntry(menu, FreeUtil.getString("MainUI.CustomerPartCatalog"), AddCGCustomerPartPane.class, FreeUtil.getString("MainUI.CustomerID"));
        menuBar.add(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Manufacturing"));
        addEntry(menu, FreeUtil.getString("MainUI.WorkInstruction"), UpdateWorkInstructionUI.class, FreeUtil.getString("MainUI.WorkInstructionNumber"));
        menuBar.add(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Quality"));
        addEntry(menu, FreeUtil.getString("MainUI.Icr"), IcrDetailUI.class, FreeUtil.getString("MainUI.IcrNumber"));
        menuBar.add(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Warehouse"));
        addEntry(menu, FreeUtil.getString("MainUI.RtvShippers"), RTVShipperListUI.class);
        menuBar.add(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Security"));
        addEntry(menu, FreeUtil.getString("MainUI.Permissions"), PermissionListUI.class);
        menuBar.add(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.POS"));
        addEntry(menu, FreeUtil.getString("MainUI.PosReports"), PosReportUI.class);
        menuBar.add(menu);
    }

    /** Adds an entry opening the class c after asking the prompts. */
    public void addEntry(JMenu menu, String label, final Class<?> c, final String... prompts) {
        JMenuItem item = new JMenuItem(label);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // prompts is captured by the listener, so every click asks all of them again.
                open(c, prompts);
            }
        });
        menu.add(item);
    }

    private void open(Class<?> c, String[] prompts) {
        try {
            String[] texts = new String[prompts.length];
            // Prompts are asked in order. Cancelling any of them stops before the class is
            // touched; an empty answer still goes on.
            for (int i = 0; i < prompts.length; i++) {
                texts[i] = ask(prompts[i]);
                if (texts[i] == null) {
                    return;
                }
            }
            Object o = create(c, texts);
            // A ClientUI opens as a tab, and a Window is centred on this frame and shown. Any
            // other created object is not shown.
            if (o instanceof ClientUI) {
                showTab((ClientUI) o);
            } else if (o instanceof Window) {
                ((Window) o).setLocationRelativeTo(this);
                ((Window) o).setVisible(true);
            }
        } catch (InvocationTargetException e) {
            // Reflection wraps what the constructor or setVO throws. The cause is shown so the
            // user sees the screen's own error, such as a failed server call.
            ClientUtil.showException(this, e.getCause());
        } catch (Exception e) {
            ClientUtil.showException(this, e);
        }
    }

    /** The answer typed for a prompt; null when cancelled. */
    protected String ask(String prompt) {
        // JOptionPane returns null on Cancel or close, which open treats as abandoning the entry.
        return JOptionPane.showInputDialog(this, prompt);
    }

    private static Object create(Class<?> c, String[] texts) throws Exception {
        // The first public constructor whose parameter count equals the number of answers is used.
        // getConstructors has no set order, so with two such constructors either may be taken.
        for (Constructor<?> k : c.getConstructors()) {
            if (k.getParameterCount() == texts.length) {
                return k.newInstance(convert(k.getParameterTypes(), texts));
            }
        }
        // Reached only when no constructor matches the count. A class without a public no-argument
        // constructor throws NoSuchMethodException here, which open shows.
        Object o = c.getConstructor().newInstance();
        // Any number of answers other than one is dropped on this path; a single trimmed answer is
        // offered through setVO.
        if (texts.length == 1) {
            Object vo = texts[0].trim();
            Method setVO = ClientUtil.getSetVOMethod(c, vo);
            // With no setVO for the text, a DetailUI turns a non-empty key into its record through
            // retrieveVO, and setVO is looked up again for the record's type. An empty answer
            // skips this, so the screen opens with no record.
            if (setVO == null && o instanceof DetailUI && !texts[0].trim().isEmpty()) {
                vo = ((DetailUI) o).retrieveVO(vo);
                if (vo == null) {
                    // A key with no record aborts the open with a message quoting the typed text.
                    throw new ServerActionException(FreeUtil.getString("MainUI.NotFound", texts[0]));
                }
                setVO = ClientUtil.getSetVOMethod(c, vo);
            }
            // When still no setVO fits, the screen opens as constructed.
            if (setVO != null) {
                setVO.invoke(o, vo);
            }
        }
        return o;
    }

    /**
     * Type checks run in order. String comes first, so an empty answer stays an empty string for a
     * String parameter.
     */
    private static Object[] convert(Class<?>[] types, String[] texts) throws ParseException {
        Object[] args = new Object[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String s = texts[i].trim();
            Class<?> t = types[i];
            if (t == String.class) {
                args[i] = s;
            } else if (t == boolean.class || t == Boolean.class) {
                // Only "true", in any letter case, gives true; an empty answer gives false.
                args[i] = Boolean.valueOf(s);
            } else if (s.isEmpty() && !t.isPrimitive()) {
                // An empty answer for any other object type becomes null. For int or long it falls
                // through to valueOf and throws NumberFormatException.
                args[i] = null;
            } else if (t == String[].class) {
                // Splits on commas and the spaces around them; for example, "A1 , B2,C3" gives
                // {"A1", "B2", "C3"}.
                args[i] = s.split("\\s*,\\s*");
            } else if (t == int.class || t == Integer.class) {
                args[i] = Integer.valueOf(s);
            } else if (t == long.class || t == Long.class) {
                args[i] = Long.valueOf(s);
            } else if (t == BigDecimal.class) {
                args[i] = new BigDecimal(s);
            } else if (t == Date.class) {
                // Text not in yyyy-MM-dd form throws ParseException, which open shows.
                args[i] = new SimpleDateFormat("yyyy-MM-dd").parse(s);
            } else {
                // Any other parameter type fails with the type's class name as the message.
                throw new IllegalArgumentException(t.getName());
            }
        }
        return args;
    }

    /** The home page: one group of the home page panes. */
    private void initHomePage() {
        BaseHomePage home = new BaseHomePage(1);
        home.setTitle(FreeUtil.getString("MainUI.Home"));
        // The four panes go into the first group of the page's first tab. HomePageGroupPane stacks
        // them in the order added.
        HomePageGroupPane group = home.getTabPane(0).getGroupPane(0);
        group.addSearchPane(new PurchaseOrderHomePageSearchPOByRefdocPane());
        group.addSearchPane(new RfqHomePageByPNAndDateSearchPane());
        group.addSearchPane(new WorkOrderItemLaborReportHomePageByDate());
        group.addSearchPane(new BOMHomePageLookupPartByLeadTimePane());
        // The page is added straight to AbstractMainUI's tabbedPane, under the page's title.
        tabbedPane.addTab(home.getTitle(), home);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The frame is built and shown on the event thread, as Swing requires. It is also
                // passed to AbstractMainUI's setInstance before it is made visible.
                MainUI ui = getInstance();
                setInstance(ui);
                ui.setVisible(true);
            }
        });
    }
}
