/*
 * Builds the filter form for a chart of sales-order quantities not yet shipped, and fetches that
 * chart's single data series. The constructor puts customer, part, part type and date type inputs
 * in the custom pane, and database IP, name, user and password inputs in the top pane. It then
 * sets up the window. On each call, getHistoryData reads every input as it is at that moment and
 * passes them to one query. It wraps the query result as the series array.
 */
package bb.app.dashboard;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.PartNumberBrowsePane;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class SOUnshipQuantityChartUI extends BaseChartUI {

    /**
     * Customer
     */
    private AddressBrowserPickPane txtCustomer = new AddressBrowserPickPane(false,
	    Constant.CVAddressType.CUSTOMER);
    /**
     * Part
     */
    private PartNumberBrowsePane txtParts = new PartNumberBrowsePane(true);

    /**
     * Part type
     */
    private PartTypeWithAllComboBox cbPartType = new PartTypeWithAllComboBox();

    /**
     * Date type
     */
    private DateTypeComboBox cdDateType = new DateTypeComboBox(new String[] { "SHIP DATE",
	    "SO DATE", "ARRIVAL DATE" });

    /**
     * IP ADDRESS,IP INPUT BOX
     */
    private JTextField txtIP = new JTextField(10);

    /**
     * DATABASE
     */
    private JTextField txtDB = new JTextField(10);

    /**
     * USER
     */
    private JTextField txtUser = new JTextField(10);

    /**
     * PASSWORD
     */
    private JPasswordField txtPWD = new JPasswordField(10);

    public SOUnshipQuantityChartUI() {
	init();
	ClientUtil.setupWindow(this);
    }

    private void init() {

	JPanel pane = getCustomPane();

	pane.add(new JLabel(Util.getString("SOUnshipQuantityChartUI.Customer")));
	pane.add(txtCustomer);
	pane.add(new JLabel(Util.getString("SOUnshipQuantityChartUI.Part")));
	pane.add(txtParts);

	pane.add(new JLabel(Util.getString("SOUnshipQuantityChartUI.PartType")));
	pane.add(cbPartType);

	pane.add(new JLabel(Util.getString("SOUnshipQuantityChartUI.DateType")));
	pane.add(cdDateType);

	topPane.add(new JLabel(Util.getString("SOUnshipQuantityChartUI.IPAddress")));
	topPane.add(txtIP);
	topPane.add(new JLabel(Util.getString("SOUnshipQuantityChartUI.Database")));
	topPane.add(txtDB);
	topPane.add(new JLabel(Util.getString("SOUnshipQuantityChartUI.UserName")));
	topPane.add(txtUser);

	topPane.add(new JLabel(Util.getString("SOUnshipQuantityChartUI.Password")));
	topPane.add(txtPWD);

	// The base chart's period selector is hidden, so this form offers no period choice.
	cbPeriod.setVisible(false);

    }

    @Override
    protected String createChartTitle(Date minDate, Date maxDate) throws ServerActionException {
	// Builds an HTML label with the chart name, a line break, and then both dates as SQL date
	// strings joined by " ~ ".
	String title = "<html><center>";
	title += getChartName();
	title += "<br>";
	title += Util.getDateSqlString(minDate);
	title += " ~ ";
	title += Util.getDateSqlString(maxDate);

	return title;
    }

    @Override
    public String getChartName() {
	return "SO Unship Quantity";
    }

    @Override
    public TreeMap<Date, BigDecimal>[] getHistoryData() throws ServerActionException {
	try {
	    String customerId = txtCustomer.getText();
	    String[] partNumbers = Util.getLikeArray(txtParts.getText());
	    // If no item is selected, toString throws here, and the catch below shows that error.
	    String partType = cbPartType.getSelectedItem().toString();
	    String dateType = cdDateType.getSelectedItem().toString();

	    String ip = txtIP.getText();
	    String db = txtDB.getText();
	    String user = txtUser.getText();
	    // getPassword returns a char array, which is turned into a String because the query takes
	    // the password as text.
	    String pwd = new String(txtPWD.getPassword());

	    return createSingleDataArray(Util.findSoUnship(customerId, partNumbers, partType,
		    dateType, ip, db, user, pwd));
	} catch (Exception e) {
	    // Any failure, whether in reading the inputs or in the query, is shown to the user and
	    // null is returned instead of an array, so callers must expect null.
	    ClientUtil.showException(e);
	    return null;
	}

    }

    @Override
    public String getYAxisLabel() {
	return "Qty";
    }
}
