/*
 * Adds the HTML details to DefaultInvoiceRenderer: templates are built as HtmlTemplate from a file
 * or a stream, the output format is HTML, and the post-processing hook does nothing.
 */
package org.pelmevel.ubl4j.core.common.text.html;

import com.plainsource.commons.text.template.HtmlTemplate;
import com.plainsource.commons.text.template.Template;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.text.DefaultInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.InvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

public class HtmlInvoiceRenderer extends DefaultInvoiceRenderer implements InvoiceRenderer
{
	@Override
	public Template createTemplate(File file) throws IOException
	{
		return new HtmlTemplate(file);
	}

	@Override
	public Template createTemplate(InputStream inputStream) throws IOException
	{
		return new HtmlTemplate(inputStream);
	}

	/**
	 * Takes no template and leaves it to the superclass constructor to set one up.
	 */
	public HtmlInvoiceRenderer(InvoiceType invoiceType, UBL4JConfigurationBean ubl4JConfigurationBean) throws IOException
	{
		super(invoiceType, ubl4JConfigurationBean);
	}

	public HtmlInvoiceRenderer(InvoiceType invoiceType, Template htmlTemplate, UBL4JConfigurationBean ubl4JConfigurationBean) throws IOException
	{
		super(invoiceType, htmlTemplate, ubl4JConfigurationBean);
	}

	@Override
	public OutputFormat getOutputFormat()
	{
		return OutputFormat.HTML;
	}

	/**
	 * Rendering to HTML needs no extra step after rendering, unlike formats that override this
	 * hook.
	 */
	@Override
	public void postProcess()
	{
		//NOOP
	}
}
