/*
 * Builds a one-row table for the invoice's payment terms and adds it to the PDF document. Column
 * count, widths, alignment, spacing, borders, padding and font all come from the renderer bean.
 * render parses the terms text and, when there is any, adds an optional localized label cell and a
 * value cell, then hands the table to the renderer. decorateTable and decorateCell are the styling
 * hooks.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table;

import com.itextpdf.text.DocumentException;

import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererBean;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFCellWrapper;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeParser;

public class PaymentTermsTable extends PDFTableWrapper {

	private PDFInvoiceRenderer pdfInvoice;
	
	private PDFInvoiceRendererBean invoiceRendererBean;

	public PaymentTermsTable(PDFInvoiceRenderer pdfInvoice) {
		// The column count is the number of configured widths, so a widths array such as {80, 400}
		// gives two columns: label, then value.
		super(pdfInvoice.getInvoiceRendererBean().getPaymentTermsTableColumnWidths().length);
		this.pdfInvoice = pdfInvoice;
		this.invoiceRendererBean = pdfInvoice.getInvoiceRendererBean();
	}

	public void render() throws DocumentException {
		// Render payment terms
		String paymentTerms = InvoiceTypeParser.parsePaymentTerms(this.pdfInvoice.getInvoiceType().getPaymentTerms());
		// A null result means the invoice has no payment terms, so nothing is added, not even an
		// empty table.
		if (paymentTerms != null) {
			TextLabel label = TextLabel.INV_PAYMENT_TERMS_LABEL;
			// The label cell is optional; when it is left out, only the value cell goes into the
			// row, which then holds one cell fewer.
			if(invoiceRendererBean.getPaymentTermsLabelsToDisplay().contains(label)) {
				addLabelCell(label.toString(this.pdfInvoice.getLocale()));
			}
			this.addValueCell(paymentTerms.trim(),invoiceRendererBean.getPaymentTermsFont());
			// The table adds itself to the document only after its cells are in place.
			this.pdfInvoice.add(this);
		}
	}
	
	@Override
	public void decorateTable() {
		setHorizontalAlignment(invoiceRendererBean.getPaymentTermsTableHorizontalAlignment());
		setTotalWidth(invoiceRendererBean.getPaymentTermsTableColumnWidths());
		setSpacingAfter(invoiceRendererBean.getPaymentTermsTableSpacingAfter());
	}

	@Override
	public void decorateCell(PDFCellWrapper cellWrapper) {
		cellWrapper.setBorderWidthTop(invoiceRendererBean.getPaymentTermsTableCellBorderTop());
		cellWrapper.setBorderWidthBottom(invoiceRendererBean.getPaymentTermsTableCellBorderBottom());
		cellWrapper.setBorderWidthLeft(invoiceRendererBean.getPaymentTermsTableCellBorderLeft());
		cellWrapper.setBorderWidthRight(invoiceRendererBean.getPaymentTermsTableCellBorderRight());
		cellWrapper.setPaddingBottom(invoiceRendererBean.getPaymentTermsTableCellPaddingBottom());
		cellWrapper.setPaddingLeft(invoiceRendererBean.getPaymentTermsTableCellPaddingLeft());
		cellWrapper.setPaddingRight(invoiceRendererBean.getPaymentTermsTableCellPaddingRight());
		cellWrapper.setPaddingTop(invoiceRendererBean.getPaymentTermsTableCellPaddingTop());
		cellWrapper.setBorderColor(invoiceRendererBean.getPaymentTermsTableCellBorderBaseColor());
		cellWrapper.setHorizontalAlignment(invoiceRendererBean.getPaymentTermsTableCellHorizontalAlignment());
	}

}
