/*
 * Wraps an iText PdfPCell so table code can build invoice cells from the project's phrase and
 * chunk wrappers. Each constructor creates the cell and then applies the table cell border from
 * the renderer bean factory, so every new cell starts with that border until setBorder is called
 * again. The setters forward to the wrapped cell. The four-value setPadding and setBorderWidth
 * helpers take their sides in top, bottom, right, left order, which is not the usual clockwise
 * order.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table.cell;

import com.itextpdf.text.pdf.PdfPCell;

import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererBeanFactory;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFBaseColorWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFChunkWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFPhraseWrapper;

public class PDFCellWrapper  {

	/**
	 * Created once in a constructor and never reassigned; getCell returns this same instance.
	 */
	private PdfPCell cell;
	
	public PDFCellWrapper(PDFPhraseWrapper phrase) {
		this.cell = new PdfPCell(phrase.getPhrase());
		setBorder(PDFInvoiceRendererBeanFactory.getTableCellBorder());
	}
	
	public PDFCellWrapper(PDFChunkWrapper chunk) {
		// The chunk is added with addElement rather than passed to the constructor, which puts the
		// cell in iText composite mode, where cell-level alignment settings may not apply to the
		// chunk.
		this.cell = new PdfPCell();
		this.cell.addElement(chunk.getChunk());
		setBorder(PDFInvoiceRendererBeanFactory.getTableCellBorder());
	}
	
	public void setBorder(int border) {
		cell.setBorder(border);
	}
	
	public PdfPCell getCell() {
		return cell;
	}

	public void setHorizontalAlignment(int alignment) {
		cell.setHorizontalAlignment(alignment);
	}

	public void setBorderWidthTop(float borderWidth) {
		this.getCell().setBorderWidthTop(borderWidth);;
	}
	
	public void setBorderWidthBottom(float borderWidth) {
		this.getCell().setBorderWidthBottom(borderWidth);;
	}
	
	public void setBorderWidthLeft(float borderWidth) {
		this.getCell().setBorderWidthLeft(borderWidth);;
	}
	
	public void setBorderWidthRight(float borderWidth) {
		this.getCell().setBorderWidthRight(borderWidth);;
	}

	public void setPaddingTop(float padding) {
		this.getCell().setPaddingTop(padding);
	}
	
	public void setPaddingLeft(float padding) {
		this.getCell().setPaddingLeft(padding);;
	}
	
	public void setPaddingBottom(float padding) {
		this.getCell().setPaddingBottom(padding);
	}
	
	public void setPaddingRight(float padding) {
		this.getCell().setPaddingRight(padding);;
	}

	public void setBorderColor(PDFBaseColorWrapper color) {
		this.getCell().setBorderColor(color.getBaseColor());
	}

	/**
	 * Arguments run top, bottom, right, left; for example setPadding(2, 4, 0, 1) gives top 2,
	 * bottom 4, right 0 and left 1.
	 */
	public void setPadding(float paddingTop, float paddingBottom, float paddingRight, float paddingLeft) {
		setPaddingTop(paddingTop);
		setPaddingBottom(paddingBottom);
		setPaddingRight(paddingRight);
		setPaddingLeft(paddingLeft);
	}

	public void setBorderWidth(float borderWidthTop, float borderWidthBottom, float borderWidthRight, float borderWidthLeft) {
		setBorderWidthTop(borderWidthTop);
		setBorderWidthBottom(borderWidthBottom);
		setBorderWidthRight(borderWidthRight);
		setBorderWidthLeft(borderWidthLeft);
	}
}
