package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * A paged list of records: a title area with the header title and the row count, a search pane
 * for subclasses' criteria, an operation pane with the quick search, the table and the paging
 * pane. Subclasses give the VO class, the count and one page of rows; the table shows one BB2Node
 * per row, whose user object is the row. A quick search keeps the rows that hold its text.
 */
public abstract class AbstractListUI extends ClientUI {

    public static final int PAGE_SIZE = 20;

    private JLabel lbHeader = new JLabel();

    private JPanel titleArea = new JPanel(new BorderLayout());

    private JPanel searchPane = new JPanel(new BorderLayout());

    private OperationPane operationPane = new OperationPane();

    private PagingPane pagingPane = new PagingPane();

    private JScrollPane scrollPane = new JScrollPane();

    private TTable table;

    private String headerTitle;

    private int firstIndex;

    private int totalCount;

    private String quickSearchText = "";

    /** The rows of the quick search of quickSearchText, read once per refresh. */
    private List quickSearchRows;

    private HomePageMultiRowSearchPane homePagePane;

    public AbstractListUI() {
        lbHeader.setFont(lbHeader.getFont().deriveFont(Font.BOLD));
        titleArea.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        titleArea.add(lbHeader);
        JPanel north = new JPanel(new BorderLayout());
        north.add(titleArea, BorderLayout.NORTH);
        north.add(searchPane, BorderLayout.CENTER);
        north.add(operationPane, BorderLayout.SOUTH);
        add(north, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        add(pagingPane, BorderLayout.SOUTH);
    }

    protected abstract Class getVOClass();

    public abstract int getTotalCount() throws ServerActionException;

    public abstract Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException;

    /** The table of the rows, with the columns of getAttributes. */
    protected TTable createTable() {
        HyperElementTable t = new HyperElementTable();
        t.registerElementClassAttributes(getAttributes());
        t.initExtendColumn();
        return t;
    }

    /** The columns of createTable; by default one per property of the VO class. */
    protected ArrayList<ElementAttribute> getAttributes() {
        return ConfigurationBuilder.getElementTableAttribute(null, getVOClass());
    }

    /** The table, created by createTable on first use. */
    public TTable getTable() {
        if (table == null) {
            table = createTable();
            scrollPane.setViewportView(table);
        }
        return table;
    }

    public void addNotify() {
        getTable();
        super.addNotify();
    }

    /** The count of the rows holding text. By default the rows are read and searched here. */
    public int getCountOnQuickSearch(String text) throws ServerActionException {
        return quickSearch(text).size();
    }

    public Collection getDataOnQuickSearch(String text, int firstIndex, int maxLength) throws ServerActionException {
        List rows = quickSearch(text);
        return rows.subList(Math.min(firstIndex, rows.size()), (int) Math.min((long) firstIndex + maxLength, rows.size()));
    }

    /** All rows where one of the row's own properties contains text, ignoring case; read once per refresh. */
    private List quickSearch(String text) throws ServerActionException {
        if (quickSearchRows != null && text.equals(quickSearchText)) {
            return quickSearchRows;
        }
        List<Object> rows = new ArrayList<Object>();
        String lower = text.toLowerCase();
        try {
            for (Object row : queryFromServer(0, Integer.MAX_VALUE)) {
                for (PropertyDescriptor pd : Introspector.getBeanInfo(row.getClass(), Object.class).getPropertyDescriptors()) {
                    Object value = pd.getReadMethod() == null ? null : pd.getReadMethod().invoke(row);
                    if (value != null && value.toString().toLowerCase().contains(lower)) {
                        rows.add(row);
                        break;
                    }
                }
            }
        } catch (ReflectiveOperationException | java.beans.IntrospectionException e) {
            throw new ServerActionException(e);
        }
        if (text.equals(quickSearchText)) {
            quickSearchRows = rows;
        }
        return rows;
    }

    /** Loads the first page. */
    public void initData() {
        firstIndex = 0;
        refresh();
    }

    /** Loads the current page again (of the quick search when one is typed). */
    public void refresh() {
        quickSearchRows = null;
        try {
            boolean quick = !quickSearchText.isEmpty();
            totalCount = quick ? getCountOnQuickSearch(quickSearchText) : getTotalCount();
            Collection rows = quick ? getDataOnQuickSearch(quickSearchText, firstIndex, PAGE_SIZE) : queryFromServer(firstIndex, PAGE_SIZE);
            setData(rows);
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
        if (getTitle().isEmpty() && getHeaderTitle() != null) {
            setTitle(getHeaderTitle());
        }
        lbHeader.setText((getHeaderTitle() == null ? "" : getHeaderTitle()) + " (" + totalCount + ")");
        pagingPane.update();
    }

    /** Shows the rows in the table, one BB2Node each. */
    protected void setData(Collection rows) {
        HyperElementTable.installTableData(getTable().getDataBox(), rows);
    }

    /** Joins the list to the home-page search pane that opened it, whose values it reads. */
    public void setHomePagePane(HomePageMultiRowSearchPane homePagePane) {
        this.homePagePane = homePagePane;
    }

    /** The value of input i of the search pane that opened this list. */
    public Object getValue(int i) {
        return homePagePane == null ? null : homePagePane.getValue(i);
    }

    public String getHeaderTitle() {
        return headerTitle == null ? getTitle() : headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        lbHeader.setText(headerTitle);
    }

    public JPanel getTitleArea() {
        return titleArea;
    }

    /** The pane above the operation pane, for the list's search criteria. */
    public JPanel getSearchPane() {
        return searchPane;
    }

    public OperationPane getOperationPane() {
        return operationPane;
    }

    public PagingPane getPagingPane() {
        return pagingPane;
    }

    /**
     * The quick search field with its button, and the add and edit buttons (hidden unless a list
     * shows them).
     */
    public class OperationPane extends JPanel {

        private JPanel quickSearchPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));

        private JTextField txtQuickSearch = new JTextField(15);

        private JButton btnAdd = new JButton(BB2Translator.getString("ListOperationPane.Add"));

        private JButton btnEdit = new JButton(BB2Translator.getString("ListOperationPane.Edit"));

        OperationPane() {
            super(new BorderLayout());
            JButton btnSearch = new JButton(BB2Translator.getString("ListOperationPane.Search"));
            ActionListener search = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    quickSearchText = txtQuickSearch.getText().trim();
                    initData();
                }
            };
            txtQuickSearch.addActionListener(search);
            btnSearch.addActionListener(search);
            quickSearchPane.add(new JLabel(BB2Translator.getString("ListOperationPane.QuickSearch")));
            quickSearchPane.add(txtQuickSearch);
            quickSearchPane.add(btnSearch);
            add(quickSearchPane, BorderLayout.WEST);
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
            btnAdd.setVisible(false);
            btnEdit.setVisible(false);
            buttons.add(btnAdd);
            buttons.add(btnEdit);
            add(buttons, BorderLayout.EAST);
        }

        /** The quick search pane. */
        public JPanel getSearchPane() {
            return quickSearchPane;
        }

        public void deleteQuickSearchPane() {
            remove(quickSearchPane);
        }

        public JButton getAddButton() {
            return btnAdd;
        }

        public JButton getEditButton() {
            return btnEdit;
        }
    }

    /**
     * First, previous, next and last page buttons with the page number.
     */
    public class PagingPane extends JPanel implements ActionListener {

        private JButton btnFirst = new JButton("<<");

        private JButton btnPrevious = new JButton("<");

        private JButton btnNext = new JButton(">");

        private JButton btnLast = new JButton(">>");

        private JLabel lbPage = new JLabel();

        PagingPane() {
            super(new FlowLayout(FlowLayout.RIGHT, 5, 2));
            add(btnFirst);
            add(btnPrevious);
            add(lbPage);
            add(btnNext);
            add(btnLast);
            btnFirst.addActionListener(this);
            btnPrevious.addActionListener(this);
            btnNext.addActionListener(this);
            btnLast.addActionListener(this);
        }

        public void actionPerformed(ActionEvent e) {
            int last = Math.max(0, (totalCount - 1) / PAGE_SIZE * PAGE_SIZE);
            if (e.getSource() == btnFirst) {
                firstIndex = 0;
            } else if (e.getSource() == btnPrevious) {
                firstIndex = Math.max(0, firstIndex - PAGE_SIZE);
            } else if (e.getSource() == btnNext) {
                firstIndex = Math.min(last, firstIndex + PAGE_SIZE);
            } else {
                firstIndex = last;
            }
            refresh();
        }

        void update() {
            int pages = Math.max(1, (totalCount + PAGE_SIZE - 1) / PAGE_SIZE);
            int page = firstIndex / PAGE_SIZE + 1;
            lbPage.setText(BB2Translator.getString("PagingPane.Page", page, pages));
            btnFirst.setEnabled(page > 1);
            btnPrevious.setEnabled(page > 1);
            btnNext.setEnabled(page < pages);
            btnLast.setEnabled(page < pages);
        }
    }
}
