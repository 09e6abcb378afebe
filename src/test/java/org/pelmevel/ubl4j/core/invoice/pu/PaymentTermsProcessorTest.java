/*
 * Runs PaymentTermsProcessor on an empty invoice with a configuration that points at a given terms
 * file. One test checks that the file's text becomes the first payment-terms note; the other
 * checks that a missing file leaves the invoice without terms.
 */
package org.pelmevel.ubl4j.core.invoice.pu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.junit.Test;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class PaymentTermsProcessorTest {

    private InvoiceType process(String termsFileName) throws Exception {
        // Only the terms file name is changed on the configuration from getInstance.
        UBL4JConfigurationBean configuration = UBL4JConfigurationBeanBuilder.getInstance();
        configuration.setInvoiceTermsFileName(termsFileName);
        return new PaymentTermsProcessor().process(new InvoiceType(), configuration);
    }

    @Test
    public void takesTheTermsFileFromTheCurrentDirectory() throws Exception {
        // The relative path resolves against the working directory; Files.write throws if target
        // does not exist.
        File terms = new File("target/test-payment-terms.txt");
        Files.write(terms.toPath(), "Net 30 days.".getBytes(StandardCharsets.UTF_8));
        InvoiceType invoice = process(terms.getPath());
        assertEquals("Net 30 days.", invoice.getPaymentTerms().get(0).getNote().get(0).getValue());
    }

    @Test
    public void leavesTheInvoiceWithoutTermsWhenThereIsNoFile() throws Exception {
        // A missing file must produce no payment terms and no exception.
        assertTrue(process("target/no-such-terms.txt").getPaymentTerms().isEmpty());
    }
}
