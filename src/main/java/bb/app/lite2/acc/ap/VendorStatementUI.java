/*
 * Shows a vendor's statement: an aging table of the open balance per currency above tabs for open
 * invoices and for prepayments with their totals. The no-argument constructor only lays out the
 * screen; setVO then fills every table and the title from a StatementData. The id constructor
 * builds that data through loadStatement. createNumberTable, loadStatement and getTitleKey are the
 * overridable hooks; the customer screen swaps its own table, queries and title key in through
 * them.
 */
package bb.app.lite2.acc.ap;

import bb.common.CustomerStatementTotalResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BigDecimalwithTwoRenderer;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.ElementAttribute;


/**
 * A vendor's statement: the aging table of its open balance per currency (a click on a bucket opens
 * the statement of that bucket), then its open invoices and its prepayments with their total, as a
 * StatementData holds them.
 */
@SuppressWarnings("serial")
public class VendorStatementUI extends ClientUI
{
	/**
	 * BUCKETS and BUCKET_KEYS are parallel arrays: the key at each index names the bucket at that
	 * index in the title.
	 */
	private static final int[] BUCKETS = {StatementData.Current, StatementData.One, StatementData.Thirty, StatementData.Sixty, StatementData.Ninety};
	private static final String[] BUCKET_KEYS = {"Current", "PastDue30Days", "PastDue60Days", "PastDue90Days", "PastDue91Days"};

	private StatementData data;
	/**
	 * Field initializers run inside the superclass constructor chain, so an overriding
	 * createNumberTable runs before the subclass's own fields are set.
	 */
	private VendorStatementUINumberTable numberTable = createNumberTable();
	private HyperElementTable itemTable = createItemTable();
	/**
	 * Prepayments use the same columns as invoices, but in a table of their own.
	 */
	private HyperElementTable prepayTable = createItemTable();
	private JLabel lbPrepayTotal = new JLabel();

	public VendorStatementUI()
	{
		JScrollPane agingPane = new JScrollPane(numberTable);
		// Keeps the aging table short so the tabs below get most of the height.
		agingPane.setPreferredSize(new Dimension(600, 90));
		JPanel prepayPane = new JPanel(new BorderLayout());
		prepayPane.add(lbPrepayTotal, BorderLayout.NORTH);
		prepayPane.add(new JScrollPane(prepayTable), BorderLayout.CENTER);
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(AccountingUtil.getString("VendorStatementUI.Invoices"), new JScrollPane(itemTable));
		tabs.addTab(AccountingUtil.getString("VendorStatementUI.Prepayments"), prepayPane);
		JPanel centerPane = new JPanel(new BorderLayout(0, 10));
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		centerPane.add(agingPane, BorderLayout.NORTH);
		centerPane.add(tabs, BorderLayout.CENTER);
		add(centerPane, BorderLayout.CENTER);
		add(ButtonPaneFactory.createButtonPane("|close"), BorderLayout.SOUTH);
	}

	/** The whole statement of the id: every open invoice and prepayment in every currency. */
	public VendorStatementUI(String id) throws ServerActionException
	{
		// Lays out the screen before setVO fills it.
		this();
		setVO(loadStatement(id));
	}

	protected VendorStatementUINumberTable createNumberTable()
	{
		return new bb.gui.acc.ap.VendorStatementUINumberTable();
	}

	protected StatementData loadStatement(String id) throws ServerActionException
	{
		AccountingServerActionManager m = AccountingServerActionManager.getInstance();
		// The arguments are id, a null currency, the invoice rows (second flag false), the vendor
		// total, the prepayment rows (second flag true) and the prepayment total; page 0 to
		// Integer.MAX_VALUE fetches every row.
		return new StatementData(id, null, m.findStatementRows(true, false, id, null, null, null, StatementData.All, 0, Integer.MAX_VALUE),
				m.findVendorStatementsTotal(id, null), m.findStatementRows(true, true, id, null, null, null, StatementData.All, 0, Integer.MAX_VALUE),
				m.findVendorPrepayStatementsTotal(id, null));
	}

	protected String getTitleKey()
	{
		return "VendorStatementUI.Title";
	}

	/** Invoice (or prepayment) number, pay date, currency, total, paid and due. */
	private static HyperElementTable createItemTable()
	{
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(HyperElementTable.createClientProperty("bb2.arApNumber", AccountingUtil.getString("VendorStatementUI.Number"), false));
		att.add(HyperElementTable.createClientProperty("bb2.payDate", AccountingUtil.getString("VendorStatementUI.PayDate"), false, new DateRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.currency", AccountingUtil.getString("APvendorStatementUINumberpane.Currency"), false));
		att.add(HyperElementTable.createClientProperty("bb2.arApTotal", AccountingUtil.getString("VendorStatementUI.Total"), false, new BigDecimalwithTwoRenderer(true)));
		att.add(HyperElementTable.createClientProperty("bb2.paid", AccountingUtil.getString("VendorStatementUI.Paid"), false, new BigDecimalwithTwoRenderer(true)));
		att.add(HyperElementTable.createClientProperty("bb2.due", AccountingUtil.getString("VendorStatementUI.Due"), false, new BigDecimalwithTwoRenderer(true)));
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		return table;
	}

	/** Shows the statement; its print type (a bucket, or All) and currency go in the title. */
	public void setVO(StatementData data)
	{
		this.data = data;
		numberTable.setId(data.getId());
		// For example id V1 with currency USD gives the titled text for V1 followed by " (USD)"; a
		// null currency adds nothing.
		String title = AccountingUtil.getString(getTitleKey(), data.getId()) + (data.getCurrency() == null ? "" : " (" + data.getCurrency() + ")");
		// At most one bucket matches; a print type of All matches none, so no bucket suffix is
		// added.
		for (int i = 0; i < BUCKETS.length; i++)
		{
			if (BUCKETS[i] == data.getPrintType())
			{
				title += " - " + AccountingUtil.getString("APvendorStatementUINumberpane." + BUCKET_KEYS[i]);
			}
		}
		setTitle(title);
		numberTable.installTableData(data.getArMoney());
		itemTable.installTableData(data.getArResult());
		prepayTable.installTableData(data.getPrepayResult());
		StringBuilder total = new StringBuilder();
		// A null prepayment total list is treated as empty, leaving the label with no amounts.
		for (Object o : data.getPrepayMoney() == null ? new ArrayList<Object>() : data.getPrepayMoney())
		{
			CustomerStatementTotalResult r = (CustomerStatementTotalResult) o;
			// Each currency is prefixed with two spaces; trim drops only the outer ones, so "  USD
			// 10.00  EUR 5.00" becomes "USD 10.00  EUR 5.00".
			total.append("  ").append(r.getCurrency()).append(' ').append(ClientUtil.getNumberStringWithTwoDigits(r.getTotalBalance()));
		}
		lbPrepayTotal.setText(AccountingUtil.getString("VendorStatementUI.PrepayTotal", total.toString().trim()));
	}

	public StatementData getData()
	{
		return data;
	}
}
