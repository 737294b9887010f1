package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

/** The "Edit" button. */
public class EditButton extends BB2UIButton {

	public EditButton() {
		super(BB2Translator.getString("EditButton.Edit"), null);
	}
}
