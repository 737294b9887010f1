/*
 * Loads an RTV shipper by the clicked id and opens it in a detail screen. The screen class is
 * found by name under the application's main GUI package and is given the loaded record through
 * its setVO method by reflection.
 */
package bb.gui.swing.renderer;

import bb.common.RtvShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class RtvShipperRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        try {
            RtvShipperVO tempvo = WarehouseServerActionManager.getInstance().getRtvShipperById((String) value);

            String className = AbstractMainUI.getInstance().getGUIMainPackage() + "." + "ware.shipping.RTVShipperDetailUI";
            Class clazz = Class.forName(className);
            ClientUI ui = (ClientUI) clazz.newInstance();
            // getDeclaredMethod finds only a setVO declared on that class itself, not one it
            // inherits.
            Method m = clazz.getDeclaredMethod("setVO", RtvShipperVO.class);
            m.invoke(ui, tempvo);

            AbstractMainUI.getInstance().showTab(ui);
        } catch (Exception e) {
            // Every failure is reported here and no tab opens, whether it comes from the server
            // lookup, the class loading or the reflective call.
            ClientUtil.showException(e);
        }
    }
}
