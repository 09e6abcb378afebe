package org.pelmevel.ubl4j.core.order.pu;

import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.common.FailedToProcessException;

/**
 * An <code>OrderTypeProcessUnit</code> is a sort of filter, which modifies a given
 * <code>OrderType</code> instance and returns the modified result. According to the Unix term
 * <em>filter</em> it is assumed that one, or more of these filter based operations can be freely
 * combined with the aim to customize the functionality of the master process instance. An order
 * type unit specializes on one single discrete value of the order(type) which is going to be
 * processed.
 */
public interface OrderTypeProcessUnit {
    /**
     * Processes the given <code>orderType</code>, modifies the value for a certain discrete
     * dimension and returns the result.
     *
     * @param orderType the initial order that shall be processed
     * @return the modified <code>orderType</code>
     * @throws FailedToProcessException if some error occurred while processing the given
     *   <code>orderType</code>
     */
    OrderType process(OrderType orderType) throws FailedToProcessException;
}
