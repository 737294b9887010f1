/*
 * Holds a POS print template's name, type and description as three string fields, each with its
 * own accessor pair.
 */
package bb.common;

/** A print template of the POS documents. */
public class PosPrintTemplateVO {

	private String templateName;
	/**
	 * templateType is free text. Nothing in this class limits its values.
	 */
	private String templateType;
	private String description;

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateType() {
		return templateType;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
