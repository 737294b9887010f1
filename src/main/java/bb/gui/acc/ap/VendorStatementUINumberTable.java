package bb.gui.acc.ap;

/**
 * The vendor statement's aging table (bb.app.lite2.acc.ap.VendorStatementUINumberTable) under the
 * name the bucket renderers of bb.gui.swing.renderer test for.
 */
@SuppressWarnings("serial")
public class VendorStatementUINumberTable extends bb.app.lite2.acc.ap.VendorStatementUINumberTable {
}
