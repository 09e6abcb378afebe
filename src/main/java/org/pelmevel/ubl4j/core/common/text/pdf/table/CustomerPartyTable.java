/*
 * Renders the invoice's accounting customer as a labelled PDF table. The party, the column count,
 * the labels to show and the font all come from the renderer's settings bean. Each render hook
 * writes one field, and only when its customer key is among those to display. It hands renderField
 * the caption key and the value from the matching parent getter. decorateTable and decorateCell
 * then apply the customer-specific widths, alignment, spacing, borders and padding after the
 * parent's own decoration.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table;

import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFCellWrapper;

public class CustomerPartyTable extends PartyTable {

    public CustomerPartyTable(PDFInvoiceRenderer pdfInvoice) {
        // The column count passed to the parent is the length of the configured customer column
        // widths, so the widths applied later in decorateTable always match the number of columns.
        super(pdfInvoice, pdfInvoice.getInvoiceType().getAccountingCustomerParty()
            .getParty(), pdfInvoice.getInvoiceRendererBean().getCustomerTableColumnWidths().length,
            pdfInvoice.getInvoiceRendererBean().getCustomerLabelsToDisplay());
        setPdfFontWrapper(pdfInvoice.getInvoiceRendererBean().getCustomerFont());
    }

    @Override
    void renderAddress() {
        // Visibility is checked against the content key CUSTOMER_ADDRESS, but the caption comes
        // from the separate CUSTOMER_ADDRESS_LABEL key; every render method below uses the same
        // content-key and label-key pairing.
        if (toBeRendered(TextLabel.CUSTOMER_ADDRESS)) {
            renderField(TextLabel.CUSTOMER_ADDRESS_LABEL, getAddressValue());
        }
    }

    @Override
    void renderPartyName() {
        if (toBeRendered(TextLabel.CUSTOMER_NAME)) {
            renderField(TextLabel.CUSTOMER_NAME_LABEL, getPartyNameValue());
        }
    }

    @Override
    void renderElectronicMail() {
        if (toBeRendered(TextLabel.CUSTOMER_EMAIL)) {
            renderField(TextLabel.CUSTOMER_EMAIL_LABEL, getElectronicMailValue());
        }
    }

    @Override
    void renderTelephone() {
        if (toBeRendered(TextLabel.CUSTOMER_TEL)) {
            renderField(TextLabel.CUSTOMER_TEL_LABEL, getTelephoneValue());
        }
    }

    @Override
    public void renderFax() {
        if (toBeRendered(TextLabel.CUSTOMER_FAX)) {
            renderField(TextLabel.CUSTOMER_FAX_LABEL, getFaxValue());
        }
    }

    @Override
    void renderWebsiteURI() {
        if (toBeRendered(TextLabel.CUSTOMER_WEBSITE_URL)) {
            renderField(TextLabel.CUSTOMER_WEBSITE_URL_LABEL, getWebsiteURIValue());
        }
    }

    @Override
    void renderPartyTaxSchemeCompanyID() {
        if (toBeRendered(TextLabel.CUSTOMER_VAT)) {
            renderField(TextLabel.CUSTOMER_VAT_LABEL, getPartyTaxSchemeCompanyID());
        }
    }

    @Override
    public void decorateTable() {
        // The parent runs first, so these customer settings come after anything it applies.
        super.decorateTable();
        setTotalWidth(getInvoiceRendererBean().getCustomerTableColumnWidths());
        setHorizontalAlignment(getInvoiceRendererBean().getCustomerTableHorizontalAlignment());
        setSpacingAfter(getInvoiceRendererBean().getCustomerTableSpacingAfter());
    }

    @Override
    public void decorateCell(PDFCellWrapper cellWrapper) {
        // Borders and padding go onto the table's default cell, which iText uses as the template
        // for cells added afterwards, not onto this wrapper; only the border colour and alignment
        // are set on cellWrapper itself.
        getTable().getDefaultCell().setBorderWidthTop(getInvoiceRendererBean().getCustomerTableCellBorderTop());
        getTable().getDefaultCell().setBorderWidthBottom(getInvoiceRendererBean().getCustomerTableCellBorderBottom());
        getTable().getDefaultCell().setBorderWidthLeft(getInvoiceRendererBean().getCustomerTableCellBorderLeft());
        getTable().getDefaultCell().setBorderWidthRight(getInvoiceRendererBean().getCustomerTableCellBorderRight());
        getTable().getDefaultCell().setPaddingBottom(getInvoiceRendererBean().getCustomerTableCellPaddingBottom());
        getTable().getDefaultCell().setPaddingLeft(getInvoiceRendererBean().getCustomerTableCellPaddingLeft());
        getTable().getDefaultCell().setPaddingRight(getInvoiceRendererBean().getCustomerTableCellPaddingRight());
        getTable().getDefaultCell().setPaddingTop(getInvoiceRendererBean().getCustomerTableCellPaddingTop());
        cellWrapper.setBorderColor(getInvoiceRendererBean().getCustomerTableCellBorderBaseColor());
        cellWrapper.setHorizontalAlignment(getInvoiceRendererBean().getCustomerTableCellHorizontalAlignment());
    }

}
