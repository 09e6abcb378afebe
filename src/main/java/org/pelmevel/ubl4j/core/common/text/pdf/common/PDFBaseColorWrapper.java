package org.pelmevel.ubl4j.core.common.text.pdf.common;

import com.itextpdf.text.BaseColor;

/**
 * Wraps an iText BaseColor given as red, green and blue, each 0 to 255.
 */
public class PDFBaseColorWrapper {

    private BaseColor baseColor;

    public PDFBaseColorWrapper(int red, int green, int blue) {
        this.baseColor = new BaseColor(red, green, blue);
    }

    public BaseColor getBaseColor() {
        return baseColor;
    }
}
