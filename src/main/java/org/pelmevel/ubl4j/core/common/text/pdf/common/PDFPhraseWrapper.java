/*
 * Builds iText Phrases from chunks made by PDFChunkWrapper, for label-only, value-only and
 * label-value text. Each static factory starts from an empty phrase and appends one to three
 * chunks, each with its own font.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.common;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfAction;

public class PDFPhraseWrapper {
    
    /**
     * Placed between label and value, so the label Total and the value 42 read Total: 42.
     */
    public static final String LABEL_VALUE_SEP = ": ";
    
    private Phrase phrase;
    private String labelValueSeparator = LABEL_VALUE_SEP;
    
    
    public static PDFPhraseWrapper createLabelValuePhrase(String label, String value) {
        // The value uses DEFAULT_FONT here rather than VALUE_FONT.
        return createLabelValuePhrase(label, value, PDFFontWrapper.DEFAULT_FONT);
    }
    
    public static PDFPhraseWrapper createLabelValuePhrase(String label, String value, PDFFontWrapper pdfFontWrapper) {
        PDFPhraseWrapper pdfPhraseWrapper = createPhrase();
        pdfPhraseWrapper.phrase.add(PDFChunkWrapper.createLabelChunk(label).getChunk());
        // The separator comes from a wrapper created two lines earlier, so it is always
        // LABEL_VALUE_SEP. setLabelValueSeparator cannot change phrases built here.
        pdfPhraseWrapper.phrase.add(PDFChunkWrapper.createLabelChunk(pdfPhraseWrapper.getLabelValueSeparator()).getChunk());
        pdfPhraseWrapper.phrase.add(PDFChunkWrapper.createValueChunk(value, pdfFontWrapper).getChunk());
        return pdfPhraseWrapper;
    }
    
    public static PDFPhraseWrapper createLabelPhrase(String label) {
        PDFPhraseWrapper pdfPhraseWrapper = createPhrase();
        pdfPhraseWrapper.phrase.add(PDFChunkWrapper.createLabelChunk(label).getChunk());
        return pdfPhraseWrapper;
    }
    
    public static PDFPhraseWrapper createLabelPhrase(String label, PDFFontWrapper pdfFontWrapper) {
        PDFPhraseWrapper pdfPhraseWrapper = createPhrase();
        // The chunk is first given LABEL_FONT and then the given font replaces it, so only the
        // given font shows.
        Chunk chunk = PDFChunkWrapper.createLabelChunk(label).getChunk();
        chunk.setFont(pdfFontWrapper.getFont());
        pdfPhraseWrapper.phrase.add(chunk);
        return pdfPhraseWrapper;
    }
    
    public static PDFPhraseWrapper createValuePhrase(String value) {
        PDFPhraseWrapper pdfPhraseWrapper = createPhrase();
        pdfPhraseWrapper.phrase.add(PDFChunkWrapper.createValueChunk(value).getChunk());
        return pdfPhraseWrapper;
    }
    
    public static PDFPhraseWrapper createValuePhrase(String value, PDFFontWrapper pdfFontWrapper) {
        PDFPhraseWrapper pdfPhraseWrapper = createPhrase();
        pdfPhraseWrapper.phrase.add(PDFChunkWrapper.createValueChunk(value, pdfFontWrapper).getChunk());
        return pdfPhraseWrapper;
    }
    
    public static PDFPhraseWrapper createValuePhrase(String value, PDFFontWrapper pdfFontWrapper, PdfAction pdfAction) {
        PDFPhraseWrapper pdfPhraseWrapper = createPhrase();
        // setAction returns the chunk, so the action, for example a link, is attached to the value
        // text itself before that text is added.
        pdfPhraseWrapper.phrase.add(PDFChunkWrapper.createValueChunk(value, pdfFontWrapper).getChunk().setAction(pdfAction));
        return pdfPhraseWrapper;
    }
    
    public static PDFPhraseWrapper createBoldValuePhrase(String value) {
        PDFPhraseWrapper pdfPhraseWrapper = createPhrase();
        pdfPhraseWrapper.phrase.add(PDFChunkWrapper.createBoldValueChunk(value).getChunk());
        return pdfPhraseWrapper;
    }
    
    public static PDFPhraseWrapper createPhrase() {
        // Starts with empty text, so the phrase's content is just the chunks added afterwards.
        return new PDFPhraseWrapper("");
    }
    
    public PDFPhraseWrapper(String text) {
        this.phrase = new Phrase(text);
    }

    public Phrase getPhrase() {
        return phrase;
    }

    public String getLabelValueSeparator() {
        return this.labelValueSeparator;
    }
    
    public void setLabelValueSeparator(String labelValueSeparator) {
        this.labelValueSeparator = labelValueSeparator;
    }
}
