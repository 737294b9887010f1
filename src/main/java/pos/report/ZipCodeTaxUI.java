package pos.report;

import bb.common.PosZipCodeTaxVO;
import bb.gui.company.CompanySettingsUtil;

/** The list of the zip codes' tax rates given to setVO. */
public class ZipCodeTaxUI extends PosReportListUI {

	public ZipCodeTaxUI() {
		super(CompanySettingsUtil.getString("ZipCodeTaxUI.Title"), PosZipCodeTaxVO.class, null);
	}
}
