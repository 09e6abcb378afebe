/*
 * Turns a UBL order into a UBL invoice, and reads and writes invoices as streams. The main path is
 * create(OrderType). Order constraints run first, then order process units.
 * OrderTypeToInvoiceTypeTransformerHelper then builds the invoice, and invoice constraints and
 * invoice process units run on the result. The four managers and the configuration are
 * per-instance state, so constraints and units added through the add methods apply to every later
 * create call on the same transformer.
 */
package org.pelmevel.ubl4j.core.common;

import java.io.InputStream;
import java.io.OutputStream;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.invoice.InvoiceTypeMarshaller;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeUnMarshaller;
import org.pelmevel.ubl4j.core.invoice.constraint.InvoiceTypeConstraint;
import org.pelmevel.ubl4j.core.invoice.constraint.InvoiceTypeConstraintManager;
import org.pelmevel.ubl4j.core.invoice.pu.InvoiceTypeProcessUnit;
import org.pelmevel.ubl4j.core.invoice.pu.InvoiceTypeProcessUnitManager;
import org.pelmevel.ubl4j.core.order.OrderTypeUnMarshaller;
import org.pelmevel.ubl4j.core.order.constraint.OrderTypeConstraint;
import org.pelmevel.ubl4j.core.order.constraint.OrderTypeConstraintManager;
import org.pelmevel.ubl4j.core.order.pu.OrderTypeProcessUnitManager;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;
import org.pelmevel.ubl4j.util.UBL4JException;

public class OrderTypeToInvoiceTypeTransformer {

	/**
	 * Passed to every manager in create; the constructor makes sure it is set even when no bean is
	 * given.
	 */
	private UBL4JConfigurationBean ubl4JConfigurationBean;
	private InvoiceTypeProcessUnitManager invoiceTypeProcessUnitManager = new InvoiceTypeProcessUnitManager();
	private OrderTypeProcessUnitManager orderTypeProcessUnitManager = new OrderTypeProcessUnitManager();
	private OrderTypeConstraintManager orderTypeConstraintManager = new OrderTypeConstraintManager();
	private InvoiceTypeConstraintManager invoiceTypeConstraintManager = new InvoiceTypeConstraintManager();

	public OrderTypeToInvoiceTypeTransformer() {
		this(null);
	}
	
	public OrderTypeToInvoiceTypeTransformer(UBL4JConfigurationBean ubl4JConfigurationBean) {
		// use the given ConfigurationBean if there is one,
		// otherwise fall back to the default configuration
		this.ubl4JConfigurationBean = ubl4JConfigurationBean == null ? UBL4JConfigurationBeanBuilder
				.getInstance() : ubl4JConfigurationBean;
	}
	
	/**
	 * Returns the result of adding to the manager's constraint collection, so false means that
	 * collection refused the entry.
	 */
	public boolean addOrderConstraint(OrderTypeConstraint orderTypeConstraint) {
		return orderTypeConstraintManager.getConstraints().add(orderTypeConstraint);
	}

	public boolean addInvoiceConstraint(InvoiceTypeConstraint invoiceTypeConstraint) {
		return invoiceTypeConstraintManager.getConstraints().add(invoiceTypeConstraint);
	}
	
	public boolean addInvoiceProcessUnit(InvoiceTypeProcessUnit invoiceTypeProcessUnit) {
		return invoiceTypeProcessUnitManager.getProcessUnits().add(invoiceTypeProcessUnit);
	}

	public InvoiceType read(InputStream isInvoiceType) throws UBL4JException {
		return InvoiceTypeUnMarshaller.unMarshal(isInvoiceType);
	}
	
	/**
	 * Unmarshals the stream as an order and sends it through the same pipeline as
	 * create(OrderType).
	 */
	public InvoiceType create(InputStream isOrderType) throws UBL4JException {
		return create(OrderTypeUnMarshaller.unMarshal(isOrderType));
	}
	
	public void write(InvoiceType invoiceType, OutputStream osInvoiceType) throws UBL4JException {
		// Invoices are always written with the encoding name UTF-8.
		InvoiceTypeMarshaller.marshal(invoiceType, osInvoiceType, "UTF-8");
	}
	
	/**
	 * Each stage may return a different object, so every result is reassigned before the next
	 * stage runs. The order of stages matters: invoice constraints see the helper's output before
	 * invoice process units change it.
	 */
	public InvoiceType create(OrderType orderType) throws UBL4JException {
		orderType = orderTypeConstraintManager.process(orderType, ubl4JConfigurationBean);
		orderType = orderTypeProcessUnitManager.process(orderType, ubl4JConfigurationBean);
		OrderTypeToInvoiceTypeTransformerHelper orderTypeToInvoiceTypeTransformerHelper = new OrderTypeToInvoiceTypeTransformerHelper(
				orderType);
		InvoiceType invoiceType = orderTypeToInvoiceTypeTransformerHelper.process();
		invoiceType = invoiceTypeConstraintManager.process(invoiceType, ubl4JConfigurationBean);
		invoiceType = invoiceTypeProcessUnitManager.process(invoiceType, ubl4JConfigurationBean);
		return invoiceType;
	}

	private String createActivityReport(OrderType orderType, InvoiceType invoiceType) {
		StringBuffer sb = new StringBuffer();
		sb.append(orderTypeConstraintManager.toString())
				.append(UBL4JConfigurationBeanBuilder.REC_SEP);
		sb.append("Parsed the OrderType with ID ='")
				.append(orderType.getID().getValue()).append("' ");
		sb.append(
				"and produced the InvoiceType with ID = '")
				.append(invoiceType.getID().getValue()).append("'")
				.append(UBL4JConfigurationBeanBuilder.REC_SEP);
		sb
				.append(invoiceTypeProcessUnitManager.toString());
		return sb.toString();
	}

}
