/*
 * Static factories that wrap plain values in the UBL invoice types, plus one that names and
 * creates the invoice output file. Each factory builds new objects on every call and hands its
 * arguments to the setters without checking them. createMonetaryTotalType reuses
 * createLineExtensionAmountType, so its subtotal and payable amount carry the same currency. Only
 * createDefaultInvoiceFile has side effects: it reads the output directory from
 * UBL4JConfigurationBeanBuilder and creates the file on disk.
 */
package org.pelmevel.ubl4j.core.invoice;

import com.plainsource.commons.util.CalendarUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BaseQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.SalesOrderIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.apache.commons.io.FileUtils;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

/**
 * Static factories for the parts of an invoice that the transformer and the process units build.
 */
public class InvoiceTypeHelper {

	/**
	 * The class holds no state and is never instantiated; every member is static.
	 */
	private InvoiceTypeHelper() {}

	/**
	 * The code is stored as given, with no lookup in a code list; for example, "EUR" simply
	 * becomes the element value.
	 */
	public static DocumentCurrencyCodeType createDocumentCurrencyCodeType(String currencyCode) {
		DocumentCurrencyCodeType documentCurrencyCodeType = new DocumentCurrencyCodeType();
		documentCurrencyCodeType.setValue(currencyCode);
		return documentCurrencyCodeType;
	}

	/**
	 * Either ID may be null, and the reference is built from whatever is passed.
	 */
	public static OrderReferenceType createOrderReferenceType(IDType orderID, SalesOrderIDType salesOrderID) {
		OrderReferenceType orderReferenceType = new OrderReferenceType();
		orderReferenceType.setID(orderID);
		orderReferenceType.setSalesOrderID(salesOrderID);
		return orderReferenceType;
	}

	/**
	 * The unit code and the amount are kept apart; for example, unit "C62" with quantity 3 is how
	 * the example order's books appear in the PDF.
	 */
	public static BaseQuantityType createBaseQuantityType(String unitCode, BigDecimal quantity) {
		BaseQuantityType baseQuantityType = new BaseQuantityType();
		baseQuantityType.setUnitCode(unitCode);
		baseQuantityType.setValue(quantity);
		return baseQuantityType;
	}

	/**
	 * This currency is the code-list enum type, unlike the document currency code, which is a
	 * plain string.
	 */
	public static LineExtensionAmountType createLineExtensionAmountType(BigDecimal amount, CurrencyCodeContentType currency) {
		LineExtensionAmountType lineExtensionAmountType = new LineExtensionAmountType();
		lineExtensionAmountType.setValue(amount);
		lineExtensionAmountType.setCurrencyID(currency);
		return lineExtensionAmountType;
	}

	/**
	 * Only the total tax amount is set; no per-category tax subtotals are added to the TaxTotal.
	 */
	public static TaxTotalType createTaxTotalType(BigDecimal taxAmount, CurrencyCodeContentType currency) {
		TaxAmountType taxAmountType = new TaxAmountType();
		taxAmountType.setValue(taxAmount);
		taxAmountType.setCurrencyID(currency);
		TaxTotalType taxTotalType = new TaxTotalType();
		taxTotalType.setTaxAmount(taxAmountType);
		return taxTotalType;
	}

	/**
	 * The subtotal is the line extension amount, the total the payable amount.
	 */
	public static MonetaryTotalType createMonetaryTotalType(BigDecimal total, BigDecimal subtotal, CurrencyCodeContentType currency) {
		// Mind the argument order, total first. In the example invoice, subtotal 1669.70 becomes
		// the line extension amount and total 1968.979 becomes the payable amount.
		MonetaryTotalType monetaryTotalType = new MonetaryTotalType();
		monetaryTotalType.setLineExtensionAmount(createLineExtensionAmountType(subtotal, currency));
		PayableAmountType payableAmountType = new PayableAmountType();
		payableAmountType.setValue(total);
		payableAmountType.setCurrencyID(currency);
		monetaryTotalType.setPayableAmount(payableAmountType);
		return monetaryTotalType;
	}

	/**
	 * The whole terms text goes into one Note. Callers that want several notes add them to
	 * getNote() of the result.
	 */
	public static PaymentTermsType createPaymentTermsType(String paymentTerms) {
		NoteType noteType = new NoteType();
		noteType.setValue(paymentTerms);
		PaymentTermsType paymentTermsType = new PaymentTermsType();
		paymentTermsType.getNote().add(noteType);
		return paymentTermsType;
	}

	/**
	 * The file "issue date (yyyy-MM-dd)_ID" plus the suffix in the configured output directory,
	 * created so that it exists and can be written.
	 */
	public static File createDefaultInvoiceFile(InvoiceType invoiceType, String suffix) throws IOException {
		// For issue date 2026-12-01, ID 2026-0042 and suffix ".html", this gives
		// 2026-12-01_2026-0042.html, which is the name the tests look for. A missing issue date or
		// ID makes the getValue() chain throw NullPointerException.
		String issueDate = CalendarUtil.toLocalDate(invoiceType.getIssueDate().getValue()).toString("yyyy-MM-dd");
		File invoiceFile = new File(UBL4JConfigurationBeanBuilder.getInstance().getOutputDir(),
				issueDate + "_" + invoiceType.getID().getValue() + suffix);
		// Commons IO touch creates missing parent directories and the file when it is absent; an
		// existing file keeps its content and only gets a new modification time.
		FileUtils.touch(invoiceFile);
		return invoiceFile;
	}
}
