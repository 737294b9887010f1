package pos.report;

import bb.gui.base.AbstractListUI;
import bb.gui.conf.ConfigurationBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import twaver.ElementAttribute;

/**
 * A plain list of rows found once: one column per named property of the VO class (all of them when
 * none is named), paged on the client.
 */
public class PosReportListUI extends AbstractListUI {

	private Class voClass;
	private List rows = new ArrayList();
	private List<String> columns;

	public PosReportListUI(String title, Class voClass, Collection rows, String... columns) {
		this.voClass = voClass;
		this.columns = Arrays.asList(columns);
		setTitle(title);
		setVO(rows);
	}

	/** Shows these rows (a Collection; null shows none) from the first page. */
	public void setVO(Object rows) {
		this.rows = rows == null ? new ArrayList() : new ArrayList((Collection) rows);
		initData();
	}

	protected Class getVOClass() {
		return voClass;
	}

	public int getTotalCount() {
		return rows.size();
	}

	public Collection queryFromServer(int firstIndex, int maxLength) {
		int from = Math.min(firstIndex, rows.size());
		return rows.subList(from, (int) Math.min((long) from + maxLength, rows.size()));
	}

	/** The columns of the named properties, in the order named. */
	protected ArrayList<ElementAttribute> getAttributes() {
		ArrayList<ElementAttribute> all = ConfigurationBuilder.getElementTableAttribute(null, voClass);
		if (columns.isEmpty()) {
			return all;
		}
		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
		for (String column : columns) {
			for (ElementAttribute attribute : all) {
				if (attribute.getName().equals("bb2." + column)) {
					list.add(attribute);
				}
			}
		}
		return list;
	}
}
