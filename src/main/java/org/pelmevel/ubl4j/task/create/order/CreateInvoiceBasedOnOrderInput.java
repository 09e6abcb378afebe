package org.pelmevel.ubl4j.task.create.order;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.apache.commons.io.FileUtils;
import org.pelmevel.ubl4j.task.InvoiceInput;
import org.pelmevel.ubl4j.task.create.InvoiceCreationInput;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

/**
 * The input for creating a UBL Invoice based on a existing UBL Order.
 * 
 *
 */
public class CreateInvoiceBasedOnOrderInput extends InvoiceCreationInput implements InvoiceInput {

  private URI orderURI;
  
  private InputStream orderInputStream;
  
  /**
   * Constructor.
   * 
   * @param ubl4JConfigurationBean the configuration bean 
   */
  public CreateInvoiceBasedOnOrderInput(UBL4JConfigurationBean ubl4JConfigurationBean) {
     super(ubl4JConfigurationBean);
     
     // Order-based creation renders the invoice by default, so callers must switch this off
     // explicitly if they want only the UBL document.
     this.setRenderingEnabled(true);
  }
  
  /**
   * Constructor.
   */
  public CreateInvoiceBasedOnOrderInput() {
     this(UBL4JConfigurationBeanBuilder.getInstance());
  }
   
  public URI getOrderURI() {
    return orderURI;
  }

  /**
   * An order stream that is already set takes precedence: the file is opened only when no stream
   * exists yet. The URI's path is used as the file path. The opened stream is kept
   * here, and this method does not close it.
   */
  public void setOrderURI(URI orderURI) throws IOException {
    this.orderURI = orderURI;
    
    if (getOrderInputStream() == null) {
      setOrderInputStream(FileUtils.openInputStream(new File(this.orderURI.getPath())));
    }

  }
  
  public InputStream getOrderInputStream() {
    return orderInputStream;
  }
  
  public void setOrderInputStream(InputStream orderInputStream) {
    this.orderInputStream = orderInputStream;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    // The order URI is omitted when it is unset.
    if (orderURI != null) {
      sb.append(formatKeyValue("orderURI", getOrderURI().toASCIIString()));
    }
    return sb.toString();
  }
}
