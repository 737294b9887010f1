/*
 * A report list of permissions, loaded once from findPermissions when it is constructed, with a
 * print button added to its operation pane. getAttributes appends a description column that
 * PermissionDescriptionRenderer draws from bb2.permissionId. Printing uses a
 * DefaultPrintSettingPane and a TablePrintGenerator over the list's table, with the list title and
 * no head fields. getTemplatePrintData supplies no data.
 */
package bb.gui.security;

import bb.common.PermissionListResult;
import bb.gui.ServerActionException;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TablePrintGenerator;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PermissionDescriptionRenderer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JTable;

import pos.report.PosReportListUI;

import twaver.ElementAttribute;

/** The permissions granted to users with their descriptions; prints the page shown as PDF or XLS. */
public class PermissionListUI extends PosReportListUI implements PrintableDetailUI {

	/**
	 * A failed server read throws here, so the list is never built without its permissions.
	 */
	public PermissionListUI() throws ServerActionException {
		super(SecurityUtil.getString("PermissionListUI.Title"), PermissionListResult.class, ManageServerActionManager.getInstance().findPermissions());
		getOperationPane().add(ButtonPaneFactory.createButtonPane("print|"), BorderLayout.CENTER);
	}

	protected ArrayList<ElementAttribute> getAttributes() {
		ArrayList<ElementAttribute> attributes = super.getAttributes();
		attributes.add(HyperElementTable.createClientProperty("bb2.permissionId:description", SecurityUtil.getString("PermissionListUI.Description"), false,
				new PermissionDescriptionRenderer()));
		return attributes;
	}

	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this, true, true);
	}

	public TemplateGenerator getConcretGenerator() {
		// The cast requires getTable to return a JTable; an empty map means no head fields print
		// above the table.
		return new TablePrintGenerator(getTitle(), Collections.emptyMap(), (JTable) getTable());
	}

	public Object[] getTemplatePrintData() {
		return null;
	}
}
