package org.pelmevel.ubl4j.core.order.pu;

import com.plainsource.commons.util.ClassObjectFactory;
import com.plainsource.commons.util.FailedToCreateObjectException;

import java.util.ArrayList;
import java.util.List;

import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

/**
 * Singleton that builds process units from the class names in a configuration bean. Its creation
 * methods are static, so the instance holds no state.
 */
public class OrderTypeProcessUnitFactory {
    //region Fields
    /** The (hopefully) only instance of this singleton class. */
    private static OrderTypeProcessUnitFactory ourInstance = new OrderTypeProcessUnitFactory();
    //endregion

    //region Constructors
    /** Constructs the only instance of this singleton class. */
    private OrderTypeProcessUnitFactory() {
    }
    //endregion

    //region Accessors
    /**
     * Returns the single instance of this singleton class.
     *
     * @return the single instance of this singleton class
     */
    public static OrderTypeProcessUnitFactory getInstance() {
        return ourInstance;
    }
    //endregion

    //region Methods
    /**
     * Creates order type process unit instances according to the default
     * configuration returned by {@link UBL4JConfigurationBeanBuilder#getInstance()}.
     *
     * @return A <code>List</code> of <code>OrderTypeProcessUnit</code> instances.
     * @throws FailedToCreateObjectException if an error occurred while creating one of the process
     *   units
     */
    public static List<OrderTypeProcessUnit> createOrderTypeProcessUnits() throws FailedToCreateObjectException {
        // Uses the default configuration bean from the builder.
        return createOrderTypeProcessUnits(UBL4JConfigurationBeanBuilder.getInstance());
    }
    //endregion

    /**
     * Creates order type process unit instances according to the
     * <code>ubl4JConfigurationBean</code> that is given,
     *
     * @param ubl4JConfigurationBean The <code>UBL4JConfigurationBean</code> instance that holds the details, which process
     *                       units shall be generated.
     * @return A <code>List</code> of <code>OrderTypeProcessUnit</code>
     *   instances.
     * @throws FailedToCreateObjectException if an error occurred while creating one of the process
     *   units
     */
    public static List<OrderTypeProcessUnit> createOrderTypeProcessUnits(UBL4JConfigurationBean ubl4JConfigurationBean)
            throws FailedToCreateObjectException {
        // One unit is created per listed class name, in list order. A name listed twice yields two
        // separate instances, and an empty list yields an empty result.
        List<String> classNames = ubl4JConfigurationBean.getOrderTypeProcessUnitClassNames();
        List<OrderTypeProcessUnit> classes = new ArrayList<>();
        for( String className : classNames ) {
            // Each named class must implement OrderTypeProcessUnit. Otherwise this cast throws
            // ClassCastException rather than FailedToCreateObjectException.
            classes.add((OrderTypeProcessUnit) ClassObjectFactory.createObject(className));
        }
        return classes;
    }
}
