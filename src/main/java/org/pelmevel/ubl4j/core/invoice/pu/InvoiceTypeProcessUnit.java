/*
 * One step of invoice processing that may change the invoice in place and returns it; the unit
 * manager ignores the returned value.
 */
package org.pelmevel.ubl4j.core.invoice.pu;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.FailedToProcessException;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

public interface InvoiceTypeProcessUnit {
    InvoiceType process(InvoiceType invoiceType, UBL4JConfigurationBean ubl4JConfigurationBean) throws FailedToProcessException;
}
