/*
 * Result of a rendering run, adding defaults for settings the InvoiceRenderingInput leaves null.
 * Both methods read the input given to the constructor.
 */
package org.pelmevel.ubl4j.task.render;

import com.plainsource.commons.text.template.Template;

import java.io.IOException;

import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.core.common.text.template.TemplateFactory;
import org.pelmevel.ubl4j.task.InvoiceOutput;
import org.pelmevel.ubl4j.task.create.InvoiceCreationOutput;

/**
 * The result of rendering the UBL Invoice.
 * 
 *
 */
public class InvoiceRenderingOutput extends InvoiceCreationOutput implements InvoiceOutput {

  /**
   * Constructor.
   * @param input the input
   */
  public InvoiceRenderingOutput(InvoiceRenderingInput input) {
    super(input);
  }
  
  /**
   * The input's template wins; only when it is null is a default template created for the given
   * format.
   */
  public Template getInvoiceOutputTemplate(OutputFormat outputFormat) throws IOException {
    
    InvoiceRenderingInput input = (InvoiceRenderingInput) getInput();        
    
    return input.getInvoiceOutputTemplate() != null ? input.getInvoiceOutputTemplate() : 
       TemplateFactory.createDefaultTemplate(outputFormat);
  }
  
  /**
   * A null format on the input yields PDF, and that value in turn selects the default template and
   * the renderer factory.
   */
  public OutputFormat getInvoiceOutputFormat() {
    InvoiceRenderingInput input = (InvoiceRenderingInput) this.getInput();
    return input.getInvoiceOutputFormat() != null ? input.getInvoiceOutputFormat() : 
        OutputFormat.PDF;
  }
  
  @Override
  public String toString() {
    return super.toString();
  }
}
