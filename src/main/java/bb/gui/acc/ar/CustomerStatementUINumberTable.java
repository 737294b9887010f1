package bb.gui.acc.ar;

/**
 * The customer statement's aging table (bb.app.lite2.acc.ar.CustomerStatementUINumberTable) under
 * the name the bucket renderers of bb.gui.swing.renderer test for.
 */
@SuppressWarnings("serial")
public class CustomerStatementUINumberTable extends bb.app.lite2.acc.ar.CustomerStatementUINumberTable {
}
