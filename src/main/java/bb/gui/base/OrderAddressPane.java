package bb.gui.base;

import bb.common.CVAddressVO;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The customer's or vendor's address of an order (type is Constant.CVAddressType), one line per
 * field: id, name, street, city with state and zip code, country, phone.
 */
public class OrderAddressPane extends JPanel {

	private static final String[] KEYS = { "ID", "Name", "Address", "City", "Country", "Phone" };

	private JLabel[] values = new JLabel[KEYS.length];

	public OrderAddressPane(String addressType) {
		super(new TableLayoutEx(new double[] { TableLayoutEx.PREFERRED, TableLayoutEx.FILL },
				new double[] { TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED,
						TableLayoutEx.PREFERRED, TableLayoutEx.PREFERRED }, 5, 5));
		for (int i = 0; i < KEYS.length; i++) {
			add(new JLabel(GeneralUtil.getString("OrderAddressPane." + (i == 0 ? addressType : KEYS[i]))), "0," + i);
			values[i] = new JLabel();
			add(values[i], "1," + i);
		}
	}

	public void setVO(CVAddressVO vo) {
		String[] texts = vo == null ? new String[KEYS.length] : new String[] { vo.getAddressId(), vo.getName(), vo.getAddress(),
				join(vo.getCity(), vo.getState(), vo.getZipCode()), vo.getCountry(), vo.getPhone() };
		for (int i = 0; i < KEYS.length; i++) {
			values[i].setText(texts[i]);
		}
	}

	/** The parts that are set, joined with ", ". */
	public static String join(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (part != null && part.length() > 0) {
				sb.append(sb.length() > 0 ? ", " : "").append(part);
			}
		}
		return sb.toString();
	}
}
