package bb.gui.server;

import bb.common.InspectionConformanceReportVO;
import bb.common.NCQRejectResult;
import bb.common.NcrListResult;
import bb.gui.ServerActionException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Quality calls of the client, run against the database. */
public class QualityServerActionManager extends AbstractServerActionManager {

	private static final QualityServerActionManager instance = new QualityServerActionManager();

	public static QualityServerActionManager getInstance() {
		return instance;
	}

	/**
	 * Reject quantity per NC code of the NCRs dated fromDate to toDate, the largest first, with its
	 * share of all rejects of those dates; every code, so that the chart folds those not chosen into Other.
	 */
	public List<NCQRejectResult> findNCQsByNCCode(String[] ncCodes, Date fromDate, Date toDate,
			int firstIndex, int maxLength) throws ServerActionException {
		return queryPage(NCQRejectResult.class, "SELECT nc_code non_conformance_code, SUM(reject_quantity) reject_quantity,"
				+ " CAST(SUM(reject_quantity) / (SELECT SUM(reject_quantity) FROM ncr WHERE ncr_date >= ? AND ncr_date <= ?) AS DECIMAL(20,8)) reject_percent"
				+ " FROM ncr WHERE ncr_date >= ? AND ncr_date <= ? AND reject_quantity > 0"
				+ " GROUP BY nc_code ORDER BY 2 DESC, 1", list(fromDate, toDate, fromDate, toDate), firstIndex, maxLength);
	}

	/** The description of an NC code, or null when there is no such code. */
	public String getNCCodeDescription(String ncCode) throws ServerActionException {
		return (String) queryValue("SELECT description FROM nc_code WHERE nc_code = ?", ncCode);
	}

	/** The NCRs dated fromDate to toDate (either may be null) of the NC code (all codes when empty) and status (all for "ALL"), newest first. */
	public List<NcrListResult> findNCRsByDate(String ncCode, Date fromDate, Date toDate, String status,
			int firstIndex, int maxLength) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		String sql = "SELECT ncr_number, nc_code, ncr_date, part_number, reject_quantity, status FROM ncr" + getNCRFilter(ncCode, fromDate, toDate, status, args)
				+ " ORDER BY ncr_date DESC, ncr_number";
		return queryPage(NcrListResult.class, sql, args, firstIndex, maxLength);
	}

	public int getNCRsByDateCount(String ncCode, Date fromDate, Date toDate, String status) throws ServerActionException {
		List<Object> args = new ArrayList<Object>();
		return queryInt("SELECT COUNT(*) FROM ncr" + getNCRFilter(ncCode, fromDate, toDate, status, args), args.toArray());
	}

	private static String getNCRFilter(String ncCode, Date fromDate, Date toDate, String status, List<Object> args) {
		return where(args, new Object[][] { {ncCode, " AND nc_code = ?"}, {fromDate, " AND ncr_date >= ?"},
				{toDate, " AND ncr_date < DATEADD(DAY, 1, CAST(? AS DATE))"}, {"ALL".equals(status) ? null : status, " AND status = ?"} });
	}

	/** The ICR with its items and documents, or null. */
	public InspectionConformanceReportVO findIcrById(String icrNumber) throws ServerActionException {
		InspectionConformanceReportVO vo = queryBean(InspectionConformanceReportVO.class, "SELECT * FROM icr WHERE icr_number = ?", icrNumber);
		if (vo != null) {
			vo.setIcrItems(queryBeans(InspectionConformanceReportVO.Item.class, "SELECT * FROM icr_item WHERE icr_number = ? ORDER BY item", icrNumber));
			vo.setIcrDocuments(CompanySettingServerActionManager.getInstance().findOrderDocListByOrderNumber(icrNumber));
		}
		return vo;
	}

	/** Adds the ICR (isNew; an existing number fails) or changes it, with its items numbered from 1. */
	public void saveIcr(InspectionConformanceReportVO vo, boolean isNew) throws ServerActionException {
		update(isNew ? "INSERT INTO icr (icr_date, vendor_id, icr_number) VALUES (?, ?, ?)" : "UPDATE icr SET icr_date = ?, vendor_id = ? WHERE icr_number = ?",
				vo.getIcrDate(), vo.getVendorId(), vo.getIcrNumber());
		update("DELETE FROM icr_item WHERE icr_number = ?", vo.getIcrNumber());
		int item = 0;
		for (InspectionConformanceReportVO.Item i : vo.getIcrItems()) {
			update("INSERT INTO icr_item VALUES (?, ?, ?, ?, ?)", vo.getIcrNumber(), ++item, i.getPartNumber(), i.getQuantity(), i.getRejectQuantity());
		}
	}
}
