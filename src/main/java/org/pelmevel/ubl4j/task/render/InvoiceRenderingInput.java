/*
 * Holds an already built InvoiceType to be rendered, together with the output settings inherited
 * from InvoiceCreationInput: format, stream, template, URI and configuration bean.
 * initFromInvoiceCreationInput lets those settings be taken over from an earlier creation input.
 * This way an invoice created in one step can be rendered to the same destination in the next.
 */
package org.pelmevel.ubl4j.task.render;

import com.plainsource.commons.text.template.Template;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.task.InvoiceInput;
import org.pelmevel.ubl4j.task.create.InvoiceCreationInput;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

/**
 * The input for rendering the UBL Invoice.
 * 
 *
 */
public class InvoiceRenderingInput extends InvoiceCreationInput implements InvoiceInput {

  private InvoiceType invoiceToBeRendered;
  
  
  /**
   * Constructor.
   * 
   * @param invoiceToBeRendered the invoice that should be rendered
   */
  public InvoiceRenderingInput(InvoiceType invoiceToBeRendered) {
    // Only the invoice is set here; every output setting stays unset until a setter or
    // initFromInvoiceCreationInput provides it.
    setInvoiceToBeRendered(invoiceToBeRendered);
  }
  
  public InvoiceType getInvoiceToBeRendered() {
    return invoiceToBeRendered;
  }

  public void setInvoiceToBeRendered(InvoiceType invoiceToBeRendered) {
    this.invoiceToBeRendered = invoiceToBeRendered;
  }

  /**
   * Copies each setting only when the source value is non-null, so a value already set here
   * survives a null in the source. For example, if the creation input has PDF as its format but no
   * template, the format is copied and this input keeps its own template. A null creationInput
   * leaves everything unchanged.
   */
  public void initFromInvoiceCreationInput(InvoiceCreationInput creationInput) throws IOException {
    if (creationInput != null) {
      OutputFormat of = creationInput.getInvoiceOutputFormat(); 
      if (of != null) {
        setInvoiceOutputFormat(of);
      }
      OutputStream os = creationInput.getInvoiceOutputStream(); 
      if (os != null) {
        setInvoiceOutputStream(os);
      }
      Template template = creationInput.getInvoiceOutputTemplate(); 
      if (template != null) {
        setInvoiceOutputTemplate(template);
      }
      URI outputURI = creationInput.getInvoiceOutputURI(); 
      if (outputURI != null) {
        setInvoiceOutputURI(outputURI);
      }
      UBL4JConfigurationBean configurationBean = creationInput.getUbl4jConfigurationBean();
      if (configurationBean != null) {
        setUbl4jConfigurationBean(configurationBean);
      }
    }
  }
  
  /**
   * The invoice's ID value is appended only when an invoice is set.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    if (invoiceToBeRendered != null) {
      IDType invoiceID = invoiceToBeRendered.getID();
      sb.append(formatKeyValue("invoiceKeyToBeRendered", invoiceID.getValue()));
    }
    return sb.toString();
  }
}
