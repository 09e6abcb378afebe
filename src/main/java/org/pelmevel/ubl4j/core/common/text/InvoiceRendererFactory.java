/*
 * Builds a renderer for one invoice, template and configuration; a creation step may throw
 * IOException.
 */
package org.pelmevel.ubl4j.core.common.text;

import com.plainsource.commons.text.template.Template;

import java.io.IOException;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

public interface InvoiceRendererFactory
{
	/**
	 * Implementations may accept a null template; the HTML factory then uses the renderer
	 * constructor that takes none.
	 */
	InvoiceRenderer createInvoiceRenderer(InvoiceType invoiceType, Template template, UBL4JConfigurationBean ubl4JConfigurationBean) throws IOException;
}
