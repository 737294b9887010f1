package bb.gui.swing;

import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.List;

/** Picks a customer or vendor address id (type is Constant.CVAddressType). */
public class AddressBrowserPickPane extends PickPane {

	private String type;

	public AddressBrowserPickPane(String type) {
		this(false, false, type);
	}

	public AddressBrowserPickPane(boolean showName, String type) {
		this(showName, false, type);
	}

	public AddressBrowserPickPane(boolean showName, boolean multiple, String type) {
		super(showName, multiple);
		this.type = type;
	}

	protected List<String[]> findRows(String text) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findAddressPickList(type, text);
	}
}
