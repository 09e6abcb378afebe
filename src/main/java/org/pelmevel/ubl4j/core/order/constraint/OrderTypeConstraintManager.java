/*
 * Checks an OrderType against the constraints named in the configuration and stops at the first
 * one that is not respected. Each process call rebuilds the constraint list through the factory,
 * which replaces any list given earlier to setConstraints. toString then reports the list used by
 * the last call.
 */
package org.pelmevel.ubl4j.core.order.constraint;

import com.plainsource.commons.util.FailedToCreateObjectException;

import java.util.LinkedList;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.common.FailedToRespectConstraintException;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class OrderTypeConstraintManager {

    private List<OrderTypeConstraint> constraints = new LinkedList<>();
    /**
     * Default configuration, used when process is given null; a non-null argument replaces it and
     * stays in place for later calls.
     */
    private UBL4JConfigurationBean ubl4JConfigurationBean = UBL4JConfigurationBeanBuilder.getInstance();

    public OrderType process(OrderType orderType,
                                   UBL4JConfigurationBean ubl4JConfigurationBean) throws FailedToRespectConstraintException, FailedToCreateObjectException {

        if (ubl4JConfigurationBean != null) {
            this.ubl4JConfigurationBean = ubl4JConfigurationBean;
        }

        // New constraint instances are created on every call, so none are shared between checks.
        setConstraints(OrderTypeConstraintFactory.createConstraints(this.ubl4JConfigurationBean));

        for (OrderTypeConstraint constraint : constraints) {
            if (!constraint.isRespected(orderType)) {
                // The exception carries the failing constraint, whose toString can describe the
                // mismatch. The order may already have been changed by constraints that ran before
                // this one.
                throw new FailedToRespectConstraintException(constraint);
            }
        }
        return orderType;
    }

    public List<OrderTypeConstraint> getConstraints() {
        return constraints;
    }

    public void setConstraints(List<OrderTypeConstraint> constraints) {
        this.constraints = constraints;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("Checked '");
        sb.append(constraints.size()).append("' constraints").append(UBL4JConfigurationBeanBuilder.REC_SEP);

        // Entries are numbered from 0 and separated by REC_SEP, with none after the last. For
        // example, two constraints give "Checked '2' constraints", then "0. A", then "1. B".
        for (int i = 0; i < constraints.size(); i++) {
            OrderTypeConstraint constraint = constraints.get(i);

            sb.append(i).append(". ").append(constraint.getClass().getSimpleName());

            if (i < constraints.size() - 1) {
                sb.append(UBL4JConfigurationBeanBuilder.REC_SEP);
            }
        }
        return sb.toString();
    }
}
