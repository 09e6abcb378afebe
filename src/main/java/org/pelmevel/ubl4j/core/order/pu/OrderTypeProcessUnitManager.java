/*
 * Runs an order through the process units named by a configuration, in list order, with each unit
 * modifying the same order instance in place. Every call to process rebuilds the unit list from
 * the configuration through the factory, replacing whatever was set or added beforehand. A
 * configuration passed to process is remembered for later calls that pass null. toString reports
 * the units of the last run as a numbered list.
 */
package org.pelmevel.ubl4j.core.order.pu;

import com.plainsource.commons.util.FailedToCreateObjectException;

import java.util.LinkedList;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.common.FailedToProcessException;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class OrderTypeProcessUnitManager {
    //region Fields
    private List<OrderTypeProcessUnit> processUnits = new LinkedList<>();
    private UBL4JConfigurationBean ubl4JConfigurationBean;
    //endregion

    //region Accessors
    public List<OrderTypeProcessUnit> getProcessUnits() {
        return processUnits;
    }

    public void setProcessUnits( List<OrderTypeProcessUnit> processUnits ) {
        this.processUnits = processUnits;
    }

    public boolean addProcessUnit( OrderTypeProcessUnit pu ) {
        return processUnits.add(pu);
    }

    public boolean removeProcessUnit( OrderTypeProcessUnit pu ) {
        return processUnits.remove(pu);
    }
    //endregion

    //region Methods
    public OrderType process(OrderType orderType, UBL4JConfigurationBean ubl4JConfigurationBean) throws FailedToProcessException, FailedToCreateObjectException {
        // A null argument reuses the configuration stored by an earlier call.
        if( ubl4JConfigurationBean != null ) {
            this.ubl4JConfigurationBean = ubl4JConfigurationBean;
        }
        setProcessUnits(OrderTypeProcessUnitFactory.createOrderTypeProcessUnits(this.ubl4JConfigurationBean));
        for( OrderTypeProcessUnit processUnit : processUnits ) {
            // The unit's return value is ignored, so results depend on each unit modifying
            // orderType itself.
            processUnit.process(orderType);
        }
        return orderType;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("Ran '")
                .append(processUnits.size())
                .append("' process units")
                .append(UBL4JConfigurationBeanBuilder.REC_SEP);
        // Numbering starts at 0, so two units give entries "0. …" and "1. …", with the separator
        // only between entries and none after the last.
        for( int i=0; i<processUnits.size(); ++i ) {
            OrderTypeProcessUnit pu = processUnits.get(i);
            sb.append(i).append(". ").append(pu.toString());
            if( i<processUnits.size()-1 ) {
                sb.append(UBL4JConfigurationBeanBuilder.REC_SEP);
            }
        }
        return sb.toString();
    }
    //endregion
}
