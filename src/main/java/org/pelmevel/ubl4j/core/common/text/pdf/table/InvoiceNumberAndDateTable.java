/*
 * Builds the PDF table holding the invoice number, order reference and issue date, driven entirely
 * by the renderer bean's display list. render walks that list in order and sends each value entry
 * (ORDER_ID, INV_ID, INV_ISSUE_DATE) to its private renderer. Each renderer reads its value from
 * the renderer's invoice and adds either a label-and-value pair or a bare value cell, depending on
 * whether the matching *_LABEL entry is also in the list. Cells pass through decorateCell, which
 * applies the bean's border, padding and colour settings, and the filled table is handed to the
 * renderer at the end of render.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table;

import com.itextpdf.text.DocumentException;
import com.plainsource.commons.text.LocalDateWrapper;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererBean;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFCellWrapper;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeParser;

/**
 * A table to manage correctly the rendering of Invoice number and date
 * 
 * 
 */
public class InvoiceNumberAndDateTable extends PDFTableWrapper {

	private PDFInvoiceRenderer pdfInvoice;
	private PDFInvoiceRendererBean invoiceRendererBean;

	/**
	 * Constructor
	 * 
	 * @param pdfInvoice the renderer
	 */
	public InvoiceNumberAndDateTable(PDFInvoiceRenderer pdfInvoice) {
		// The column count is the length of the bean's column width array, so it matches the
		// per-column widths that decorateTable later passes to setTotalWidth, which rejects an
		// array of a different length.
		super(pdfInvoice.getInvoiceRendererBean().getInvoiceDateAndNumberTableColumnWidths().length);
		this.pdfInvoice = pdfInvoice;
		this.invoiceRendererBean = pdfInvoice.getInvoiceRendererBean();
		// Replaces the base default separator ": " with the bean's own; in a two-column table it
		// is appended to each label cell.
		setLabelValueSeparator(invoiceRendererBean.getLabelValueSeparator());
	}

	private void renderInvoiceId() {
		if (toBeRendered(TextLabel.INV_ID)) {
			String invoiceId = pdfInvoice.getInvoiceType().getID().getValue();
		// A null invoice id adds no cell.
		if (invoiceId != null) {
			if (toBeRendered(TextLabel.INV_ID_LABEL)) {
				addLabelValueCell(TextLabel.INV_ID_LABEL.toString(pdfInvoice.getLocale()), invoiceId, invoiceRendererBean.getInvoiceDateAndNumberFont());
			} else {
				addValueCell(invoiceId, invoiceRendererBean.getInvoiceDateAndNumberFont());
			}
		}
		}
	}

	private void renderOrderId() {
		if (toBeRendered(TextLabel.ORDER_ID)) {
			String orderId = InvoiceTypeParser.parseOrderReferenceID(pdfInvoice.getInvoiceType().getOrderReference());
			// An empty order reference adds no cell.
			if (!orderId.isEmpty()) {
				if (toBeRendered(TextLabel.ORDER_ID_LABEL)) {										
					addLabelValueCell(TextLabel.ORDER_ID_LABEL.toString(pdfInvoice.getLocale()), orderId, invoiceRendererBean.getInvoiceDateAndNumberFont());
				} else {
					addValueCell(orderId, invoiceRendererBean.getInvoiceDateAndNumberFont());
				}
			}
		}
	}

	private void renderIssueDate() {
		if (toBeRendered(TextLabel.INV_ISSUE_DATE)) {
			LocalDate issueDate = new LocalDateWrapper(pdfInvoice.getInvoiceType().getIssueDate().getValue()).getLocalDate();										
			if (issueDate != null) {
				// The bean's pattern is applied with the invoice locale, so any month or day names
				// it produces are localized.
				DateTimeFormatter dtf = DateTimeFormat.forPattern(invoiceRendererBean.getInvoiceDatePattern()).withLocale(pdfInvoice.getLocale());	
				if (toBeRendered(TextLabel.INV_ISSUE_DATE_LABEL)) {									
					addLabelValueCell(TextLabel.INV_ISSUE_DATE_LABEL.toString(pdfInvoice.getLocale()), issueDate.toString(dtf), invoiceRendererBean.getInvoiceDateAndNumberFont());
				} else {
					addValueCell(issueDate.toString(dtf), invoiceRendererBean.getInvoiceDateAndNumberFont());
				}
			}
		}
	}


	/**
	 * Value entries and their *_LABEL companions are looked up in the same display list.
	 */
	private boolean toBeRendered(TextLabel label) {
		return invoiceRendererBean.getInvoiceDateAndNumberLabelsToDisplay().contains(label);
	}
	/**
	 * Render the date and the number of the invoice
	 * 
	 * @throws DocumentException the document exception
	 */
	public void render() throws DocumentException {
		List<TextLabel> labels = invoiceRendererBean.getInvoiceDateAndNumberLabelsToDisplay();
		// List order decides cell order: [INV_ISSUE_DATE, INV_ID, INV_ID_LABEL] adds the formatted
		// date as a bare value first, then the invoice id with its localized label. *_LABEL
		// entries trigger nothing themselves, and a repeated value entry renders its value twice.
		for (TextLabel label : labels) {
			if (label == TextLabel.ORDER_ID) {
				renderOrderId();
			}
			if (label == TextLabel.INV_ID) {
				renderInvoiceId();
			}
			if (label == TextLabel.INV_ISSUE_DATE) {
				renderIssueDate();
			}
		}
		// All cells are added before the table is passed to the renderer.
		pdfInvoice.add(this);
	}

	@Override
	public void decorateCell(PDFCellWrapper cellWrapper) {
		cellWrapper.setBorderWidth(invoiceRendererBean.getInvoiceDateAndNumberTableCellBorderTop(), 
				invoiceRendererBean.getInvoiceDateAndNumberTableCellBorderBottom(), 
				invoiceRendererBean.getInvoiceDateAndNumberTableCellBorderRight(), 
				invoiceRendererBean.getInvoiceDateAndNumberTableCellBorderLeft());
		cellWrapper.setPadding(invoiceRendererBean.getInvoiceDateAndNumberTableCellPaddingTop(), 
				invoiceRendererBean.getInvoiceDateAndNumberTableCellPaddingBottom(), 
				invoiceRendererBean.getInvoiceDateAndNumberTableCellPaddingRight(), 
				invoiceRendererBean.getInvoiceDateAndNumberTableCellPaddingLeft());
		cellWrapper.setBorderColor(invoiceRendererBean.getInvoiceDateAndNumberTableCellBorderBaseColor());
	}

	@Override
	public void decorateTable() {
		super.decorateTable();
		// Gives each column its absolute width from the bean, replacing the zero total set by the
		// base decoration; the locked width set there keeps these absolute values in force.
		this.setTotalWidth(invoiceRendererBean.getInvoiceDateAndNumberTableColumnWidths());
		this.setHorizontalAlignment(invoiceRendererBean.getInvoiceDateAndNumberTableHorizontalAlignment());
		this.setSpacingAfter(invoiceRendererBean.getInvoiceDateAndNumberTableSpacingAfter());
	}

}
