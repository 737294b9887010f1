package bb.app.lite2.acc.ar;

import bb.app.lite2.acc.ap.VendorStatementUINumberTable;

/**
 * Aging table of a customer's statement: the vendor's columns, whose renderers open the customer
 * statement of a bucket when they sit in this table.
 */
@SuppressWarnings("serial")
public class CustomerStatementUINumberTable extends VendorStatementUINumberTable
{
}
