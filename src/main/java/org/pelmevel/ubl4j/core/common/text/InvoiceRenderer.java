/*
 * Contract for an invoice renderer: it writes the finished document to a stream and reports its
 * format and template.
 */
package org.pelmevel.ubl4j.core.common.text;

import com.plainsource.commons.text.template.Template;

import java.io.OutputStream;

public interface InvoiceRenderer
{
	void render(OutputStream outputStream) throws FailedToRenderException;

	OutputFormat getOutputFormat();

	Template getTemplate();
}
