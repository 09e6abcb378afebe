/*
 * Creates PDF invoice renderers that all share one renderer bean, either one built by
 * PDFInvoiceRendererBeanFactory or one passed in.
 */
package org.pelmevel.ubl4j.core.common.text.pdf;

import com.plainsource.commons.text.template.Template;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.text.InvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.InvoiceRendererFactory;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

public class PDFInvoiceRendererFactory implements InvoiceRendererFactory {
    private PDFInvoiceRendererBean invoiceRendererBean;
    
    public PDFInvoiceRendererFactory() {
        invoiceRendererBean = PDFInvoiceRendererBeanFactory.createPDFInvoiceRendererBean();
    }
    
    public PDFInvoiceRendererFactory(PDFInvoiceRendererBean invoiceRendererBean) {
        this.invoiceRendererBean = invoiceRendererBean;
    }

    public InvoiceRenderer createInvoiceRenderer(InvoiceType invoiceType, Template template,
            UBL4JConfigurationBean ubl4JConfigurationBean) {
        // The template argument is not passed on. Each call returns a new renderer over the given
        // invoice and configuration, paired with the factory's current bean, so
        // setInvoiceRendererBean affects only renderers created afterwards.
        return new PDFInvoiceRenderer(invoiceType, getInvoiceRendererBean(), ubl4JConfigurationBean);
    }

    public PDFInvoiceRendererBean getInvoiceRendererBean() {
        return invoiceRendererBean;
    }

    public void setInvoiceRendererBean(PDFInvoiceRendererBean invoiceRendererBean) {
        this.invoiceRendererBean = invoiceRendererBean;
    }

}
