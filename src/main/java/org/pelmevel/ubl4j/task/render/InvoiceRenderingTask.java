/*
 * Renders an InvoiceType through a renderer chosen by output format. execute sets the input and a
 * fresh InvoiceRenderingOutput, then calls renderInvoice. Any exception thrown while rendering is
 * added to the output rather than thrown, so callers must inspect the returned output.
 */
package org.pelmevel.ubl4j.task.render;

import com.plainsource.commons.text.template.Template;

import java.io.IOException;

import org.pelmevel.ubl4j.core.common.text.FailedToRenderException;
import org.pelmevel.ubl4j.core.common.text.InvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.InvoiceRendererFactory;
import org.pelmevel.ubl4j.core.common.text.InvoiceRendererManager;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.task.AbstractInvoiceOutput;
import org.pelmevel.ubl4j.task.AbstractInvoiceTask;
import org.pelmevel.ubl4j.task.InvoiceInput;
import org.pelmevel.ubl4j.task.InvoiceOutput;
import org.pelmevel.ubl4j.task.InvoiceTask;

/**
 * The invoice rendering task.
 * 
 *
 */
public class InvoiceRenderingTask extends AbstractInvoiceTask implements InvoiceTask {
 
  @Override
  public InvoiceOutput execute(InvoiceInput givenInput) {
    super.execute(givenInput);
    // The cast is outside the try, so a wrong input type throws instead of being recorded on the
    // output.
    InvoiceRenderingInput input = (InvoiceRenderingInput) givenInput;
    setInput(input);
    
    setOutput(new InvoiceRenderingOutput(input));
    
    try {
      renderInvoice();
    } catch (Exception e) {
      ((AbstractInvoiceOutput) getOutput()).addException(e);
    }
    
    return getOutput();
  }
  
  /**
   * Resolves the format first, because the template default and the renderer factory both depend
   * on it. The renderer is then built from the invoice, the template and the configuration bean,
   * and writes to the stream the output supplies for that invoice.
   */
  void renderInvoice() throws IOException, FailedToRenderException {
    
    InvoiceRenderingInput input = (InvoiceRenderingInput) getInput();
    InvoiceRenderingOutput output = (InvoiceRenderingOutput) getOutput();
    
    OutputFormat outputFormat = output.getInvoiceOutputFormat(); 
    
    Template outputTemplate = output.getInvoiceOutputTemplate(outputFormat); 

    InvoiceRendererFactory invoiceRendererFactory = InvoiceRendererManager
      .createInvoiceRendererFactory(outputFormat);
    
    InvoiceRenderer invoiceRenderer = invoiceRendererFactory.createInvoiceRenderer(
      input.getInvoiceToBeRendered(), outputTemplate, input.getUbl4jConfigurationBean());
    
    invoiceRenderer.render(output.getInvoiceOutputStream(input.getInvoiceToBeRendered()));
    
    // assign invoice output to task output
    setOutput(output);
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
