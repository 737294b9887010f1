package bb.gui.pur.swap;

import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

/** Opens the windows that change a swap order. */
public class SwapOrderActionManager {

	/** The dialog editing the order shown in ui, read again so that a closed dialog leaves ui as it was. */
	public static AddUI createUpdateUI(SwapOrderUI ui, SwapOrderVO vo) {
		SwapOrderVO edited = vo;
		try {
			edited = PurchasingServerActionManager.getInstance().getSwapOrderVOBySwapNumber(vo.getSwapOrderNumber());
		} catch (ServerActionException e) {
			ClientUtil.showException(ui, e);
		}
		return AddUI.createAddDialog(new SwapOrderAddPane(ui, edited), PurchasingUtil.getString("SwapOrderActionManager.UpdateSwapOrder"));
	}
}
