/*
 * Turns a UBL order into a UBL invoice. The order stream from a CreateInvoiceBasedOnOrderInput is
 * transformed with that input's configuration bean, the resulting InvoiceType is stored on the
 * output, and it is then marshalled to the stream the output supplies for it. The input must be
 * set beforehand, with an order stream already present.
 */
package org.pelmevel.ubl4j.task.create.order;

import java.io.IOException;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.OrderTypeToInvoiceTypeTransformer;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeMarshaller;
import org.pelmevel.ubl4j.task.InvoiceTask;
import org.pelmevel.ubl4j.task.create.InvoiceCreationOutput;
import org.pelmevel.ubl4j.task.create.InvoiceCreationTask;
import org.pelmevel.ubl4j.util.UBL4JException;

/**
 * The UBL Invoice creation task.
 * 
 *
 */
public class CreateInvoiceBasedOnOrderTask extends InvoiceCreationTask implements InvoiceTask {


  @Override
  public void createInvoice() throws IOException, UBL4JException {
    createInvoiceFromOrder();
  }
 
  private void createInvoiceFromOrder() throws IOException, UBL4JException {
    InvoiceCreationOutput output = (InvoiceCreationOutput) getOutput();
    // Any other input type makes this cast throw ClassCastException.
    CreateInvoiceBasedOnOrderInput input = (CreateInvoiceBasedOnOrderInput) getInput();
    OrderTypeToInvoiceTypeTransformer orderTypeToInvoiceTypeTransformer =
      new OrderTypeToInvoiceTypeTransformer(input.getUbl4jConfigurationBean());
    
    InvoiceType generatedInvoiceType = orderTypeToInvoiceTypeTransformer.create(input.getOrderInputStream());
  
    // set generated invoice object
    output.setGeneratedInvoiceType(generatedInvoiceType);
    
    // The invoice is stored on the output before marshalling, so the output holds it even if
    // marshalling throws.
    InvoiceTypeMarshaller.marshal(generatedInvoiceType, output.getInvoiceOutputStream(
      generatedInvoiceType));
    output.setInvoiceOutputURI(output.getInvoiceOutputURI());    
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
