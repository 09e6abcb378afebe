package org.pelmevel.ubl4j.core.invoice.pu;

import com.plainsource.commons.util.FileUtil;
import com.plainsource.commons.util.SystemUtil;

import java.io.File;
import java.io.IOException;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.FailedToProcessException;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeHelper;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JLoggerFactory;
import org.slf4j.Logger;

/**
 * The Class PaymentTermsProcessor processes the payment terms for the invoice type. The payment terms are retrieved
 * from the current working directory or the home directory and marshalled into the payment terms element of the
 * invoice.
 *
 */
public class PaymentTermsProcessor extends AbstractProcessUnit implements InvoiceTypeProcessUnit {

   private static Logger logger = UBL4JLoggerFactory.getDefaultLogger();

   /**
    * Invoices that already carry payment terms are returned unchanged. Otherwise the terms file is
    * looked up in the current directory, then the home directory. If neither has it, the invoice
    * gets no terms.
    */
   @Override
   public InvoiceType process(InvoiceType invoice, UBL4JConfigurationBean ubl4JConfigurationBean)
         throws FailedToProcessException {

      // for now skip processing payment terms if payment terms already exist
      // TODO: improve implementation
      if (!invoice.getPaymentTerms().isEmpty()) {
         return invoice;
      }

      File paymentTermsFile = new File(ubl4JConfigurationBean.getInvoiceTermsFileName());

      StringBuilder paymentTerms = new StringBuilder();
      // The current directory is checked first, so its file wins when both directories have one.
      if (FileUtil.isFileInUserCurrentDir(paymentTermsFile)) {

         try {
            paymentTerms.append(FileUtil.getFileContentAsString(paymentTermsFile));
         } catch (IOException e) {
            // A file that exists but can't be read stops processing rather than leaving the
            // invoice without terms.
            throw new FailedToProcessException(e);
         }
      } else if (FileUtil.isFileInUserHomeDir(paymentTermsFile)) {

         try {
            // Only the file name is kept for the home lookup, so any directory part of the
            // configured name is ignored here.
            paymentTerms.append(
                  FileUtil.getFileContentAsString(new File(SystemUtil.USER_HOME_DIR, paymentTermsFile.getName())));
         } catch (IOException e) {
            throw new FailedToProcessException(e);
         }
      } else if (logger.isInfoEnabled()) {
         logger.info("didn't find '" + paymentTermsFile.getName() + "' file; will continue with no payment terms");
      }

      // An empty terms file adds no payment terms element.
      if (!paymentTerms.toString().isEmpty()) {
         invoice.getPaymentTerms().add(InvoiceTypeHelper.createPaymentTermsType(paymentTerms.toString()));
      }

      return invoice;
   }
}
