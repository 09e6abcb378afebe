package org.pelmevel.ubl4j.task.create.order;

import org.pelmevel.ubl4j.task.InvoiceOutput;
import org.pelmevel.ubl4j.task.create.InvoiceCreationInput;
import org.pelmevel.ubl4j.task.create.InvoiceCreationOutput;

/**
 * The result of creating a new UBL Invoice based on a existing UBL Order.
 * 
 *
 */
public class CreateInvoiceBasedOnOrderOutput extends InvoiceCreationOutput 
  implements InvoiceOutput {

  private String invoiceKey;

  /**
   * Constructor.
   * 
   * @param input the input
   */
  public CreateInvoiceBasedOnOrderOutput(InvoiceCreationInput input) {
    super(input);
  }

  /**
   * Returns the invoice key.
   * 
   * @return the invoice key
   */
  public String getInvoiceKey() {
    return invoiceKey;
  }

  /**
   * Sets the invoice key.
   * 
   * @param invoiceKey the invoice key
   */
  public void setInvoiceKey(String invoiceKey) {
    this.invoiceKey = invoiceKey;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    // The invoice key is reported only for outputs without errors, and only once it has been set.
    // An erroneous output never shows a key, even if one was assigned.
    if (!isErroneous()) {
      if (getInvoiceKey() != null) {
        sb.append(formatKeyValue("invoiceKey", getInvoiceKey()));
      }
    }
    return sb.toString();
  }
}
