package free;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;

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
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * The main window: the home page tab, the Dashboard button and one menu of the screens. Screens
 * and home page panes are named by class and appear when their class is there; an entry asks for
 * its prompts, then creates its class with the constructor taking that many arguments (a typed
 * String, Date as yyyy-MM-dd, int, long, boolean, BigDecimal or comma separated String[]). A class
 * with only a no-argument constructor and one prompt gets the typed text through setVO, or, as a
 * DetailUI, the record that retrieveVO reads for it.
 */
public class MainUI extends AbstractMainUI {

    /** The panes of the home page. */
    private static final String[] HOME_PANES = {
            "bb.gui.pur.po.PurchaseOrderHomePageSearchPOByRefdocPane",
            "bb.gui.pur.rfq.RfqHomePageByPNAndDateSearchPane",
            "bb.gui.man.timecard.WorkOrderItemLaborReportHomePageByDate",
            "bb.app.bomleadtime.BOMHomePageLookupPartByLeadTimePane"};

    private static MainUI instance;

    private JMenuBar menuBar = new JMenuBar();

    public static synchronized MainUI getInstance() {
        if (instance == null) {
            instance = new MainUI();
        }
        return instance;
    }

    protected MainUI() {
        super(FreeUtil.getString("MainUI.Title"));
        instance = this;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setJMenuBar(menuBar);
        initMenu();
        initHomePage();
    }

    private void initMenu() {
        try {
            final Method generate = Class.forName("bb.gui.company.dashboard.DashboardMenuUtil").getMethod("generateDashboardMenu");
            final JButton btnDashboard = new JButton(FreeUtil.getString("MainUI.Dashboard"));
            btnDashboard.setBorderPainted(false);
            btnDashboard.setContentAreaFilled(false);
            btnDashboard.setFocusable(false);
            btnDashboard.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        ((JPopupMenu) generate.invoke(null)).show(btnDashboard, 0, btnDashboard.getHeight());
                    } catch (Exception ex) {
                        ClientUtil.showException(MainUI.this, ex);
                    }
                }
            });
            menuBar.add(btnDashboard);
        } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
            // the dashboard is not built yet
        }
        FreeMenu menu = new FreeMenu(FreeUtil.getString("MainUI.Company"));
        addEntry(menu, FreeUtil.getString("MainUI.AccountingSetup"), "bb.gui.company.acc.setup.SetupUI");
        addMenu(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Accounting"));
        addEntry(menu, FreeUtil.getString("MainUI.APAging"), "bb.gui.acc.ap.APAgingInvoiceTreeViewUI", FreeUtil.getString("MainUI.VendorIDs"),
                FreeUtil.getString("MainUI.ExcludedVendorIDs"), FreeUtil.getString("MainUI.UseAsOf"), FreeUtil.getString("MainUI.AsOfDate"));
        addEntry(menu, FreeUtil.getString("MainUI.VendorStatement"), "bb.gui.acc.ap.VendorStatementUI", FreeUtil.getString("MainUI.VendorID"));
        addEntry(menu, FreeUtil.getString("MainUI.CustomerStatement"), "bb.gui.acc.ar.CustomerStatementUI", FreeUtil.getString("MainUI.CustomerID"));
        addEntry(menu, FreeUtil.getString("MainUI.SalesMargin"), "bb.gui.acc.ar.SalesMarginListUI", FreeUtil.getString("MainUI.FromDate"),
                FreeUtil.getString("MainUI.ToDate"));
        addMenu(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Purchasing"));
        addEntry(menu, FreeUtil.getString("MainUI.PurchasingHomePage"), "bb.gui.pur.po.PurchaseOrderHomePage");
        addEntry(menu, FreeUtil.getString("MainUI.SwapOrder"), "bb.gui.pur.swap.SwapOrderUI", FreeUtil.getString("MainUI.SwapOrderNumber"));
        addMenu(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Sales"));
        addEntry(menu, FreeUtil.getString("MainUI.CustomerPartCatalog"), "bb.gui.sales.so.AddCGCustomerPartPane", FreeUtil.getString("MainUI.CustomerID"));
        addMenu(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Manufacturing"));
        addEntry(menu, FreeUtil.getString("MainUI.WorkInstruction"), "bb.gui.man.wi.UpdateWorkInstructionUI", FreeUtil.getString("MainUI.WorkInstructionNumber"));
        addMenu(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Quality"));
        addEntry(menu, FreeUtil.getString("MainUI.Icr"), "bb.gui.quality.ir.IcrDetailUI", FreeUtil.getString("MainUI.IcrNumber"));
        addMenu(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Warehouse"));
        addEntry(menu, FreeUtil.getString("MainUI.RtvShippers"), "bb.gui.ware.shipping.RTVShipperListUI");
        addMenu(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.Security"));
        addEntry(menu, FreeUtil.getString("MainUI.Permissions"), "bb.gui.security.PermissionListUI");
        addMenu(menu);
        menu = new FreeMenu(FreeUtil.getString("MainUI.POS"));
        addEntry(menu, FreeUtil.getString("MainUI.PosReports"), "pos.report.PosReportUI");
        addMenu(menu);
    }

    private void addMenu(JMenu menu) {
        if (menu.getItemCount() > 0) {
            menuBar.add(menu);
        }
    }

    /** Adds an entry opening className after asking the prompts; none when the class is missing. */
    public void addEntry(JMenu menu, String label, String className, final String... prompts) {
        final Class<?> c;
        try {
            c = Class.forName(className, false, MainUI.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return;
        }
        JMenuItem item = new JMenuItem(label);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                open(c, prompts);
            }
        });
        menu.add(item);
    }

    private void open(Class<?> c, String[] prompts) {
        try {
            String[] texts = new String[prompts.length];
            for (int i = 0; i < prompts.length; i++) {
                texts[i] = ask(prompts[i]);
                if (texts[i] == null) {
                    return;
                }
            }
            Object o = create(c, texts);
            if (o instanceof ClientUI) {
                showTab((ClientUI) o);
            } else if (o instanceof Window) {
                ((Window) o).setLocationRelativeTo(this);
                ((Window) o).setVisible(true);
            }
        } catch (InvocationTargetException e) {
            ClientUtil.showException(this, e.getCause());
        } catch (Exception e) {
            ClientUtil.showException(this, e);
        }
    }

    /** The answer typed for a prompt; null when cancelled. */
    protected String ask(String prompt) {
        return JOptionPane.showInputDialog(this, prompt);
    }

    private static Object create(Class<?> c, String[] texts) throws Exception {
        for (Constructor<?> k : c.getConstructors()) {
            if (k.getParameterCount() == texts.length) {
                return k.newInstance(convert(k.getParameterTypes(), texts));
            }
        }
        Object o = c.getConstructor().newInstance();
        if (texts.length == 1) {
            Object vo = texts[0].trim();
            Method setVO = getSetVO(c, vo);
            if (setVO == null && o instanceof DetailUI) {
                vo = ((DetailUI) o).retrieveVO(vo);
                if (vo == null) {
                    throw new ServerActionException(FreeUtil.getString("MainUI.NotFound", texts[0]));
                }
                setVO = getSetVO(c, vo);
            }
            if (setVO != null) {
                setVO.invoke(o, vo);
            }
        }
        return o;
    }

    private static Method getSetVO(Class<?> c, Object vo) {
        for (Method m : c.getMethods()) {
            if (m.getName().equals("setVO") && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(vo)) {
                return m;
            }
        }
        return null;
    }

    private static Object[] convert(Class<?>[] types, String[] texts) throws ParseException {
        Object[] args = new Object[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String s = texts[i].trim();
            Class<?> t = types[i];
            if (t == String.class) {
                args[i] = s;
            } else if (t == boolean.class || t == Boolean.class) {
                args[i] = Boolean.valueOf(s);
            } else if (s.isEmpty() && !t.isPrimitive()) {
                args[i] = null;
            } else if (t == String[].class) {
                args[i] = s.split("\\s*,\\s*");
            } else if (t == int.class || t == Integer.class) {
                args[i] = Integer.valueOf(s);
            } else if (t == long.class || t == Long.class) {
                args[i] = Long.valueOf(s);
            } else if (t == BigDecimal.class) {
                args[i] = new BigDecimal(s);
            } else if (t == Date.class) {
                args[i] = new SimpleDateFormat("yyyy-MM-dd").parse(s);
            } else {
                throw new IllegalArgumentException(t.getName());
            }
        }
        return args;
    }

    /** The home page: one group of the home page panes that are there. */
    private void initHomePage() {
        BaseHomePage home = new BaseHomePage(1);
        home.setTitle(FreeUtil.getString("MainUI.Home"));
        for (String name : HOME_PANES) {
            try {
                home.getTabPane(0).getGroupPane(0).addSearchPane((JComponent) Class.forName(name).getConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // not built yet
            } catch (Exception | LinkageError e) {
                e.printStackTrace();
            }
        }
        tabbedPane.addTab(home.getTitle(), home);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MainUI ui = getInstance();
                setInstance(ui);
                ui.setVisible(true);
            }
        });
    }
}
