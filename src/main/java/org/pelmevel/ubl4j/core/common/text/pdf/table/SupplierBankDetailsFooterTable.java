/*
 * Renders the supplier's bank name, account number and BIC as a page footer. The constructor fills
 * the table once from the invoice's first payment means, filtered by the supplier table's label
 * settings. After that, iText calls onEndPage at each page end; it sets the column widths, runs
 * decorateTable to fix the total width to the space between the margins, and writes all rows at an
 * absolute position below the bottom margin. The SupplierPartyTable is the shared state: it
 * supplies the invoice, the locale, the renderer bean and the label filter.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentMeansType;

import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererBean;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFCellWrapper;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeParser;

public class SupplierBankDetailsFooterTable extends PdfPageEventHelper {

	protected PDFTableWrapper footer;
	
	private PDFInvoiceRendererBean invoiceRendererBean;
	
	private SupplierPartyTable supplierPartyTable;

	public SupplierBankDetailsFooterTable(SupplierPartyTable supplierPartyTable) {
		this.supplierPartyTable = supplierPartyTable;
		this.invoiceRendererBean = supplierPartyTable.getInvoiceRendererBean();
		footer = new PDFTableWrapper(invoiceRendererBean.getSupplierBankDetailsTableColumnWidths().length);
		// Cells are built here, once, so each page end only sizes and writes the same rows again.
		render();
	}

	private void render() {
		// With no payment means the footer gets no rows and nothing is written at page end; with
		// several, only the first is used.
		if (this.supplierPartyTable.getPdfInvoice().getInvoiceType().getPaymentMeans().size() > 0) {
			PaymentMeansType paymentMeansType = this.supplierPartyTable.getPdfInvoice().getInvoiceType()
					.getPaymentMeans().get(0);
			String supplierBankName = InvoiceTypeParser
					.parseFinancialInstitutionName(paymentMeansType.getPayeeFinancialAccount());
			String supplierBankAcc = InvoiceTypeParser
					.parseFinancialAccountID(paymentMeansType.getPayeeFinancialAccount());
			String supplierBankBic = InvoiceTypeParser
					.parseFinancialInstitutionID(paymentMeansType.getPayeeFinancialAccount());

			// Each field is checked against its plain key but shown with the matching *_LABEL
			// text.
			if (this.supplierPartyTable.toBeRendered(TextLabel.SUPPLIER_BANK_NAME)) {
				addCell(TextLabel.SUPPLIER_BANK_NAME_LABEL, supplierBankName);
			}
			if (this.supplierPartyTable.toBeRendered(TextLabel.SUPPLIER_BANK_ACCOUNT)) {
				addCell(TextLabel.SUPPLIER_BANK_ACCOUNT_LABEL, supplierBankAcc);
			}
			if (this.supplierPartyTable.toBeRendered(TextLabel.SUPPLIER_BANK_BIC)) {
				addCell(TextLabel.SUPPLIER_BANK_BIC_LABEL, supplierBankBic);
			}
		
		}
	}

	private void addCell(TextLabel textLabel, String value) {
		String label = textLabel.toString(this.supplierPartyTable.getPdfInvoice().getLocale());
		// Each call yields the cells for one label/value pair; with two columns and all three
		// fields shown, the six cells fill three rows.
		List<PDFCellWrapper> cellWrappers = footer.createLabelValueCells(label,value,invoiceRendererBean.getSupplierBankDetailsFont()); 
		for(PDFCellWrapper cellWrapper : cellWrappers) {
			decorateCell(cellWrapper); 
			footer.addCell(cellWrapper);
		}
	}
	
	public void decorateCell(PDFCellWrapper cellWrapper){
		cellWrapper.setBorderWidth(invoiceRendererBean.getSupplierBankDetailsTableCellBorderTop(), invoiceRendererBean.getSupplierBankDetailsTableCellBorderBottom() , invoiceRendererBean.getSupplierBankDetailsTableCellBorderRight(),invoiceRendererBean.getSupplierBankDetailsTableCellBorderLeft());
		cellWrapper.setPadding(
						invoiceRendererBean.getSupplierBankDetailsTableCellPaddingTop(),
						invoiceRendererBean.getSupplierBankDetailsTableCellPaddingBottom(),
						invoiceRendererBean.getSupplierBankDetailsTableCellPaddingRight(),
						invoiceRendererBean.getSupplierBankDetailsTableCellPaddingLeft());
		cellWrapper.setBorderColor(invoiceRendererBean.getSupplierBankDetailsTableCellBorderBaseColor());
	}
	
	public void decorateTable(){
		Document document = this.supplierPartyTable.getPdfInvoice().getDocument();
		float docTotalWidth = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
		// This runs after the column widths are set in onEndPage, so the total width ends up as
		// the page width between the margins.
		footer.getTable().setTotalWidth(docTotalWidth);
		footer.setHorizontalAlignment(invoiceRendererBean.getSupplierBankDetailsTableHorizontalAlignment());
		footer.setSpacingAfter(invoiceRendererBean.getSupplierBankDetailsTableSpacingAfter());
		// completeRow pads an unfinished last row with default cells; for example, with four
		// columns, three pairs give six cells, and two filler cells close the second row.
		footer.getTable().completeRow();
	}
	
	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		footer.setTotalWidth(invoiceRendererBean.getSupplierBankDetailsTableColumnWidths());
		decorateTable();
		// Write the footer rows just below the bottom margin
		PdfContentByte cb = writer.getDirectContent();
		// The row range 0 to -1 writes every row; x is the left margin and y sits 3 points below
		// the bottom margin line, so a bottom margin of 36 puts the top of the footer at 33.
		footer.getTable().writeSelectedRows(0, -1, document.leftMargin(), document.bottom() - 3, cb);
	}

}
