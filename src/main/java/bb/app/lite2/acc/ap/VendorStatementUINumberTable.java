/*
 * Builds the aging summary table for a vendor statement screen and supplies the hyperlink
 * renderers for its balance cells. The constructor registers seven BB2Node columns: currency,
 * current, four past-due buckets and the statement total. The id stored through setId names whose
 * statement the table shows. When a linked balance cell is clicked, a renderer's actionPerformed
 * reads that id from the table it was given. It then fetches one bucket's statement lines, totals
 * and prepayment data from AccountingServerActionManager, wraps them in StatementData and opens a
 * new statement tab. Each renderer serves both this table and CustomerStatementUINumberTable,
 * picking its queries by the table's class.
 */
package bb.app.lite2.acc.ap;

import bb.app.lite2.acc.ar.CustomerStatementUI;
import bb.app.lite2.acc.ar.CustomerStatementUINumberTable;
import bb.common.CustomerStatementTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import free.FreeUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

@SuppressWarnings("serial")
public class VendorStatementUINumberTable extends HyperElementTable
{
	/**
	 * Owner id of the statement shown. It is null until setId is called, and the renderers send
	 * whatever it holds at click time, null included, unchanged to every server query.
	 */
	String id;
	
	public VendorStatementUINumberTable()
	{
		// List order fixes column order. Each entry pairs a BB2Node property key with its header
		// text, read from the accounting resource bundle.
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(createClientProperty("bb2.currency", AccountingUtil.getString("APvendorStatementUINumberpane.Currency"), false));
		// Only the current column uses the nested CurrentBalanceRenderer. The four past-due
		// columns below take renderers from the bb.gui.swing.renderer package, and the currency
		// and total columns get no custom renderer here.
		att.add(createClientProperty("bb2.current", AccountingUtil.getString("APvendorStatementUINumberpane.Current"), false,new CurrentBalanceRenderer()));
		att.add(createClientProperty("bb2.due1To30Total", AccountingUtil.getString("APvendorStatementUINumberpane.PastDue30Days"), false, new bb.gui.swing.renderer.PastDue1to30BalanceRenderer()));
		att.add(createClientProperty("bb2.due31To60Total", AccountingUtil.getString("APvendorStatementUINumberpane.PastDue60Days"), false, new bb.gui.swing.renderer.PastDue31to60BalanceRenderer()));
		att.add(createClientProperty("bb2.due61To90Total", AccountingUtil.getString("APvendorStatementUINumberpane.PastDue90Days"), false, new bb.gui.swing.renderer.PastDue61to90BalanceRenderer()));
		att.add(createClientProperty("bb2.due91Total", AccountingUtil.getString("APvendorStatementUINumberpane.PastDue91Days"), false, new bb.gui.swing.renderer.PastDue91plusBalanceRenderer()));
		att.add(createClientProperty("bb2.totalBalance", AccountingUtil.getString("APvendorStatementUINumberpane.StatementTotal"), false));
		// The attributes are bound to BB2Node, so only elements of that class show these seven
		// properties as columns.
		registerElementClassAttributes(BB2Node.class, att);
		// Runs after registration, so the registered attributes are already in place when the
		// extended column setup executes.
		initExtendColumn();
	}
	
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,int col) 
	{
		Component render=super.prepareRenderer(renderer, row, col);
		// Column 0 keeps the background chosen by super.prepareRenderer, and every other column is
		// painted with FreeUtil.HighLighter. The component can be reused between cells, so the
		// colour is applied on each call rather than once.
		if(col!=0)
		{
			render.setBackground(FreeUtil.HighLighter);
		}
		return render;
	}	
	
	/**
	 * Stores the id that the balance renderers read when a cell is clicked. Setting it does not
	 * reload or repaint anything by itself.
	 */
	public void setId(String id)
	{
		this.id = id;
	}
	
	public String getId()
	{
		return id;
	}
	
	/**
	 * Renderer and click handler for the current-balance column. A click opens a statement tab
	 * limited to current items, for either a customer or a vendor depending on the table clicked.
	 */
	public static class CurrentBalanceRenderer extends LeftHyperRenderer implements CustomRenderer,CustomBackground
	{
		public CurrentBalanceRenderer()
		{
			// Amounts are right-aligned so their digits line up down the column.
			setHorizontalAlignment(RIGHT);
		}

		@Override
		public void actionPerformed(Component parent, Object value)
		{
			// Clicks whose value is not a CustomerStatementTotalResult do nothing. Otherwise the
			// row's currency and as-of date drive the queries that follow.
			if (value instanceof CustomerStatementTotalResult)
			{
				CustomerStatementTotalResult obj = (CustomerStatementTotalResult)value;
				String currency = obj.getCurrency();
				Date asOf = obj.getAsOf();
				// The branch is chosen by the class of the table that was clicked. A parent of any
				// other class falls through, and no tab opens.
				if (parent instanceof CustomerStatementUINumberTable)
				{
					CustomerStatementUINumberTable tab = (CustomerStatementUINumberTable) parent;
					String id = tab.getId();
					CustomerStatementUI ui = new CustomerStatementUI();
					// The id type defaults to CUSTOMER and is replaced by the id type of the
					// enclosing CustomerStatementUI's data when the table sits inside one.
					String idType = "CUSTOMER";
					ClientUI pui = ClientUtil.getClientUIForComponent(parent);
					if (pui instanceof CustomerStatementUI)
					{
						CustomerStatementUI parentUI = (CustomerStatementUI) pui;
						idType = parentUI.getData().getIdType();
					}
					try
					{
						// Four queries run in order: current statement lines, statement totals,
						// current prepay lines and prepay totals. The line queries pass 0 and
						// Integer.MAX_VALUE as range bounds so no page limit applies. The first
						// query passes null where the other three pass the row's as-of date.
						Collection result = AccountingServerActionManager.getInstance().findStatementById(id, idType, currency, null, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id, idType, asOf, currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().findCustomerPrepayStatementById(id, idType, currency, asOf, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id, idType, asOf,currency);
						// StatementData.Current marks which bucket the tab shows. The as-of date
						// is carried into the data only on this customer path.
						StatementData data = new StatementData(id, idType, currency, result, money, prepayResult, prepayMoney, StatementData.Current);
						data.setAsOf(asOf);
						ui.setVO(data);
						// The tab opens only after all four queries return. Any one failing skips
						// the remaining calls, and no tab appears.
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						// The server error is shown to the user with this renderer as the source
						// component, and the click ends there.
						ClientUtil.showException(this, e);
					}
				}
				else if (parent instanceof VendorStatementUINumberTable)
				{
					// On the vendor path the id comes from this table's setId value, and no id
					// type is involved.
					VendorStatementUINumberTable tab = (VendorStatementUINumberTable) parent;
					String id = tab.getId();
					VendorStatementUI ui = new VendorStatementUI();
					try
					{
						// The vendor queries take only id and currency, with no as-of date. The
						// two line queries use the same 0 to Integer.MAX_VALUE range as the
						// customer path.
						Collection result = AccountingServerActionManager.getInstance().findCurrentStatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findVendorStatementsTotal(id,currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().findCurrentPrepayStatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findVendorPrepayStatementsTotal(id, currency);
						// The vendor StatementData constructor takes no id type, and setAsOf is
						// not called on it.
						ui.setVO(new StatementData(id, currency, result,money, prepayResult, prepayMoney, StatementData.Current));
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						ClientUtil.showException(this, e);
					}
				}
			}
		}

		@Override
		public boolean isHyperLinkable(JTable table, int row, int column)
		{
			// A cell is linkable unless it is null or a BigDecimal equal in value to zero.
			// compareTo ignores scale, so 0.00 is unlinkable while 0.01 or -5 stays linkable.
			Object value = table.getValueAt(row, column);
			if(value==null)
			{
				return false;
			}
			if(value instanceof BigDecimal)
			{
				BigDecimal s = (BigDecimal) value;
				if (s != null && s.compareTo(BigDecimal.ZERO) != 0)
					return true;
				else
					return false;
			}
			// Non-null values of any other type, such as a String, are always linkable.
			return true;
		}
		
	}

	/**
	 * Renderer for the 1 to 30 day past-due bucket. Its click flow matches CurrentBalanceRenderer
	 * except for the bucket queries it calls and the StatementData tag it passes.
	 */
	public static class PastDue1to30BalanceRenderer extends LeftHyperRenderer implements CustomRenderer,CustomBackground
	{
		public PastDue1to30BalanceRenderer()
		{
			setHorizontalAlignment(RIGHT);
		}

		@Override
		public void actionPerformed(Component parent, Object value)
		{
			// The currency and as-of date come from the clicked row's
			// CustomerStatementTotalResult. Any other value type ends the click without action.
			if (value instanceof CustomerStatementTotalResult)
			{
				CustomerStatementTotalResult obj = (CustomerStatementTotalResult)value;
				String currency = obj.getCurrency();
				Date asOf = obj.getAsOf();
				if (parent instanceof CustomerStatementUINumberTable)
				{
					CustomerStatementUINumberTable tab = (CustomerStatementUINumberTable) parent;
					String id = tab.getId();
					CustomerStatementUI ui = new CustomerStatementUI();
					// As in the current-balance handler, the id type falls back to CUSTOMER unless
					// an enclosing CustomerStatementUI supplies one.
					String idType = "CUSTOMER";
					ClientUI pui = ClientUtil.getClientUIForComponent(parent);
					if (pui instanceof CustomerStatementUI)
					{
						CustomerStatementUI parentUI = (CustomerStatementUI) pui;
						idType = parentUI.getData().getIdType();
					}
					try
					{
						// The bucket line queries use the find1To30 methods. The totals queries
						// are the same ones the other buckets use, so every bucket tab receives
						// the full statement totals.
						Collection result = AccountingServerActionManager.getInstance().find1To30StatementByCustomerId(id, idType, currency, null, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id, idType, asOf, currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().find1To30PrepayStatementByCustomerId(id, idType, currency, asOf, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id, idType, asOf,currency);
						// StatementData.One tags this tab as the 1 to 30 bucket.
						StatementData data = new StatementData(id, idType, currency, result, money, prepayResult, prepayMoney, StatementData.One);
						data.setAsOf(asOf);
						ui.setVO(data);
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						ClientUtil.showException(this, e);
					}
				}
				else if (parent instanceof VendorStatementUINumberTable)
				{
					VendorStatementUINumberTable tab = (VendorStatementUINumberTable) parent;
					String id = tab.getId();
					VendorStatementUI ui = new VendorStatementUI();
					try
					{
						// The vendor path uses the vendor 1 to 30 line and prepay queries, with no
						// date argument.
						Collection result = AccountingServerActionManager.getInstance().find1To30StatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findVendorStatementsTotal(id, currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().find1To30PrepayStatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findVendorPrepayStatementsTotal(id,currency);
						ui.setVO(new StatementData(id, currency, result,money, prepayResult, prepayMoney, StatementData.One));
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						// The error is reported and no tab opens, leaving the current screen
						// unchanged.
						ClientUtil.showException(this, e);
					}
				}
			}
		}

		@Override
		public boolean isHyperLinkable(JTable table, int row, int column)
		{
			// Null cells and zero amounts, checked by value with compareTo, render without a link.
			// Any other value is linkable.
			Object value = table.getValueAt(row, column);
			if(value==null)
			{
				return false;
			}
			if(value instanceof BigDecimal)
			{
				BigDecimal s = (BigDecimal) value;
				if (s != null && s.compareTo(BigDecimal.ZERO) != 0)
					return true;
				else
					return false;
			}
			return true;
		}
		
	}

	/**
	 * Renderer for the 31 to 60 day past-due bucket. It follows the same click flow with the
	 * find31To60 queries and the StatementData.Thirty tag.
	 */
	public static class PastDue31to60BalanceRenderer extends LeftHyperRenderer implements CustomRenderer,CustomBackground
	{
		public PastDue31to60BalanceRenderer()
		{
			setHorizontalAlignment(RIGHT);
		}

		@Override
		public void actionPerformed(Component parent, Object value)
		{
			// Only a CustomerStatementTotalResult value starts the lookup. It supplies the
			// currency and as-of date for the queries.
			if (value instanceof CustomerStatementTotalResult)
			{
				CustomerStatementTotalResult obj = (CustomerStatementTotalResult)value;
				String currency = obj.getCurrency();
				Date asOf = obj.getAsOf();
				if (parent instanceof CustomerStatementUINumberTable)
				{
					CustomerStatementUINumberTable tab = (CustomerStatementUINumberTable) parent;
					String id = tab.getId();
					CustomerStatementUI ui = new CustomerStatementUI();
					String idType = "CUSTOMER";
					ClientUI pui = ClientUtil.getClientUIForComponent(parent);
					if (pui instanceof CustomerStatementUI)
					{
						CustomerStatementUI parentUI = (CustomerStatementUI) pui;
						idType = parentUI.getData().getIdType();
					}
					try
					{
						// Statement lines are fetched with a null date, while the prepay lines and
						// both totals receive the row's as-of date.
						Collection result = AccountingServerActionManager.getInstance().find31To60StatementByCustomerId(id, idType, currency, null, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id, idType, asOf, currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().find31To60PrepayStatementByCustomerId(id, idType, currency, asOf, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id, idType, asOf,currency);
						// StatementData.Thirty selects this bucket in the opened statement view.
						StatementData data = new StatementData(id, idType, currency, result, money, prepayResult, prepayMoney, StatementData.Thirty);
						data.setAsOf(asOf);
						ui.setVO(data);
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						ClientUtil.showException(this, e);
					}
				}
				else if (parent instanceof VendorStatementUINumberTable)
				{
					VendorStatementUINumberTable tab = (VendorStatementUINumberTable) parent;
					String id = tab.getId();
					VendorStatementUI ui = new VendorStatementUI();
					try
					{
						// The vendor queries here are keyed by vendor id and currency only.
						Collection result = AccountingServerActionManager.getInstance().find31To60StatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findVendorStatementsTotal(id,currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().find31To60PrepayStatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findVendorPrepayStatementsTotal(id, currency);
						ui.setVO(new StatementData(id, currency, result,money, prepayResult, prepayMoney, StatementData.Thirty));
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						ClientUtil.showException(this, e);
					}
				}
			}
		}

		@Override
		public boolean isHyperLinkable(JTable table, int row, int column)
		{
			// Example: a cell holding BigDecimal 0 returns false, and 120.50 returns true.
			Object value = table.getValueAt(row, column);
			if(value==null)
			{
				return false;
			}
			if(value instanceof BigDecimal)
			{
				BigDecimal s = (BigDecimal) value;
				if (s != null && s.compareTo(BigDecimal.ZERO) != 0)
					return true;
				else
					return false;
			}
			return true;
		}
		
	}

	/**
	 * Renderer for the 61 to 90 day past-due bucket. It uses the find61To90 queries and the
	 * StatementData.Sixty tag, and otherwise matches the other balance renderers.
	 */
	public static class PastDue61to90BalanceRenderer extends LeftHyperRenderer implements CustomRenderer,CustomBackground
	{
		public PastDue61to90BalanceRenderer()
		{
			setHorizontalAlignment(RIGHT);
		}

		@Override
		public void actionPerformed(Component parent, Object value)
		{
			// The clicked value must be a CustomerStatementTotalResult. Anything else is ignored.
			if (value instanceof CustomerStatementTotalResult)
			{
				CustomerStatementTotalResult obj = (CustomerStatementTotalResult)value;
				String currency = obj.getCurrency();
				Date asOf = obj.getAsOf();
				if (parent instanceof CustomerStatementUINumberTable)
				{
					CustomerStatementUINumberTable tab = (CustomerStatementUINumberTable) parent;
					String id = tab.getId();
					CustomerStatementUI ui = new CustomerStatementUI();
					String idType = "CUSTOMER";
					ClientUI pui = ClientUtil.getClientUIForComponent(parent);
					if (pui instanceof CustomerStatementUI)
					{
						CustomerStatementUI parentUI = (CustomerStatementUI) pui;
						idType = parentUI.getData().getIdType();
					}
					try
					{
						// The customer 61 to 90 line queries take the resolved id type, with range
						// 0 to Integer.MAX_VALUE.
						Collection result = AccountingServerActionManager.getInstance().find61To90StatementByCustomerId(id, idType, currency, null, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id, idType, asOf, currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().find61To90PrepayStatementByCustomerId(id, idType, currency, asOf, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id, idType, asOf,currency);
						// StatementData.Sixty is the tag passed for this bucket.
						StatementData data = new StatementData(id, idType, currency, result, money, prepayResult, prepayMoney, StatementData.Sixty);
						data.setAsOf(asOf);
						ui.setVO(data);
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						ClientUtil.showException(this, e);
					}
				}
				else if (parent instanceof VendorStatementUINumberTable)
				{
					VendorStatementUINumberTable tab = (VendorStatementUINumberTable) parent;
					String id = tab.getId();
					VendorStatementUI ui = new VendorStatementUI();
					try
					{
						// The vendor 61 to 90 lookups, followed by the shared vendor totals
						// queries.
						Collection result = AccountingServerActionManager.getInstance().find61To90StatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findVendorStatementsTotal(id, currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().find61To90PrepayStatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findVendorPrepayStatementsTotal(id, currency);
						ui.setVO(new StatementData(id, currency, result,money, prepayResult, prepayMoney, StatementData.Sixty));
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						ClientUtil.showException(this, e);
					}
				}
			}
		}

		@Override
		public boolean isHyperLinkable(JTable table, int row, int column)
		{
			// Only null and zero-valued BigDecimal cells lose the link.
			Object value = table.getValueAt(row, column);
			if(value==null)
			{
				return false;
			}
			if(value instanceof BigDecimal)
			{
				BigDecimal s = (BigDecimal) value;
				if (s != null && s.compareTo(BigDecimal.ZERO) != 0)
					return true;
				else
					return false;
			}
			return true;
		}
		
	}

	/**
	 * Renderer for the oldest past-due bucket. It calls the find90Plus queries and passes
	 * StatementData.Ninety, with the same click flow as the other renderers.
	 */
	public static class PastDue91plusBalanceRenderer extends LeftHyperRenderer implements CustomRenderer,CustomBackground
	{
		public PastDue91plusBalanceRenderer()
		{
			setHorizontalAlignment(RIGHT);
		}

		@Override
		public void actionPerformed(Component parent, Object value)
		{
			// The currency and as-of date for every query below come from this row value.
			if (value instanceof CustomerStatementTotalResult)
			{
				CustomerStatementTotalResult obj = (CustomerStatementTotalResult)value;
				String currency = obj.getCurrency();
				Date asOf = obj.getAsOf();
				if (parent instanceof CustomerStatementUINumberTable)
				{
					CustomerStatementUINumberTable tab = (CustomerStatementUINumberTable) parent;
					String id = tab.getId();
					CustomerStatementUI ui = new CustomerStatementUI();
					String idType = "CUSTOMER";
					ClientUI pui = ClientUtil.getClientUIForComponent(parent);
					if (pui instanceof CustomerStatementUI)
					{
						CustomerStatementUI parentUI = (CustomerStatementUI) pui;
						idType = parentUI.getData().getIdType();
					}
					try
					{
						// The customer line query passes null for its date, and the prepay query
						// passes the row's as-of date.
						Collection result = AccountingServerActionManager.getInstance().find90PlusStatementByCustomerId(id, idType, currency, null, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id, idType, asOf, currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().find90PlusPrepayStatementByCustomerId(id, idType, currency, asOf, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id, idType, asOf,currency);
						// StatementData.Ninety marks this tab as the oldest-bucket view.
						StatementData data = new StatementData(id, idType, currency, result, money, prepayResult, prepayMoney, StatementData.Ninety);
						data.setAsOf(asOf);
						ui.setVO(data);
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						ClientUtil.showException(this, e);
					}
				}
				else if (parent instanceof VendorStatementUINumberTable)
				{
					VendorStatementUINumberTable tab = (VendorStatementUINumberTable) parent;
					String id = tab.getId();
					VendorStatementUI ui = new VendorStatementUI();
					try
					{
						// The vendor path fetches find90Plus lines and prepayments, then the
						// shared vendor totals.
						Collection result = AccountingServerActionManager.getInstance().find90PlusStatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection money = AccountingServerActionManager.getInstance().findVendorStatementsTotal(id, currency);
						Collection prepayResult = AccountingServerActionManager.getInstance().find90PlusPrepayStatementByVendorId(id, currency, 0, Integer.MAX_VALUE);
						Collection prepayMoney = AccountingServerActionManager.getInstance().findVendorPrepayStatementsTotal(id,currency);
						ui.setVO(new StatementData(id, currency, result,money, prepayResult, prepayMoney, StatementData.Ninety));
						AbstractMainUI.getInstance().showTab(ui);
					}
					catch (ServerActionException e)
					{
						ClientUtil.showException(this, e);
					}
				}
			}
		}

		@Override
		public boolean isHyperLinkable(JTable table, int row, int column)
		{
			// A null cell returns false, and a BigDecimal returns true only when its value is
			// non-zero.
			Object value = table.getValueAt(row, column);
			if(value==null)
			{
				return false;
			}
			if(value instanceof BigDecimal)
			{
				BigDecimal s = (BigDecimal) value;
				if (s != null && s.compareTo(BigDecimal.ZERO) != 0)
					return true;
				else
					return false;
			}
			return true;
		}
		
	}
	
}
