/*
 * Stamps an invoice with the current local time of day as its issue time. The value set is kept in
 * a field so that toString can report it.
 */
package org.pelmevel.ubl4j.core.invoice.pu;

import com.plainsource.commons.util.CalendarUtil;

import javax.xml.datatype.DatatypeConfigurationException;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.joda.time.LocalTime;
import org.pelmevel.ubl4j.core.common.FailedToProcessException;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

public class IssueTimeGenerator extends AbstractProcessUnit implements InvoiceTypeProcessUnit  {

    /**
     * The IssueTimeType set on the last invoice. Each call sets a new one.
     */
    private IssueTimeType issueTimeType = new IssueTimeType();

    @Override
    public InvoiceType process(InvoiceType invoiceType, UBL4JConfigurationBean ubl4JConfigurationBean) throws FailedToProcessException {

        try {
            // Creating the object here keeps invoices processed by the same instance from sharing
            // one issue-time object.
            issueTimeType = new IssueTimeType();
            issueTimeType.setValue(CalendarUtil.toCalendar(new LocalTime()));
        } catch (DatatypeConfigurationException e) {
            // On a conversion failure the invoice's issue time is left unchanged, while the field
            // already holds the new, empty IssueTimeType.
            throw new FailedToProcessException(e);
        }
        invoiceType.setIssueTime(issueTimeType);

        return invoiceType;
    }

    @Override
    public String toString() {
        return String.format("%s: generated issue time %s", super.toString(this), issueTimeType.getValue());
    }
}
