package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.InspectionConformanceReportVO;
import bb.common.MiscDocAgent;
import bb.common.OrderDocumentVO;
import bb.common.SGCustomerCatalogPK;
import bb.common.SGCustomerCatalogVO;
import bb.gui.AbstractMainUI;
import bb.gui.Fixture;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ClientUI;
import bb.gui.quality.ir.IcrDetailUI;
import bb.gui.security.PermissionListUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.ware.shipping.RTVShipperListUI;

import java.io.File;

import javax.swing.JTextField;

import jxl.Workbook;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ICR I1 with an item, parts P1, P2 and A1, customer C1's catalog of P1, RTV shipper R1, a permission.
 */
public class CatalogIcrRtvPermissionTest {

	private AbstractMainUI main;

	private CompanySettingServerActionManager docs = CompanySettingServerActionManager.getInstance();

	@BeforeClass
	public static void setUpDatabase() throws Exception {
		Fixture.use("areaJ", "INSERT INTO icr VALUES ('I1', CURRENT_DATE, 'V1')",
				"INSERT INTO icr_item VALUES ('I1', 1, 'P1', 5, 2)",
				"INSERT INTO part (part_number, part_type, commodity_code) VALUES ('P1', 'M', 'X'), ('P2', 'M', 'COLOR'), ('A1', 'M', 'Y')",
				"INSERT INTO sg_customer_catalog VALUES ('C1', 'P1', 'M', 'hot')",
				"INSERT INTO rtv_shipper VALUES ('R1', 'V1', CURRENT_DATE, 'OPEN')",
				"INSERT INTO user_permission VALUES ('U1', 'ICR_EDIT')");
	}

	@Before
	public void setUp() {
		main = Fixture.mainWindow();
	}

	@After
	public void tearDown() {
		main.dispose();
	}

	private static boolean has(File xls, String text) throws Exception {
		return Workbook.getWorkbook(xls).getSheet(0).findCell(text) != null;
	}

	/** An ICR shows and prints its items; a document is added, changed (its file kept) and deleted. */
	@Test
	public void icrShowsItemsAndDocuments() throws Exception {
		OrderDocumentVO doc = new OrderDocumentVO();
		doc.setOrderNumber("I1");
		docs.saveOrderDoc(doc, new byte[] { 1 });
		doc.setDescription("spec");
		docs.saveOrderDoc(doc, null);
		IcrDetailUI ui = new IcrDetailUI();
		ui.setVO((InspectionConformanceReportVO) ui.retrieveVO("I1"));
		assertEquals("ICR I1", ui.getTitle());
		assertEquals("spec", ((InspectionConformanceReportVO) ui.retrieveVO(null)).getIcrDocuments().get(0).getDescription());
		File xls = File.createTempFile("icr", ".xls");
		ui.getConcretGenerator().writeXls(xls);
		assertTrue(has(xls, "P1"));
		MiscDocAgent agent = new MiscDocAgent();
		agent.setControlNumber(doc.getIi());
		agent.setOrderNumber("I1");
		docs.deleteFTPOrderDoc(agent);
		assertEquals(0, docs.findOrderDocListByOrderNumber("I1").size());
	}

	/** The catalog lists its parts, the other parts are available; a rule selects the parts it names. */
	@Test
	public void catalogListsPartsAndRuleMatches() throws Exception {
		AddCGCustomerPartPane pane = new AddCGCustomerPartPane();
		pane.setVO("C1");
		assertEquals(1, pane.table.getRowCount());
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		assertEquals(2, sales.getAvailablePartsForCGCustomerCount("C1", "", "", "", "", "", true));
		SGCustomerCatalogVO rule = new SGCustomerCatalogVO();
		rule.setPk(new SGCustomerCatalogPK("C1", "", "", "INVENTORY"));
		rule.setConditionDes("   ps.pk.partNumber like 'P%' AND ps.commodityCode = 'COLOR' OR ps.pk.partNumber = 'A1'  ");
		sales.updateSGCustomerCatalog(rule);
		assertEquals("A1 P2", sales.findSGPartCatalogResultsforCustomerIDAndMultiCondition("C1", "", 0, 9).stream().map(r -> r.getPartNumber())
				.reduce((a, b) -> a + " " + b).get());
	}

	/** The rule dialogs of two customers, open at once, each add their own condition rows. */
	@Test
	public void ruleDialogsOfTwoCustomersKeepTheirOwnRows() throws Exception {
		RuleAddCgCustomerPartDialog first = ruleDialog("C2");
		addRow(first);
		ruleDialog("C3");
		addRow(first);
		assertEquals(3, Fixture.all(first, JTextField.class).size());
	}

	private static RuleAddCgCustomerPartDialog ruleDialog(String customer) {
		AddCGCustomerPartPane pane = new AddCGCustomerPartPane();
		pane.setVO(customer);
		return RuleAddCgCustomerPartDialog.getInstance(pane);
	}

	/** Clicks the dialog's add-row button. */
	private static void addRow(RuleAddCgCustomerPartDialog dialog) {
		Fixture.button(dialog, GeneralUtil.getString("AddDialog.Add")).doClick();
	}

	/** A click on an RTV shipper's number opens its detail. */
	@Test
	public void rtvShipperLinkOpensDetail() throws Exception {
		Fixture.click(new RTVShipperListUI().getTable(), 0, 0);
		assertEquals("RTV Shipper R1", ((ClientUI) Fixture.selectedTab(main)).getTitle());
	}

	/** The permission list and its Excel export show the permission's description. */
	@Test
	public void permissionListExportsDescriptions() throws Exception {
		File xls = File.createTempFile("perm", ".xls");
		new PermissionListUI().getConcretGenerator().writeXls(xls);
		assertTrue(has(xls, "Add and edit ICRs"));
	}
}
