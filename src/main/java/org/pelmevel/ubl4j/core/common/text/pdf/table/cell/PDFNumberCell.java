/*
 * Right-aligned table cells that show a plain number formatted by NumberWrapper.format and placed
 * in a value phrase. A raw Number is first wrapped in a new NumberWrapper. Overloads that take a
 * font use it for the phrase, and the others fall back to createValuePhrase's default.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table.cell;

import com.itextpdf.text.Element;
import com.plainsource.commons.text.NumberWrapper;

import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFFontWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFPhraseWrapper;

public class PDFNumberCell extends PDFCellWrapper {

	public PDFNumberCell(Number value) {
		super(PDFPhraseWrapper.createValuePhrase(new NumberWrapper(value).format()));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}
	
	public PDFNumberCell(Number value, PDFFontWrapper font) {
		super(PDFPhraseWrapper.createValuePhrase(new NumberWrapper(value).format(), font));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}
	
	public PDFNumberCell(NumberWrapper value) {
		super(PDFPhraseWrapper.createValuePhrase(value.format()));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}
	
	public PDFNumberCell(NumberWrapper value, PDFFontWrapper font) {
		super(PDFPhraseWrapper.createValuePhrase(value.format(), font));
		setHorizontalAlignment(Element.ALIGN_RIGHT);
	}
}
