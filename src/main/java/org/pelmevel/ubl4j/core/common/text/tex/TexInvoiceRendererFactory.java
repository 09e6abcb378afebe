/*
 * Creates TexInvoiceRenderer instances behind the InvoiceRendererFactory interface.
 */
package org.pelmevel.ubl4j.core.common.text.tex;

import com.plainsource.commons.text.template.Template;

import java.io.IOException;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.text.InvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.InvoiceRendererFactory;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

/**
 * Default TeX renderer factory
 *
 */
public class TexInvoiceRendererFactory implements InvoiceRendererFactory {

	@Override
	public InvoiceRenderer createInvoiceRenderer(InvoiceType invoice, Template template, UBL4JConfigurationBean configuration) throws IOException {
		// A null template selects the constructor that takes none, which leaves template choice to
		// DefaultInvoiceRenderer; any other template is passed through unchanged.
		return (template == null)  
				? new TexInvoiceRenderer(invoice, configuration)
				: new TexInvoiceRenderer(invoice, template, configuration);
	}

}
