/*
 * Lets the user edit, for one customer, a condition over part attributes as a grid of rows
 * (relation word, attribute, operator, value), then saves it to the server as a customer-catalog
 * record. On construction the saved condition is fetched, cut into clauses by
 * translateConditionDesc and split into four fields per clause by getComponentValue, which prefill
 * the rows. Each row turns itself back into a clause in RowComponents.toString, and
 * getConditionDesc joins the rows in order. Adding, deleting or resetting rows rebuilds the whole
 * grid from that joined text.
 */
package bb.gui.sales.so;

import bb.common.SGCustomerCatalogPK;
import bb.common.SGCustomerCatalogVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class RuleAddCgCustomerPartDialog extends JDialog {

	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,cancel");// 按钮面板
	private BorderLayout layout = new BorderLayout();// 布局mgr
	private JPanel editPane = new JPanel();// table面板
	private JPanel centerPane = new JPanel();// 中间面板
	private TableLayoutEx tableLayout;// table的mgr
	private String customerID;
	private String conditionDesc = "";
	private JScrollPane scroll = new JScrollPane();
	// table的列
	private double[] columns = { TableLayoutEx.PREFERRED,
			TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED, TableLayoutEx.FILL,
			TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED };
	/**
	 * Row heights for the grid: row 0 holds the headers and each condition row adds one entry, and
	 * addRow and resetConponent replace this array as rows change. The six columns hold relation,
	 * attribute, operator, value (the only stretching column) and two button cells.
	 */
	private double[] rows = { TableLayoutEx.PREFERRED };
	// table的行数
	private int row = 1;
	// 添加条件按钮
	private BB2UIButton btnAddRow = new BB2UIButton(IconStore.ADD_ICON);

	/**
	 * Static, so it is shared by every dialog instance. getConditionDesc sets it only for one
	 * join, so RowComponents.toString knows whether a row with an empty value still counts, and
	 * then sets it back to false.
	 */
	private static boolean valueCanBeEmpity = false;
	/**
	 * One dialog per customer ID: getInstance hands back the same object on later calls with that
	 * ID, and parentMap keeps the pane that ok_Clike refreshes after a save.
	 */
	private static Map<String, RuleAddCgCustomerPartDialog> instanceMap = new HashMap<String, RuleAddCgCustomerPartDialog>();
	private static Map<String, AddCGCustomerPartPane> parentMap = new HashMap<String, AddCGCustomerPartPane>();

	public static RuleAddCgCustomerPartDialog getInstance(
			AddCGCustomerPartPane parent) {
		if (instanceMap == null) {
			instanceMap = new HashMap<String, RuleAddCgCustomerPartDialog>();
		}
		String customerId = parent.getCustomerId();
		if (instanceMap.get(customerId) == null)
			instanceMap.put(customerId, new RuleAddCgCustomerPartDialog(parent));
		if (parentMap == null) {
			parentMap = new HashMap<String, AddCGCustomerPartPane>();
		}
		// A later pane for the same customer does not replace the one stored first.
		if (parentMap.get(customerId) == null) {
			parentMap.put(customerId, parent);
		}
		return instanceMap.get(customerId);
	}

	private RuleAddCgCustomerPartDialog(AddCGCustomerPartPane parent) {
		super(AbstractMainUI.getInstance());
		this.customerID = parent.getCustomerId();
		// If the server call fails, the error is shown and conditionDesc stays empty, so init
		// builds a single blank row.
		try {
			this.conditionDesc = SalesServerActionManager.getInstance()
					.getSGPartCatalogConditionDescForCustomerID(this.customerID);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		// init builds the grid, and addRow sets the preferred size that pack then applies.
		init();
		this.setTitle(SalesUtil
				.getString("RuleAddCgCustomerPartDialog.2AddCustomerPartCatalogUnderRule"));
		this.pack();
		ClientUtil.setupWindow(getContentPane());
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Splits a stored condition on the " ps." that starts each attribute, puts that prefix back,
	 * and moves a trailing AND or OR from one clause to the front of the next. Example: "
	 * ps.pk.partNumber = 'A' AND ps.revision like '%B%' " splits into " ", "pk.partNumber = 'A'
	 * AND" and "revision like '%B%' ", and is returned as " ", " ps.pk.partNumber = 'A' " and "
	 * AND  ps.revision like '%B%' ".
	 */
	public static String[] translateConditionDesc(String conditionDesc) {
		String[] descs = conditionDesc.split(" ps.");
		for (int i = 0; i < descs.length; i++) {

			if (descs[i] == null || "".equals(descs[i].trim())) {
				continue;
			}
			descs[i] = " ps." + descs[i];
			// Index 0 is the padding that getConditionDesc puts before the first clause, so only
			// clauses from index 2 on check their predecessor for a connector.
			if (i < 2) {

			} else {
				if (descs[i - 1] == null || "".equals(descs[i - 1])) {

				} else {
					// The connector is cut at its last occurrence in the previous clause and put
					// before this one, so each clause carries the relation that joins it to the
					// one before.
					if (descs[i - 1].trim().toUpperCase().endsWith("OR")) {
						descs[i] = " OR " + descs[i];
						descs[i - 1] = descs[i - 1].substring(0, descs[i - 1]
								.lastIndexOf("OR"));
					} else if (descs[i - 1].trim().toUpperCase()
							.endsWith("AND")) {
						descs[i] = " AND " + descs[i];
						descs[i - 1] = descs[i - 1].substring(0, descs[i - 1]
								.lastIndexOf("AND"));
					}
				}
			}
		}
		return descs;

	}

	/**
	 * Splits one clause into relation word, attribute path, operator and bare value, which are the
	 * four fields addRow expects. Returns null for a null or blank clause. Example: " AND
	 * ps.revision like '%B%' " gives AND, ps.revision, like, B; " ps.pk.partNumber like 'A%' "
	 * gives an empty relation, ps.pk.partNumber, beginwith, A; " ps.description is null " gives is
	 * null and an empty value.
	 */
	public static String[] getComponentValue(String str) {
		if (str == null || "".equals(str.trim())) {
			return null;
		}
		String[] values = new String[4];
		if (str.trim().toUpperCase().startsWith("OR")) {
			values[0] = "OR";
			str = str.trim().substring(str.indexOf("OR") + 2,
					str.trim().length()).trim();
		} else if (str.trim().toUpperCase().startsWith("AND")) {
			values[0] = "AND";
			str = str.trim().substring(str.indexOf("AND") + 3,
					str.trim().length()).trim();
		} else {
			values[0] = "";
			str = str.trim();
		}
		// The attribute runs from "ps." to the first space, so once the relation word is gone the
		// clause must start with it. replaceFirst reads it as a regular expression, in which each
		// dot matches any character.
		values[1] = str.substring(str.indexOf("ps."), str.indexOf(" ")).trim();
		str = str.replaceFirst(values[1], "").trim();
		// Of the clauses RowComponents.toString builds, only the null tests end without a quote,
		// and they have no value.
		if (!str.trim().endsWith("'")) {
			values[2] = str.trim();
			values[3] = "";
		} else {
			values[2] = str.substring(0, str.indexOf("'")).trim();
			// The value stands between the first and the last quote; only the % that like and
			// beginwith put around it are dropped.
			str = str.substring(str.indexOf("'") + 1, str.lastIndexOf("'"));
			// A like pattern with no leading % comes from beginwith, which toString stores as like
			// 'value%'.
			if (OperatorChar.LIKE.equals(values[2])
					&& !str.trim().startsWith("%")) {
				values[2] = OperatorChar.BEGINWITH;
			}
			if (values[2].endsWith(OperatorChar.LIKE) || OperatorChar.BEGINWITH.equals(values[2])) {
				str = str.substring(OperatorChar.BEGINWITH.equals(values[2]) ? 0 : 1, str.length() - 1);
			}
			values[3] = str.trim();
		}

		return values;
	}

	/**
	 * Rebuilds the grid from scratch: headers go in row 0, then one row per parsed clause, and at
	 * least one row is always kept. With isResetRow true the text is the condition loaded at
	 * construction. With false it is the on-screen rows joined leniently, so blank values survive
	 * and add or delete keep unsaved entries. That text must be read before row and the layout are
	 * reset.
	 */
	private void resetConponent(boolean isResetRow) {
		String conditionDesc = getConditionDesc(true);
		row = 1;
		rows = new double[1];
		rows[0] = TableLayoutEx.PREFERRED;
		editPane.setBorder(ClientUtil.createTitleBorder("", new Insets(2, 10,
				2, 10)));
		tableLayout = new TableLayoutEx(columns, rows, 5, 5);
		editPane.removeAll();
		editPane.setLayout(tableLayout);
		editPane.add(new JLabel(GeneralUtil
				.getString("BatchAddCgCustomerPartDialog.RelationCharacter")),
				"0,0");
		editPane.add(new JLabel(GeneralUtil
				.getString("BatchAddCgCustomerPartDialog.AttributeName")),
				"1,0");
		editPane.add(new JLabel(GeneralUtil
				.getString("BatchAddCgCustomerPartDialog.ComparisonOperator")),
				"2,0");
		editPane.add(new JLabel(GeneralUtil
				.getString("BatchAddCgCustomerPartDialog.InputValue")), "3,0");
		editPane.add(new JLabel(), "4,0");
		String[] descs = translateConditionDesc(this.conditionDesc);
		if (!isResetRow)
			descs = translateConditionDesc(conditionDesc);

		for (int i = 0; i < descs.length; i++) {
			String[] componentValues = getComponentValue(descs[i]);
			if (componentValues == null)
				continue;
			if (row == 1) {
				addRow(editPane, true, componentValues);
			} else {
				addRow(editPane, false, componentValues);
			}
		}

		// When no clause parsed, one blank first row is added so the grid is never empty.
		while (row <= 1) {
			if (row == 1) {
				addRow(editPane, true, null);
			} else {
				addRow(editPane, false, null);
			}
		}
		this.pack();
		this.validate();

	}

	// 初始化该Dialog的内容
	private void init() {
		this.setLayout(layout);
		this.add(buttonPane, BorderLayout.SOUTH);
		BB2UIButton btnClear = new BB2UIButton(IconStore.RESET_ICON);
		buttonPane.getLeftButtonPane().add(btnClear);
		this.add(centerPane, BorderLayout.CENTER);
		centerPane.setLayout(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		scroll.getViewport().add(editPane);
		centerPane.add(scroll, BorderLayout.CENTER);
		btnClear.setToolTipText(GeneralUtil
				.getString("RuleAddCgCustomerPartDialog.Reset"));
		btnAddRow.setToolTipText(GeneralUtil.getString("AddDialog.Add"));
		// 添加条件table
		resetConponent(true);

		// 添加监听
		// 重置按钮
		btnClear.addActionListener(new ActionListener() {
			// Clearing components first makes the join inside resetConponent come out empty, so
			// the grid goes back to the condition loaded at construction.
			public void actionPerformed(ActionEvent e) {
				components.clear();
				resetConponent(true);
			}
		});

		// 添加条件行
		btnAddRow.addActionListener(new ActionListener() {
			// The new blank row is joined with empty values allowed, so the rebuild keeps it. Its
			// relation defaults to OR, the first item of its box.
			public void actionPerformed(ActionEvent e) {
				addRow(editPane, false, null);
				resetConponent(false);
				validate();
			}
		});

		// OK按钮
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok_Clike();
			}
		});
		// 取消按钮
		buttonPane.getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel_Click();
			}
		});

	}

	// 返回条件表达式
	private String getConditionDesc(boolean valueCanBeEmpity) {
		// Joins rows from 1 upward and stops at the first missing key, so components needs keys
		// without gaps. With false, an incomplete row gives a single space, and any leading AND or
		// OR left by a dropped first row is cut before two spaces are put in front. Example: a
		// blank first row then AND ps.revision = 'B' gives "   ps.revision = 'B' ".
		String conditionDesc = "";
		// Sets the static field read by RowComponents.toString; the check below uses the parameter
		// of the same name.
		this.valueCanBeEmpity = valueCanBeEmpity;
		for (int i = 1; i <= row; i++) {
			if (components.get(i) == null)
				break;
			conditionDesc += (RuleAddCgCustomerPartDialog.this.components
					.get(i));
		}
		this.valueCanBeEmpity = false;
		if (!valueCanBeEmpity) {
			if (conditionDesc.toUpperCase().trim().startsWith("AND")) {
				conditionDesc = conditionDesc.trim().substring(3);
			} else if (conditionDesc.toUpperCase().trim().startsWith("OR")) {
				conditionDesc = conditionDesc.trim().substring(2);
			}
			conditionDesc = "  " + conditionDesc + " ";
		}
		return conditionDesc;
	}

	/**
	 * Maps a row index to that row's four inputs for rows 1 to row-1. The first row stores a fresh
	 * JLabel in place of a relation box, so it adds no relation word.
	 */
	private Map<Integer, RowComponents> components = new HashMap<Integer, RowComponents>();

	// 添加条件
	private void addRow(JComponent parent, boolean isFirstRow,
			String[] initValue) {
		// Takes the next free index as this row's grid row, grows the height array by one and
		// sizes the dialog by row count. Example: in en_US the third condition row makes row 4 and
		// a size of 590 by 240. Past seven rows the height stays at 320, or 310 at width 435 in
		// other languages.
		int currentRow = row;
		row++;
		rows = new double[row];
		for (int i = 0; i < row; i++) {
			rows[i] = TableLayoutEx.PREFERRED;
		}
		int width = 400;
		int height = 150;
		if ("en_US".equalsIgnoreCase(ClientContext.getLanguageCode())) {
			if (row == 2) {
				width = 590;
				height = 160;
			} else if (row <= 7) {
				width = 590;
				height = 120 + row * 30;
			} else if (row > 7) {
				width = 590;
				height = 320;
			}
		} else {
			if (row == 2) {
				width = 400;
				height = 160;
			} else if (row <= 7) {
				width = 420;
				height = 110 + row * 30;
			} else if (row > 7) {
				width = 435;
				height = 310;
			}
		}

		this.setPreferredSize(new Dimension(width, height));
		tableLayout.setRow(rows);
		RelationCharacterComboBox relationCom = new RelationCharacterComboBox();
		AttributeComboBox attribute = new AttributeComboBox();
		ComparisonOperatorComboBox operate = new ComparisonOperatorComboBox();
		JTextField txtValue = new JTextField(10);
		// Any relation other than OR selects AND. An attribute or operator not in its box leaves
		// the box on its first item, because a non-editable JComboBox ignores unknown items.
		if (initValue != null && initValue.length == 4) {
			if ("OR".equals(initValue[0].trim()))
				relationCom.setSelectedItem("OR");
			else
				relationCom.setSelectedItem("AND");
			attribute.setSelectedItem(initValue[1]);
			operate.setSelectedItem(initValue[2]);
			txtValue.setText(initValue[3]);
		}
		// The delete button keeps the grid row it was made for. The grid is rebuilt after every
		// delete, so that index stays current.
		final IndexCancelButton btnCancel = new IndexCancelButton(currentRow);
		RowComponents com = null;
		// The one shared add button goes into each new row's last button cell. Adding it to a
		// container takes it out of its old cell, so it ends up on the newest row.
		if (isFirstRow) {
			parent.add(new JLabel(), "0," + currentRow);
			parent.add(attribute, "1," + currentRow);
			parent.add(operate, "2," + currentRow);
			parent.add(txtValue, "3," + currentRow);
			parent.add(btnAddRow, "4," + currentRow);
			parent.add(new JLabel(), "5," + currentRow);
			com = new RowComponents(new JComponent[] { new JLabel(), attribute,
					operate, txtValue });
		} else {
			parent.add(relationCom, "0," + currentRow);
			parent.add(attribute, "1," + currentRow);
			parent.add(operate, "2," + currentRow);
			parent.add(txtValue, "3," + currentRow);
			parent.add(btnCancel, "4," + currentRow);
			parent.add(btnAddRow, "5," + currentRow);
			com = new RowComponents(new JComponent[] { relationCom, attribute,
					operate, txtValue });

		}
		components.put(currentRow, com);
		// Order matters here: the inputs are taken out while the count is still the old one, then
		// row is lowered, later rows are renumbered, and the grid is rebuilt from what remains.
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = btnCancel.row;
				tableLayout.deleteRow(i);
				removeComponent(i);
				row--;
				resetRowNumber(i);
				resetConponent(false);

			}

		});
		// Enter in the value field adds a blank row without rebuilding the grid.
		KeyStroke theEnter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		ActionMap actionMap = txtValue.getActionMap();
		InputMap inputMap = txtValue.getInputMap(JComponent.WHEN_FOCUSED);
		inputMap.put(theEnter, "KEY_OF_INPUT");
		actionMap.put("KEY_OF_INPUT", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				addRow(editPane, false, null);
				validate();
			}
		});

	}

	/**
	 * Takes the row's four inputs out of the layout and moves the add button to the last row that
	 * remains. It runs before row is lowered, so this.row - 1 is still the old count. Example:
	 * with rows 1 to 3 (row 4) the button goes to cell 5,2; with rows 1 and 2 it goes back to cell
	 * 4,1.
	 */
	private void removeComponent(int row) {
		RowComponents com = components.get(row);
		for (int i = 0; i < com.coms.length; i++) {
			tableLayout.removeLayoutComponent(com.coms[i]);
		}
		int totalRow = this.row - 1;
		if (totalRow == 2)
			editPane.add(btnAddRow, "4,1");
		else if (this.row > 2)
			editPane.add(btnAddRow, "5," + (totalRow - 1));
		tableLayout.layoutContainer(editPane);
	}

	/**
	 * Removes the deleted key, shifts each later entry down by one, then removes the old top key,
	 * so the keys stay 1 to row-1. It runs after row is lowered, so the loop bound is the old last
	 * index. Example: with rows 1 to 3, deleting 2 moves entry 3 to key 2.
	 */
	private void resetRowNumber(int deletedRowNumber) {

		components.remove(deletedRowNumber);
		for (int i = deletedRowNumber + 1; i <= row; i++) {
			RowComponents com = components.get(i);
			com.setRow(i - 1);
			components.remove(i - 1);
			components.put(new Integer(i - 1), com);
		}
		components.remove(row);
	}

	class IndexCancelButton extends BB2UIButton {
		int row;

		public IndexCancelButton(int row) {
			super(IconStore.CANCEL_ICON);
			this.row = row;
		}

		public int setRow(int i) {
			this.row = i;
			return i;
		}

		public String toString() {
			return String.valueOf(this.row);
		}
	}

	class RowComponents {
		int row;
		JComponent[] coms;

		public RowComponents(JComponent[] coms) {
			this.coms = coms;
		}

		public String getDesc() {
			return "";
		}

		/**
		 * Example: AND, ps.revision, beginwith, B gives "AND ps.revision like 'B%' ". With the
		 * static flag false, a row that lacks an attribute or operator, or has an empty value with
		 * an operator not ending in null, gives a single space. With the flag true, only a missing
		 * attribute, operator or value does.
		 */
		public String toString() {
			String desc = "";
			String relation = "";
			String attribute = "";
			String oper = "";
			String value = "";
			for (JComponent component : coms) {
				if (component instanceof RelationCharacterComboBox) {
					relation = ((RelationCharacterComboBox) component)
							.getSelectedItem().toString();
				} else if (component instanceof AttributeComboBox) {
					attribute = ((AttributeComboBox) component)
							.getSelectedItem().toString();
				} else if (component instanceof ComparisonOperatorComboBox) {
					oper = ((ComparisonOperatorComboBox) component)
							.getSelectedItem().toString();
				} else if (component instanceof JTextField) {
					value = ((JTextField) component).getText().trim();
				}
			}
			if (relation != null)
				desc += relation;
			if (!RuleAddCgCustomerPartDialog.this.valueCanBeEmpity) {
				if (attribute == null || "".equals(attribute) || oper == null
						|| "".equals(oper)
						|| value == null
						|| ("".equals(value) && !oper.endsWith("null"))) {
					return " ";
				}
				if ("beginwith".equals(oper)) {
					desc += " " + attribute + " like '" + value + "%' ";
				} else if (oper.endsWith("like")) {
					desc += " " + attribute + " " + oper + " '%" + value
							+ "%' ";
				} else if (oper.endsWith("null")) {
					desc += " " + attribute + " " + oper + " ";
				} else {
					desc += " " + attribute + " " + oper + " '" + value + "' ";
				}
			} else {
				if (attribute == null || "".equals(attribute) || oper == null
						|| "".equals(oper) || value == null) {
					return " ";
				}
				if ("beginwith".equals(oper)) {
					desc += " " + attribute + " like '" + value + "%' ";
				} else if (oper.endsWith("like")) {
					desc += " " + attribute + " " + oper + " '%" + value
							+ "%' ";
				} else if (oper.endsWith("null")) {
					desc += " " + attribute + " " + oper + " ";
				} else {
					desc += " " + attribute + " " + oper + " '" + value + "' ";
				}
			}
			return desc;
		}

		public void setRow(int row) {
			this.row = row;
		}
	}

	// Dialog的OK点击事件
	private void ok_Clike() {
		try {
			// The strict join leaves out incomplete rows, so they are not saved.
			String conditionDes = getConditionDesc(false);

			SGCustomerCatalogVO vo = new SGCustomerCatalogVO();
			// The same text is stored as both comments and condition, under a key made of the
			// customer ID and INVENTORY.
			vo.setPk(new SGCustomerCatalogPK(customerID, "", "", "INVENTORY"));
			vo.setComments(conditionDes);
			vo.setConditionDes(conditionDes);
			SalesServerActionManager.getInstance().updateSGCustomerCatalog(vo);
			translateConditionDesc("");
			// The pane is refreshed and the dialog closed only after the update succeeds. A
			// ServerActionException leaves the dialog open with its rows intact.
			parentMap.get(customerID).refresh();
			this.dispose();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}

	}

	// Dialog的Cancel点击事件
	private void cancel_Click() {
		this.dispose();
	}

	private class RelationCharacterComboBox extends JComboBox {
		public RelationCharacterComboBox() {
			super(new String[] { "OR", "AND" });
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					super.getListCellRendererComponent(list, value, index,
							isSelected, cellHasFocus);
					// Only the shown text is localized; the item stays OR or AND, which is what
					// toString writes.
					if (value instanceof String) {
						String type = (String) value;
						type = SalesUtil
								.getString("BatchAddCgCustomerPartDialog."
										+ type.toUpperCase().trim());

						setText(type);
					}
					return this;
				}
			});
		}
	}

	private class AttributeComboBox extends JComboBox {
		public AttributeComboBox() {
			super(RuleAddCgCustomerPartDialog.this.getAttributes());
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					super.getListCellRendererComponent(list, value, index,
							isSelected, cellHasFocus);
					if (value instanceof String) {
						// The key is the attribute without its ps. and pk. parts, for example
						// partNumber for ps.pk.partNumber.
						String type = (String) value;
						type = SalesUtil
								.getString("BatchAddCgCustomerPartDialog."
										+ type.replace("ps.", "")
												.replace("pk.", "").trim());

						setText(type);
					}
					return this;
				}
			});
		}
	}

	/**
	 * This order sets the box order, so ps.pk.partNumber is the default for a new row.
	 */
	public String[] getAttributes() {
		return new String[] { "ps.pk.partNumber", "ps.pk.partType",
				"ps.commodityCode", "ps.productCode", "ps.revision",
				"ps.shippingWeight", "ps.shippingWeightUnit", "ps.partUnit",
				"ps.description" };
	}

	/**
	 * These strings go into the clause text as they are, except beginwith, which toString writes
	 * as like with a trailing %. getComponentValue matches them when parsing.
	 */
	public static class OperatorChar {
		public static String EQUAL = "=";
		public static String NOTEQUAL = "<>";
		public static String GREATER = ">";
		public static String GREATEROREQUAL = ">=";
		public static String LESS = "<";
		public static String LESSOREQUAL = "<=";
		public static String ISNULL = "is null";
		public static String ISNOTNULL = "is not null";
		public static String BEGINWITH = "beginwith";// like 字符+%
		public static String LIKE = "like";
		public static String NOTLIKE = "not like";
	}

	/**
	 * 操作符选择框
	 */
	private class ComparisonOperatorComboBox extends JComboBox {
		public ComparisonOperatorComboBox() {
			super(new String[] { OperatorChar.EQUAL, OperatorChar.NOTEQUAL,
					OperatorChar.GREATER, OperatorChar.GREATEROREQUAL,
					OperatorChar.LESS, OperatorChar.LESSOREQUAL,
					OperatorChar.ISNULL, OperatorChar.ISNOTNULL,
					OperatorChar.BEGINWITH, OperatorChar.LIKE,
					OperatorChar.NOTLIKE });
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
						
					super.getListCellRendererComponent(list, value, index,
							isSelected, cellHasFocus);
					if (value instanceof String) {
						String type = (String) value;
						// Symbol operators are shown as they are. Word operators look up a key
						// with spaces removed and upper-cased, for example ISNOTNULL for is not
						// null.
						if(operatorIsNeedTranslate(type)){
							type = SalesUtil
									.getString("BatchAddCgCustomerPartDialog."
											+ type.replace(" ", "").toUpperCase().trim());
						}
						setText(type);
					}
					return this;
				}
			});
		}
	}
	
	/**
	 * True for anything other than the six comparison symbols, including null.
	 */
	public static boolean operatorIsNeedTranslate(String str){
		if(OperatorChar.EQUAL.equals(str)){
			return false;
		}
		if(OperatorChar.NOTEQUAL.equals(str)){
			return false;
		}
		if(OperatorChar.GREATER.equals(str)){
			return false;
		}
		if(OperatorChar.GREATEROREQUAL.equals(str)){
			return false;
		}
		if(OperatorChar.LESS.equals(str)){
			return false;
		}
		if(OperatorChar.LESSOREQUAL.equals(str)){
			return false;
		}
		
		return true;
	}

}
