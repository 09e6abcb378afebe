/*
 * Creates HTML invoice renderers and picks the constructor based on whether a template was
 * supplied.
 */
package org.pelmevel.ubl4j.core.common.text.html;

import com.plainsource.commons.text.template.Template;

import java.io.IOException;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.text.InvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.InvoiceRendererFactory;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

public class HtmlInvoiceRendererFactory implements InvoiceRendererFactory
{
  public InvoiceRenderer createInvoiceRenderer(
      InvoiceType invoiceType, Template template, UBL4JConfigurationBean ubl4JConfigurationBean)
      throws IOException
  {
    // A null template means the renderer is built without one, so its base class supplies the
    // template; otherwise the given template is passed on.
    if (template == null)
    {
      return new HtmlInvoiceRenderer(invoiceType, ubl4JConfigurationBean);
    }
    else
    {
      return new HtmlInvoiceRenderer(invoiceType, template, ubl4JConfigurationBean);
    }
  }
}
