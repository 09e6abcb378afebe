package org.pelmevel.ubl4j.core.common.text;

/**
 * Unchecked, so that it can leave the static settings code of the PDF renderer. It names the setting
 * that is missing or wrong, and a hint on how to write it when one is set.
 */
public class PDFInvoiceRendererBeanException extends RuntimeException {

	private String hint;

	public PDFInvoiceRendererBeanException(String propertyKey) {
		super(propertyKey);
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	@Override
	public String getMessage() {
		return String.format("Can't initialize the value of the PDF renderer property '%s'.%s", super.getMessage(), hint != null ? hint : "");
	}
}
