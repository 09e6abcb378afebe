/*
 * Base for task inputs, carrying the configuration bean that tasks read their settings from. The
 * no-argument constructor takes the shared instance from the configuration builder.
 */
package org.pelmevel.ubl4j.task;

import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class AbstractInvoiceInput implements InvoiceInput {
    //region Fields
    private UBL4JConfigurationBean ubl4jConfigurationBean;
    //endregion

    //region Constructors
    public AbstractInvoiceInput() {
        this(UBL4JConfigurationBeanBuilder.getInstance());
    }

    public AbstractInvoiceInput( UBL4JConfigurationBean ubl4jConfigurationBean) {
        setUbl4jConfigurationBean(ubl4jConfigurationBean);
    }
    //endregion

    //region Accessors
    public UBL4JConfigurationBean getUbl4jConfigurationBean() {
        return ubl4jConfigurationBean;
    }

    public void setUbl4jConfigurationBean(UBL4JConfigurationBean ubl4jConfigurationBean) {
        this.ubl4jConfigurationBean = ubl4jConfigurationBean;
    }
    //endregion

    //region Methods
    protected String formatKeyValue( String key, String value ) {
        // Renders one entry as [key = 'value'], so key format and value PDF give [format = 'PDF'].
        // Subclasses concatenate these entries in toString.
        return String.format("[%s = '%s']", key, value);
    }
    //endregion
}
