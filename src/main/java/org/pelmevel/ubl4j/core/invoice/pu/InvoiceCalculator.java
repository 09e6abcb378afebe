/*
 * Recalculates an invoice's amounts in place. For each line it optionally converts work-time
 * quantities, sets the line extension amount to price times quantity, computes tax per classified
 * tax category, and adds to running subtotal and tax sums. It then writes an invoice-level tax
 * total and a legal monetary total built from subtotal plus tax. The sums and the currency are
 * instance fields that start at zero or null and are only ever added to or set once, so each
 * process call builds on whatever earlier calls on the same instance left there.
 */
package org.pelmevel.ubl4j.core.invoice.pu;

import java.math.BigDecimal;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PriceAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TaxableAmountType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.text.QuantityConverter;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeHelper;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

public class InvoiceCalculator extends AbstractProcessUnit implements InvoiceTypeProcessUnit {

    private InvoiceType invoiceType;
    /**
     * Running totals over the lines of the invoices passed to process; toString reports them.
     */
    private BigDecimal subtotalSum = BigDecimal.ZERO;
    private BigDecimal taxSum = BigDecimal.ZERO;
    private BigDecimal totalSum = BigDecimal.ZERO;
    /**
     * Currency of the first line's price, used for every amount this class creates, including
     * amounts for later lines whose price carries another currency.
     */
    private CurrencyCodeContentType invoiceLinePriceCurrency;


    @Override
    public InvoiceType process(InvoiceType it, UBL4JConfigurationBean ubl4JConfigurationBean) {
        this.invoiceType = it;

        // invoice line amounts
        List<InvoiceLineType> invoiceLineTypes = invoiceType.getInvoiceLine();

        for (InvoiceLineType invoiceLineType : invoiceLineTypes) {
            PriceType invoiceLineTypePrice = invoiceLineType.getPrice();
            PriceAmountType priceAmountType = invoiceLineTypePrice.getPriceAmount();
            BigDecimal priceAmount = priceAmountType.getValue();
            // Only the first line sets the currency, and it is never replaced afterwards.
            if (invoiceLinePriceCurrency == null) invoiceLinePriceCurrency = priceAmountType.getCurrencyID();
            InvoicedQuantityType invoicedQuantityType = invoiceLineType.getInvoicedQuantity();
            BigDecimal invoicedQuantity = invoicedQuantityType.getValue();

            // The subtotal below uses the price and quantity values read before this block, not
            // the converted ones.
            if (ubl4JConfigurationBean.isWorkTimeUnitConversionEnabled()) {
                QuantityConverter quantityConverter = new QuantityConverter(invoicedQuantityType, invoiceLineTypePrice);
                quantityConverter.convert(ubl4JConfigurationBean.getPersistenceWorkTimeUnit(), ubl4JConfigurationBean.getWorkHourPerDay());
                invoiceLineTypePrice.setPriceAmount(quantityConverter.getPriceType().getPriceAmount());
                invoiceLineType.setInvoicedQuantity(invoicedQuantityType);
                // The base quantity is set to one unit of the quantity's unit code, so the price
                // reads as a price per single unit.
                invoiceLineTypePrice.setBaseQuantity(InvoiceTypeHelper.createBaseQuantityType(invoicedQuantityType.getUnitCode(), BigDecimal.ONE));
            }
            // Example: a price of 12.50 and a quantity of 4 give 50.00, since BigDecimal.multiply
            // adds the two scales (2 + 0) and does no rounding.
            BigDecimal invoiceLineSubtotal = priceAmount.multiply(invoicedQuantity);
            invoiceLineType.setLineExtensionAmount(InvoiceTypeHelper.createLineExtensionAmountType(invoiceLineSubtotal, invoiceLinePriceCurrency));

            subtotalSum = subtotalSum.add(invoiceLineSubtotal);
            // This must follow the subtotal, because each category's tax is computed on this
            // line's subtotal.
            calculateInvoiceLineTax(invoiceLineType, invoiceLineSubtotal);
        }

        // On a first call totalSum starts at zero, so for example a subtotal of 50.00 and a tax of
        // 10.5000 give 60.5000.
        totalSum = totalSum.add(subtotalSum.add(taxSum));
        TaxTotalType taxTotalType = InvoiceTypeHelper.createTaxTotalType(taxSum, invoiceLinePriceCurrency);

        // Only the first invoice-level tax total is created or replaced; any further entries stay
        // as they were.
        if (invoiceType.getTaxTotal().isEmpty()) {
            invoiceType.getTaxTotal().add(taxTotalType);
        } else {
            invoiceType.getTaxTotal().set(0, taxTotalType);
        }

        invoiceType.setLegalMonetaryTotal(InvoiceTypeHelper.createMonetaryTotalType(totalSum, subtotalSum, invoiceLinePriceCurrency));

        return it;
    }

    /**
     * Computes tax for each classified tax category of a line and adds it to the invoice-wide
     * taxSum. The line's cumulative tax is stored as the amount of the line's first tax total,
     * which is created when the line has none.
     */
    private InvoiceLineType calculateInvoiceLineTax(InvoiceLineType invoiceLineType, BigDecimal invoiceLineSubtotal) {
        ItemType itemType = invoiceLineType.getItem();
        TaxTotalType invoiceLineTaxTotal = getInvoiceLineTaxTotal(invoiceLineType);


        // Null categories are skipped. Each remaining category adds its tax to the line's tax
        // total and to the invoice-wide taxSum.
        BigDecimal lineTaxSum = BigDecimal.ZERO;
        for (TaxCategoryType taxCategory : itemType.getClassifiedTaxCategory()) {
            if (taxCategory != null) {
                TaxSubtotalType taxSubtotalType = calculateInvoiceLineTaxForAllTaxCategories(invoiceLineSubtotal, taxCategory);
                // taxSum must be updated before the amount object is overwritten with the running
                // line sum, or tax from earlier categories would be counted again. Example:
                // categories giving 10 and 2 add 10 and then 2 to taxSum and leave the line tax at
                // 12.
                taxSum = taxSum.add(taxSubtotalType.getTaxAmount().getValue());
                lineTaxSum = lineTaxSum.add(taxSubtotalType.getTaxAmount().getValue());
                taxSubtotalType.getTaxAmount().setValue(lineTaxSum);
                invoiceLineTaxTotal.setTaxAmount(taxSubtotalType.getTaxAmount());
            }
        }

        // When the line already had a tax total, getInvoiceLineTaxTotal returned that same object,
        // so set(0, ...) puts it back in place. A line with no non-null category keeps its
        // existing total or gains a zero one.
        if (invoiceLineType.getTaxTotal().isEmpty()) {
            invoiceLineType.getTaxTotal().add(invoiceLineTaxTotal);
        } else {
            invoiceLineType.getTaxTotal().set(0, invoiceLineTaxTotal);
        }

        return invoiceLineType;
    }

    /**
     * Returns the line's first tax total, or a new zero total in the stored currency when the line
     * has none; a new total is not attached to the line here.
     */
    private TaxTotalType getInvoiceLineTaxTotal(InvoiceLineType invoiceLineType) {
        TaxTotalType taxTotalType;
        if (invoiceLineType.getTaxTotal() == null || invoiceLineType.getTaxTotal().isEmpty()) {
            taxTotalType = InvoiceTypeHelper.createTaxTotalType(BigDecimal.ZERO, invoiceLinePriceCurrency);
        } else {
            taxTotalType = invoiceLineType.getTaxTotal().get(0);
        }
        return taxTotalType;
    }

    /**
     * Tax is the taxable amount times the category percent as stored, so the percent must be a
     * fraction: 0.21 on 50.00 gives 10.5000. Both currencies come from the category's per-unit
     * amount, so the category must carry one.
     */
    private TaxSubtotalType calculateInvoiceLineTaxForAllTaxCategories(BigDecimal taxableAmount, TaxCategoryType taxCategory) {
        PercentType taxPercent = taxCategory.getPercent();
        TaxAmountType calculatedTaxAmount = new TaxAmountType();
        calculatedTaxAmount.setValue(taxableAmount.multiply(taxPercent.getValue()));
        calculatedTaxAmount.setCurrencyID(taxCategory.getPerUnitAmount().getCurrencyID());

        TaxableAmountType taxableAmountType = new TaxableAmountType();
        taxableAmountType.setCurrencyID(taxCategory.getPerUnitAmount().getCurrencyID());
        taxableAmountType.setValue(taxableAmount);

        TaxSubtotalType taxSubtotal = new TaxSubtotalType();
        taxSubtotal.setTaxAmount(calculatedTaxAmount);
        taxSubtotal.setPercent(taxCategory.getPercent());
        taxSubtotal.setTaxableAmount(taxableAmountType);
        taxSubtotal.setTaxCategory(taxCategory);

        return taxSubtotal;
    }

    /**
     * Returns the invoice from the last process call, or null before any call.
     */
    public InvoiceType getInvoiceType() {
        return invoiceType;
    }

    @Override
    public String toString() {
        // Sums are reported as held in the fields, which are zero before process runs.
        StringBuilder sb = new StringBuilder(super.toString(this)).append(": calculated the following sums: ");
        sb.append("Subtotal = ").append(subtotalSum).append("\t");
        sb.append("Tax = ").append(taxSum).append("\t");
        sb.append("Total = ").append(totalSum);
        return sb.toString();
    }
}
