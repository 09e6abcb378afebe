/*
 * Tests for SingleCurrencyConstraint, which checks that every currency code in an order agrees:
 * the document currency, line amounts, tax-scheme currencies and the requested invoice currency. A
 * respected order gets its requested invoice currency filled in, so isRespected changes the order
 * it checks. After a failure, toString reports the expected currency and the one found.
 */
package org.pelmevel.ubl4j.core.order.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.LineItemType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.RequestedInvoiceCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.junit.Test;
import org.pelmevel.ubl4j.ExampleOrder;
import org.pelmevel.ubl4j.core.order.OrderTypePersistence;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

public class SingleCurrencyConstraintTest {

    /**
     * JUnit creates a new test instance, and so a new constraint, for each test method.
     */
    private final SingleCurrencyConstraint constraint = new SingleCurrencyConstraint();

    @Test
    public void fillsInTheRequestedInvoiceCurrencyOfASingleCurrencyOrder() throws Exception {
        OrderType order = ExampleOrder.read();
        // The check sets the requested invoice currency as a side effect, which is why it reads
        // EUR afterwards.
        assertTrue(constraint.isRespected(order));
        assertEquals("EUR", order.getRequestedInvoiceCurrencyCode().getValue());
    }

    @Test
    public void takesTheReferenceFromEachOrderItChecks() throws Exception {
        // The same instance checks an EUR order and then a USD order. The second check passes only
        // if the reference currency comes from each order anew, not from the previous call.
        assertTrue(constraint.isRespected(ExampleOrder.read()));
        // no document currency, and no price on the first line
        String dollars = ExampleOrder.read(ExampleOrder.FILE).replace("EUR", "USD")
                .replace("<cbc:DocumentCurrencyCode>USD</cbc:DocumentCurrencyCode>", "");
        OrderType order = new OrderTypePersistence().read(new ByteArrayInputStream(dollars.getBytes(StandardCharsets.UTF_8)));
        order.getOrderLine().get(0).getLineItem().setPrice(null);
        assertTrue(constraint.toString(), constraint.isRespected(order));
        assertEquals("USD", order.getRequestedInvoiceCurrencyCode().getValue());
    }

    @Test
    public void leavesATaxSchemeWithoutCurrencyUncompared() throws Exception {
        OrderType order = ExampleOrder.read();
        // A tax scheme with no currency code is skipped, not counted as a mismatch.
        order.getOrderLine().get(1).getLineItem().getItem().getClassifiedTaxCategory().get(0).getTaxScheme().setCurrencyCode(null);
        assertTrue(constraint.isRespected(order));
    }

    @Test
    public void rejectsALineAmountInAnotherCurrency() throws Exception {
        OrderType order = ExampleOrder.read();
        // The amount has a currency but no value; the currency alone is enough to cause the
        // mismatch and the exact message checked below.
        LineExtensionAmountType amount = new LineExtensionAmountType();
        amount.setCurrencyID(CurrencyCodeContentType.USD);
        order.getOrderLine().get(1).getLineItem().setLineExtensionAmount(amount);
        assertFalse(constraint.isRespected(order));
        assertEquals("SingleCurrencyConstraint expected all currencies to be 'EUR' but found occurrences of 'USD'", constraint.toString());
    }

    @Test
    public void rejectsATaxSchemeInAnotherCurrency() throws Exception {
        OrderType order = ExampleOrder.read();
        LineItemType lineItem = order.getOrderLine().get(1).getLineItem();
        // Changes the existing tax-scheme currency code in place to GBP.
        lineItem.getItem().getClassifiedTaxCategory().get(0).getTaxScheme().getCurrencyCode().setValue("GBP");
        assertFalse(constraint.isRespected(order));
        assertTrue(constraint.toString(), constraint.toString().endsWith("'GBP'"));
    }

    @Test
    public void rejectsAnotherRequestedInvoiceCurrency() throws Exception {
        OrderType order = ExampleOrder.read();
        // A requested currency that is already set is compared with the rest, not overwritten, so
        // CHF against EUR fails.
        RequestedInvoiceCurrencyCodeType requested = new RequestedInvoiceCurrencyCodeType();
        requested.setValue("CHF");
        order.setRequestedInvoiceCurrencyCode(requested);
        assertFalse(constraint.isRespected(order));
    }
}
