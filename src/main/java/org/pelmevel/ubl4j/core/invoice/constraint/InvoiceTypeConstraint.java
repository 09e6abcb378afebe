/*
 * A single check that an invoice must pass; the constraint manager throws at the first
 * implementation that returns false.
 */
package org.pelmevel.ubl4j.core.invoice.constraint;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.Constraint;

public interface InvoiceTypeConstraint extends Constraint {
    boolean isRespected(InvoiceType invoiceType);
}
