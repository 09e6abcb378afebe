/*
 * Header cell for totals rows, built from a given phrase with only the parent's default border.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table.cell;

import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFPhraseWrapper;

public class PDFTotalHeaderCell extends PDFCellWrapper {

	public PDFTotalHeaderCell(PDFPhraseWrapper phrase) {
		super(phrase);
	}

}
