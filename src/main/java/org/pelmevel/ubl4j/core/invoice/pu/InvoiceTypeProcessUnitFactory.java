/*
 * Builds the ordered list of process units from the class names in configuration. It creates each
 * one by name through ClassObjectFactory and casts it to the process-unit interface. The singleton
 * instance holds nothing, and both public creation methods are static. A private helper can
 * instead create a unit reflectively through a constructor that takes Properties.
 */
package org.pelmevel.ubl4j.core.invoice.pu;

import com.plainsource.commons.util.ClassObjectFactory;
import com.plainsource.commons.util.FailedToCreateObjectException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class InvoiceTypeProcessUnitFactory {

    private static InvoiceTypeProcessUnitFactory ourInstance = new InvoiceTypeProcessUnitFactory();

    public static InvoiceTypeProcessUnitFactory getInstance() {
        return ourInstance;
    }

    private InvoiceTypeProcessUnitFactory() {
    }


    /**
     * Uses the configuration returned by the builder's getInstance.
     */
    public static List<InvoiceTypeProcessUnit> createInvoiceTypeProcessUnits() throws FailedToCreateObjectException {
        return createInvoiceTypeProcessUnits(UBL4JConfigurationBeanBuilder.getInstance());
    }

    public static List<InvoiceTypeProcessUnit> createInvoiceTypeProcessUnits(UBL4JConfigurationBean ubl4JConfigurationBean) throws FailedToCreateObjectException {
            List<String> classNames = ubl4JConfigurationBean.getInvoiceTypeProcessUnitClassNames();

        List<InvoiceTypeProcessUnit> classes = new ArrayList<InvoiceTypeProcessUnit>();
        for (String className : classNames) {
            // List order follows the configured names, and the manager runs units in this order. A
            // class that does not implement the interface fails here with ClassCastException
            // rather than the declared exception.
            classes.add((InvoiceTypeProcessUnit) ClassObjectFactory.createObject(className));
        }
        return classes;
    }


    /**
     * Every reflective failure, including an exception thrown by the constructor itself, is
     * rethrown as FailedToCreateObjectException carrying the original exception and its message.
     */
    private static InvoiceTypeProcessUnit createInvoiceTypeProcessUnit(String fullyQualifiedClassName, Properties properties) throws FailedToCreateObjectException {
        InvoiceTypeProcessUnit invoiceTypeProcessUnit = null;
        Constructor c;
        try {
            // getConstructor finds only a public constructor whose single parameter type is
            // exactly Properties.
            c = Class.forName(fullyQualifiedClassName).getConstructor(Properties.class);
            invoiceTypeProcessUnit = (InvoiceTypeProcessUnit) c.newInstance(properties);
        } catch (ClassNotFoundException e) {
            throw new FailedToCreateObjectException(e.getMessage(), e);
        } catch (NoSuchMethodException e) {
            throw new FailedToCreateObjectException(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            throw new FailedToCreateObjectException(e.getMessage(), e);
        } catch (InstantiationException e) {
            throw new FailedToCreateObjectException(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new FailedToCreateObjectException(e.getMessage(), e);
        }

        return invoiceTypeProcessUnit;
    }
}
