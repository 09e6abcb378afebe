/*
 * Wraps an iText Chunk of text and offers static factories that create it with one of the shared
 * fonts from PDFFontWrapper or with a font the caller passes.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.common;

import com.itextpdf.text.Chunk;

public class PDFChunkWrapper {

    private Chunk chunk;
    
    public static PDFChunkWrapper createChunk(String text) {
        // Leaves the chunk with iText's default font, unlike the other factories.
        return new PDFChunkWrapper(text);
    }
    
    public static PDFChunkWrapper createLabelChunk(String text) {
        PDFChunkWrapper pdfChunkWrapper = new PDFChunkWrapper(text);
        pdfChunkWrapper.chunk.setFont(PDFFontWrapper.LABEL_FONT.getFont());
        return pdfChunkWrapper;
    }
    
    /**
     * Same effect as createValueChunk with a font: the given font replaces the chunk's default.
     */
    public static PDFChunkWrapper createLabelChunk(String text, PDFFontWrapper pdfFontWrapper) {
        PDFChunkWrapper pdfChunkWrapper = new PDFChunkWrapper(text);
        pdfChunkWrapper.chunk.setFont(pdfFontWrapper.getFont());
        return pdfChunkWrapper;
    }
    
    public static PDFChunkWrapper createValueChunk(String text, PDFFontWrapper pdfFontWrapper) {
        PDFChunkWrapper pdfChunkWrapper = new PDFChunkWrapper(text);
        pdfChunkWrapper.chunk.setFont(pdfFontWrapper.getFont());
        return pdfChunkWrapper;
    }
    
    public static PDFChunkWrapper createValueChunk(String text) {
        PDFChunkWrapper pdfChunkWrapper = new PDFChunkWrapper(text);
        pdfChunkWrapper.chunk.setFont(PDFFontWrapper.VALUE_FONT.getFont());
        return pdfChunkWrapper;
    }
    
    public static PDFChunkWrapper createBoldValueChunk(String text) {
        PDFChunkWrapper pdfChunkWrapper = new PDFChunkWrapper(text);
        pdfChunkWrapper.chunk.setFont(PDFFontWrapper.BLACK_BOLD_FONT.getFont());
        return pdfChunkWrapper;
    }
    
    /**
     * The factories build through this constructor and then set the font on the private chunk
     * directly.
     */
    public PDFChunkWrapper(String text) {
        this.chunk = new Chunk(text);
    }

    public Chunk getChunk() {
        return chunk;
    }
}
