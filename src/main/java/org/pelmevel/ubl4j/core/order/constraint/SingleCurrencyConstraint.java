/*
 * Checks that an order uses one currency throughout. The document currency code becomes the
 * reference; without it, the first currency met in the lines does. Each line's extension amount
 * and tax-scheme currency codes must match the reference, and so must the requested invoice
 * currency. When the order has no requested invoice currency, the reference is written into it, so
 * a check that passes can change the order. Both fields keep their state from the last call so
 * that toString can report it.
 */
package org.pelmevel.ubl4j.core.order.constraint;

import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.LineItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.RequestedInvoiceCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

public class SingleCurrencyConstraint implements OrderTypeConstraint {

    /**
     * The currency every amount must match; it stays null until the document code or a line
     * supplies one.
     */
    private CurrencyCodeContentType referenceCurrency;
    /**
     * The first currency found that differs from the reference; it stays null when the check
     * passes or fails only on the requested invoice currency.
     */
    private CurrencyCodeContentType errorCurrency;

    @Override
    public boolean isRespected(OrderType orderType) {

        // Nothing is kept from an order checked earlier.
        referenceCurrency = null;
        errorCurrency = null;

        DocumentCurrencyCodeType documentCurrencyCodeType = orderType.getDocumentCurrencyCode();
        if (documentCurrencyCodeType != null) {
            referenceCurrency = CurrencyCodeContentType.valueOf(documentCurrencyCodeType.getValue());
        }

        List<OrderLineType> orderLineTypes = orderType.getOrderLine();
        if (!orderLineTypes.isEmpty()) {

            for (OrderLineType orderLineType : orderLineTypes) {

                // Without a document currency, the price currency of the first line that has a
                // line item with a price becomes the reference. Later lines are compared against
                // it; before it, the first currency a line holds is the reference.
                if (referenceCurrency == null) {
                    LineItemType lineItemType = orderLineType.getLineItem();
                    if (lineItemType != null && lineItemType.getPrice() != null) {
                        referenceCurrency = lineItemType.getPrice().getPriceAmount().getCurrencyID();
                    }
                }

                // A line that fails here ends the whole check at once and leaves errorCurrency set
                // for toString.
                if (!isOrderLineCurrencyTheSame(orderLineType)) {
                    return false;
                }
            }
        }

        RequestedInvoiceCurrencyCodeType requestedInvoiceCurrencyCodeType = orderType.getRequestedInvoiceCurrencyCode();
        if (requestedInvoiceCurrencyCodeType != null) {

            // The comparison is by code string; for example, a reference of EUR against a
            // requested USD returns false.
            if (!referenceCurrency.value().equals(requestedInvoiceCurrencyCodeType.getValue())) {
                return false;
            }
        } else {
            // Only reached when the order has no requested invoice currency, so it gains one equal
            // to the reference; with a reference of EUR, the order now requests EUR invoices.
            setOrderRequestedInvoiceCurrencyCodeType(orderType);
        }

        return true;
    }
    private void setOrderRequestedInvoiceCurrencyCodeType(OrderType orderType) {
        if (orderType.getRequestedInvoiceCurrencyCode() == null) {
            RequestedInvoiceCurrencyCodeType requestedInvoiceCurrencyCodeType = new RequestedInvoiceCurrencyCodeType();
            requestedInvoiceCurrencyCodeType.setValue(referenceCurrency.value());

            orderType.setRequestedInvoiceCurrencyCode(requestedInvoiceCurrencyCodeType);
        }
    }

    private boolean isOrderLineCurrencyTheSame(OrderLineType orderLineType) {

        LineItemType lineItemType = orderLineType.getLineItem();

        // The line extension amount is optional. When present, its currency is compared as a
        // currency constant, after first becoming the reference if none is set yet.
        LineExtensionAmountType lineExtensionAmount = lineItemType.getLineExtensionAmount();
        if (lineExtensionAmount != null) {
            if (referenceCurrency == null) {
                referenceCurrency = lineExtensionAmount.getCurrencyID();
            }
            if (!referenceCurrency.equals(lineExtensionAmount.getCurrencyID())) {
                errorCurrency = lineExtensionAmount.getCurrencyID();

                return false;
            }
        }

        // Every classified tax category of the item is checked in list order, and the first
        // mismatch ends the line check.
        List<TaxCategoryType> taxCategoryTypes = lineItemType.getItem().getClassifiedTaxCategory();
        for (TaxCategoryType taxCategoryType : taxCategoryTypes) {
            TaxSchemeType taxSchemeType = taxCategoryType.getTaxScheme();
            // The tax scheme's currency code is optional; a scheme without one is not compared.
            if (taxSchemeType != null && taxSchemeType.getCurrencyCode() != null) {
                if (referenceCurrency == null) {
                    referenceCurrency = CurrencyCodeContentType.valueOf(taxSchemeType.getCurrencyCode().getValue());
                }
                // Tax-scheme codes are compared as strings against the reference code; for
                // example, a reference of USD and a scheme code of GBP record GBP as the error
                // currency.
                if (!referenceCurrency.value().equals(taxSchemeType.getCurrencyCode().getValue())) {
                    errorCurrency = CurrencyCodeContentType.valueOf(taxSchemeType.getCurrencyCode().getValue());

                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public String toString() {

        // Reports the state left by the last isRespected call; before any call, or after a pass,
        // the found currency prints as null.
        return getClass().getSimpleName() + " expected all currencies to be '" + referenceCurrency + "' but found occurrences of '" + errorCurrency + "'";
    }
}
