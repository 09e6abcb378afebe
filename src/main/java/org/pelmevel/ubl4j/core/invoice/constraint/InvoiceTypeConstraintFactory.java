/*
 * Builds the list of invoice constraints from the class names in configuration. It creates each
 * one by name through ClassObjectFactory and casts it to the constraint interface. The singleton
 * instance holds nothing, and both createConstraints methods are static, so callers can use them
 * without getInstance.
 */
package org.pelmevel.ubl4j.core.invoice.constraint;

import com.plainsource.commons.util.ClassObjectFactory;
import com.plainsource.commons.util.FailedToCreateObjectException;

import java.util.ArrayList;
import java.util.List;

import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class InvoiceTypeConstraintFactory {

    private static InvoiceTypeConstraintFactory ourInstance = new InvoiceTypeConstraintFactory();

    public static InvoiceTypeConstraintFactory getInstance() {
        return ourInstance;
    }

    private InvoiceTypeConstraintFactory() {
    }


    public static List<InvoiceTypeConstraint> createConstraints() throws FailedToCreateObjectException {
        // Uses the configuration returned by the builder's getInstance.
        return createConstraints(UBL4JConfigurationBeanBuilder.getInstance());
    }

    public static List<InvoiceTypeConstraint> createConstraints(UBL4JConfigurationBean ubl4JConfigurationBean) throws FailedToCreateObjectException {
        List<String> classNames = ubl4JConfigurationBean.getInvoiceTypeConstraintClassNames();

        List<InvoiceTypeConstraint> classes = new ArrayList<InvoiceTypeConstraint>();
        for (String className : classNames) {
            // List order follows the configured names, so constraints run in that order. A class
            // that does not implement the interface fails here with ClassCastException rather than
            // the declared exception. An empty name list gives an empty list, and then every
            // invoice passes.
            classes.add((InvoiceTypeConstraint) ClassObjectFactory.createObject(className));
        }
        return classes;
    }
}
