/*
 * Holds a font family, size, style and colour together with the iText Font built from them, and
 * defines four shared fonts that chunks and phrases use. The label and value fonts take size,
 * style and colour from the static getters of PDFInvoiceRendererBeanFactory, which run when this
 * class is first loaded.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.common;

import com.itextpdf.text.Font;

import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererBeanFactory;

public class PDFFontWrapper {
    private Font.FontFamily fontFamily;
    private int fontSize;
    private int fontStyle;
    private PDFBaseColorWrapper baseColor;
    private Font font;

    public PDFFontWrapper(String fontFamilyName, int fontSize, int fontStyle, PDFBaseColorWrapper baseColorWrapper) {
        // valueOf needs an exact enum constant name such as HELVETICA and throws
        // IllegalArgumentException for any other name.
        this.fontFamily = Font.FontFamily.valueOf(fontFamilyName);
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.baseColor = baseColorWrapper;
        // The Font is built only here. The setters change the stored fields but not the Font that
        // getFont returns.
        this.font = new Font(fontFamily, fontSize, fontStyle, baseColorWrapper.getBaseColor());
    }

    public Font.FontFamily getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(Font.FontFamily fontFamily) {
        this.fontFamily = fontFamily;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public PDFBaseColorWrapper getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(PDFBaseColorWrapper baseColor) {
        this.baseColor = baseColor;
    }

    public Font getFont() {
        return font;
    }
    
    /**
     * DEFAULT_FONT and BLACK_BOLD_FONT use the label size, but with a fixed colour wrapper and a
     * fixed NORMAL or BOLD style instead of the configured label style and colour.
     */
    public final static PDFFontWrapper DEFAULT_FONT = new PDFFontWrapper(Font.FontFamily.HELVETICA.name(), 
        PDFInvoiceRendererBeanFactory.getLabelFontSize(), Font.NORMAL, new PDFBaseColorWrapper(0, 0 , 0)); 
    
    public final static PDFFontWrapper BLACK_BOLD_FONT = new PDFFontWrapper(Font.FontFamily.HELVETICA.name(), 
            PDFInvoiceRendererBeanFactory.getLabelFontSize(), Font.BOLD, new PDFBaseColorWrapper(0, 0 , 0));
    
    public final static PDFFontWrapper LABEL_FONT = new PDFFontWrapper(Font.FontFamily.HELVETICA.name(), 
            PDFInvoiceRendererBeanFactory.getLabelFontSize(), PDFInvoiceRendererBeanFactory.getLabelFontStyle(), 
            PDFInvoiceRendererBeanFactory.getLabelFontBaseColor());
    
    public final static PDFFontWrapper VALUE_FONT = new PDFFontWrapper(Font.FontFamily.HELVETICA.name(), 
            PDFInvoiceRendererBeanFactory.getValueFontSize(), PDFInvoiceRendererBeanFactory.getValueFontStyle(), 
            PDFInvoiceRendererBeanFactory.getValueFontBaseColor());
}
