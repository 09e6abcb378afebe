/*
 * Tests how work time is converted. WorkTimeUnit converts between hours and days at a given number
 * of hours per day. QuantityConverter rescales an invoiced quantity together with its unit price.
 * With conversion enabled in the configuration, the order-to-invoice transformer stores lines in
 * the persistence unit, and the HTML renderer shows them again in the display unit.
 */
package org.pelmevel.ubl4j.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PriceAmountType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.junit.Test;
import org.pelmevel.ubl4j.ExampleOrder;
import org.pelmevel.ubl4j.core.common.OrderTypeToInvoiceTypeTransformer;
import org.pelmevel.ubl4j.core.common.text.QuantityConverter;
import org.pelmevel.ubl4j.core.common.text.html.HtmlInvoiceRendererFactory;

public class WorkTimeConversionTest {

    @Test
    public void convertsBetweenHoursAndDaysRoundingToOneDecimal() {
        WorkTimeUnit eightHourDays = WorkTimeUnit.createInstance("HUR", new BigDecimal("8"));
        // 1.25 days at 7.5 hours a day is 9.375 hours, given as 9.4 at one decimal.
        assertEquals(new BigDecimal("9.4"), WorkTimeUnit.createInstance("DAY", new BigDecimal("7.5")).toHours(new BigDecimal("1.25")));
        // each caller keeps its own hours per day
        WorkTimeUnit.createInstance("HUR", new BigDecimal("7"));
        // 19 / 8 = 2.375 gives 2.4; had the 7-hour instance above changed this one, the result
        // would be 2.7.
        assertEquals(new BigDecimal("2.4"), eightHourDays.toDays(new BigDecimal("19")));
        // 0.25 days yields 0.2 at one decimal.
        assertEquals(new BigDecimal("0.2"), WorkTimeUnit.DAYS.truncate(new BigDecimal("0.25")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnUnknownUnitCode() {
        // The lowercase "hur" is refused, so the unit code must match exactly.
        WorkTimeUnit.createInstance("hur", BigDecimal.ONE);
    }

    /**
     * Builds the two objects QuantityConverter works on: a quantity with its unit code, and a
     * price that carries only an amount.
     */
    private QuantityConverter converter(String quantity, String unitCode, String price) {
        InvoicedQuantityType quantityType = new InvoicedQuantityType();
        quantityType.setValue(new BigDecimal(quantity));
        quantityType.setUnitCode(unitCode);
        PriceAmountType priceAmount = new PriceAmountType();
        priceAmount.setValue(new BigDecimal(price));
        PriceType priceType = new PriceType();
        priceType.setPriceAmount(priceAmount);
        return new QuantityConverter(quantityType, priceType);
    }

    @Test
    public void convertsQuantityAndUnitPriceTogether() {
        QuantityConverter hours = converter("16", "HUR", "95.00");
        // 16 hours at 8 hours a day is 2.0 days, and the price per day becomes 95.00 × 8 = 760.00;
        // the line total stays 1520.
        hours.convert(WorkTimeUnit.DAYS, new BigDecimal("8"));
        assertEquals("DAY", hours.getInvoicedQuantityType().getUnitCode());
        assertEquals(new BigDecimal("2.0"), hours.getInvoicedQuantityType().getValue());
        assertEquals(new BigDecimal("760.00"), hours.getPriceType().getPriceAmount().getValue());

        QuantityConverter days = converter("2", "DAY", "1000");
        // 2 days of 7 hours is 14.0 hours at 1000 / 7 = 142.857…, rounded to 142.86; 14.0 × 142.86
        // is 2000.04, so rounding shifts the total.
        days.convert(WorkTimeUnit.HOURS, new BigDecimal("7"));
        assertEquals(new BigDecimal("14.0"), days.getInvoicedQuantityType().getValue());
        assertEquals(new BigDecimal("142.86"), days.getPriceType().getPriceAmount().getValue());

        QuantityConverter same = converter("3", "DAY", "10");
        same.convert(WorkTimeUnit.createInstance("DAY", new BigDecimal("8")), new BigDecimal("8"));
        // BigDecimal equals compares scale, so 3 rather than 3.0 shows the value was left
        // untouched when the unit already matched.
        assertEquals(new BigDecimal("3"), same.getInvoicedQuantityType().getValue());
    }

    @Test
    public void storesHoursAsDaysAndShowsThemInTheDisplayUnit() throws Exception {
        UBL4JConfigurationBean configuration = UBL4JConfigurationBeanBuilder.getInstance();
        configuration.setWorkTimeUnitConversionEnabled(true);
        // Lines are stored in days and shown in hours, with 8 hours a day on both sides so the two
        // conversions reverse each other.
        configuration.setPersistenceWorkTimeUnit(WorkTimeUnit.createInstance("DAY", new BigDecimal("8")));
        configuration.setDisplayWorkTimeUnit(WorkTimeUnit.createInstance("HUR", new BigDecimal("8")));

        // conversion takes lines in hours and days alone
        OrderType order = ExampleOrder.read();
        // After this removal, the first invoice line is the one traced below: 16 hours at 95.00
        // stored as 2.0 days at 760.00.
        order.getOrderLine().remove(1);
        InvoiceType invoice = new OrderTypeToInvoiceTypeTransformer(configuration).create(order);
        InvoiceLineType line = invoice.getInvoiceLine().get(0);
        assertEquals("DAY", line.getInvoicedQuantity().getUnitCode());
        assertEquals(new BigDecimal("2.0"), line.getInvoicedQuantity().getValue());
        assertEquals(new BigDecimal("760.00"), line.getPrice().getPriceAmount().getValue());
        // compareTo ignores scale, because 2.0 × 760.00 may not carry the same scale as 1520.00.
        assertEquals(0, new BigDecimal("1520.00").compareTo(line.getLineExtensionAmount().getValue()));

        ByteArrayOutputStream html = new ByteArrayOutputStream();
        new HtmlInvoiceRendererFactory().createInvoiceRenderer(invoice, null, configuration).render(html);
        String text = new String(html.toByteArray(), StandardCharsets.UTF_8);
        // Rendering converts back to hours: 2.0 days × 8 gives 16, and 760.00 / 8 gives 95,00,
        // written with a comma as the decimal separator.
        assertTrue(text, text.contains("<td class=\"number\">16</td>\n    <td>hours</td>\n    <td class=\"number\">95,00</td>"));
    }
}
