/*
 * Constraint that fails an invoice whose issue date lies after the current date.
 */
package org.pelmevel.ubl4j.core.invoice.constraint;

import com.plainsource.commons.util.CalendarUtil;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.joda.time.LocalDate;

/**
 * Future invoice issue date not allowed
 *
 *
 */
public class FutureIssueDateNotAllowed implements InvoiceTypeConstraint {


    @Override
    public boolean isRespected(InvoiceType invoiceType) {
        LocalDate invoiceIssueDate = CalendarUtil.toLocalDate(invoiceType.getIssueDate().getValue());
        // new LocalDate() is today in the JVM default time zone; a date equal to today passes, and
        // only a strictly later date fails.
        return !invoiceIssueDate.isAfter(new LocalDate());
    }
}
