/*
 * These tests run the library's read, write, transform and render calls on the example order,
 * often after changing it in memory. They check the invoice that comes out, or the exception
 * thrown, against the mapping rules: tax sums, reuse of process units, schema validation, how
 * notes map to payment terms, and refusal of a future issue date.
 */
package org.pelmevel.ubl4j.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import javax.xml.datatype.DatatypeFactory;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.pelmevel.ubl4j.ExampleOrder;
import org.pelmevel.ubl4j.core.common.FailedToRespectConstraintException;
import org.pelmevel.ubl4j.core.common.FailedToUnMarshalException;
import org.pelmevel.ubl4j.core.common.OrderTypeToInvoiceTypeTransformer;
import org.pelmevel.ubl4j.core.common.text.InvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.InvoiceRendererManager;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypePersistence;
import org.pelmevel.ubl4j.core.order.OrderTypePersistence;
import org.pelmevel.ubl4j.core.order.pu.OrderTypeProcessUnitManager;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

/**
 * The library calls, and the rules of the mapping from order to invoice.
 */
public class OrderToInvoiceTest {

    @Test
    public void libraryCallsReadWriteTransformAndRender() throws Exception {
        // A full round trip: write the order to bytes, transform it, write the invoice, then read
        // and write it again. The two invoice strings must match exactly, so both writers must
        // produce identical XML.
        OrderTypePersistence orderPersistence = new OrderTypePersistence();
        ByteArrayOutputStream order = new ByteArrayOutputStream();
        orderPersistence.write(ExampleOrder.read(), order, "UTF-8");

        OrderTypeToInvoiceTypeTransformer transformer = new OrderTypeToInvoiceTypeTransformer();
        InvoiceType created = transformer.create(new ByteArrayInputStream(order.toByteArray()));
        ByteArrayOutputStream invoice = new ByteArrayOutputStream();
        transformer.write(created, invoice);

        InvoiceTypePersistence invoicePersistence = new InvoiceTypePersistence();
        InvoiceType read = invoicePersistence.read(new ByteArrayInputStream(invoice.toByteArray()));
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        invoicePersistence.write(read, written, "UTF-8");
        assertEquals(new String(invoice.toByteArray(), StandardCharsets.UTF_8), new String(written.toByteArray(), StandardCharsets.UTF_8));

        // With no template and a null output stream, the renderer writes to the default file named
        // from issue date and ID. Deleting that file first ensures the check reads this run's
        // output.
        InvoiceRenderer renderer = InvoiceRendererManager.createInvoiceRendererFactory(OutputFormat.HTML)
                .createInvoiceRenderer(read, null, UBL4JConfigurationBeanBuilder.getInstance());
        File defaultFile = new File(UBL4JConfigurationBeanBuilder.getOutputDir(), "2026-12-01_2026-0042.html");
        defaultFile.delete();
        renderer.render(null);
        assertTrue(ExampleOrder.read(defaultFile).contains("<td>Process handbook, printed</td>"));
    }

    @Test
    public void aLineTaxTotalAddsUpEveryTaxCategoryOfItsItem() throws Exception {
        OrderType order = ExampleOrder.read();
        // Gives the first line's item the second line's tax category as well, so the item is taxed
        // at both rates shown below.
        order.getOrderLine().get(0).getLineItem().getItem().getClassifiedTaxCategory()
                .add(ExampleOrder.read().getOrderLine().get(1).getLineItem().getItem().getClassifiedTaxCategory().get(0));
        InvoiceType invoice = new OrderTypeToInvoiceTypeTransformer().create(order);
        // 1520.00 x 0.19 + 1520.00 x 0.07
        assertEquals(0, new BigDecimal("395.20").compareTo(invoice.getInvoiceLine().get(0).getTaxTotal().get(0).getTaxAmount().getValue()));
        // The invoice tax is this line's 395.20 plus the second line's 10.479, which gives
        // 405.679.
        assertEquals(0, new BigDecimal("405.679").compareTo(invoice.getTaxTotal().get(0).getTaxAmount().getValue()));
    }

    @Test
    public void orderProcessUnitsRunAgainWithTheStoredConfiguration() throws Exception {
        // The same manager is used twice, the second time with a null configuration. The test
        // expects that call to work from what the first call left behind, and still exactly one
        // process unit afterwards, so units must not be registered again.
        OrderTypeProcessUnitManager manager = new OrderTypeProcessUnitManager();
        manager.process(ExampleOrder.read(), UBL4JConfigurationBeanBuilder.getInstance());
        manager.process(ExampleOrder.read(), null);
        assertEquals(1, manager.getProcessUnits().size());
    }

    @Test
    public void anOrderThatFailsTheSchemaIsNotRead() throws Exception {
        // Removing the required IssueDate makes the order fail the schema. Reading must then throw
        // FailedToUnMarshalException, and its message must name the element.
        String order = ExampleOrder.read(ExampleOrder.FILE).replace("<cbc:IssueDate>2026-12-01</cbc:IssueDate>", "");
        try {
            new OrderTypePersistence().read(new ByteArrayInputStream(order.getBytes(StandardCharsets.UTF_8)));
            fail();
        } catch (FailedToUnMarshalException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("IssueDate"));
        }
    }

    @Test
    public void notesStartingWithPaymentTermsBecomeThePaymentTerms() throws Exception {
        // With the full example order, no invoice notes remain and the first payment terms hold
        // two notes.
        InvoiceType invoice = ExampleOrder.createInvoice();
        assertEquals(0, invoice.getNote().size());
        assertEquals(2, invoice.getPaymentTerms().get(0).getNote().size());

        OrderType order = ExampleOrder.read();
        // After the first order note is removed, the remaining note stays a plain invoice note
        // instead of becoming payment terms.
        order.getNote().remove(0);
        invoice = new OrderTypeToInvoiceTypeTransformer().create(order);
        assertEquals("Please quote the invoice number with your payment.", invoice.getNote().get(0).getValue());
    }

    @Test
    public void anInvoiceDatedInTheFutureIsRefused() throws Exception {
        OrderType order = ExampleOrder.read();
        // Joda's LocalDate.toString() gives yyyy-MM-dd, which newXMLGregorianCalendar parses as a
        // date. Today must pass, while tomorrow must throw a constraint error whose text names
        // FutureIssueDateNotAllowed.
        order.getIssueDate().setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(new LocalDate().toString()));
        new OrderTypeToInvoiceTypeTransformer().create(order);

        order.getIssueDate().setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(new LocalDate().plusDays(1).toString()));
        try {
            new OrderTypeToInvoiceTypeTransformer().create(order);
            fail();
        } catch (FailedToRespectConstraintException e) {
            assertTrue(e.toString(), e.toString().contains("FutureIssueDateNotAllowed"));
        }
    }
}
