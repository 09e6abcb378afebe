/*
 * Copies fields of one UBL order into a new invoice. The constructor only stores the order.
 * process() fills the invoice held in a field through a fixed sequence of private steps and
 * returns it, so calling process() twice on one helper appends invoice lines, payment means and
 * notes a second time. Most steps copy an order value only when it is present. The currency steps
 * depend on their order, and order lines become invoice lines one for one.
 */
package org.pelmevel.ubl4j.core.common;

import java.util.Iterator;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.LineItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PricingCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.QuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.RequestedInvoiceCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TaxCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.invoice.InvoiceTypeHelper;

public class OrderTypeToInvoiceTypeTransformerHelper {

	/**
	 * Created once per helper and returned by both process() and getInvoiceType(), so both give
	 * the same object.
	 */
	private InvoiceType invoiceType = new InvoiceType();
	private OrderType orderType;
	
	/**
	 * If this text appears anywhere in the order's first note, all notes go to payment terms
	 * instead of invoice notes.
	 */
	public static final String PAYMENT_TERMS_LABEL = "Payment Terms";
	
	public OrderTypeToInvoiceTypeTransformerHelper( OrderType orderType ){
		
		this.orderType = orderType;
		
	}
	
	/**
	 * The order's DocumentCurrencyCode is copied near the start, and the
	 * RequestedInvoiceCurrencyCode is applied last only if the invoice code is still null. An
	 * order with document code EUR and requested USD gives an invoice in EUR; an order with only
	 * USD requested gives USD.
	 */
	public InvoiceType process() {

		setIDAndOrderReference();
		setDocumentCurrencyCodeTypeBasedOnDocumentCurrencyCode();
		setIssueDate();
		setAccountingSupplierParty();
		setBuyerCustomerParty();
		addInvoiceLines();
		setLegalMonetaryTotal();
		addPaymentMeans();
		addNotes();
		setIssueTime();
		setDocumentCurrencyCodeBasedOnRequestedInvoiceCurrencyCode();
		return invoiceType;
	}

	
	private void setLegalMonetaryTotal() {
		// implementation note : there is no element in an order that contains such information
		// therefore the convention is to obtain the information from AnticipatedMonetaryTotal
		MonetaryTotalType monetaryTotalType = orderType.getAnticipatedMonetaryTotal();
		if( monetaryTotalType != null ) {
			invoiceType.setLegalMonetaryTotal( monetaryTotalType );
		}
	}
		
	private void setAccountingSupplierParty() {
		invoiceType.setAccountingSupplierParty( orderType.getSellerSupplierParty());
	}

	private void setBuyerCustomerParty() {
		invoiceType.setAccountingCustomerParty( orderType.getBuyerCustomerParty());
	}
	
	
	/**
	 * Expects every order line to carry a line item with a quantity. The quantity value and unit
	 * code go into a new InvoicedQuantityType because the invoice line needs that type, while ID,
	 * price and item are passed straight to the invoice line.
	 */
	private void addInvoiceLines() {
		List<OrderLineType> orderLineTypes = orderType.getOrderLine();
		for (Iterator<OrderLineType> iter = orderLineTypes.iterator(); iter.hasNext();) {
			
			OrderLineType orderLineType = iter.next();
			LineItemType lineItemType = orderLineType.getLineItem();
			InvoiceLineType invoiceLineType = new InvoiceLineType();

			invoiceLineType.setID(lineItemType.getID());
			
			QuantityType quantityType = lineItemType.getQuantity();
			InvoicedQuantityType invoicedQuantityType = new InvoicedQuantityType();
			invoicedQuantityType.setValue(quantityType.getValue());
			invoicedQuantityType.setUnitCode(quantityType.getUnitCode());
			invoiceLineType.setInvoicedQuantity(invoicedQuantityType);

			PriceType priceType = lineItemType.getPrice();
			invoiceLineType.setPrice(priceType);
			
			ItemType itemType = lineItemType.getItem();
			invoiceLineType.setItem(itemType);
			
			invoiceType.getInvoiceLine().add(invoiceLineType);
		}
	}
	
	/**
	 * Runs last in process(), so the null check makes this a fallback used only when the order had
	 * no DocumentCurrencyCode.
	 */
	private void setDocumentCurrencyCodeBasedOnRequestedInvoiceCurrencyCode() {
		RequestedInvoiceCurrencyCodeType requestedInvoiceCurrencyCode = orderType.getRequestedInvoiceCurrencyCode();
		if( requestedInvoiceCurrencyCode != null && invoiceType.getDocumentCurrencyCode() == null ) {
			String value = requestedInvoiceCurrencyCode.getValue();	
			invoiceType.setDocumentCurrencyCode( InvoiceTypeHelper.createDocumentCurrencyCodeType( value ));
		}
	}

	private void setDocumentCurrencyCodeTypeBasedOnDocumentCurrencyCode() {
		DocumentCurrencyCodeType dcc = orderType.getDocumentCurrencyCode();
		if( dcc != null ) {
			invoiceType.setDocumentCurrencyCode(dcc);
		}
	}

	private void setPricingCurrencyCode() {
		PricingCurrencyCodeType pricingCurrencyCodeType = orderType.getPricingCurrencyCode();
		if( pricingCurrencyCodeType != null ) {
			invoiceType.setPricingCurrencyCode(pricingCurrencyCodeType);
		}
	}
	
	private void setTaxCurrencyCode() {
		TaxCurrencyCodeType taxCurrencyCodeType = orderType.getTaxCurrencyCode();
		if( taxCurrencyCodeType != null ) {
			invoiceType.setTaxCurrencyCode(taxCurrencyCodeType);
		}
	}
	
	
	/**
	 * When the order has no ID, the invoice gets neither an ID nor an order reference. Otherwise
	 * the order ID serves both, and the sales order ID is passed along to the reference.
	 */
	private void setIDAndOrderReference() {
		IDType idType = orderType.getID();
		if (idType != null) {
			invoiceType.setID(idType);
			invoiceType.setOrderReference(InvoiceTypeHelper.createOrderReferenceType( idType, orderType.getSalesOrderID() ));
		}
	}
	
	private void setIssueDate() {
		IssueDateType issueDateType = orderType.getIssueDate();
		if (issueDateType != null) {
			invoiceType.setIssueDate(issueDateType);
		}
	}
	
	private void setIssueTime() {
		IssueTimeType issueTimeType = orderType.getIssueTime();
		if (issueTimeType != null) {
			invoiceType.setIssueTime(issueTimeType);
		}
	}
	
	/**
	 * The order holds at most one payment means, which becomes one entry in the invoice's payment
	 * means list.
	 */
	private void addPaymentMeans() {
		PaymentMeansType paymentMeansType = orderType.getPaymentMeans();
		if (paymentMeansType != null) {
			invoiceType.getPaymentMeans().add(paymentMeansType);
		}
	}
	
	/**
	 * Only the first note decides the route. Notes ["Payment Terms: 30 days", "Gift wrap"] both go
	 * into one PaymentTermsType, while ["Gift wrap", "Payment Terms: 30 days"] both become invoice
	 * notes.
	 */
	private void addNotes() {
		List<NoteType> noteTypes = orderType.getNote();
		if( noteTypes != null && !noteTypes.isEmpty() ) {
			String firstLine = noteTypes.get(0).getValue();
			if (firstLine.contains(PAYMENT_TERMS_LABEL)) {
				addPaymentTerms(noteTypes);
			} else {
				invoiceType.getNote().addAll(noteTypes);
			}
		}
	}
	
	/**
	 * Wraps all given notes in a single new PaymentTermsType; an empty or null list adds nothing.
	 */
	private void addPaymentTerms(List<NoteType> noteTypes) {
		PaymentTermsType paymentTermsType = new PaymentTermsType();
		if( noteTypes != null && !noteTypes.isEmpty() ) {
			paymentTermsType.getNote().addAll( noteTypes );
			invoiceType.getPaymentTerms().add(paymentTermsType);
		}
	}

	public InvoiceType getInvoiceType() {
		return invoiceType;
	}

	public OrderType getOrderType() {
		return orderType;
	}

	
}
