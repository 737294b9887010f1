package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/** The "Delete" button. */
public class DeleteButton extends BB2UIButton {

	public DeleteButton() {
		super(BB2Translator.getString("DeleteButton.Delete"), IconStore.DELETE_ICON);
	}
}
