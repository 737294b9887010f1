/*
 * A record detail screen titled with the RTV shipper number of the record it is given.
 */
package bb.gui.ware.shipping;

import bb.common.RtvShipperVO;
import bb.gui.ware.WareHouseUtil;

import pos.report.RecordDetailUI;

/**
 * The fields of an RTV shipper.
 */
public class RTVShipperDetailUI extends RecordDetailUI {

	public RTVShipperDetailUI() {
		// Starts untitled; setVO supplies the title.
		super("");
	}

	public void setVO(RtvShipperVO vo) {
		// The title is set from the shipper number before the record's fields are handed on to
		// RecordDetailUI.
		setTitle(WareHouseUtil.getString("RTVShipperDetailUI.Title", vo.getRtvShipperNumber()));
		super.setVO(vo);
	}
}
