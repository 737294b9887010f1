package bb.gui.manage;

import bb.common.PurchasingTotalResult;
import bb.gui.ServerActionException;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** The info center's purchasing figures: the open POs' count and amount still to be received. */
public class ManagementHomePagePurchasingPane extends JPanel {

	public ManagementHomePagePurchasingPane() {
		try {
			PurchasingTotalResult open = PurchasingServerActionManager.getInstance().getOpenPurchaseOrderTotal();
			add(new JLabel(PurchasingUtil.getString("ManagementHomePagePurchasingPane.OpenPOs", open.getCount(), open.getAmount())));
		} catch (ServerActionException e) {
			add(new JLabel(e.getMessage()));
		}
	}
}
