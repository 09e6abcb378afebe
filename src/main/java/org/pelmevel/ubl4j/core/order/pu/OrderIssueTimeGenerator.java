/*
 * Stamps an order with the current local time of day as its issue time, as one step in a chain of
 * order process units. A failure converting the time to the XML calendar form is rethrown as
 * FailedToProcessException.
 */
package org.pelmevel.ubl4j.core.order.pu;

import com.plainsource.commons.util.CalendarUtil;

import javax.xml.datatype.DatatypeConfigurationException;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.joda.time.LocalTime;
import org.pelmevel.ubl4j.core.common.FailedToProcessException;

public class OrderIssueTimeGenerator implements OrderTypeProcessUnit {
    //region Fields
    private IssueTimeType issueTimeType;
    //endregion

    //region Methods
    @Override
    public OrderType process(OrderType orderType) throws FailedToProcessException {
        issueTimeType = new IssueTimeType();
        try {
            issueTimeType.setValue(CalendarUtil.toCalendar(new LocalTime()));
        } catch (DatatypeConfigurationException e) {
            throw new FailedToProcessException(e);
        }
        // The same instance that was passed in is modified and returned.
        orderType.setIssueTime(issueTimeType);
        return orderType;
    }
    //endregion
}
