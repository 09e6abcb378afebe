package org.pelmevel.ubl4j.core.common.text.pdf.table;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * A page event that draws the supplier's party name at the head of every page, just above the top
 * margin.
 */
public class SupplierHeader extends PdfPageEventHelper {

	private SupplierPartyTable supplierPartyTable;

	public SupplierHeader(SupplierPartyTable supplierPartyTable) {
		this.supplierPartyTable = supplierPartyTable;
	}

	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		String supplierName = supplierPartyTable.getPartyNameValue();
		if (supplierName != null) {
			Phrase header = new Phrase(supplierName, supplierPartyTable.getInvoiceRendererBean().getSupplierFont().getFont());
			ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, header, document.left(), document.top() + 10, 0);
		}
	}
}
