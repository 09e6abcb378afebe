package org.pelmevel.ubl4j.core.order.constraint;

import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.common.Constraint;

/**
 * Interface for constraints applied to the OrderType.
 *
 */
public interface OrderTypeConstraint extends Constraint {

   /**
    * Checks if the constraint is respected.
    *
    * @param orderType the orderType
    * @return true, if respected; false otherwise
    */
    boolean isRespected(OrderType orderType);


}
