/*
 * A named PurchasingSearchPane subclass that adds no behaviour of its own.
 */
package bb.gui.acc.apprepay;

import bb.gui.pur.po.PurchasingSearchPane;

public class APPrepayHomePageSearchPOWithPrepayWithoutPayable extends PurchasingSearchPane {
}
