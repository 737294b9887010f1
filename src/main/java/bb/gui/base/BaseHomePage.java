package bb.gui.base;

import bb.gui.swing.homepage.HomePageTabPane;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * A home page: tabs of group panes holding search, add and task panes. Tab 0, with groupCount
 * group panes, is made here and carries the page's title; more tabs come with addTabPane.
 */
public class BaseHomePage extends ClientUI {

    private JTabbedPane tabbedPane = new JTabbedPane();

    private List<HomePageTabPane> tabPanes = new ArrayList<HomePageTabPane>();

    public BaseHomePage(int groupCount) {
        add(tabbedPane);
        addTabPane(new HomePageTabPane(1, groupCount), "");
    }

    public HomePageTabPane getTabPane(int index) {
        return tabPanes.get(index);
    }

    public void addTabPane(HomePageTabPane pane, String title) {
        tabPanes.add(pane);
        tabbedPane.addTab(title, new JScrollPane(pane));
    }

    /** Adds the pane to the page in an information center tab. */
    public static void addInfoCenterTab(BaseHomePage page, JComponent pane) {
        page.tabbedPane.addTab(GeneralUtil.getString("BaseHomePage.InfoCenter"), new JScrollPane(pane));
    }

    public void setTitle(String title) {
        super.setTitle(title);
        tabbedPane.setTitleAt(0, getTitle());
    }
}
