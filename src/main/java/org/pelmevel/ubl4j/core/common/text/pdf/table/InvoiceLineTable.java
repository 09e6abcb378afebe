/*
 * Builds the invoice-line table of a PDF invoice and adds it to the renderer: one header row, one
 * row per invoice line, then subtotal, tax and grand-total rows. The bean's list of invoice-line
 * labels picks the columns and their order. That same list drives both createInvoiceHeaders and
 * the row loop in render, which keeps headers and values aligned. Amounts become locale-aware
 * CurrencyDecimal values, and two separate settings decide whether header text and cell values
 * show the currency. decorateCell gives header cells, ordinary cells and total-row cells different
 * styling.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Rectangle;
import com.plainsource.commons.text.CurrencyDecimal;
import com.plainsource.commons.text.NumberWrapper;

import java.math.BigDecimal;
import java.util.Currency;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PriceAmountType;

import org.pelmevel.ubl4j.core.common.text.DefaultInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.QuantityConverter;
import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererBean;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFCellWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFHeaderCell;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFTotalDecimalCell;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFTotalHeaderCell;

public class InvoiceLineTable extends PDFTableWrapper {

    /**
     * Header text with SYMBOL or CODE gets the currency appended in parentheses. For cell values,
     * SYMBOL and CODE both only switch on includeCurrency, and NONE leaves the value unchanged.
     */
    public enum CurrencyDisplay {
        SYMBOL, CODE, NONE

    }

    private PDFInvoiceRenderer pdfInvoice;
    private PDFInvoiceRendererBean invoiceRendererBean;
    /**
     * Equals the length of the configured column widths; total rows use it to pad with blanks so
     * the label and value land in the last two columns.
     */
    private int numberOfColumn;

    public InvoiceLineTable(PDFInvoiceRenderer pdfInvoice) throws DocumentException {
        // The table gets one column per configured width, and decorateTable later passes the same
        // array to setTotalWidth.
        super(pdfInvoice.getInvoiceRendererBean().getInvoiceLineTableColumnWidths().length);
        this.pdfInvoice = pdfInvoice;
        this.invoiceRendererBean = pdfInvoice.getInvoiceRendererBean();
        this.numberOfColumn = pdfInvoice.getInvoiceRendererBean().getInvoiceLineTableColumnWidths().length;
    }

    private String formatHeaderCurrencyLabel(String label, String currency) {
        // For example, label "Price" and currency "EUR" give "Price (EUR)".
        return label + " (" + currency + ")";
    }

    private InvoiceLineTable createInvoiceHeaders() {
        // Marking the first row as a header makes iText repeat it at the top of each page when the
        // table breaks across pages.
        this.getTable().setHeaderRows(1);

        // One header cell is added per recognised label, in list order. render recognises the same
        // eight labels, so every row has the same number of cells as the header. The price,
        // subtotal, VAT and total headers pass through includeCurrencySymbolOrCode and may get the
        // currency appended.
        for (TextLabel label : invoiceRendererBean.getInvoiceLineLabelsToDisplay()) {
            if (label == TextLabel.INV_ITEM_DESCRIPTION) {
                addLabelHeaderCell(TextLabel.INV_ITEM_DESCRIPTION_LABEL.toString(pdfInvoice.getLocale()));
            }
            if (label == TextLabel.INV_ITEM_UNIT) {
                addLabelHeaderCell(TextLabel.INV_ITEM_UNIT_LABEL.toString(pdfInvoice.getLocale()));
            }
            if (label == TextLabel.INV_ITEM_QUANTITY) {
                addLabelHeaderCell(TextLabel.INV_ITEM_QUANTITY_LABEL.toString(pdfInvoice.getLocale()));
            }
            if (label == TextLabel.INV_ITEM_PRICE) {
                addLabelHeaderCell(includeCurrencySymbolOrCode(
                    TextLabel.INV_ITEM_PRICE_LABEL.toString(pdfInvoice.getLocale())));
            }
            if (label == TextLabel.INV_ITEM_VAT_RATE) {
                addLabelHeaderCell(TextLabel.INV_ITEM_VAT_RATE_LABEL.toString(pdfInvoice.getLocale()));
            }
            if (label == TextLabel.INV_ITEM_SUBTOTAL) {
                addLabelHeaderCell(includeCurrencySymbolOrCode(
                    TextLabel.INV_ITEM_SUBTOTAL_LABEL.toString(pdfInvoice.getLocale())));
            }
            if (label == TextLabel.INV_ITEM_VAT) {
                addLabelHeaderCell(includeCurrencySymbolOrCode(
                    TextLabel.INV_ITEM_VAT_LABEL.toString(pdfInvoice.getLocale())));
            }
            if (label == TextLabel.INV_ITEM_TOTAL) {
                addLabelHeaderCell(
                    includeCurrencySymbolOrCode(TextLabel.INV_ITEM_TOTAL_LABEL.toString(pdfInvoice.getLocale())));
            }
        }
        return this;
    }

    public void render() throws DocumentException {
        // createInvoiceHeaders returns this, so table is the same object that is styled and
        // finally added.
        InvoiceLineTable table = createInvoiceHeaders();

        for (InvoiceLineType invoiceLineType : pdfInvoice.getInvoiceType().getInvoiceLine()) {
            // The unit, quantity and price cells read from the returned converter instead of the
            // line itself; the other columns read the invoice line directly.
            QuantityConverter quantityConverter =
                DefaultInvoiceRenderer.convertInvoiceQuantityIfRequired(invoiceLineType.getInvoicedQuantity(),
                    invoiceLineType.getPrice(), pdfInvoice.getLocale(), pdfInvoice.getUbl4JConfigurationBean());

            // Computed once per line because both the subtotal and the total columns use it; it
            // has already passed through includeCurrencySymbolOrCode.
            CurrencyDecimal lineExtensionAmount = createLineExtensionAmount(invoiceLineType.getLineExtensionAmount());
            // Cells are appended in the same label order as the headers, with at most one cell per
            // label, so each value falls under its header.
            for (TextLabel label : invoiceRendererBean.getInvoiceLineLabelsToDisplay()) {
                if (label == TextLabel.INV_ITEM_DESCRIPTION) {
                    table.addValueCell(getInvoiceLineItemDescription(invoiceLineType),
                        invoiceRendererBean.getInvoiceLineFont());
                }

                if (label == TextLabel.INV_ITEM_UNIT) {
                    table.addValueCell(quantityConverter.getInvoicedQuantityType().getUnitCode(),
                        invoiceRendererBean.getInvoiceLineFont());
                }

                if (label == TextLabel.INV_ITEM_QUANTITY) {
                    // Formatting the quantity with the invoice locale lets decimal separators
                    // match the other amounts.
                    NumberWrapper quantity = new NumberWrapper(quantityConverter.getInvoicedQuantityType().getValue());
                    quantity.setLocale(pdfInvoice.getLocale());
                    table.addValueCell(quantity, invoiceRendererBean.getInvoiceLineFont());
                }

                if (label == TextLabel.INV_ITEM_PRICE) {
                    table.addValueCell(createLinePriceAmount(quantityConverter.getPriceType().getPriceAmount()),
                        invoiceRendererBean.getInvoiceLineFont());
                }

                if (label.equals(TextLabel.INV_ITEM_VAT_RATE)) {
                    NumberWrapper taxRate =
                        DefaultInvoiceRenderer.getTaxRateAsFormattedNumber(invoiceLineType, pdfInvoice.getLocale());
                    table.addValueCell(taxRate, invoiceRendererBean.getInvoiceLineFont());
                }

                if (label.equals(TextLabel.INV_ITEM_SUBTOTAL)) {
                    table.addValueCell(lineExtensionAmount, invoiceRendererBean.getInvoiceLineFont());
                }

                // assuming there is only single tax entry; a line needs one only when its VAT or
                // total column is shown, or get(0) throws
                if (label == TextLabel.INV_ITEM_VAT) {
                    table.addValueCell(createLineTaxAmount(invoiceLineType.getTaxTotal().get(0)),
                        invoiceRendererBean.getInvoiceLineFont());
                }

                if (label == TextLabel.INV_ITEM_TOTAL) {
                    // Line total is the line extension plus the first tax total's amount. For
                    // example, 100.00 plus 21.00 gives 121.00. The sum passes through the
                    // currency-display setting again.
                    CurrencyDecimal lineTotalAmount =
                        lineExtensionAmount.add(createLineTaxAmount(invoiceLineType.getTaxTotal().get(0)));
                    table.addValueCell(includeCurrencySymbolOrCode(lineTotalAmount),
                        invoiceRendererBean.getInvoiceLineFont());
                }
            }
        }

        // Total rows are appended after every line row and before the table is handed to the
        // renderer.
        table = createTotalRows(table);
        pdfInvoice.add(table);
    }

    private InvoiceLineTable createTotalRows(InvoiceLineTable table) {
        MonetaryTotalType monetaryTotalType = pdfInvoice.getInvoiceType().getLegalMonetaryTotal();
        // The tax total is not read from the document's tax totals. It is derived as payable
        // amount minus line extension total, so payable 121.00 and line extension 100.00 show
        // 21.00 as tax.
        CurrencyDecimal total = createGrandTotal(monetaryTotalType);
        CurrencyDecimal subtotal = createSubTotal(monetaryTotalType);
        CurrencyDecimal totalTax = total.subtract(subtotal);

        String subtotalLabel = TextLabel.INV_SUBTOTAL_LABEL.toString(pdfInvoice.getLocale());
        String totalLabel = TextLabel.INV_TOTAL_LABEL.toString(pdfInvoice.getLocale());
        String taxTotalLabel = TextLabel.INV_TAX_TOTAL_LABEL.toString(pdfInvoice.getLocale());

        // three empty rows separate the invoice lines from the totals
        table.addEmptyRow(3);
        // addTotalRow sets includeCurrency on each amount, so total rows always show the currency
        // whatever the value display setting is.
        table.addTotalRow(subtotalLabel, includeCurrencySymbolOrCode(subtotal));
        table.addTotalRow(taxTotalLabel, includeCurrencySymbolOrCode(totalTax));
        table.addTotalRow(totalLabel, includeCurrencySymbolOrCode(total));
        return table;
    }

    /**
     * Joins all item descriptions with no separator; a line without an item, or with no
     * descriptions, yields an empty string.
     */
    private String getInvoiceLineItemDescription(InvoiceLineType invoiceLineType) {
        StringBuilder sb = new StringBuilder();
        if (invoiceLineType.getItem() != null) {
            for (DescriptionType descriptionType : invoiceLineType.getItem().getDescription()) {
                sb.append(descriptionType.getValue());
            }
        }
        return sb.toString();
    }

    private CurrencyDecimal createLinePriceAmount(PriceAmountType amountType) {
        // The currency code must be a valid ISO 4217 code, because Currency.getInstance in
        // createCurrencyDecimal throws IllegalArgumentException otherwise.
        String currencyCode = amountType.getCurrencyID().value();
        BigDecimal amount = amountType.getValue();
        return includeCurrencySymbolOrCode(createCurrencyDecimal(amount, currencyCode));
    }

    private CurrencyDecimal createLineExtensionAmount(LineExtensionAmountType amountType) {
        String currencyCode = amountType.getCurrencyID().value();
        BigDecimal amount = amountType.getValue();
        return includeCurrencySymbolOrCode(createCurrencyDecimal(amount, currencyCode));
    }

    private CurrencyDecimal createLineTaxAmount(TaxTotalType amountType) {
        // Only the TaxTotal's overall tax amount is used; any tax subtotals inside it are not
        // read.
        String currencyCode = amountType.getTaxAmount().getCurrencyID().value();
        BigDecimal amount = amountType.getTaxAmount().getValue();
        return includeCurrencySymbolOrCode(createCurrencyDecimal(amount, currencyCode));
    }

    private String includeCurrencySymbolOrCode(String label) {
        // This switch reads the header display setting, while the CurrencyDecimal overload reads
        // the separate value display setting, so headers and cells can differ.
        switch (invoiceRendererBean.getInvoiceLineTableHeaderCurrencyDisplay()) {
            case SYMBOL:
                return formatHeaderCurrencyLabel(label, pdfInvoice.getCurrencySymbol());
            case CODE:
                return formatHeaderCurrencyLabel(label, pdfInvoice.getCurrencyCode());
            case NONE:
                return label;
            default:
                return label;
        }
    }

    private CurrencyDecimal includeCurrencySymbolOrCode(CurrencyDecimal currencyDecimal) {
        // The given object is changed in place and returned. SYMBOL and CODE both only set
        // includeCurrency, so they render the same here; NONE and default leave the flag as it
        // was.
        switch (invoiceRendererBean.getInvoiceLineTableCurrencyDisplay()) {
            case SYMBOL:
                currencyDecimal.setIncludeCurrency(true);
                return currencyDecimal;
            case CODE:
                currencyDecimal.setIncludeCurrency(true);
                return currencyDecimal;
            case NONE:
                return currencyDecimal;
            default:
                return currencyDecimal;
        }
    }

    /**
     * No currency-display setting is applied here; addTotalRow turns the currency on when the
     * total is written.
     */
    private CurrencyDecimal createGrandTotal(MonetaryTotalType monetaryTotalType) {
        PayableAmountType payableAmountType = monetaryTotalType.getPayableAmount();
        BigDecimal value = payableAmountType.getValue();
        String currencyCode = payableAmountType.getCurrencyID().value();
        return createCurrencyDecimal(value, currencyCode);
    }

    private CurrencyDecimal createSubTotal(MonetaryTotalType monetaryTotalType) {
        LineExtensionAmountType lineExtensionAmount = monetaryTotalType.getLineExtensionAmount();
        BigDecimal value = lineExtensionAmount.getValue();
        String currencyCode = lineExtensionAmount.getCurrencyID().value();
        return createCurrencyDecimal(value, currencyCode);
    }

    private CurrencyDecimal createCurrencyDecimal(BigDecimal amount, String currencyCode) {
        // Every amount is formatted with the invoice locale, and its currency comes from the
        // amount's own currency code.
        return new CurrencyDecimal(amount, Currency.getInstance(currencyCode), pdfInvoice.getLocale());
    }

    @Override
    public void decorateCell(PDFCellWrapper cellWrapper) {

        // There are three styles: header cells take the header border, padding and colour
        // settings; total-row label and value cells get no border; all other cells take the
        // line-cell settings.
        if (cellWrapper instanceof PDFHeaderCell) {
            cellWrapper.setBorderWidthTop(invoiceRendererBean.getInvoiceLineTableHeaderCellBorderTop());
            cellWrapper.setBorderWidthBottom(invoiceRendererBean.getInvoiceLineTableHeaderCellBorderBottom());
            cellWrapper.setBorderWidthLeft(invoiceRendererBean.getInvoiceLineTableHeaderCellBorderLeft());
            cellWrapper.setBorderWidthRight(invoiceRendererBean.getInvoiceLineTableHeaderCellBorderRight());
            cellWrapper.setPaddingBottom(invoiceRendererBean.getInvoiceLineTableHeaderCellPaddingBottom());
            cellWrapper.setPaddingLeft(invoiceRendererBean.getInvoiceLineTableHeaderCellPaddingLeft());
            cellWrapper.setPaddingRight(invoiceRendererBean.getInvoiceLineTableHeaderCellPaddingRight());
            cellWrapper.setPaddingTop(invoiceRendererBean.getInvoiceLineTableHeaderCellPaddingTop());
            cellWrapper.setBorderColor(invoiceRendererBean.getInvoiceLineTableHeaderCellBorderBaseColor());
        } else if (!(cellWrapper instanceof PDFTotalHeaderCell) && !(cellWrapper instanceof PDFTotalDecimalCell)) {
            cellWrapper.setBorderWidthTop(invoiceRendererBean.getInvoiceLineTableCellBorderTop());
            cellWrapper.setBorderWidthBottom(invoiceRendererBean.getInvoiceLineTableCellBorderBottom());
            cellWrapper.setBorderWidthLeft(invoiceRendererBean.getInvoiceLineTableCellBorderLeft());
            cellWrapper.setBorderWidthRight(invoiceRendererBean.getInvoiceLineTableCellBorderRight());
            cellWrapper.setPaddingBottom(invoiceRendererBean.getInvoiceLineTableCellPaddingBottom());
            cellWrapper.setPaddingLeft(invoiceRendererBean.getInvoiceLineTableCellPaddingLeft());
            cellWrapper.setPaddingRight(invoiceRendererBean.getInvoiceLineTableCellPaddingRight());
            cellWrapper.setPaddingTop(invoiceRendererBean.getInvoiceLineTableCellPaddingTop());
            cellWrapper.setBorderColor(invoiceRendererBean.getInvoiceLineTableCellBorderBaseColor());
        } else {
            // Total label and value cells lose all borders, and their padding is left unchanged.
            cellWrapper.setBorder(Rectangle.NO_BORDER);
        }
    }

    @Override
    public void decorateTable() {
        // The parent runs first, so the invoice-line width, alignment and spacing come after
        // anything it applies.
        super.decorateTable();
        setTotalWidth(invoiceRendererBean.getInvoiceLineTableColumnWidths());
        setHorizontalAlignment(invoiceRendererBean.getInvoiceLineTableHorizontalAlignment());
        setSpacingAfter(invoiceRendererBean.getInvoiceLineTableSpacingAfter());
    }

    public void addTotalRow(String label, CurrencyDecimal value) {
        // Blanks fill all but the last two columns; with 8 columns, six blanks come first, then
        // the label in column 7 and the value in column 8. The row assumes at least two columns.
        addEmptyHeaderCell(numberOfColumn - 2);
        // The configured separator is appended to the label text, for example between "Total" and
        // the amount.
        addTotalLabelHeaderCell(label + invoiceRendererBean.getLabelValueSeparator());
        // Currency display is forced on here regardless of the value display setting.
        value.setIncludeCurrency(true);
        addValueCell(value, true, invoiceRendererBean.getInvoiceLineTotalFont());
    }

    public void addEmptyRow(int count) {
        for (int i = 0; i < count; i++) {
            // numberOfColumn blank cells make exactly one complete row each, so rows added
            // afterwards start in the first column.
            addEmptyHeaderCell(numberOfColumn);
        }
    }

    private void addEmptyHeaderCell(int count) {
        for (int i = 0; i < count; i++) {
            // Blank cells are added through the same method as total labels, so decorateCell
            // styles them exactly like total-row label cells.
            addTotalLabelHeaderCell("");
        }
    }

}
