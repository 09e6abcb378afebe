/*
 * Right-aligned cells for total amounts, formatted through CurrencyDecimal. Without a font
 * argument, the text goes into a bold value phrase. When a font is given, the plain
 * createValuePhrase is used with that font, so any emphasis then depends on the font passed in.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table.cell;

import com.itextpdf.text.Element;
import com.plainsource.commons.text.CurrencyDecimal;

import java.math.BigDecimal;

import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFFontWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFPhraseWrapper;

public class PDFTotalDecimalCell extends PDFCellWrapper {

	public PDFTotalDecimalCell(BigDecimal value) {
		super(PDFPhraseWrapper.createBoldValuePhrase(new CurrencyDecimal(value).format()));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}

	public PDFTotalDecimalCell(BigDecimal value, PDFFontWrapper font) {
		super(PDFPhraseWrapper.createValuePhrase(new CurrencyDecimal(value).format(), font));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}


	public PDFTotalDecimalCell(CurrencyDecimal value) {
		super(PDFPhraseWrapper.createBoldValuePhrase(value.format()));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}
	
	public PDFTotalDecimalCell(CurrencyDecimal value, PDFFontWrapper font) {
		super(PDFPhraseWrapper.createValuePhrase(value.format(), font));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}

}
