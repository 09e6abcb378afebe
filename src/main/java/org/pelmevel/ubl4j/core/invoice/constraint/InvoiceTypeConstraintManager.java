/*
 * Checks an invoice against the configured constraints. Each call to process rebuilds the
 * constraint list from the configuration through the factory, replacing any list set beforehand.
 * It then tests each constraint in order and throws on the first one that fails. When every
 * constraint passes, the invoice is returned unchanged.
 */
package org.pelmevel.ubl4j.core.invoice.constraint;

import com.plainsource.commons.util.FailedToCreateObjectException;

import java.util.LinkedList;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.FailedToRespectConstraintException;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class InvoiceTypeConstraintManager {

    private List<InvoiceTypeConstraint> constraints = new LinkedList<InvoiceTypeConstraint>();
    private UBL4JConfigurationBean ubl4JConfigurationBean = UBL4JConfigurationBeanBuilder.getInstance();


    public InvoiceType process(InvoiceType invoiceType, UBL4JConfigurationBean ubl4JConfigurationBean) throws FailedToRespectConstraintException, FailedToCreateObjectException {
        // A null argument keeps the configuration held from earlier, so a bean passed once stays
        // in force for later calls that pass null.
        if (ubl4JConfigurationBean != null) this.ubl4JConfigurationBean = ubl4JConfigurationBean;

        // Because the list is rebuilt here, any constraints given through setConstraints before
        // process are discarded.
        setConstraints(InvoiceTypeConstraintFactory.createConstraints(this.ubl4JConfigurationBean));

        for (InvoiceTypeConstraint constraint : constraints) {
            if (!constraint.isRespected(invoiceType)) {
                // The exception carries the failing constraint, and the constraints after it are
                // not checked.
                throw new FailedToRespectConstraintException(constraint);
            }
        }

        return invoiceType;
    }

    public List<InvoiceTypeConstraint> getConstraints() {
        return constraints;
    }

    public void setConstraints(List<InvoiceTypeConstraint> constraints) {
        this.constraints = constraints;
    }
}
