/*
 * Lays out the supplier party's details as a label/value table and, while it is being built,
 * registers a bank-details footer and a supplier header as page events on the PDF writer. The
 * inherited PartyTable logic calls the render hooks here. Each hook adds its field only when
 * toBeRendered accepts the supplier key, pairing the matching *_LABEL text with the value from the
 * base getter. Table and cell styling come from the supplier settings of the renderer bean.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table;

import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFCellWrapper;

public class SupplierPartyTable extends PartyTable {

	public SupplierPartyTable(PDFInvoiceRenderer pdfInvoice) {
		// The column count passed up is the length of the supplier widths array, which matches the
		// widths set later in decorateTable.
		super(pdfInvoice, pdfInvoice.getInvoiceType().getAccountingSupplierParty().getParty(),
				pdfInvoice.getInvoiceRendererBean().getSupplierTableColumnWidths().length,
				pdfInvoice.getInvoiceRendererBean().getSupplierLabelsToDisplay());
		// Set supplier party font / size
		setPdfFontWrapper(pdfInvoice.getInvoiceRendererBean().getSupplierFont());
		
		// Add page footer to render supplier bank details
		pdfInvoice.getPdfWriter().setPageEvent(new SupplierBankDetailsFooterTable(this));
		
		// Add page header to render supplier info
		pdfInvoice.getPdfWriter().setPageEvent(new SupplierHeader(this));
	}

	@Override
	void renderAddress() {
		if (this.toBeRendered(TextLabel.SUPPLIER_ADDRESS)) {
			renderField(TextLabel.SUPPLIER_ADDRESS_LABEL, getAddressValue());
		}

	}

	@Override
	void renderPartyName() {
		if (this.toBeRendered(TextLabel.SUPPLIER_NAME)) {
			renderField(TextLabel.SUPPLIER_NAME_LABEL, getPartyNameValue());
		}

	}

	@Override
	void renderElectronicMail() {
		if (this.toBeRendered(TextLabel.SUPPLIER_EMAIL)) {
			renderField(TextLabel.SUPPLIER_EMAIL_LABEL, getElectronicMailValue());
		}

	}

	@Override
	void renderTelephone() {
		if (this.toBeRendered(TextLabel.SUPPLIER_TEL)) {
			renderField(TextLabel.SUPPLIER_TEL_LABEL, getTelephoneValue());
		}
	}

	@Override
	public void renderFax() {
		if (this.toBeRendered(TextLabel.SUPPLIER_FAX)) {
			renderField(TextLabel.SUPPLIER_FAX_LABEL, getFaxValue());
		}
	}

	@Override
	void renderWebsiteURI() {
		if (this.toBeRendered(TextLabel.SUPPLIER_WEBSITE_URL)) {
			renderField(TextLabel.SUPPLIER_WEBSITE_URL_LABEL, getWebsiteURIValue());
		}

	}

	@Override
	void renderPartyTaxSchemeCompanyID() {
		if (toBeRendered(TextLabel.SUPPLIER_VAT)) {
			renderField(TextLabel.SUPPLIER_VAT_LABEL, getPartyTaxSchemeCompanyID());
		}
	}
	
	@Override
	public void decorateTable() {
		// The supplier settings are applied after the base decoration, so they take effect for any
		// property both of them set.
		super.decorateTable();
		setTotalWidth(getInvoiceRendererBean().getSupplierTableColumnWidths());
		setHorizontalAlignment(getInvoiceRendererBean().getSupplierTableHorizontalAlignment());
		setSpacingAfter(getInvoiceRendererBean().getSupplierTableSpacingAfter());
	}
	
	@Override
	public void decorateCell(PDFCellWrapper cellWrapper) {
		// Border widths and paddings are written to the table's default cell, while the border
		// color and alignment go on the given cell.
		getTable().getDefaultCell().setBorderWidthTop(getInvoiceRendererBean().getSupplierTableCellBorderTop());
		getTable().getDefaultCell().setBorderWidthBottom(getInvoiceRendererBean().getSupplierTableCellBorderBottom());
		getTable().getDefaultCell().setBorderWidthLeft(getInvoiceRendererBean().getSupplierTableCellBorderLeft());
		getTable().getDefaultCell().setBorderWidthRight(getInvoiceRendererBean().getSupplierTableCellBorderRight());
		getTable().getDefaultCell().setPaddingBottom(getInvoiceRendererBean().getSupplierTableCellPaddingBottom());
		getTable().getDefaultCell().setPaddingLeft(getInvoiceRendererBean().getSupplierTableCellPaddingLeft());
		getTable().getDefaultCell().setPaddingRight(getInvoiceRendererBean().getSupplierTableCellPaddingRight());
		getTable().getDefaultCell().setPaddingTop(getInvoiceRendererBean().getSupplierTableCellPaddingTop());
		cellWrapper.setBorderColor(getInvoiceRendererBean().getSupplierTableCellBorderBaseColor());
		cellWrapper.setHorizontalAlignment(getInvoiceRendererBean().getSupplierTableCellHorizontalAlignment());
	}

}
