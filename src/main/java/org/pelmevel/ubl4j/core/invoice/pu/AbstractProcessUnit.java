/*
 * Base for invoice process units that leaves process to subclasses and reports a unit by its
 * class's simple name; subclasses reuse the protected helper to prefix their own toString.
 */
package org.pelmevel.ubl4j.core.invoice.pu;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.FailedToProcessException;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

public abstract class AbstractProcessUnit implements InvoiceTypeProcessUnit {

    @Override
    public abstract InvoiceType process(InvoiceType invoiceType, UBL4JConfigurationBean ubl4JConfigurationBean) throws FailedToProcessException;

    protected String toString(InvoiceTypeProcessUnit pu) {
        return pu.getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return toString(this);
    }
}
