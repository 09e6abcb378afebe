package org.pelmevel.ubl4j.core.common.text.pdf.table;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfAction;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.plainsource.commons.text.CurrencyDecimal;
import com.plainsource.commons.text.NumberWrapper;

import java.util.ArrayList;
import java.util.List;

import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFChunkWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFFontWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFPhraseWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFCellWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFDecimalCell;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFHeaderCell;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFNumberCell;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFTotalDecimalCell;
import org.pelmevel.ubl4j.core.common.text.pdf.table.cell.PDFTotalHeaderCell;

/**
 * Wrapper around PdfPTable
 * 
 * 
 */
public class PDFTableWrapper {

	/**
	 * Label Value Separator
	 */
	public static final String LABEL_VAL_SEP = ": ";
	private PdfPTable table;
	private String labelValueSeparator;

	/**
	 * Constructor
	 * 
	 * @param noOfColumns the columns number
	 */
	public PDFTableWrapper(int noOfColumns) {
		table = new PdfPTable(noOfColumns);
		setLabelValueSeparator(LABEL_VAL_SEP);
	}

	/**
	 * Gets the number of columns
	 * 
	 * @return the columns number
	 */
	public int getNumberOfColumns() {
		if (table != null) {
			return table.getNumberOfColumns();
		}
		return 0;
	}

	/**
	 * Add label cell
	 * 
	 * @param label the label
	 */
	public void addLabelCell(String label) {
		PDFPhraseWrapper phraseWrapper = PDFPhraseWrapper
				.createLabelPhrase(label);
		addCell(phraseWrapper);
	}

	/**
	 * Add label cell
	 * 
	 * @param label the label
	 * @param pdfFontWrapper the font
	 */
	public void addLabelCell(String label, PDFFontWrapper pdfFontWrapper) {
		PDFPhraseWrapper phraseWrapper = PDFPhraseWrapper.createLabelPhrase(
				label, pdfFontWrapper);
		addCell(phraseWrapper);
	}

	/**
	 * Add label header cell
	 * 
	 * @param label the label
	 */
	public void addLabelHeaderCell(String label) {
		PDFPhraseWrapper phraseWrapper = PDFPhraseWrapper
				.createLabelPhrase(label);
		PDFHeaderCell pdfCell = new PDFHeaderCell(phraseWrapper);
		decorateAndAddCell(pdfCell);
	}

	/**
	 * Add total label header cell
	 * 
	 * @param label the label
	 */
	public void addTotalLabelHeaderCell(String label) {
		PDFPhraseWrapper phraseWrapper = PDFPhraseWrapper
				.createLabelPhrase(label);
		PDFTotalHeaderCell pdfCell = new PDFTotalHeaderCell(phraseWrapper);
		decorateAndAddCell(pdfCell);
	}

	/**
	 * Add value cell
	 * 
	 * @param value the value
	 * @param pdfFontWrapper the font
	 */
	public void addValueCell(CurrencyDecimal value,
			PDFFontWrapper pdfFontWrapper) {
		addValueCell(value, false, pdfFontWrapper);
	}

	/**
	 * Add value cell
	 * 
	 * @param value the value
	 * @param totalSum true is it's a total cell
	 * @param pdfFontWrapper the font
	 */
	public void addValueCell(CurrencyDecimal value, boolean totalSum,
			PDFFontWrapper pdfFontWrapper) {
		decorateAndAddCell(totalSum ? new PDFTotalDecimalCell(value,
				pdfFontWrapper) : new PDFDecimalCell(value, pdfFontWrapper));
	}

	/**
	 * Add value cell
	 * 
	 * @param value the value
	 * @param pdfFontWrapper the font
	 */
	public void addValueCell(NumberWrapper value, PDFFontWrapper pdfFontWrapper) {
		decorateAndAddCell(new PDFNumberCell(value, pdfFontWrapper));
	}

	/**
	 * Add value cell
	 * 
	 * @param value the value
	 */
	public void addValueCell(String value) {
		PDFPhraseWrapper phraseWrapper = PDFPhraseWrapper
				.createValuePhrase(value);
		addCell(phraseWrapper);
	}

	/**
	 * Add value cell
	 * 
	 * @param value the value
	 * @param pdfFontWrapper the font
	 * @param pdfAction the action
	 */
	public void addValueCell(String value, PDFFontWrapper pdfFontWrapper,
			PdfAction pdfAction) {
		PDFPhraseWrapper phraseWrapper = PDFPhraseWrapper.createValuePhrase(
				value, pdfFontWrapper, pdfAction);
		addCell(phraseWrapper);
	}

	/**
	 * Add value cell
	 * 
	 * @param value the value
	 * @param pdfFontWrapper the font
	 */
	public void addValueCell(String value, PDFFontWrapper pdfFontWrapper) {
		PDFPhraseWrapper phraseWrapper = PDFPhraseWrapper.createValuePhrase(
				value, pdfFontWrapper);
		addCell(phraseWrapper);
	}

	/**
	 * Add cell
	 * 
	 * @param phraseWrapper the phrase wrapper
	 */
	public void addCell(PDFPhraseWrapper phraseWrapper) {
		decorateAndAddCell(new PDFCellWrapper(phraseWrapper));
	}

	/**
	 * Add cell
	 * 
	 * @param cellWrapper the cell wrapper
	 */
	public void addCell(PDFCellWrapper cellWrapper) {
		getTable().addCell(cellWrapper.getCell());
	}

	/**
	 * Creates the label/value cell
	 * 
	 * @param label the label
	 * @param value the value
	 * @param pdfFontWrapper the font
	 * @return the list of cells
	 */
	public List<PDFCellWrapper> createLabelValueCells(String label,
			String value, PDFFontWrapper pdfFontWrapper) {
		int numberOfColumns = getNumberOfColumns();
		List<PDFCellWrapper> cellWrappers = new ArrayList<PDFCellWrapper>();

		switch (numberOfColumns) {
		case 1:
			// create one cell
			cellWrappers.add(new PDFCellWrapper(PDFPhraseWrapper
					.createLabelValuePhrase(label, value, pdfFontWrapper)));
			break;
		case 2:
			// create one cell for the label and one for the value
			cellWrappers.add(new PDFCellWrapper(PDFChunkWrapper
					.createLabelChunk(label + getLabelValueSeparator(),
							PDFFontWrapper.LABEL_FONT)));
			cellWrappers.add(new PDFCellWrapper(PDFChunkWrapper
					.createValueChunk(value, pdfFontWrapper)));
			break;
		default:
			cellWrappers.add(new PDFCellWrapper(PDFPhraseWrapper
					.createLabelValuePhrase(label, value, pdfFontWrapper)));
			break;
		}
		return cellWrappers;
	}

	/**
	 * Add label/value cell
	 * 
	 * @param label the label
	 * @param value the value
	 * @param pdfFontWrapper the font
	 */
	public void addLabelValueCell(String label, String value,
			PDFFontWrapper pdfFontWrapper) {

		List<PDFCellWrapper> cellWrappers = createLabelValueCells(label, value,
				pdfFontWrapper);
		for (PDFCellWrapper cellWrapper : cellWrappers) {
			decorateCell(cellWrapper);
			addCell(cellWrapper);
		}

	}

	private void decorateAndAddCell(PDFCellWrapper pdfCellWrapper) {
		PdfPCell pdfPCell = pdfCellWrapper.getCell();
		decorateCell(pdfCellWrapper);
		table.addCell(pdfPCell);
	}

	/**
	 * Decorate the current cell
	 * 
	 * @param cellWrapper the cell wrapper
	 */
	public void decorateCell(PDFCellWrapper cellWrapper) {
		getDefaultCell().setBorderWidthTop(
				cellWrapper.getCell().getBorderWidthTop());
		getDefaultCell().setBorderWidthBottom(
				cellWrapper.getCell().getBorderWidthBottom());
		getDefaultCell().setBorderWidthLeft(
				cellWrapper.getCell().getBorderWidthLeft());
		getDefaultCell().setBorderWidthRight(
				cellWrapper.getCell().getBorderWidthRight());
		getDefaultCell().setPaddingTop(cellWrapper.getCell().getPaddingTop());
		getDefaultCell().setPaddingBottom(
				cellWrapper.getCell().getPaddingBottom());
		getDefaultCell().setPaddingLeft(cellWrapper.getCell().getPaddingLeft());
		getDefaultCell().setPaddingRight(
				cellWrapper.getCell().getPaddingRight());
		getDefaultCell().setBorderColor(cellWrapper.getCell().getBorderColor());
		getDefaultCell().setHorizontalAlignment(
				cellWrapper.getCell().getHorizontalAlignment());
	}

	/**
	 * Decorate this table
	 * 
	 */
	public void decorateTable() {
		getTable().setTotalWidth(0);
		getTable().setLockedWidth(true);
		getTable().completeRow();
	}

	/**
	 * Add key value cell
	 * 
	 * @param key the key
	 * @param value the value
	 */
	public void addKeyValueCell(String key, String value) {
		PDFPhraseWrapper phraseWrapper = PDFPhraseWrapper
				.createLabelValuePhrase(key, value);
		addCell(phraseWrapper);
	}

	/**
	 * Gets the table
	 * 
	 * @return the table
	 */
	public PdfPTable getTable() {
		return table;
	}

	/**
	 * Set the table
	 * 
	 * @param table pdf table
	 */
	public void setTable(PdfPTable table) {
		this.table = table;
	}

	/**
	 * Gets the horizontal alignment
	 * 
	 * @return the horizontal alignment
	 */
	public int getHorizontalAlignment() {
		return table.getHorizontalAlignment();
	}

	/**
	 * Sets the horizontal alignment
	 * 
	 * @param horizontalAlignment the alignment
	 */
	public void setHorizontalAlignment(int horizontalAlignment) {
		table.setHorizontalAlignment(horizontalAlignment);
	}

	/**
	 * Set the spacing after the table
	 * 
	 * @param f the spacing value
	 */
	public void setSpacingAfter(float f) {
		table.setSpacingAfter(f);
	}

	/**
	 * Set the total width of the table
	 * 
	 * @param widths list of widths
	 */
	public void setTotalWidth(float[] widths) {
		try {
			table.setTotalWidth(widths);
		} catch (DocumentException e) {
			throw new IllegalArgumentException(
					"the number of widths is different than the number of columns",
					e);
		}
	}

	/**
	 * Set the total width of the table
	 * 
	 * @param width value of width
	 */
	public void setTotalWidth(float width) {
		table.setTotalWidth(width);
	}

	/**
	 * Gets the default cell
	 * 
	 * @return the pdf cell
	 */
	public PdfPCell getDefaultCell() {
		return table.getDefaultCell();
	}

	/**
	 * Gets Label value separator
	 * 
	 * @return label value separator
	 */
	public String getLabelValueSeparator() {
		return labelValueSeparator;
	}

	/**
	 * Set label value separator
	 * 
	 * @param labelValueSeparator the value
	 */
	public void setLabelValueSeparator(String labelValueSeparator) {
		this.labelValueSeparator = labelValueSeparator;
	}

}
