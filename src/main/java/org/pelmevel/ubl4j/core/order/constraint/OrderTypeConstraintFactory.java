/*
 * Builds a fresh list of order constraints from the class names in a configuration, creating each
 * one by name through ClassObjectFactory in the order the names are listed. The no-argument form
 * uses the configuration from UBL4JConfigurationBeanBuilder.
 */
package org.pelmevel.ubl4j.core.order.constraint;

import com.plainsource.commons.util.ClassObjectFactory;
import com.plainsource.commons.util.FailedToCreateObjectException;

import java.util.ArrayList;
import java.util.List;

import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class OrderTypeConstraintFactory {

   /**
    * Single shared instance; the factory methods are static, so it holds no state.
    */
   private static OrderTypeConstraintFactory ourInstance = new OrderTypeConstraintFactory();

   public static OrderTypeConstraintFactory getInstance() {
      return ourInstance;
   }

   public static List<OrderTypeConstraint> createConstraints()
         throws FailedToCreateObjectException {

      return createConstraints(UBL4JConfigurationBeanBuilder.getInstance());
   }

   public static List<OrderTypeConstraint> createConstraints(UBL4JConfigurationBean ubl4JConfigurationBean)
         throws FailedToCreateObjectException {

      List<String> classNames = ubl4JConfigurationBean.getOrderTypeConstraintClassNames();
      List<OrderTypeConstraint> classes = new ArrayList<>();

      for (String className : classNames) {
         // Each name must denote a class that implements OrderTypeConstraint, or this cast throws
         // ClassCastException. An empty name list gives an empty list.
         classes.add((OrderTypeConstraint) ClassObjectFactory.createObject(className));
      }
      return classes;
   }

   private OrderTypeConstraintFactory() {
      super();
   }
}
