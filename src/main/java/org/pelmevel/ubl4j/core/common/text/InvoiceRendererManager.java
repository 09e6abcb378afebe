/*
 * Maps an output format to the factory that builds renderers for it, so callers pick a format
 * first and then create the renderer through that factory.
 */
package org.pelmevel.ubl4j.core.common.text;

import org.pelmevel.ubl4j.core.common.text.html.HtmlInvoiceRendererFactory;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererFactory;
import org.pelmevel.ubl4j.core.common.text.tex.TexInvoiceRendererFactory;

public class InvoiceRendererManager
{
  private InvoiceRenderer invoiceRenderer;

  public InvoiceRenderer getInvoiceRenderer()
  {
    return this.invoiceRenderer;
  }

  public static InvoiceRendererFactory createInvoiceRendererFactory(OutputFormat outputFormat)
  {
    switch (outputFormat)
    {
      case PDF:
        return new PDFInvoiceRendererFactory();
      case TEX:
        return new TexInvoiceRendererFactory();
      case HTML:
        return new HtmlInvoiceRendererFactory();
      // XML has no case and reaches this branch, so asking for an XML factory throws; a null
      // format fails earlier with NullPointerException from the switch.
      default:
        throw new UnsupportedOperationException(outputFormat.name());
    }
  }
}
