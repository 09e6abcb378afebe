package org.pelmevel.ubl4j.core.common.text.pdf;

import java.util.List;

import org.pelmevel.ubl4j.core.common.text.InvoiceRendererBean;
import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFBaseColorWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFFontWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.table.InvoiceLineTable;

/**
 * Mutable bean holding the PDF layout settings for each invoice section: supplier, customer,
 * invoice date and number, payment terms, invoice lines and supplier bank details. It also holds
 * the label and value styling shared by all sections. No constructor is declared, so every number
 * starts at 0 and every object field at null until its setter runs. No setter checks its argument.
 * Ranges, nulls and array lengths are stored exactly as given. Sections do not all carry the same
 * settings. For example, only the invoice lines have header cell settings and currency displays,
 * and the bank details have no label list.
 */
public class PDFInvoiceRendererBean implements InvoiceRendererBean {
    /**
     * The font size used for all values.
     */
    private int valueFontSize;
    /**
     * The font style used for all values
     */
    private int valueFontStyle;
    /**
     * The base color for the value font.
     */
    private PDFBaseColorWrapper valueFontBaseColor;

    /**
     * The font size used for all labels
     */
    private int labelFontSize;
    /**
     * The font style used for all labels.
     */
    private int labelFontStyle;
    /**
     * The base color for the label font.
     */
    private PDFBaseColorWrapper labelFontBaseColor;

    /**
     * The separator used to separate the label from the value.
     */
    private String labelValueSeparator;

    // supplier

    /**
     * Labels to display on the invoice.
     */
    private List<TextLabel> supplierLabelsToDisplay;
    /**
     * The horizontal alignment of the supplier logo.
     */
    private int supplierLogoHorizontalAlignment;
    /**
     * Space after the logo.
     */
    private float supplierLogoSpacingAfter;
    /**
     * The scale percentage of the company logo.
     */
    private float supplierLogoScalePercent;

    /**
     * Font family for the supplier texts. It is combined with the supplier size, style and color
     * in getSupplierFont, and it is null until set.
     */
    private String supplierFontFamily;
    /**
     * The font size used for all texts.
     */
    private int supplierFontSize;
    /**
     * The font style used for all texts.
     */
    private int supplierFontStyle;
    /**
     * The base color for the font.
     */
    private PDFBaseColorWrapper supplierFontBaseColor;

    /**
     * The spacing after the table.
     */
    private float supplierTableSpacingAfter;
    /**
     * The horizontal alignment of the table.
     */
    private int supplierTableHorizontalAlignment;
    /**
     * The color of the table cell borders
     */
    private PDFBaseColorWrapper supplierTableCellBorderBaseColor;
    /**
     * The widths of the columns.
     */
    private float[] supplierTableColumnWidths;
    /**
     * The horizontal alignment of the values.
     */
    private int supplierTableCellHorizontalAlignment;

    /**
     * The top padding in the cell.
     */
    private float supplierTableCellPaddingTop;
    /**
     * The bottom padding in the cell.
     */
    private float supplierTableCellPaddingBottom;
    /**
     * The right padding in the cell.
     */
    private float supplierTableCellPaddingRight;
    /**
     * The left padding in the cell.
     */
    private float supplierTableCellPaddingLeft;
    /**
     * The top border width.
     */
    private float supplierTableCellBorderTop;
    /**
     * The bottom border width.
     */
    private float supplierTableCellBorderBottom;
    /**
     * The left border width.
     */
    private float supplierTableCellBorderLeft;
    /**
     * The right border width.
     */
    private float supplierTableCellBorderRight;

    // customer

    /**
     * Labels to display on the invoice.
     */
    private List<TextLabel> customerLabelsToDisplay;
    /**
     * The horizontal alignment of the company logo.
     */
    private int customerLogoHorizontalAlignment;
    /**
     * Space after the logo.
     */
    private float customerLogoSpacingAfter;
    /**
     * The scale percentage of the company logo.
     */
    private float customerLogoScalePercent;

    /**
     * The font used for customer address.
     */
    private String customerFontFamily;
    /**
     * The font size used for all texts.
     */
    private int customerFontSize;
    /**
     * The font style used for all texts.
     */
    private int customerFontStyle;
    /**
     * The base color for the font.
     */
    private PDFBaseColorWrapper customerFontBaseColor;

    /**
     * The spacing after the customer table.
     */
    private float customerTableSpacingAfter;
    /**
     * The horizontal alignment of the customer table.
     */
    private int customerTableHorizontalAlignment;
    /**
     * The color of the customer table cell borders.
     */
    private PDFBaseColorWrapper customerTableCellBorderBaseColor;
    /**
     * The horizontal alignment of the values.
     */
    private int customerTableCellHorizontalAlignment;

    /**
     * The top padding in the cell. Defaults to {@code 0}.
     */
    private float customerTableCellPaddingTop;
    /**
     * The bottom padding in the cell. Defaults to {@code 0}.
     */
    private float customerTableCellPaddingBottom;
    /**
     * The right padding in the cell. Defaults to {@code 0}.
     */
    private float customerTableCellPaddingRight;
    /**
     * The left padding in the cell. Defaults to {@code 0}.
     */
    private float customerTableCellPaddingLeft;
    /**
     * The top border width. Defaults to {@code 0}.
     */
    private float customerTableCellBorderTop;
    /**
     * The bottom border width. Defaults to {@code 0}.
     */
    private float customerTableCellBorderBottom;
    /**
     * The left border width. Defaults to {@code 0}.
     */
    private float customerTableCellBorderLeft;
    /**
     * The right border width. Defaults to {@code 0}.
     */
    private float customerTableCellBorderRight;
    /**
     * The widths of the columns.
     */
    private float[] customerTableColumnWidths;

    // invoice date and number

    /** Labels to display on the invoice. */
    private List<TextLabel> invoiceDateAndNumberLabelsToDisplay;

    /**
     * The font used for invoice date and invoice number.
     */
    private String invoiceDateAndNumberFontFamily;

    /**
     * The font size used for the values of the invoice date and number.
     */
    private int invoiceDateAndNumberFontSize;
    /**
     * The font style used for the invoice date and number page.
     */
    private int invoiceDateAndNumberFontStyle;
    /**
     * The base color for the font.
     */
    private PDFBaseColorWrapper invoiceDateAndNumberFontBaseColor;

    /**
     * The pattern used to format the invoice date.
     */
    private String invoiceDatePattern;

    /**
     * The color of the table cell borders on the page showing the invoice
     * number and date.
     */
    private PDFBaseColorWrapper invoiceDateAndNumberTableCellBorderBaseColor;

    /**
     * The spacing after the page showing the invoice number and date table. Defaults to {@code 0}.
     */
    private float invoiceDateAndNumberTableSpacingAfter;
    /**
     * The horizontal alignment of the page showing the invoice number and date table.
     */
    private int invoiceDateAndNumberTableHorizontalAlignment;

    /**
     * The top padding in a cell of the page showing the invoice number and date table. Defaults
     * to {@code 0}.
     */
    private float invoiceDateAndNumberTableCellPaddingTop;
    /**
     * The bottom padding in a cell of the page showing the invoice number and date table. Defaults
     * to {@code 0}.
     */
    private float invoiceDateAndNumberTableCellPaddingBottom;
    /**
     * The right padding in a cell of the page showing the invoice number and date table. Defaults
     * to {@code 0}.
     */
    private float invoiceDateAndNumberTableCellPaddingRight;
    /**
     * The left padding in a cell of the page showing the invoice number and date table. Defaults
     * to {@code 0}.
     */
    private float invoiceDateAndNumberTableCellPaddingLeft;
    /**
     * The top border length of a cell of the page showing the invoice number and date table.
     * Defaults to {@code 0}.
     */
    private float invoiceDateAndNumberTableCellBorderTop;
    /**
     * The bottom border length of a cell of the page showing the invoice number and date table.
     * Defaults to {@code 0}.
     */
    private float invoiceDateAndNumberTableCellBorderBottom;
    /**
     * The left border length of a cell of the page showing the invoice number and date table.
     * Defaults to {@code 0}.
     */
    private float invoiceDateAndNumberTableCellBorderLeft;
    /**
     * The right border length of a cell of the page showing the invoice number and date table.
     * Defaults to {@code 0}.
     */
    private float invoiceDateAndNumberTableCellBorderRight;
    /**
     * The widths of the columns.
     */
    private float[] invoiceDateAndNumberTableColumnWidths;

    // payment terms

    /** Labels to display on the invoice. */
    private List<TextLabel> paymentTermsLabelsToDisplay;

    /**
     * The font used for payment terms.
     */
    private String paymentTermsFontFamily;
    /**
     * The font size used for the values of the payment terms page.
     */
    private int paymentTermsFontSize;
    /**
     * The font style used for the payment terms page.
     */
    private int paymentTermsFontStyle;
    /**
     * The base color for the font.
     */
    private PDFBaseColorWrapper paymentTermsFontBaseColor;

    /**
     * The spacing after the payment terms table.
     */
    private float paymentTermsTableSpacingAfter;

    /**
     * The horizontal alignment of the payment terms table.
     */
    private int paymentTermsTableHorizontalAlignment;

    /**
     * The color of the payment terms table cell borders.
     */
    private PDFBaseColorWrapper paymentTermsTableCellBorderBaseColor;

    /**
     * The widths of the columns.
     */
    private float[] paymentTermsTableColumnWidths;

    /**
     * The horizontal alignment of the values.
     */
    private int paymentTermsTableCellHorizontalAlignment;

    /**
     * The top padding in the cell. Defaults to {@code 0}.
     */
    private float paymentTermsTableCellPaddingTop;
    /**
     * The bottom padding in the cell. Defaults to {@code 0}.
     */
    private float paymentTermsTableCellPaddingBottom;
    /**
     * The right padding in the cell. Defaults to {@code 0}.
     */
    private float paymentTermsTableCellPaddingRight;
    /**
     * The left padding in the cell. Defaults to {@code 0}.
     */
    private float paymentTermsTableCellPaddingLeft;
    /**
     * The top border width. Defaults to {@code 0}.
     */
    private float paymentTermsTableCellBorderTop;
    /**
     * The bottom border width. Defaults to {@code 0}.
     */
    private float paymentTermsTableCellBorderBottom;
    /**
     * The left border width. Defaults to {@code 0}.
     */
    private float paymentTermsTableCellBorderLeft;
    /**
     * The right border width. Defaults to {@code 0}.
     */
    private float paymentTermsTableCellBorderRight;

    // invoice line

    /**
     * Labels to display on the invoice.
     */
    private List<TextLabel> invoiceLineLabelsToDisplay;

    /**
     * The font used for invoice lines.
     */
    private String invoiceLineFontFamily;
    /**
     * The font size used for the values of the invoice lines.
     */
    private int invoiceLineFontSize;
    /**
     * The font style used for the invoice lines pages.
     */
    private int invoiceLineFontStyle;
    /**
     * The base color for the font.
     */
    private PDFBaseColorWrapper invoiceLineFontBaseColor;
    /**
     * The color of the invoice line table cell borders.
     */
    private PDFBaseColorWrapper invoiceLineTableCellBorderBaseColor;

    /**
     * The color of the invoice line table header cell borders.
     */
    private PDFBaseColorWrapper invoiceLineTableHeaderCellBorderBaseColor;
    
    /**
     * The font used for the total line of the invoice lines.
     */
    private String invoiceLineTotalFontFamily;
    /**
     * The font size used for the values of the invoice line total lines.
     */
    private int invoiceLineTotalFontSize;
    /**
     * The font style of the total line of the invoice line.
     */
    private int invoiceLineTotalFontStyle;
    /**
     * The base color for the font.
     */
    private PDFBaseColorWrapper invoiceLineTotalFontBaseColor;

    /**
     * The spacing after the invoice line table. Defaults to {@code 0}.
     */
    private float invoiceLineTableSpacingAfter;

    /** The horizontal alignment of the page showing the invoice lines. */
    private int invoiceLineTableHorizontalAlignment;

    /**
     * The top padding in the cell. Defaults to {@code 0}.
     */
    private float invoiceLineTableCellPaddingTop;
    /**
     * The bottom padding in the cell. Defaults to {@code 0}.
     */
    private float invoiceLineTableCellPaddingBottom;
    /**
     * The left padding in the cell. Defaults to {@code 0}.
     */
    private float invoiceLineTableCellPaddingLeft;
    /**
     * The right padding in the cell. Defaults to {@code 0}.
     */
    private float invoiceLineTableCellPaddingRight;
    /**
     * The top border width. Defaults to {@code 0}.
     */
    private float invoiceLineTableCellBorderTop;
    /**
     * The bottom border width. Defaults to {@code 0}.
     */
    private float invoiceLineTableCellBorderBottom;
    /**
     * The left border width. Defaults to {@code 0}.
     */
    private float invoiceLineTableCellBorderLeft;
    /**
     * The right border width. Defaults to {@code 0}.
     */
    private float invoiceLineTableCellBorderRight;
    /**
     * The top padding in the header cell. Defaults to {@code 0}.
     */
    private float invoiceLineTableHeaderCellPaddingTop;
    /**
     * The bottom padding in the header cell. Defaults to {@code 0}.
     */
    private float invoiceLineTableHeaderCellPaddingBottom;
    /**
     * The left padding in the header cell. Defaults to {@code 0}.
     */
    private float invoiceLineTableHeaderCellPaddingLeft;
    /**
     * The right padding in the header cell. Defaults to {@code 0}.
     */
    private float invoiceLineTableHeaderCellPaddingRight;
    /**
     * The top border width for the header cell.
     */
    private float invoiceLineTableHeaderCellBorderTop;
    /**
     * The bottom border width for the header cell.
     */
    private float invoiceLineTableHeaderCellBorderBottom;
    /**
     * The left border width for the header cell.
     */
    private float invoiceLineTableHeaderCellBorderLeft;
    /**
     * The right border width for the header cell.
     */
    private float invoiceLineTableHeaderCellBorderRight;
    /**
     * The currency display used for the invoice line table.
     */
    private InvoiceLineTable.CurrencyDisplay invoiceLineTableCurrencyDisplay;
    /**
     * The currency display used for the invoice line table header cells.
     */
    private InvoiceLineTable.CurrencyDisplay invoiceLineTableHeaderCurrencyDisplay;
    /**
     * The widths of the columns.
     */
    private float[] invoiceLineTableColumnWidths;

    // supplier bank details

    /**
     * The font used for bank details.
     */
    private String supplierBankDetailsFontFamily;
    /**
     * The font size used for the values of the bank details.
     */
    private int supplierBankDetailsFontSize;
    /**
     * The font style used for the bank details.
     */
    private int supplierBankDetailsFontStyle;
    /**
     * The base color for the font.
     */
    private PDFBaseColorWrapper supplierBankDetailsFontBaseColor;

    /** The spacing after the bank details table. Defaults to {@code 0}. */
    private float supplierBankDetailsTableSpacingAfter;
    /** The horizontal alignment of the bank details table. */
    private int supplierBankDetailsTableHorizontalAlignment;
    /**
     * The color of the bank details table cell borders.
     */
    private PDFBaseColorWrapper supplierBankDetailsTableCellBorderBaseColor;
    /** The horizontal alignment of the values. */
    private int supplierBankDetailsTableCellHorizontalAlignment;

    /** The top padding in the cell. Defaults to {@code 0}. */
    private float supplierBankDetailsTableCellPaddingTop;
    /** The bottom padding in the cell. Defaults to {@code 0}. */
    private float supplierBankDetailsTableCellPaddingBottom;
    /** The right padding in the cell. Defaults to {@code 0}. */
    private float supplierBankDetailsTableCellPaddingRight;
    /** The left padding in the cell. Defaults to {@code 0}. */
    private float supplierBankDetailsTableCellPaddingLeft;
    /** The top border width. Defaults to {@code 0}. */
    private float supplierBankDetailsTableCellBorderTop;
    /** The bottom border width. Defaults to {@code 0}. */
    private float supplierBankDetailsTableCellBorderBottom;
    /** The left border width. Defaults to {@code 0}. */
    private float supplierBankDetailsTableCellBorderLeft;
    /** The right border width. Defaults to {@code 0}. */
    private float supplierBankDetailsTableCellBorderRight;
    /** The widths of the columns. */
    private float[] supplierBankDetailsTableColumnWidths;

    /**
     * The separator placed between a label and its value. It is null until set, because the field
     * has no initializer.
     */
    public String getLabelValueSeparator() {
        return labelValueSeparator;
    }

    /**
     * Stored unchanged. An empty string or null is accepted here.
     */
    public void setLabelValueSeparator(String labelValueSeparator) {
        this.labelValueSeparator = labelValueSeparator;
    }

    /**
     * The value and label styles have size, style and color only. This class declares no font
     * family field for either of them.
     */
    public int getValueFontSize() {
        return valueFontSize;
    }

    /**
     * Any int is accepted, including 0 and negative numbers.
     */
    public void setValueFontSize(int valueFontSize) {
        this.valueFontSize = valueFontSize;
    }

    /**
     * The matching setter is declared further down, after the supplier label accessors.
     */
    public int getValueFontStyle() {
        return valueFontStyle;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean's setting.
     */
    public List<TextLabel> getSupplierLabelsToDisplay() {
        return supplierLabelsToDisplay;
    }

    /**
     * Keeps the caller's list itself. Elements added or removed by the caller afterwards are seen
     * by every later getter call. Null is accepted.
     */
    public void setSupplierLabelsToDisplay(List<TextLabel> supplierLabelsToDisplay) {
        this.supplierLabelsToDisplay = supplierLabelsToDisplay;
    }

    /**
     * Stored unchanged. No check limits it to particular style numbers.
     */
    public void setValueFontStyle(int valueFontStyle) {
        this.valueFontStyle = valueFontStyle;
    }

    public PDFBaseColorWrapper getValueFontBaseColor() {
        return valueFontBaseColor;
    }

    public void setValueFontBaseColor(PDFBaseColorWrapper valueFontBaseColor) {
        this.valueFontBaseColor = valueFontBaseColor;
    }

    /**
     * Label size, kept separate from the value size, so the two can differ.
     */
    public int getLabelFontSize() {
        return labelFontSize;
    }

    public void setLabelFontSize(int labelFontSize) {
        this.labelFontSize = labelFontSize;
    }

    public int getLabelFontStyle() {
        return labelFontStyle;
    }

    public void setLabelFontStyle(int labelFontStyle) {
        this.labelFontStyle = labelFontStyle;
    }

    public PDFBaseColorWrapper getLabelFontBaseColor() {
        return labelFontBaseColor;
    }

    public void setLabelFontBaseColor(PDFBaseColorWrapper labelFontBaseColor) {
        this.labelFontBaseColor = labelFontBaseColor;
    }

    /**
     * Font family for the invoice line body. The total line has its own family.
     */
    public String getInvoiceLineFontFamily() {
        return invoiceLineFontFamily;
    }

    public void setInvoiceLineFontFamily(String invoiceLineFontFamily) {
        this.invoiceLineFontFamily = invoiceLineFontFamily;
    }

    public int getInvoiceLineFontSize() {
        return invoiceLineFontSize;
    }

    public void setInvoiceLineFontSize(int invoiceLineFontSize) {
        this.invoiceLineFontSize = invoiceLineFontSize;
    }

    public int getInvoiceLineFontStyle() {
        return invoiceLineFontStyle;
    }

    public void setInvoiceLineFontStyle(int invoiceLineFontStyle) {
        this.invoiceLineFontStyle = invoiceLineFontStyle;
    }

    public PDFBaseColorWrapper getInvoiceLineFontBaseColor() {
        return invoiceLineFontBaseColor;
    }

    public void setInvoiceLineFontBaseColor(PDFBaseColorWrapper invoiceLineFontBaseColor) {
        this.invoiceLineFontBaseColor = invoiceLineFontBaseColor;
    }

    /**
     * Font family for the total line. It does not fall back to the body family.
     */
    public String getInvoiceLineTotalFontFamily() {
        return invoiceLineTotalFontFamily;
    }

    public void setInvoiceLineTotalFontFamily(String invoiceLineTotalFontFamily) {
        this.invoiceLineTotalFontFamily = invoiceLineTotalFontFamily;
    }

    public int getInvoiceLineTotalFontSize() {
        return invoiceLineTotalFontSize;
    }

    public void setInvoiceLineTotalFontSize(int invoiceLineTotalFontSize) {
        this.invoiceLineTotalFontSize = invoiceLineTotalFontSize;
    }

    public int getInvoiceLineTotalFontStyle() {
        return invoiceLineTotalFontStyle;
    }

    public void setInvoiceLineTotalFontStyle(int invoiceLineTotalFontStyle) {
        this.invoiceLineTotalFontStyle = invoiceLineTotalFontStyle;
    }

    public PDFBaseColorWrapper getInvoiceLineTotalFontBaseColor() {
        return invoiceLineTotalFontBaseColor;
    }

    public void setInvoiceLineTotalFontBaseColor(PDFBaseColorWrapper invoiceLineTotalFontBaseColor) {
        this.invoiceLineTotalFontBaseColor = invoiceLineTotalFontBaseColor;
    }

    /**
     * Spacing after the invoice line table. It defaults to 0 and is not validated.
     */
    public float getInvoiceLineTableSpacingAfter() {
        return invoiceLineTableSpacingAfter;
    }

    public void setInvoiceLineTableSpacingAfter(float invoiceLineTableSpacingAfter) {
        this.invoiceLineTableSpacingAfter = invoiceLineTableSpacingAfter;
    }

    /**
     * The invoice line and invoice date and number sections have a table alignment but no cell
     * alignment setting in this class.
     */
    public int getInvoiceLineTableHorizontalAlignment() {
        return invoiceLineTableHorizontalAlignment;
    }

    public void setInvoiceLineTableHorizontalAlignment(int invoiceLineTableHorizontalAlignment) {
        this.invoiceLineTableHorizontalAlignment = invoiceLineTableHorizontalAlignment;
    }

    public float getInvoiceLineTableCellPaddingTop() {
        return invoiceLineTableCellPaddingTop;
    }

    /**
     * Body cell padding only. The header cells keep their own padding.
     */
    public void setInvoiceLineTableCellPaddingTop(float invoiceLineTableCellPaddingTop) {
        this.invoiceLineTableCellPaddingTop = invoiceLineTableCellPaddingTop;
    }

    public float getInvoiceLineTableCellPaddingBottom() {
        return invoiceLineTableCellPaddingBottom;
    }

    public void setInvoiceLineTableCellPaddingBottom(float invoiceLineTableCellPaddingBottom) {
        this.invoiceLineTableCellPaddingBottom = invoiceLineTableCellPaddingBottom;
    }

    public float getInvoiceLineTableCellPaddingLeft() {
        return invoiceLineTableCellPaddingLeft;
    }

    public void setInvoiceLineTableCellPaddingLeft(float invoiceLineTableCellPaddingLeft) {
        this.invoiceLineTableCellPaddingLeft = invoiceLineTableCellPaddingLeft;
    }

    public float getInvoiceLineTableCellPaddingRight() {
        return invoiceLineTableCellPaddingRight;
    }

    public void setInvoiceLineTableCellPaddingRight(float invoiceLineTableCellPaddingRight) {
        this.invoiceLineTableCellPaddingRight = invoiceLineTableCellPaddingRight;
    }

    public float getInvoiceLineTableCellBorderTop() {
        return invoiceLineTableCellBorderTop;
    }

    public void setInvoiceLineTableCellBorderTop(float invoiceLineTableCellBorderTop) {
        this.invoiceLineTableCellBorderTop = invoiceLineTableCellBorderTop;
    }

    public float getInvoiceLineTableCellBorderBottom() {
        return invoiceLineTableCellBorderBottom;
    }

    public void setInvoiceLineTableCellBorderBottom(float invoiceLineTableCellBorderBottom) {
        this.invoiceLineTableCellBorderBottom = invoiceLineTableCellBorderBottom;
    }

    public float getInvoiceLineTableCellBorderLeft() {
        return invoiceLineTableCellBorderLeft;
    }

    public void setInvoiceLineTableCellBorderLeft(float invoiceLineTableCellBorderLeft) {
        this.invoiceLineTableCellBorderLeft = invoiceLineTableCellBorderLeft;
    }

    public float getInvoiceLineTableCellBorderRight() {
        return invoiceLineTableCellBorderRight;
    }

    public void setInvoiceLineTableCellBorderRight(float invoiceLineTableCellBorderRight) {
        this.invoiceLineTableCellBorderRight = invoiceLineTableCellBorderRight;
    }

    /**
     * Header cell padding and borders are separate from body cell padding and borders. Each of the
     * eight header values must be set on its own, and each starts at 0.
     */
    public float getInvoiceLineTableHeaderCellPaddingTop() {
        return invoiceLineTableHeaderCellPaddingTop;
    }

    public void setInvoiceLineTableHeaderCellPaddingTop(float invoiceLineTableHeaderCellPaddingTop) {
        this.invoiceLineTableHeaderCellPaddingTop = invoiceLineTableHeaderCellPaddingTop;
    }

    public float getInvoiceLineTableHeaderCellPaddingBottom() {
        return invoiceLineTableHeaderCellPaddingBottom;
    }

    public void setInvoiceLineTableHeaderCellPaddingBottom(float invoiceLineTableHeaderCellPaddingBottom) {
        this.invoiceLineTableHeaderCellPaddingBottom = invoiceLineTableHeaderCellPaddingBottom;
    }

    public float getInvoiceLineTableHeaderCellPaddingLeft() {
        return invoiceLineTableHeaderCellPaddingLeft;
    }

    public void setInvoiceLineTableHeaderCellPaddingLeft(float invoiceLineTableHeaderCellPaddingLeft) {
        this.invoiceLineTableHeaderCellPaddingLeft = invoiceLineTableHeaderCellPaddingLeft;
    }

    public float getInvoiceLineTableHeaderCellPaddingRight() {
        return invoiceLineTableHeaderCellPaddingRight;
    }

    public void setInvoiceLineTableHeaderCellPaddingRight(float invoiceLineTableHeaderCellPaddingRight) {
        this.invoiceLineTableHeaderCellPaddingRight = invoiceLineTableHeaderCellPaddingRight;
    }

    /**
     * Header border width. Like the other widths, it starts at 0 until set.
     */
    public float getInvoiceLineTableHeaderCellBorderTop() {
        return invoiceLineTableHeaderCellBorderTop;
    }

    public void setInvoiceLineTableHeaderCellBorderTop(float invoiceLineTableHeaderCellBorderTop) {
        this.invoiceLineTableHeaderCellBorderTop = invoiceLineTableHeaderCellBorderTop;
    }

    public float getInvoiceLineTableHeaderCellBorderBottom() {
        return invoiceLineTableHeaderCellBorderBottom;
    }

    public void setInvoiceLineTableHeaderCellBorderBottom(float invoiceLineTableHeaderCellBorderBottom) {
        this.invoiceLineTableHeaderCellBorderBottom = invoiceLineTableHeaderCellBorderBottom;
    }

    public float getInvoiceLineTableHeaderCellBorderLeft() {
        return invoiceLineTableHeaderCellBorderLeft;
    }

    public void setInvoiceLineTableHeaderCellBorderLeft(float invoiceLineTableHeaderCellBorderLeft) {
        this.invoiceLineTableHeaderCellBorderLeft = invoiceLineTableHeaderCellBorderLeft;
    }

    public float getInvoiceLineTableHeaderCellBorderRight() {
        return invoiceLineTableHeaderCellBorderRight;
    }

    public void setInvoiceLineTableHeaderCellBorderRight(float invoiceLineTableHeaderCellBorderRight) {
        this.invoiceLineTableHeaderCellBorderRight = invoiceLineTableHeaderCellBorderRight;
    }

    /**
     * The body and header currency displays are independent fields. Setting one leaves the other
     * at null.
     */
    public InvoiceLineTable.CurrencyDisplay getInvoiceLineTableCurrencyDisplay() {
        return invoiceLineTableCurrencyDisplay;
    }

    /**
     * Stored as given. Null is accepted.
     */
    public void setInvoiceLineTableCurrencyDisplay(InvoiceLineTable.CurrencyDisplay invoiceLineTableCurrencyDisplay) {
        this.invoiceLineTableCurrencyDisplay = invoiceLineTableCurrencyDisplay;
    }

    /**
     * Header currency display, which may differ from the body setting.
     */
    public InvoiceLineTable.CurrencyDisplay getInvoiceLineTableHeaderCurrencyDisplay() {
        return invoiceLineTableHeaderCurrencyDisplay;
    }

    /**
     * Stored as given. It does not affect the body currency display.
     */
    public void setInvoiceLineTableHeaderCurrencyDisplay(
            InvoiceLineTable.CurrencyDisplay invoiceLineTableHeaderCurrencyDisplay) {
        this.invoiceLineTableHeaderCurrencyDisplay = invoiceLineTableHeaderCurrencyDisplay;
    }

    public PDFBaseColorWrapper getInvoiceLineTableCellBorderBaseColor() {
        return invoiceLineTableCellBorderBaseColor;
    }

    /**
     * Body cell border color only. Header cells use the separate header color.
     */
    public void setInvoiceLineTableCellBorderBaseColor(PDFBaseColorWrapper invoiceLineTableCellBorderBaseColor) {
        this.invoiceLineTableCellBorderBaseColor = invoiceLineTableCellBorderBaseColor;
    }

    /**
     * The header cell border color is a field of its own. Setting the body border color does not
     * change it.
     */
    public PDFBaseColorWrapper getInvoiceLineTableHeaderCellBorderBaseColor() {
        return invoiceLineTableHeaderCellBorderBaseColor;
    }

    /**
     * Stored as given. It is null until set.
     */
    public void setInvoiceLineTableHeaderCellBorderBaseColor(
            PDFBaseColorWrapper invoiceLineTableHeaderCellBorderBaseColor) {
        this.invoiceLineTableHeaderCellBorderBaseColor = invoiceLineTableHeaderCellBorderBaseColor;
    }

    public float getInvoiceDateAndNumberTableCellPaddingTop() {
        return invoiceDateAndNumberTableCellPaddingTop;
    }

    public void setInvoiceDateAndNumberTableCellPaddingTop(float invoiceDateAndNumberTableCellPaddingTop) {
        this.invoiceDateAndNumberTableCellPaddingTop = invoiceDateAndNumberTableCellPaddingTop;
    }

    public float getInvoiceDateAndNumberTableCellPaddingBottom() {
        return invoiceDateAndNumberTableCellPaddingBottom;
    }

    public void setInvoiceDateAndNumberTableCellPaddingBottom(float invoiceDateAndNumberTableCellPaddingBottom) {
        this.invoiceDateAndNumberTableCellPaddingBottom = invoiceDateAndNumberTableCellPaddingBottom;
    }

    public float getInvoiceDateAndNumberTableCellPaddingRight() {
        return invoiceDateAndNumberTableCellPaddingRight;
    }

    public void setInvoiceDateAndNumberTableCellPaddingRight(float invoiceDateAndNumberTableCellPaddingRight) {
        this.invoiceDateAndNumberTableCellPaddingRight = invoiceDateAndNumberTableCellPaddingRight;
    }

    public float getInvoiceDateAndNumberTableCellPaddingLeft() {
        return invoiceDateAndNumberTableCellPaddingLeft;
    }

    public void setInvoiceDateAndNumberTableCellPaddingLeft(float invoiceDateAndNumberTableCellPaddingLeft) {
        this.invoiceDateAndNumberTableCellPaddingLeft = invoiceDateAndNumberTableCellPaddingLeft;
    }

    public PDFBaseColorWrapper getInvoiceDateAndNumberTableCellBorderBaseColor() {
        return invoiceDateAndNumberTableCellBorderBaseColor;
    }

    public void setInvoiceDateAndNumberTableCellBorderBaseColor(
            PDFBaseColorWrapper invoiceDateAndNumberTableCellBorderBaseColor) {
        this.invoiceDateAndNumberTableCellBorderBaseColor = invoiceDateAndNumberTableCellBorderBaseColor;
    }

    public float getInvoiceDateAndNumberTableCellBorderTop() {
        return invoiceDateAndNumberTableCellBorderTop;
    }

    public void setInvoiceDateAndNumberTableCellBorderTop(float invoiceDateAndNumberTableCellBorderTop) {
        this.invoiceDateAndNumberTableCellBorderTop = invoiceDateAndNumberTableCellBorderTop;
    }

    public float getInvoiceDateAndNumberTableCellBorderBottom() {
        return invoiceDateAndNumberTableCellBorderBottom;
    }

    public void setInvoiceDateAndNumberTableCellBorderBottom(float invoiceDateAndNumberTableCellBorderBottom) {
        this.invoiceDateAndNumberTableCellBorderBottom = invoiceDateAndNumberTableCellBorderBottom;
    }

    public float getInvoiceDateAndNumberTableCellBorderLeft() {
        return invoiceDateAndNumberTableCellBorderLeft;
    }

    public void setInvoiceDateAndNumberTableCellBorderLeft(float invoiceDateAndNumberTableCellBorderLeft) {
        this.invoiceDateAndNumberTableCellBorderLeft = invoiceDateAndNumberTableCellBorderLeft;
    }

    public float getInvoiceDateAndNumberTableCellBorderRight() {
        return invoiceDateAndNumberTableCellBorderRight;
    }

    public void setInvoiceDateAndNumberTableCellBorderRight(float invoiceDateAndNumberTableCellBorderRight) {
        this.invoiceDateAndNumberTableCellBorderRight = invoiceDateAndNumberTableCellBorderRight;
    }

    /**
     * Spacing after the invoice date and number table. It defaults to 0.
     */
    public float getInvoiceDateAndNumberTableSpacingAfter() {
        return invoiceDateAndNumberTableSpacingAfter;
    }

    public void setInvoiceDateAndNumberTableSpacingAfter(float invoiceDateAndNumberTableSpacingAfter) {
        this.invoiceDateAndNumberTableSpacingAfter = invoiceDateAndNumberTableSpacingAfter;
    }

    public int getInvoiceDateAndNumberTableHorizontalAlignment() {
        return invoiceDateAndNumberTableHorizontalAlignment;
    }

    public void setInvoiceDateAndNumberTableHorizontalAlignment(
            int invoiceDateAndNumberTableHorizontalAlignment) {
        this.invoiceDateAndNumberTableHorizontalAlignment = invoiceDateAndNumberTableHorizontalAlignment;
    }

    /**
     * The pattern is returned exactly as stored and is null until set.
     */
    public String getInvoiceDatePattern() {
        return invoiceDatePattern;
    }

    /**
     * The pattern is stored without being parsed, so a malformed pattern is not rejected at this
     * point.
     */
    public void setInvoiceDatePattern(String invoiceDatePattern) {
        this.invoiceDatePattern = invoiceDatePattern;
    }

    public int getSupplierFontSize() {
        return supplierFontSize;
    }

    public void setSupplierFontSize(int supplierFontSize) {
        this.supplierFontSize = supplierFontSize;
    }

    public int getSupplierFontStyle() {
        return supplierFontStyle;
    }

    public void setSupplierFontStyle(int supplierFontStyle) {
        this.supplierFontStyle = supplierFontStyle;
    }

    public PDFBaseColorWrapper getSupplierFontBaseColor() {
        return supplierFontBaseColor;
    }

    public void setSupplierFontBaseColor(PDFBaseColorWrapper supplierFontBaseColor) {
        this.supplierFontBaseColor = supplierFontBaseColor;
    }

    /**
     * Stored as an int with no range check.
     */
    public int getSupplierLogoHorizontalAlignment() {
        return supplierLogoHorizontalAlignment;
    }

    public void setSupplierLogoHorizontalAlignment(int supplierLogoHorizontalAlignment) {
        this.supplierLogoHorizontalAlignment = supplierLogoHorizontalAlignment;
    }

    public float getSupplierLogoSpacingAfter() {
        return supplierLogoSpacingAfter;
    }

    public void setSupplierLogoSpacingAfter(float supplierLogoSpacingAfter) {
        this.supplierLogoSpacingAfter = supplierLogoSpacingAfter;
    }

    /**
     * Spacing after the supplier table. It is 0 until set, and negative values are stored as
     * given.
     */
    public float getSupplierTableSpacingAfter() {
        return supplierTableSpacingAfter;
    }

    public void setSupplierTableSpacingAfter(float supplierTableSpacingAfter) {
        this.supplierTableSpacingAfter = supplierTableSpacingAfter;
    }

    public int getSupplierTableHorizontalAlignment() {
        return supplierTableHorizontalAlignment;
    }

    public void setSupplierTableHorizontalAlignment(int supplierTableHorizontalAlignment) {
        this.supplierTableHorizontalAlignment = supplierTableHorizontalAlignment;
    }

    /**
     * Logo scale as a float percentage. It starts at 0 and has no range check.
     */
    public float getSupplierLogoScalePercent() {
        return supplierLogoScalePercent;
    }

    /**
     * Stored unchanged. Zero or negative values are accepted.
     */
    public void setSupplierLogoScalePercent(float supplierLogoScalePercent) {
        this.supplierLogoScalePercent = supplierLogoScalePercent;
    }

    public float getSupplierTableCellPaddingTop() {
        return supplierTableCellPaddingTop;
    }

    public void setSupplierTableCellPaddingTop(float supplierTableCellPaddingTop) {
        this.supplierTableCellPaddingTop = supplierTableCellPaddingTop;
    }

    public float getSupplierTableCellPaddingBottom() {
        return supplierTableCellPaddingBottom;
    }

    public void setSupplierTableCellPaddingBottom(float supplierTableCellPaddingBottom) {
        this.supplierTableCellPaddingBottom = supplierTableCellPaddingBottom;
    }

    public float getSupplierTableCellPaddingRight() {
        return supplierTableCellPaddingRight;
    }

    public void setSupplierTableCellPaddingRight(float supplierTableCellPaddingRight) {
        this.supplierTableCellPaddingRight = supplierTableCellPaddingRight;
    }

    public float getSupplierTableCellPaddingLeft() {
        return supplierTableCellPaddingLeft;
    }

    public void setSupplierTableCellPaddingLeft(float supplierTableCellPaddingLeft) {
        this.supplierTableCellPaddingLeft = supplierTableCellPaddingLeft;
    }

    public float getSupplierTableCellBorderTop() {
        return supplierTableCellBorderTop;
    }

    public void setSupplierTableCellBorderTop(float supplierTableCellBorderTop) {
        this.supplierTableCellBorderTop = supplierTableCellBorderTop;
    }

    public float getSupplierTableCellBorderBottom() {
        return supplierTableCellBorderBottom;
    }

    public void setSupplierTableCellBorderBottom(float supplierTableCellBorderBottom) {
        this.supplierTableCellBorderBottom = supplierTableCellBorderBottom;
    }

    public float getSupplierTableCellBorderLeft() {
        return supplierTableCellBorderLeft;
    }

    public void setSupplierTableCellBorderLeft(float supplierTableCellBorderLeft) {
        this.supplierTableCellBorderLeft = supplierTableCellBorderLeft;
    }

    public float getSupplierTableCellBorderRight() {
        return supplierTableCellBorderRight;
    }

    public void setSupplierTableCellBorderRight(float supplierTableCellBorderRight) {
        this.supplierTableCellBorderRight = supplierTableCellBorderRight;
    }

    public PDFBaseColorWrapper getSupplierTableCellBorderBaseColor() {
        return supplierTableCellBorderBaseColor;
    }

    public void setSupplierTableCellBorderBaseColor(PDFBaseColorWrapper supplierTableCellBorderBaseColor) {
        this.supplierTableCellBorderBaseColor = supplierTableCellBorderBaseColor;
    }

    public List<TextLabel> getCustomerLabelsToDisplay() {
        return customerLabelsToDisplay;
    }

    /**
     * Keeps the caller's list by reference. Later changes to that list show through the getter.
     */
    public void setCustomerLabelsToDisplay(List<TextLabel> customerLabelsToDisplay) {
        this.customerLabelsToDisplay = customerLabelsToDisplay;
    }

    public int getCustomerLogoHorizontalAlignment() {
        return customerLogoHorizontalAlignment;
    }

    public void setCustomerLogoHorizontalAlignment(int customerLogoHorizontalAlignment) {
        this.customerLogoHorizontalAlignment = customerLogoHorizontalAlignment;
    }

    public float getCustomerLogoSpacingAfter() {
        return customerLogoSpacingAfter;
    }

    public void setCustomerLogoSpacingAfter(float customerLogoSpacingAfter) {
        this.customerLogoSpacingAfter = customerLogoSpacingAfter;
    }

    public float getCustomerLogoScalePercent() {
        return customerLogoScalePercent;
    }

    /**
     * Stored unchanged. It is 0 until set, like the supplier scale.
     */
    public void setCustomerLogoScalePercent(float customerLogoScalePercent) {
        this.customerLogoScalePercent = customerLogoScalePercent;
    }

    /**
     * Any int is accepted. It is 0 until set.
     */
    public int getCustomerFontSize() {
        return customerFontSize;
    }

    public void setCustomerFontSize(int customerFontSize) {
        this.customerFontSize = customerFontSize;
    }

    public int getCustomerFontStyle() {
        return customerFontStyle;
    }

    public void setCustomerFontStyle(int customerFontStyle) {
        this.customerFontStyle = customerFontStyle;
    }

    public PDFBaseColorWrapper getCustomerFontBaseColor() {
        return customerFontBaseColor;
    }

    public void setCustomerFontBaseColor(PDFBaseColorWrapper customerFontBaseColor) {
        this.customerFontBaseColor = customerFontBaseColor;
    }

    public float getCustomerTableSpacingAfter() {
        return customerTableSpacingAfter;
    }

    public void setCustomerTableSpacingAfter(float customerTableSpacingAfter) {
        this.customerTableSpacingAfter = customerTableSpacingAfter;
    }

    public int getCustomerTableHorizontalAlignment() {
        return customerTableHorizontalAlignment;
    }

    public void setCustomerTableHorizontalAlignment(int customerTableHorizontalAlignment) {
        this.customerTableHorizontalAlignment = customerTableHorizontalAlignment;
    }

    public PDFBaseColorWrapper getCustomerTableCellBorderBaseColor() {
        return customerTableCellBorderBaseColor;
    }

    public void setCustomerTableCellBorderBaseColor(PDFBaseColorWrapper customerTableCellBorderBaseColor) {
        this.customerTableCellBorderBaseColor = customerTableCellBorderBaseColor;
    }

    public float getCustomerTableCellPaddingTop() {
        return customerTableCellPaddingTop;
    }

    public void setCustomerTableCellPaddingTop(float customerTableCellPaddingTop) {
        this.customerTableCellPaddingTop = customerTableCellPaddingTop;
    }

    public float getCustomerTableCellPaddingBottom() {
        return customerTableCellPaddingBottom;
    }

    public void setCustomerTableCellPaddingBottom(float customerTableCellPaddingBottom) {
        this.customerTableCellPaddingBottom = customerTableCellPaddingBottom;
    }

    public float getCustomerTableCellPaddingRight() {
        return customerTableCellPaddingRight;
    }

    public void setCustomerTableCellPaddingRight(float customerTableCellPaddingRight) {
        this.customerTableCellPaddingRight = customerTableCellPaddingRight;
    }

    public float getCustomerTableCellPaddingLeft() {
        return customerTableCellPaddingLeft;
    }

    public void setCustomerTableCellPaddingLeft(float customerTableCellPaddingLeft) {
        this.customerTableCellPaddingLeft = customerTableCellPaddingLeft;
    }

    public float getCustomerTableCellBorderTop() {
        return customerTableCellBorderTop;
    }

    public void setCustomerTableCellBorderTop(float customerTableCellBorderTop) {
        this.customerTableCellBorderTop = customerTableCellBorderTop;
    }

    public float getCustomerTableCellBorderBottom() {
        return customerTableCellBorderBottom;
    }

    public void setCustomerTableCellBorderBottom(float customerTableCellBorderBottom) {
        this.customerTableCellBorderBottom = customerTableCellBorderBottom;
    }

    public float getCustomerTableCellBorderLeft() {
        return customerTableCellBorderLeft;
    }

    public void setCustomerTableCellBorderLeft(float customerTableCellBorderLeft) {
        this.customerTableCellBorderLeft = customerTableCellBorderLeft;
    }

    /**
     * The matching setter is declared further down, after the cell alignment accessors.
     */
    public float getCustomerTableCellBorderRight() {
        return customerTableCellBorderRight;
    }

    /**
     * Cell alignment exists for the supplier, customer, payment terms and bank details tables. Any
     * int is stored without a range check.
     */
    public int getSupplierTableCellHorizontalAlignment() {
        return supplierTableCellHorizontalAlignment;
    }

    public void setSupplierTableCellHorizontalAlignment(int supplierTableCellHorizontalAlignment) {
        this.supplierTableCellHorizontalAlignment = supplierTableCellHorizontalAlignment;
    }

    public int getCustomerTableCellHorizontalAlignment() {
        return customerTableCellHorizontalAlignment;
    }

    public void setCustomerTableCellHorizontalAlignment(int customerTableCellHorizontalAlignment) {
        this.customerTableCellHorizontalAlignment = customerTableCellHorizontalAlignment;
    }

    /**
     * Stored unchanged. It defaults to 0.
     */
    public void setCustomerTableCellBorderRight(float customerTableCellBorderRight) {
        this.customerTableCellBorderRight = customerTableCellBorderRight;
    }

    public List<TextLabel> getPaymentTermsLabelsToDisplay() {
        return paymentTermsLabelsToDisplay;
    }

    /**
     * Keeps the caller's list by reference. Null is accepted and is the value until this is
     * called.
     */
    public void setPaymentTermsLabelsToDisplay(List<TextLabel> paymentTermsLabelsToDisplay) {
        this.paymentTermsLabelsToDisplay = paymentTermsLabelsToDisplay;
    }

    public int getPaymentTermsFontSize() {
        return paymentTermsFontSize;
    }

    public void setPaymentTermsFontSize(int paymentTermsFontSize) {
        this.paymentTermsFontSize = paymentTermsFontSize;
    }

    public int getPaymentTermsFontStyle() {
        return paymentTermsFontStyle;
    }

    public void setPaymentTermsFontStyle(int paymentTermsFontStyle) {
        this.paymentTermsFontStyle = paymentTermsFontStyle;
    }

    public PDFBaseColorWrapper getPaymentTermsFontBaseColor() {
        return paymentTermsFontBaseColor;
    }

    public void setPaymentTermsFontBaseColor(PDFBaseColorWrapper paymentTermsFontBaseColor) {
        this.paymentTermsFontBaseColor = paymentTermsFontBaseColor;
    }

    public float getPaymentTermsTableSpacingAfter() {
        return paymentTermsTableSpacingAfter;
    }

    public void setPaymentTermsTableSpacingAfter(float paymentTermsTableSpacingAfter) {
        this.paymentTermsTableSpacingAfter = paymentTermsTableSpacingAfter;
    }

    public int getPaymentTermsTableHorizontalAlignment() {
        return paymentTermsTableHorizontalAlignment;
    }

    public void setPaymentTermsTableHorizontalAlignment(int paymentTermsTableHorizontalAlignment) {
        this.paymentTermsTableHorizontalAlignment = paymentTermsTableHorizontalAlignment;
    }

    public PDFBaseColorWrapper getPaymentTermsTableCellBorderBaseColor() {
        return paymentTermsTableCellBorderBaseColor;
    }

    public void setPaymentTermsTableCellBorderBaseColor(PDFBaseColorWrapper paymentTermsTableCellBorderBaseColor) {
        this.paymentTermsTableCellBorderBaseColor = paymentTermsTableCellBorderBaseColor;
    }

    public int getPaymentTermsTableCellHorizontalAlignment() {
        return paymentTermsTableCellHorizontalAlignment;
    }

    public void setPaymentTermsTableCellHorizontalAlignment(int paymentTermsTableCellHorizontalAlignment) {
        this.paymentTermsTableCellHorizontalAlignment = paymentTermsTableCellHorizontalAlignment;
    }

    public float getPaymentTermsTableCellPaddingTop() {
        return paymentTermsTableCellPaddingTop;
    }

    public void setPaymentTermsTableCellPaddingTop(float paymentTermsTableCellPaddingTop) {
        this.paymentTermsTableCellPaddingTop = paymentTermsTableCellPaddingTop;
    }

    public float getPaymentTermsTableCellPaddingBottom() {
        return paymentTermsTableCellPaddingBottom;
    }

    public void setPaymentTermsTableCellPaddingBottom(float paymentTermsTableCellPaddingBottom) {
        this.paymentTermsTableCellPaddingBottom = paymentTermsTableCellPaddingBottom;
    }

    public float getPaymentTermsTableCellPaddingRight() {
        return paymentTermsTableCellPaddingRight;
    }

    public void setPaymentTermsTableCellPaddingRight(float paymentTermsTableCellPaddingRight) {
        this.paymentTermsTableCellPaddingRight = paymentTermsTableCellPaddingRight;
    }

    public float getPaymentTermsTableCellPaddingLeft() {
        return paymentTermsTableCellPaddingLeft;
    }

    public void setPaymentTermsTableCellPaddingLeft(float paymentTermsTableCellPaddingLeft) {
        this.paymentTermsTableCellPaddingLeft = paymentTermsTableCellPaddingLeft;
    }

    public float getPaymentTermsTableCellBorderTop() {
        return paymentTermsTableCellBorderTop;
    }

    public void setPaymentTermsTableCellBorderTop(float paymentTermsTableCellBorderTop) {
        this.paymentTermsTableCellBorderTop = paymentTermsTableCellBorderTop;
    }

    public float getPaymentTermsTableCellBorderBottom() {
        return paymentTermsTableCellBorderBottom;
    }

    public void setPaymentTermsTableCellBorderBottom(float paymentTermsTableCellBorderBottom) {
        this.paymentTermsTableCellBorderBottom = paymentTermsTableCellBorderBottom;
    }

    public float getPaymentTermsTableCellBorderLeft() {
        return paymentTermsTableCellBorderLeft;
    }

    public void setPaymentTermsTableCellBorderLeft(float paymentTermsTableCellBorderLeft) {
        this.paymentTermsTableCellBorderLeft = paymentTermsTableCellBorderLeft;
    }

    /**
     * The matching setter is declared below the payment terms font family accessors.
     */
    public float getPaymentTermsTableCellBorderRight() {
        return paymentTermsTableCellBorderRight;
    }

    /**
     * Payment terms font family. It is null until set and feeds getPaymentTermsFont.
     */
    public String getPaymentTermsFontFamily() {
        return paymentTermsFontFamily;
    }

    public void setPaymentTermsFontFamily(String paymentTermsFontFamily) {
        this.paymentTermsFontFamily = paymentTermsFontFamily;
    }

    /**
     * Stored unchanged. It defaults to 0.
     */
    public void setPaymentTermsTableCellBorderRight(float paymentTermsTableCellBorderRight) {
        this.paymentTermsTableCellBorderRight = paymentTermsTableCellBorderRight;
    }

    public List<TextLabel> getInvoiceDateAndNumberLabelsToDisplay() {
        return invoiceDateAndNumberLabelsToDisplay;
    }

    /**
     * Stores the caller's list as is, so it stays shared with the caller.
     */
    public void setInvoiceDateAndNumberLabelsToDisplay(
            List<TextLabel> invoiceDateAndNumberLabelsToDisplay) {
        this.invoiceDateAndNumberLabelsToDisplay = invoiceDateAndNumberLabelsToDisplay;
    }

    /**
     * Returns the shared array; changes made through it are visible to every later reader.
     */
    public float[] getInvoiceDateAndNumberTableColumnWidths() {
        return invoiceDateAndNumberTableColumnWidths;
    }

    /**
     * Stores the array reference unchanged, so the caller and this bean share one array.
     */
    public void setInvoiceDateAndNumberTableColumnWidths(float[] invoiceDateAndNumberTableColumnWidths) {
        this.invoiceDateAndNumberTableColumnWidths = invoiceDateAndNumberTableColumnWidths;
    }

    /**
     * Returns the stored array itself; a write into it alters the setting.
     */
    public float[] getPaymentTermsTableColumnWidths() {
        return paymentTermsTableColumnWidths;
    }

    /**
     * Stores the array reference unchanged. No check ties its length to the payment terms labels.
     */
    public void setPaymentTermsTableColumnWidths(float[] paymentTermsTableColumnWidths) {
        this.paymentTermsTableColumnWidths = paymentTermsTableColumnWidths;
    }

    /**
     * Font family for the invoice date and number section. It is null until set and feeds
     * getInvoiceDateAndNumberFont.
     */
    public String getInvoiceDateAndNumberFontFamily() {
        return invoiceDateAndNumberFontFamily;
    }

    public void setInvoiceDateAndNumberFontFamily(String invoiceDateAndNumberFontFamily) {
        this.invoiceDateAndNumberFontFamily = invoiceDateAndNumberFontFamily;
    }

    public int getInvoiceDateAndNumberFontSize() {
        return invoiceDateAndNumberFontSize;
    }

    public void setInvoiceDateAndNumberFontSize(int invoiceDateAndNumberFontSize) {
        this.invoiceDateAndNumberFontSize = invoiceDateAndNumberFontSize;
    }

    public int getInvoiceDateAndNumberFontStyle() {
        return invoiceDateAndNumberFontStyle;
    }

    public void setInvoiceDateAndNumberFontStyle(int invoiceDateAndNumberFontStyle) {
        this.invoiceDateAndNumberFontStyle = invoiceDateAndNumberFontStyle;
    }

    public PDFBaseColorWrapper getInvoiceDateAndNumberFontBaseColor() {
        return invoiceDateAndNumberFontBaseColor;
    }

    public void setInvoiceDateAndNumberFontBaseColor(
            PDFBaseColorWrapper invoiceDateAndNumberFontBaseColor) {
        this.invoiceDateAndNumberFontBaseColor = invoiceDateAndNumberFontBaseColor;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this bean's setting.
     */
    public float[] getSupplierTableColumnWidths() {
        return supplierTableColumnWidths;
    }

    /**
     * Keeps the caller's array itself, not a copy. If {2f, 3f} is passed and the caller later
     * writes 5f into index 1, the getter returns {2f, 5f}. The length is not compared with any
     * column count here.
     */
    public void setSupplierTableColumnWidths(float[] supplierTableColumnWidths) {
        this.supplierTableColumnWidths = supplierTableColumnWidths;
    }

    /**
     * Returns the stored array itself rather than a copy.
     */
    public float[] getCustomerTableColumnWidths() {
        return customerTableColumnWidths;
    }

    /**
     * Keeps the caller's array by reference. Later writes by the caller show through the getter. A
     * null or empty array is accepted.
     */
    public void setCustomerTableColumnWidths(float[] customerTableColumnWidths) {
        this.customerTableColumnWidths = customerTableColumnWidths;
    }

    /**
     * Supplier font family. It is null until set.
     */
    public String getSupplierFontFamily() {
        return supplierFontFamily;
    }

    public void setSupplierFontFamily(String supplierFontFamily) {
        this.supplierFontFamily = supplierFontFamily;
    }

    /**
     * Customer font family. It is null until set and feeds getCustomerFont.
     */
    public String getCustomerFontFamily() {
        return customerFontFamily;
    }

    public void setCustomerFontFamily(String customerFontFamily) {
        this.customerFontFamily = customerFontFamily;
    }

    /**
     * Returns the stored array itself rather than a copy.
     */
    public float[] getInvoiceLineTableColumnWidths() {
        return invoiceLineTableColumnWidths;
    }

    /**
     * Stores the array reference as given. No check relates its length to the invoice line labels.
     */
    public void setInvoiceLineTableColumnWidths(float[] invoiceLineTableColumnWidths) {
        this.invoiceLineTableColumnWidths = invoiceLineTableColumnWidths;
    }

    /**
     * Returns the stored list itself. Its setter is declared near the end of the class.
     */
    public List<TextLabel> getInvoiceLineLabelsToDisplay() {
        return invoiceLineLabelsToDisplay;
    }

    /**
     * Bank details font family. It is independent of the supplier font family.
     */
    public String getSupplierBankDetailsFontFamily() {
        return supplierBankDetailsFontFamily;
    }

    public void setSupplierBankDetailsFontFamily(String supplierBankDetailsFontFamily) {
        this.supplierBankDetailsFontFamily = supplierBankDetailsFontFamily;
    }

    public int getSupplierBankDetailsFontSize() {
        return supplierBankDetailsFontSize;
    }

    public void setSupplierBankDetailsFontSize(int supplierBankDetailsFontSize) {
        this.supplierBankDetailsFontSize = supplierBankDetailsFontSize;
    }

    public int getSupplierBankDetailsFontStyle() {
        return supplierBankDetailsFontStyle;
    }

    public void setSupplierBankDetailsFontStyle(int supplierBankDetailsFontStyle) {
        this.supplierBankDetailsFontStyle = supplierBankDetailsFontStyle;
    }

    public PDFBaseColorWrapper getSupplierBankDetailsFontBaseColor() {
        return supplierBankDetailsFontBaseColor;
    }

    public void setSupplierBankDetailsFontBaseColor(
            PDFBaseColorWrapper supplierBankDetailsFontBaseColor) {
        this.supplierBankDetailsFontBaseColor = supplierBankDetailsFontBaseColor;
    }

    /**
     * Spacing after the bank details table. It defaults to 0.
     */
    public float getSupplierBankDetailsTableSpacingAfter() {
        return supplierBankDetailsTableSpacingAfter;
    }

    public void setSupplierBankDetailsTableSpacingAfter(float supplierBankDetailsTableSpacingAfter) {
        this.supplierBankDetailsTableSpacingAfter = supplierBankDetailsTableSpacingAfter;
    }

    public int getSupplierBankDetailsTableHorizontalAlignment() {
        return supplierBankDetailsTableHorizontalAlignment;
    }

    public void setSupplierBankDetailsTableHorizontalAlignment(
            int supplierBankDetailsTableHorizontalAlignment) {
        this.supplierBankDetailsTableHorizontalAlignment = supplierBankDetailsTableHorizontalAlignment;
    }

    public PDFBaseColorWrapper getSupplierBankDetailsTableCellBorderBaseColor() {
        return supplierBankDetailsTableCellBorderBaseColor;
    }

    public void setSupplierBankDetailsTableCellBorderBaseColor(
            PDFBaseColorWrapper supplierBankDetailsTableCellBorderBaseColor) {
        this.supplierBankDetailsTableCellBorderBaseColor = supplierBankDetailsTableCellBorderBaseColor;
    }

    /**
     * Returns the stored array itself; writing into it changes the bank details setting.
     */
    public float[] getSupplierBankDetailsTableColumnWidths() {
        return supplierBankDetailsTableColumnWidths;
    }

    /**
     * Stores the array reference as given. Null is accepted and is what the getter returns until
     * this is called.
     */
    public void setSupplierBankDetailsTableColumnWidths(float[] supplierBankDetailsTableColumnWidths) {
        this.supplierBankDetailsTableColumnWidths = supplierBankDetailsTableColumnWidths;
    }

    public int getSupplierBankDetailsTableCellHorizontalAlignment() {
        return supplierBankDetailsTableCellHorizontalAlignment;
    }

    public void setSupplierBankDetailsTableCellHorizontalAlignment(
            int supplierBankDetailsTableCellHorizontalAlignment) {
        this.supplierBankDetailsTableCellHorizontalAlignment = supplierBankDetailsTableCellHorizontalAlignment;
    }

    public float getSupplierBankDetailsTableCellPaddingTop() {
        return supplierBankDetailsTableCellPaddingTop;
    }

    public void setSupplierBankDetailsTableCellPaddingTop(
            float supplierBankDetailsTableCellPaddingTop) {
        this.supplierBankDetailsTableCellPaddingTop = supplierBankDetailsTableCellPaddingTop;
    }

    public float getSupplierBankDetailsTableCellPaddingBottom() {
        return supplierBankDetailsTableCellPaddingBottom;
    }

    public void setSupplierBankDetailsTableCellPaddingBottom(
            float supplierBankDetailsTableCellPaddingBottom) {
        this.supplierBankDetailsTableCellPaddingBottom = supplierBankDetailsTableCellPaddingBottom;
    }

    public float getSupplierBankDetailsTableCellPaddingRight() {
        return supplierBankDetailsTableCellPaddingRight;
    }

    public void setSupplierBankDetailsTableCellPaddingRight(
            float supplierBankDetailsTableCellPaddingRight) {
        this.supplierBankDetailsTableCellPaddingRight = supplierBankDetailsTableCellPaddingRight;
    }

    public float getSupplierBankDetailsTableCellPaddingLeft() {
        return supplierBankDetailsTableCellPaddingLeft;
    }

    public void setSupplierBankDetailsTableCellPaddingLeft(
            float supplierBankDetailsTableCellPaddingLeft) {
        this.supplierBankDetailsTableCellPaddingLeft = supplierBankDetailsTableCellPaddingLeft;
    }

    public float getSupplierBankDetailsTableCellBorderTop() {
        return supplierBankDetailsTableCellBorderTop;
    }

    public void setSupplierBankDetailsTableCellBorderTop(
            float supplierBankDetailsTableCellBorderTop) {
        this.supplierBankDetailsTableCellBorderTop = supplierBankDetailsTableCellBorderTop;
    }

    public float getSupplierBankDetailsTableCellBorderBottom() {
        return supplierBankDetailsTableCellBorderBottom;
    }

    public void setSupplierBankDetailsTableCellBorderBottom(
            float supplierBankDetailsTableCellBorderBottom) {
        this.supplierBankDetailsTableCellBorderBottom = supplierBankDetailsTableCellBorderBottom;
    }

    public float getSupplierBankDetailsTableCellBorderLeft() {
        return supplierBankDetailsTableCellBorderLeft;
    }

    public void setSupplierBankDetailsTableCellBorderLeft(
            float supplierBankDetailsTableCellBorderLeft) {
        this.supplierBankDetailsTableCellBorderLeft = supplierBankDetailsTableCellBorderLeft;
    }

    public float getSupplierBankDetailsTableCellBorderRight() {
        return supplierBankDetailsTableCellBorderRight;
    }

    public void setSupplierBankDetailsTableCellBorderRight(
            float supplierBankDetailsTableCellBorderRight) {
        this.supplierBankDetailsTableCellBorderRight = supplierBankDetailsTableCellBorderRight;
    }

    /**
     * Stores the caller's list as is. Its setter is declared apart from its getter, which sits
     * next to the supplier bank details accessors.
     */
    public void setInvoiceLineLabelsToDisplay(List<TextLabel> invoiceLineLabelsToDisplay) {
        this.invoiceLineLabelsToDisplay = invoiceLineLabelsToDisplay;
    }

    /**
     * Builds a new wrapper on every call from the four payment terms settings as they stand at
     * that moment; nothing is cached. Size and style are handed over as int values. A wrapper
     * taken before setPaymentTermsFontSize(9) keeps its earlier size, and only the next call here
     * carries 9. Family and color are passed exactly as stored, so they are null if their setters
     * were never called.
     */
    public PDFFontWrapper getPaymentTermsFont() {
        return new PDFFontWrapper(getPaymentTermsFontFamily(),
                getPaymentTermsFontSize(), getPaymentTermsFontStyle(),
                getPaymentTermsFontBaseColor());
    }

    /**
     * Same rule for the invoice date and number section: a fresh wrapper per call, built from the
     * current family, size, style and color. Unset fields go in as null for family and color and
     * as 0 for size and style.
     */
    public PDFFontWrapper getInvoiceDateAndNumberFont() {
        return new PDFFontWrapper(getInvoiceDateAndNumberFontFamily(),
                getInvoiceDateAndNumberFontSize(), getInvoiceDateAndNumberFontStyle(),
                getInvoiceDateAndNumberFontBaseColor());
    }

    /**
     * Supplier font from the four supplier settings. A later setSupplierFontSize or
     * setSupplierFontStyle does not change the int values inside wrappers already returned; only a
     * new call here picks them up.
     */
    public PDFFontWrapper getSupplierFont() {
        return new PDFFontWrapper(getSupplierFontFamily(), getSupplierFontSize(), getSupplierFontStyle(),
                getSupplierFontBaseColor());
    }

    /**
     * Bank details font from its own four settings. It takes nothing from the supplier font, even
     * though both belong to the supplier.
     */
    public PDFFontWrapper getSupplierBankDetailsFont() {
        return new PDFFontWrapper(getSupplierBankDetailsFontFamily(), getSupplierBankDetailsFontSize(),
                getSupplierBankDetailsFontStyle(), getSupplierBankDetailsFontBaseColor());
    }

    /**
     * Customer font from the four customer settings. A new wrapper is made per call, so repeated
     * calls return distinct objects.
     */
    public PDFFontWrapper getCustomerFont() {
        return new PDFFontWrapper(getCustomerFontFamily(), getCustomerFontSize(), getCustomerFontStyle(),
                getCustomerFontBaseColor());
    }

    /**
     * Font for the invoice line body. The total line has a separate family, size, style and color,
     * so setting these leaves the total font at its own values, which are 0 and null until set.
     */
    public PDFFontWrapper getInvoiceLineFont() {
        return new PDFFontWrapper(getInvoiceLineFontFamily(), getInvoiceLineFontSize(), getInvoiceLineFontStyle(),
                getInvoiceLineFontBaseColor());
    }

    /**
     * Font for the total line of the invoice lines. It is built only from the total settings and
     * never falls back to the body font values.
     */
    public PDFFontWrapper getInvoiceLineTotalFont() {
        return new PDFFontWrapper(getInvoiceLineTotalFontFamily(), getInvoiceLineTotalFontSize(),
                getInvoiceLineTotalFontStyle(), getInvoiceLineTotalFontBaseColor());
    }

}
