/*
 * Right-aligned table cells that show a money amount formatted by CurrencyDecimal.format and
 * wrapped in a value phrase. BigDecimal inputs are first wrapped in a new CurrencyDecimal.
 * Overloads that take a font pass it to the phrase, and the others use createValuePhrase's own
 * font.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table.cell;

import com.itextpdf.text.Element;
import com.plainsource.commons.text.CurrencyDecimal;

import java.math.BigDecimal;

import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFFontWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFPhraseWrapper;

public class PDFDecimalCell extends PDFCellWrapper {

	public PDFDecimalCell(BigDecimal value, PDFFontWrapper font) {
		super(PDFPhraseWrapper.createValuePhrase(new CurrencyDecimal(value).format(), font));
		// Alignment is set after super returns because the wrapped cell exists only once the
		// parent constructor has built it.
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}

	public PDFDecimalCell(BigDecimal value) {
		super(PDFPhraseWrapper.createValuePhrase(new CurrencyDecimal(value).format()));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}
	
	public PDFDecimalCell(CurrencyDecimal value) {
		super(PDFPhraseWrapper.createValuePhrase(value.format()));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}
	
	public PDFDecimalCell(CurrencyDecimal value, PDFFontWrapper font) {
		super(PDFPhraseWrapper.createValuePhrase(value.format(), font));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}
}
