/*
 * Reads PDF invoice layout settings from one shared Properties object and copies them into a new
 * PDFInvoiceRendererBean. The static block loads that Properties once, when the class is
 * initialized. createPDFInvoiceRendererBean calls one getter per setting, and each getter passes a
 * fixed key to a typed helper that reads the shared Properties and parses the value as a string,
 * int, float, float array, RGB color or label list. A missing or empty value makes a helper throw
 * PDFInvoiceRendererBeanException with the key as its message, while a malformed number fails with
 * the parser's own exception. Nothing is cached, so setProperties changes the result of every
 * later getter call.
 */
package org.pelmevel.ubl4j.core.common.text.pdf;

import com.plainsource.commons.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.pelmevel.ubl4j.core.common.text.PDFInvoiceRendererBeanException;
import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFBaseColorWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.table.InvoiceLineTable;

/**
 * Holds no per-instance state: every setting method is static and reads the single shared
 * Properties, so calling through the class or through getInstance() gives the same results.
 */
public class PDFInvoiceRendererBeanFactory {

    /**
     * Created eagerly during class initialization, before the static block loads the
     * configuration; the constructor is empty, so this order has no effect on the instance.
     */
    private static PDFInvoiceRendererBeanFactory ourInstance = new PDFInvoiceRendererBeanFactory();

    /**
     * Passed to PropertiesUtil.createProperties together with the file name and the renderer
     * class; that library decides how the key is used.
     */
    public static final String UBL4J_PDF_INV_FILE_SYS_KEY = "PDFInvoice.configuration";
    /**
     * Not a compile-time constant because it calls getSimpleName(), so it is assigned during class
     * initialization in textual order. It must stay above the static block, which reads it; placed
     * below, the block would see null. The value is the renderer class's simple name followed by
     * ".properties".
     */
    public static final String UBL4J_PDF_INV_CFG_FILE = PDFInvoiceRenderer.class.getSimpleName() + ".properties";
    /**
     * Separator for every list-valued setting: label lists, column widths and RGB colors.
     * String.split treats it as a regular expression, where a plain comma matches itself.
     */
    public static final String VALUE_DELIMITER = ",";

    /**
     * Shared by every getter and read at the time of each call. Starts as an empty Properties and
     * is replaced in the static block; setProperties can replace it again later.
     */
    private static Properties pdfInvoiceProperties;

    static {
        pdfInvoiceProperties = new Properties();
        try {
            // A freshly created Properties is always empty, so this branch always runs, and the
            // empty object is replaced by whatever createProperties returns.
            if (pdfInvoiceProperties.isEmpty()) {
                pdfInvoiceProperties =
                        PropertiesUtil.createProperties(UBL4J_PDF_INV_CFG_FILE, UBL4J_PDF_INV_FILE_SYS_KEY, PDFInvoiceRenderer.class);
            }
        }
        catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so any failure is rewrapped in
            // this unchecked exception, keeping only the message and not the cause. The JVM
            // reports it as ExceptionInInitializerError on first use of the class, and later uses
            // of the class fail with NoClassDefFoundError.
            throw new PDFInvoiceRendererBeanException(e.getMessage());
        }
    }

    /**
     * Returns the instance created eagerly above; there is no lazy creation, so this needs no
     * synchronization.
     */
    public static PDFInvoiceRendererBeanFactory getInstance() {
        return ourInstance;
    }

    private PDFInvoiceRendererBeanFactory() {
    }

    /**
     * Builds a new bean on each call by copying every setting through its getter. Each getter
     * throws when its key is missing, empty or unparsable, so one bad entry aborts the whole build
     * and no partly filled bean is returned. Every key read below must therefore be present.
     * Values are read at call time, so beans built before and after setProperties can differ.
     */
    public static PDFInvoiceRendererBean createPDFInvoiceRendererBean() {
        PDFInvoiceRendererBean p = new PDFInvoiceRendererBean();

        // Label lists may come back empty: a whitespace-only value yields an empty list rather
        // than an exception (see getLabelsToDisplay).
        p.setInvoiceLineLabelsToDisplay(getInvoiceLineLabelsToDisplay());
        p.setValueFontBaseColor(getValueFontBaseColor());
        p.setValueFontSize(getValueFontSize());
        p.setValueFontStyle(getValueFontStyle());
        p.setLabelFontBaseColor(getLabelFontBaseColor());
        p.setLabelFontSize(getLabelFontSize());
        p.setLabelFontStyle(getLabelFontStyle());

        // The invoice-line group reads "invoiceLines.*" keys. Line fonts and line-total fonts have
        // separate keys, so they can differ.
        p.setInvoiceLineFontFamily(getInvoiceLineFontFamily());
        p.setInvoiceLineFontBaseColor(getInvoiceLineFontBaseColor());
        p.setInvoiceLineFontSize(getInvoiceLineFontSize());
        p.setInvoiceLineFontStyle(getInvoiceLineFontStyle());
        p.setInvoiceLineTotalFontFamily(getInvoiceLineTotalFontFamily());
        p.setInvoiceLineTotalFontBaseColor(getInvoiceLineTotalFontBaseColor());
        p.setInvoiceLineTotalFontSize(getInvoiceLineTotalFontSize());
        p.setInvoiceLineTotalFontStyle(getInvoiceLineTotalFontStyle());

        // Alignment integers are passed through unchanged; this factory gives them no meaning.
        p.setInvoiceLineTableHorizontalAlignment(getInvoiceLineTableHorizontalAlignment());
        p.setInvoiceLineTableSpacingAfter(getInvoiceLineTableSpacingAfter());
        p.setInvoiceLineTableCurrencyDisplay(getInvoiceLineTableCurrencyDisplay());
        p.setInvoiceLineTableHeaderCurrencyDisplay(getInvoiceLineTableHeaderCurrencyDisplay());

        p.setInvoiceLineTableCellPaddingBottom(getInvoiceLineTableCellPaddingBottom());
        p.setInvoiceLineTableCellPaddingTop(getInvoiceLineTableCellPaddingTop());
        p.setInvoiceLineTableCellPaddingLeft(getInvoiceLineTableCellPaddingLeft());
        p.setInvoiceLineTableCellPaddingRight(getInvoiceLineTableCellPaddingRight());
        p.setInvoiceLineTableCellBorderBaseColor(getInvoiceLineTableCellBorderBaseColor());
        p.setInvoiceLineTableCellBorderBottom(getInvoiceLineTableCellBorderBottom());
        p.setInvoiceLineTableCellBorderTop(getInvoiceLineTableCellBorderTop());
        p.setInvoiceLineTableCellBorderLeft(getInvoiceLineTableCellBorderLeft());
        p.setInvoiceLineTableCellBorderRight(getInvoiceLineTableCellBorderRight());

        // Header cells take their padding, borders and border color from
        // "invoiceLines.table.cell.header.*" keys, and body cells from the same keys without
        // "header", so the two can be styled independently.
        p.setInvoiceLineTableHeaderCellPaddingBottom(getInvoiceLineTableHeaderCellPaddingBottom());
        p.setInvoiceLineTableHeaderCellPaddingTop(getInvoiceLinesTableHeaderCellPaddingTop());
        p.setInvoiceLineTableHeaderCellPaddingLeft(getInvoiceLinesTableHeaderCellPaddingLeft());
        p.setInvoiceLineTableHeaderCellPaddingRight(getInvoiceLinesTableHeaderCellPaddingRight());
        p.setInvoiceLineTableHeaderCellBorderBaseColor(getInvoiceLinesTableCellHeaderBorderColor());
        p.setInvoiceLineTableHeaderCellBorderBottom(getInvoiceLineTableHeaderCellBorderBottom());
        p.setInvoiceLineTableHeaderCellBorderTop(getInvoiceLineTableHeaderCellBorderTop());
        p.setInvoiceLineTableHeaderCellBorderLeft(getInvoiceLineTableHeaderCellBorderLeft());
        p.setInvoiceLineTableHeaderCellBorderRight(getInvoiceLineTableHeaderCellBorderRight());

        p.setInvoiceLineTableColumnWidths(getInvoiceLineTableColumnWidths());

        // Every InvoiceDateAndNumber setting is read from keys prefixed "invoiceNumberAndDate.",
        // including the date pattern passed to setInvoiceDatePattern.
        p.setInvoiceDateAndNumberFontFamily(getInvoiceDateAndNumberFontFamily());
        p.setInvoiceDateAndNumberFontBaseColor(getInvoiceDateAndNumberFontBaseColor());
        p.setInvoiceDateAndNumberFontSize(getInvoiceDateAndNumberFontSize());
        p.setInvoiceDateAndNumberFontStyle(getInvoiceDateAndNumberFontStyle());
        p.setInvoiceDateAndNumberLabelsToDisplay(getInvoiceDateAndNumberLabelsToDisplay());
        p.setInvoiceDatePattern(getInvoiceDateAndNumberDatePattern());
        p.setInvoiceDateAndNumberTableHorizontalAlignment(getInvoiceDateAndNumberTableHorizontalAlignment());
        p.setInvoiceDateAndNumberTableSpacingAfter(getInvoiceDateAndNumberTableSpacingAfter());

        p.setInvoiceDateAndNumberTableCellPaddingBottom(getInvoiceDateAndNumberTableCellPaddingBottom());
        p.setInvoiceDateAndNumberTableCellPaddingTop(getInvoiceDateAndNumberTableCellPaddingTop());
        p.setInvoiceDateAndNumberTableCellPaddingLeft(getInvoiceDateAndNumberTableCellPaddingLeft());
        p.setInvoiceDateAndNumberTableCellPaddingRight(getInvoiceDateAndNumberTableCellPaddingRight());
        p.setInvoiceDateAndNumberTableCellBorderBaseColor(getInvoiceDateAndNumberTableCellBorderBaseColor());

        p.setInvoiceDateAndNumberTableCellBorderBottom(getInvoiceDateAndNumberTableCellBorderBottom());
        p.setInvoiceDateAndNumberTableCellBorderTop(getInvoiceDateAndNumberTableCellBorderTop());
        p.setInvoiceDateAndNumberTableCellBorderLeft(getInvoiceDateAndNumberTableCellBorderLeft());
        p.setInvoiceDateAndNumberTableCellBorderRight(getInvoiceDateAndNumberTableCellBorderRight());
        // The separator goes through getPropertyValue, so its surrounding spaces are trimmed away,
        // and a missing or empty value throws instead of producing no separator.
        p.setLabelValueSeparator(getLabelValueSeparator());

        p.setInvoiceDateAndNumberTableColumnWidths(getInvoiceDateAndNumberTableColumnWidths());

        // The supplier, customer, payment-terms and bank-details groups follow the same pattern:
        // font, table and cell alignment, column widths, spacing, padding, borders and border
        // color, each read from its own key prefix.
        p.setSupplierLabelsToDisplay(getSupplierLabelsToDisplay());
        p.setSupplierLogoHorizontalAlignment(getSupplierLogoHorizontalAlignment());
        p.setSupplierLogoSpacingAfter(getSupplierLogoSpacingAfter());
        // Scale percent is read as a float, for example "50" gives 50.0f; no range check is made
        // here.
        p.setSupplierLogoScalePercent(getSupplierLogoScalePercent());
        p.setSupplierFontFamily(getSupplierFontFamily());
        p.setSupplierFontBaseColor(getSupplierFontBaseColor());

        p.setSupplierFontSize(getSupplierFontSize());
        p.setSupplierFontStyle(getSupplierFontStyle());
        p.setSupplierTableHorizontalAlignment(getSupplierTableHorizontalAlignment());
        p.setSupplierTableCellHorizontalAlignment(getSupplierTableCellHorizontalAlignment());
        p.setSupplierTableSpacingAfter(getSupplierTableSpacingAfter());
        p.setSupplierTableColumnWidths(getSupplierTableColumnWidths());

        p.setSupplierTableCellPaddingBottom(getSupplierTableCellPaddingBottom());
        p.setSupplierTableCellPaddingTop(getSupplierTableCellPaddingTop());
        p.setSupplierTableCellPaddingLeft(getSupplierTableCellPaddingLeft());
        p.setSupplierTableCellPaddingRight(getSupplierTableCellPaddingRight());

        p.setSupplierTableCellBorderBottom(getSupplierTableCellBorderBottom());
        p.setSupplierTableCellBorderTop(getSupplierTableCellBorderTop());
        p.setSupplierTableCellBorderLeft(getSupplierTableCellBorderLeft());
        p.setSupplierTableCellBorderRight(getSupplierTableCellBorderRight());
        p.setSupplierTableCellBorderBaseColor(getSupplierTableCellBorderColor());

        p.setCustomerLabelsToDisplay(getCustomerLabelsToDisplay());
        p.setCustomerLogoHorizontalAlignment(getCustomerLogoHorizontalAlignment());
        p.setCustomerLogoSpacingAfter(getCustomerLogoSpacingAfter());
        p.setCustomerLogoScalePercent(getCustomerLogoScalePercent());
        p.setCustomerFontFamily(getCustomerFontFamily());
        p.setCustomerFontBaseColor(getCustomerFontBaseColor());

        p.setCustomerFontSize(getCustomerFontSize());
        p.setCustomerFontStyle(getCustomerFontStyle());
        p.setCustomerTableHorizontalAlignment(getCustomerTableHorizontalAlignment());
        p.setCustomerTableCellHorizontalAlignment(getCustomerTableCellHorizontalAlignment());
        p.setCustomerTableColumnWidths(getCustomerTableColumnWidths());
        p.setCustomerTableSpacingAfter(getCustomerTableSpacingAfter());
        p.setCustomerTableCellPaddingBottom(getCustomerTableCellPaddingBottom());
        p.setCustomerTableCellPaddingTop(getCustomerTableCellPaddingTop());
        p.setCustomerTableCellPaddingLeft(getCustomerTableCellPaddingLeft());
        p.setCustomerTableCellPaddingRight(getCustomerTableCellPaddingRight());
        p.setCustomerTableCellBorderBottom(getCustomerTableCellBorderBottom());
        p.setCustomerTableCellBorderTop(getCustomerTableCellBorderTop());
        p.setCustomerTableCellBorderLeft(getCustomerTableCellBorderLeft());
        p.setCustomerTableCellBorderRight(getCustomerTableCellBorderRight());
        p.setCustomerTableCellBorderBaseColor(getCustomerTableCellBorderColor());

        p.setPaymentTermsLabelsToDisplay(getPaymentTermsLabelsToDisplay());
        p.setPaymentTermsFontFamily(getPaymentTermsFontFamily());
        p.setPaymentTermsFontBaseColor(getPaymentTermsFontBaseColor());
        p.setPaymentTermsFontSize(getPaymentTermsFontSize());
        p.setPaymentTermsFontStyle(getPaymentTermsFontStyle());
        p.setPaymentTermsTableHorizontalAlignment(getPaymentTermsTableHorizontalAlignment());
        p.setPaymentTermsTableCellHorizontalAlignment(getPaymentTermsTableCellHorizontalAlignment());
        p.setPaymentTermsTableColumnWidths(getPaymentTermsTableColumnWidths());
        p.setPaymentTermsTableSpacingAfter(getPaymentTermsTableSpacingAfter());
        p.setPaymentTermsTableCellPaddingBottom(getPaymentTermsTableCellPaddingBottom());
        p.setPaymentTermsTableCellPaddingTop(getPaymentTermsTableCellPaddingTop());
        p.setPaymentTermsTableCellPaddingLeft(getPaymentTermsTableCellPaddingLeft());
        p.setPaymentTermsTableCellPaddingRight(getPaymentTermsTableCellPaddingRight());
        p.setPaymentTermsTableCellBorderBottom(getPaymentTermsTableCellBorderBottom());
        p.setPaymentTermsTableCellBorderTop(getPaymentTermsTableCellBorderTop());
        p.setPaymentTermsTableCellBorderLeft(getPaymentTermsTableCellBorderLeft());
        p.setPaymentTermsTableCellBorderRight(getPaymentTermsTableCellBorderRight());
        p.setPaymentTermsTableCellBorderBaseColor(getPaymentTermsTableCellBorderColor());

        // Bank-details keys use the prefix "supplier.bankDetails.", unlike the other supplier
        // keys.
        p.setSupplierBankDetailsFontFamily(getSupplierBankDetailsFontFamily());
        p.setSupplierBankDetailsFontBaseColor(getSupplierBankDetailsFontBaseColor());
        p.setSupplierBankDetailsFontSize(getSupplierBankDetailsFontSize());
        p.setSupplierBankDetailsFontStyle(getSupplierBankDetailsFontStyle());
        p.setSupplierBankDetailsTableHorizontalAlignment(getSupplierBankDetailsTableHorizontalAlignment());
        p.setSupplierBankDetailsTableCellHorizontalAlignment(getSupplierBankDetailsTableCellHorizontalAlignment());
        p.setSupplierBankDetailsTableColumnWidths(getSupplierBankDetailsTableColumnWidths());
        p.setSupplierBankDetailsTableSpacingAfter(getSupplierBankDetailsTableSpacingAfter());
        p.setSupplierBankDetailsTableCellPaddingBottom(getSupplierBankDetailsTableCellPaddingBottom());
        p.setSupplierBankDetailsTableCellPaddingTop(getSupplierBankDetailsTableCellPaddingTop());
        p.setSupplierBankDetailsTableCellPaddingLeft(getSupplierBankDetailsTableCellPaddingLeft());
        p.setSupplierBankDetailsTableCellPaddingRight(getSupplierBankDetailsTableCellPaddingRight());
        p.setSupplierBankDetailsTableCellBorderBottom(getSupplierBankDetailsTableCellBorderBottom());
        p.setSupplierBankDetailsTableCellBorderTop(getSupplierBankDetailsTableCellBorderTop());
        p.setSupplierBankDetailsTableCellBorderLeft(getSupplierBankDetailsTableCellBorderLeft());
        p.setSupplierBankDetailsTableCellBorderRight(getSupplierBankDetailsTableCellBorderRight());
        p.setSupplierBankDetailsTableCellBorderBaseColor(getSupplierBankDetailsTableCellBorderColor());

        return p;
    }

    public static List<TextLabel> getSupplierBankDetailsLabelsToDisplay() {
        return getLabelsToDisplay("supplierBankDetails.labels.toDisplay");
    }

    /**
     * Each label-list getter only names its section key; splitting, filtering and conversion all
     * happen in getLabelsToDisplay.
     */
    public static List<TextLabel> getSupplierLabelsToDisplay() {
        return getLabelsToDisplay("supplier.labels.toDisplay");
    }

    public static List<TextLabel> getCustomerLabelsToDisplay() {
        return getLabelsToDisplay("customer.labels.toDisplay");
    }

    public static List<TextLabel> getPaymentTermsLabelsToDisplay() {
        return getLabelsToDisplay("paymentTerms.labels.toDisplay");
    }

    public static List<TextLabel> getInvoiceDateAndNumberLabelsToDisplay() {
        return getLabelsToDisplay("invoiceNumberAndDate.labels.toDisplay");
    }

    public static List<TextLabel> getInvoiceLineLabelsToDisplay() {
        return getLabelsToDisplay("invoiceLines.labels.toDisplay");
    }

    /**
     * Splits the trimmed value on commas and converts each non-empty piece with TextLabel.valueOf,
     * keeping order and duplicates. Pieces are not trimmed one by one, so a space after a comma
     * reaches valueOf as part of the name. A missing or empty key throws. A whitespace-only value
     * trims to "", splits to [""] and gives an empty list.
     */
    public static List<TextLabel> getLabelsToDisplay(String sectionKey) {
        String[] values = getPropertyValue(sectionKey).split(VALUE_DELIMITER);
        List<TextLabel> valueList = new ArrayList<TextLabel>();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                String value = values[i];
                // Skips empty pieces left by a leading comma or by adjacent commas. Example:
                // "A,,B," splits to ["A","","B"] because split drops trailing empty strings; the
                // middle piece is skipped, so two entries are converted.
                if (!value.isEmpty()) {
                    valueList.add(TextLabel.valueOf(value));
                }
            }
        }
        return valueList;
    }

    /**
     * Sizes and styles are parsed with Integer.parseInt, so a value such as "10.5" fails with
     * NumberFormatException rather than the factory's own exception.
     */
    public static int getValueFontSize() {
        return getAsInt("value.font.size");
    }

    /**
     * Colors need exactly three comma-separated integers with no spaces (see getBaseColor).
     */
    public static PDFBaseColorWrapper getValueFontBaseColor() {
        return getBaseColor("value.font.color");
    }

    public static int getValueFontStyle() {
        return getFontStyle("value.font.style");
    }

    public static int getLabelFontSize() {
        return getAsInt("label.font.size");
    }

    public static String getLabelValueSeparator() {
        return getPropertyValue("label.value.separator");
    }

    public static PDFBaseColorWrapper getLabelFontBaseColor() {
        return getBaseColor("label.font.color");
    }

    public static int getLabelFontStyle() {
        return getFontStyle("label.font.style");
    }

    public static int getTableHorizontalAlignment() {
        return getAsInt("table.horizontal.alignment");
    }

    public static int getTableCellBorder() {
        return getAsInt("table.cell.border");
    }

    /**
     * Font family is returned as the trimmed string; nothing here checks that such a font exists.
     */
    public static String getInvoiceLineFontFamily() {
        return getPropertyValue("invoiceLines.font.family");
    }

    public static int getInvoiceLineFontSize() {
        return getAsInt("invoiceLines.font.size");
    }

    public static PDFBaseColorWrapper getInvoiceLineFontBaseColor() {
        return getBaseColor("invoiceLines.font.color");
    }

    public static int getInvoiceLineFontStyle() {
        return getFontStyle("invoiceLines.font.style");
    }

    public static String getInvoiceLineTotalFontFamily() {
        return getPropertyValue("invoiceLines.total.font.family");
    }

    public static int getInvoiceLineTotalFontSize() {
        return getAsInt("invoiceLines.total.font.size");
    }

    public static PDFBaseColorWrapper getInvoiceLineTotalFontBaseColor() {
        return getBaseColor("invoiceLines.total.font.color");
    }

    public static int getInvoiceLineTotalFontStyle() {
        return getFontStyle("invoiceLines.total.font.style");
    }

    /**
     * The trimmed value must name a CurrencyDisplay constant, and an unknown name fails inside
     * valueOf, not with PDFInvoiceRendererBeanException. getPropertyValue has already trimmed the
     * value, so this trim changes nothing.
     */
    public static InvoiceLineTable.CurrencyDisplay getInvoiceLineTableCurrencyDisplay() {
        String value = getPropertyValue("invoiceLines.table.cell.currency.display");
        return InvoiceLineTable.CurrencyDisplay.valueOf(value.trim());
    }

    /**
     * Padding and border widths are parsed with Float.parseFloat, for example "2" gives 2.0f and
     * "0.5" gives 0.5f; negative values are not rejected here.
     */
    public static float getInvoiceLineTableCellPaddingLeft() {
        return getAsFloat("invoiceLines.table.cell.padding.left");
    }

    public static float getInvoiceLineTableCellPaddingRight() {
        return getAsFloat("invoiceLines.table.cell.padding.right");
    }

    public static float getInvoiceLineTableCellPaddingTop() {
        return getAsFloat("invoiceLines.table.cell.padding.top");
    }

    public static float getInvoiceLineTableCellPaddingBottom() {
        return getAsFloat("invoiceLines.table.cell.padding.bottom");
    }

    public static float getInvoiceLinesTableHeaderCellPaddingLeft() {
        return getAsFloat("invoiceLines.table.cell.header.padding.left");
    }

    public static float getInvoiceLinesTableHeaderCellPaddingRight() {
        return getAsFloat("invoiceLines.table.cell.header.padding.right");
    }

    public static float getInvoiceLinesTableHeaderCellPaddingTop() {
        return getAsFloat("invoiceLines.table.cell.header.padding.top");
    }

    public static float getInvoiceLineTableHeaderCellPaddingBottom() {
        return getAsFloat("invoiceLines.table.cell.header.padding.bottom");
    }

    public static float getInvoiceLineTableCellBorderTop() {
        return getAsFloat("invoiceLines.table.cell.border.top");
    }

    public static float getInvoiceLineTableCellBorderBottom() {
        return getAsFloat("invoiceLines.table.cell.border.bottom");
    }

    public static float getInvoiceLineTableCellBorderLeft() {
        return getAsFloat("invoiceLines.table.cell.border.left");
    }

    public static float getInvoiceLineTableCellBorderRight() {
        return getAsFloat("invoiceLines.table.cell.border.right");
    }

    /**
     * Read from its own key, separate from the body cells' currency display, so the header and
     * body can show currency differently.
     */
    public static InvoiceLineTable.CurrencyDisplay getInvoiceLineTableHeaderCurrencyDisplay() {
        String value = getPropertyValue("invoiceLines.table.cell.header.currency.display");
        return InvoiceLineTable.CurrencyDisplay.valueOf(value.trim());
    }

    public static float getInvoiceLineTableHeaderCellBorderLeft() {
        return getAsFloat("invoiceLines.table.cell.header.border.left");
    }

    public static float getInvoiceLineTableHeaderCellBorderRight() {
        return getAsFloat("invoiceLines.table.cell.header.border.right");
    }

    public static float getInvoiceLineTableHeaderCellBorderTop() {
        return getAsFloat("invoiceLines.table.cell.header.border.top");
    }

    public static float getInvoiceLineTableHeaderCellBorderBottom() {
        return getAsFloat("invoiceLines.table.cell.header.border.bottom");
    }

    public static PDFBaseColorWrapper getInvoiceLinesTableCellHeaderBorderColor() {
        return getBaseColor("invoiceLines.table.cell.header.border.color");
    }

    public static PDFBaseColorWrapper getInvoiceLineTableCellBorderBaseColor() {
        return getBaseColor("invoiceLines.table.cell.border.color");
    }

    public static int getInvoiceLineTableHorizontalAlignment() {
        return getAsInt("invoiceLines.table.horizontal.alignment");
    }

    /**
     * Spacing is read as a float with no range check.
     */
    public static float getInvoiceLineTableSpacingAfter() {
        return getAsFloat("invoiceLines.table.spacingAfter");
    }

    /**
     * Widths come from getAsFloatArray. Their count is not compared here with the number of labels
     * or columns.
     */
    public static float[] getInvoiceLineTableColumnWidths() {
        return getAsFloatArray("invoiceLines.table.columnWidths");
    }

    public static String getInvoiceDateAndNumberFontFamily() {
        return getPropertyValue("invoiceNumberAndDate.font.family");
    }

    public static int getInvoiceDateAndNumberFontSize() {
        return getAsInt("invoiceNumberAndDate.font.size");
    }

    public static PDFBaseColorWrapper getInvoiceDateAndNumberFontBaseColor() {
        return getBaseColor("invoiceNumberAndDate.font.color");
    }

    public static int getInvoiceDateAndNumberFontStyle() {
        return getFontStyle("invoiceNumberAndDate.font.style");
    }

    public static PDFBaseColorWrapper getInvoiceDateAndNumberTableCellBorderBaseColor() {
        return getBaseColor("invoiceNumberAndDate.table.cell.border.color");
    }

    public static int getInvoiceDateAndNumberTableHorizontalAlignment() {
        return getAsInt("invoiceNumberAndDate.table.horizontal.alignment");
    }

    public static float getInvoiceDateAndNumberTableSpacingAfter() {
        return getAsFloat("invoiceNumberAndDate.table.spacingAfter");
    }

    public static float getInvoiceDateAndNumberTableCellPaddingLeft() {
        return getAsFloat("invoiceNumberAndDate.table.cell.padding.left");
    }

    public static float getInvoiceDateAndNumberTableCellPaddingRight() {
        return getAsFloat("invoiceNumberAndDate.table.cell.padding.right");
    }

    public static float getInvoiceDateAndNumberTableCellPaddingTop() {
        return getAsFloat("invoiceNumberAndDate.table.cell.padding.top");
    }

    public static float getInvoiceDateAndNumberTableCellPaddingBottom() {
        return getAsFloat("invoiceNumberAndDate.table.cell.padding.bottom");
    }

    public static float getInvoiceDateAndNumberTableCellBorderTop() {
        return getAsFloat("invoiceNumberAndDate.table.cell.border.top");
    }

    public static float getInvoiceDateAndNumberTableCellBorderBottom() {
        return getAsFloat("invoiceNumberAndDate.table.cell.border.bottom");
    }

    public static float getInvoiceDateAndNumberTableCellBorderLeft() {
        return getAsFloat("invoiceNumberAndDate.table.cell.border.left");
    }

    public static float getInvoiceDateAndNumberTableCellBorderRight() {
        return getAsFloat("invoiceNumberAndDate.table.cell.border.right");
    }

    /**
     * Returned as configured after trimming and not validated here, so a malformed pattern only
     * fails where it is applied.
     */
    public static String getInvoiceDateAndNumberDatePattern() {
        return getPropertyValue("invoiceNumberAndDate.date.pattern");
    }

    public static float[] getInvoiceDateAndNumberTableColumnWidths() {
        return getAsFloatArray("invoiceNumberAndDate.table.columnWidths");
    }

    /**
     * The logo alignment is a raw integer read the same way as the table alignments.
     */
    public static int getSupplierLogoHorizontalAlignment() {
        return getAsInt("supplier.logo.horizontal.alignment");
    }

    public static float getSupplierLogoSpacingAfter() {
        return getAsFloat("supplier.logo.spacingAfter");
    }

    public static String getSupplierFontFamily() {
        return getPropertyValue("supplier.font.family");
    }

    public static int getSupplierFontSize() {
        return getAsInt("supplier.font.size");
    }

    public static PDFBaseColorWrapper getSupplierFontBaseColor() {
        return getBaseColor("supplier.font.color");
    }

    public static int getSupplierFontStyle() {
        return getFontStyle("supplier.font.style");
    }

    public static int getSupplierTableHorizontalAlignment() {
        return getAsInt("supplier.table.horizontal.alignment");
    }

    public static int getSupplierTableCellHorizontalAlignment() {
        return getAsInt("supplier.table.cell.horizontal.alignment");
    }

    public static float getSupplierTableSpacingAfter() {
        return getAsFloat("supplier.table.spacingAfter");
    }

    /**
     * Scale percent is passed through as a float, for example "75" gives 75.0f.
     */
    public static float getSupplierLogoScalePercent() {
        return getAsFloat("supplier.logo.scalePercent");
    }

    public static float getSupplierTableCellPaddingLeft() {
        return getAsFloat("supplier.table.cell.padding.left");
    }

    public static float getSupplierTableCellPaddingRight() {
        return getAsFloat("supplier.table.cell.padding.right");
    }

    public static float getSupplierTableCellPaddingTop() {
        return getAsFloat("supplier.table.cell.padding.top");
    }

    public static float getSupplierTableCellPaddingBottom() {
        return getAsFloat("supplier.table.cell.padding.bottom");
    }

    public static float getSupplierTableCellBorderTop() {
        return getAsFloat("supplier.table.cell.border.top");
    }

    public static float getSupplierTableCellBorderBottom() {
        return getAsFloat("supplier.table.cell.border.bottom");
    }

    public static float getSupplierTableCellBorderLeft() {
        return getAsFloat("supplier.table.cell.border.left");
    }

    public static float getSupplierTableCellBorderRight() {
        return getAsFloat("supplier.table.cell.border.right");
    }

    public static PDFBaseColorWrapper getSupplierTableCellBorderColor() {
        return getBaseColor("supplier.table.cell.border.color");
    }

    /**
     * Supplier column widths use the same comma-separated float format as every other table.
     */
    public static float[] getSupplierTableColumnWidths() {
        return getAsFloatArray("supplier.table.columnWidths");
    }

    public static int getCustomerLogoHorizontalAlignment() {
        return getAsInt("customer.logo.horizontal.alignment");
    }

    public static float getCustomerLogoSpacingAfter() {
        return getAsFloat("customer.logo.spacingAfter");
    }

    public static String getCustomerFontFamily() {
        return getPropertyValue("customer.font.family");
    }

    public static int getCustomerFontSize() {
        return getAsInt("customer.font.size");
    }

    public static PDFBaseColorWrapper getCustomerFontBaseColor() {
        return getBaseColor("customer.font.color");
    }

    public static int getCustomerFontStyle() {
        return getFontStyle("customer.font.style");
    }

    public static int getCustomerTableHorizontalAlignment() {
        return getAsInt("customer.table.horizontal.alignment");
    }

    public static int getCustomerTableCellHorizontalAlignment() {
        return getAsInt("customer.table.cell.horizontal.alignment");
    }

    /**
     * Customer column widths, parsed by getAsFloatArray.
     */
    public static float[] getCustomerTableColumnWidths() {
        return getAsFloatArray("customer.table.columnWidths");
    }

    public static float getCustomerTableSpacingAfter() {
        return getAsFloat("customer.table.spacingAfter");
    }

    public static float getCustomerLogoScalePercent() {
        return getAsFloat("customer.logo.scalePercent");
    }

    public static float getCustomerTableCellPaddingLeft() {
        return getAsFloat("customer.table.cell.padding.left");
    }

    public static float getCustomerTableCellPaddingRight() {
        return getAsFloat("customer.table.cell.padding.right");
    }

    public static float getCustomerTableCellPaddingTop() {
        return getAsFloat("customer.table.cell.padding.top");
    }

    public static float getCustomerTableCellPaddingBottom() {
        return getAsFloat("customer.table.cell.padding.bottom");
    }

    public static float getCustomerTableCellBorderTop() {
        return getAsFloat("customer.table.cell.border.top");
    }

    public static float getCustomerTableCellBorderBottom() {
        return getAsFloat("customer.table.cell.border.bottom");
    }

    public static float getCustomerTableCellBorderLeft() {
        return getAsFloat("customer.table.cell.border.left");
    }

    public static float getCustomerTableCellBorderRight() {
        return getAsFloat("customer.table.cell.border.right");
    }

    public static PDFBaseColorWrapper getCustomerTableCellBorderColor() {
        return getBaseColor("customer.table.cell.border.color");
    }

    public static String getPaymentTermsFontFamily() {
        return getPropertyValue("paymentTerms.font.family");
    }

    public static int getPaymentTermsFontSize() {
        return getAsInt("paymentTerms.font.size");
    }

    public static PDFBaseColorWrapper getPaymentTermsFontBaseColor() {
        return getBaseColor("paymentTerms.font.color");
    }

    public static int getPaymentTermsFontStyle() {
        return getFontStyle("paymentTerms.font.style");
    }

    public static int getPaymentTermsTableHorizontalAlignment() {
        return getAsInt("paymentTerms.table.horizontal.alignment");
    }

    public static int getPaymentTermsTableCellHorizontalAlignment() {
        return getAsInt("paymentTerms.table.cell.horizontal.alignment");
    }

    /**
     * Payment-terms column widths, parsed by getAsFloatArray.
     */
    public static float[] getPaymentTermsTableColumnWidths() {
        return getAsFloatArray("paymentTerms.table.columnWidths");
    }

    public static float getPaymentTermsTableSpacingAfter() {
        return getAsFloat("paymentTerms.table.spacingAfter");
    }

    public static float getPaymentTermsLogoScalePercent() {
        return getAsFloat("paymentTerms.logo.scalePercent");
    }

    public static float getPaymentTermsTableCellPaddingLeft() {
        return getAsFloat("paymentTerms.table.cell.padding.left");
    }

    public static float getPaymentTermsTableCellPaddingRight() {
        return getAsFloat("paymentTerms.table.cell.padding.right");
    }

    public static float getPaymentTermsTableCellPaddingTop() {
        return getAsFloat("paymentTerms.table.cell.padding.top");
    }

    public static float getPaymentTermsTableCellPaddingBottom() {
        return getAsFloat("paymentTerms.table.cell.padding.bottom");
    }

    public static float getPaymentTermsTableCellBorderTop() {
        return getAsFloat("paymentTerms.table.cell.border.top");
    }

    public static float getPaymentTermsTableCellBorderBottom() {
        return getAsFloat("paymentTerms.table.cell.border.bottom");
    }

    public static float getPaymentTermsTableCellBorderLeft() {
        return getAsFloat("paymentTerms.table.cell.border.left");
    }

    public static float getPaymentTermsTableCellBorderRight() {
        return getAsFloat("paymentTerms.table.cell.border.right");
    }

    public static PDFBaseColorWrapper getPaymentTermsTableCellBorderColor() {
        return getBaseColor("paymentTerms.table.cell.border.color");
    }

    public static String getSupplierBankDetailsFontFamily() {
        return getPropertyValue("supplier.bankDetails.font.family");
    }

    public static int getSupplierBankDetailsFontSize() {
        return getAsInt("supplier.bankDetails.font.size");
    }

    public static PDFBaseColorWrapper getSupplierBankDetailsFontBaseColor() {
        return getBaseColor("supplier.bankDetails.font.color");
    }

    public static int getSupplierBankDetailsFontStyle() {
        return getFontStyle("supplier.bankDetails.font.style");
    }

    public static int getSupplierBankDetailsTableHorizontalAlignment() {
        return getAsInt("supplier.bankDetails.table.horizontal.alignment");
    }

    public static int getSupplierBankDetailsTableCellHorizontalAlignment() {
        return getAsInt("supplier.bankDetails.table.cell.horizontal.alignment");
    }

    /**
     * Bank-details column widths, read from the "supplier.bankDetails." prefix.
     */
    public static float[] getSupplierBankDetailsTableColumnWidths() {
        return getAsFloatArray("supplier.bankDetails.table.columnWidths");
    }

    public static float getSupplierBankDetailsTableSpacingAfter() {
        return getAsFloat("supplier.bankDetails.table.spacingAfter");
    }

    public static float getSupplierBankDetailsLogoScalePercent() {
        return getAsFloat("supplierBankDetails.logo.scalePercent");
    }

    public static float getSupplierBankDetailsTableCellPaddingLeft() {
        return getAsFloat("supplier.bankDetails.table.cell.padding.left");
    }

    public static float getSupplierBankDetailsTableCellPaddingRight() {
        return getAsFloat("supplier.bankDetails.table.cell.padding.right");
    }

    public static float getSupplierBankDetailsTableCellPaddingTop() {
        return getAsFloat("supplier.bankDetails.table.cell.padding.top");
    }

    public static float getSupplierBankDetailsTableCellPaddingBottom() {
        return getAsFloat("supplier.bankDetails.table.cell.padding.bottom");
    }

    public static float getSupplierBankDetailsTableCellBorderTop() {
        return getAsFloat("supplier.bankDetails.table.cell.border.top");
    }

    public static float getSupplierBankDetailsTableCellBorderBottom() {
        return getAsFloat("supplier.bankDetails.table.cell.border.bottom");
    }

    public static float getSupplierBankDetailsTableCellBorderLeft() {
        return getAsFloat("supplier.bankDetails.table.cell.border.left");
    }

    public static float getSupplierBankDetailsTableCellBorderRight() {
        return getAsFloat("supplier.bankDetails.table.cell.border.right");
    }

    public static PDFBaseColorWrapper getSupplierBankDetailsTableCellBorderColor() {
        return getBaseColor("supplier.bankDetails.table.cell.border.color");
    }

    /**
     * Font style is parsed as a plain integer. There is no mapping from style names, so the
     * property must hold the numeric code itself.
     */
    public static int getFontStyle(String key) {

        return getAsInt(key);
    }

    /**
     * Reads the raw property directly instead of through getPropertyValue, so the value is not
     * trimmed and Integer.parseInt rejects spaces: "117, 87, 79" throws NumberFormatException on "
     * 87". "117,87,79" gives a wrapper built from 117, 87 and 79, and the components are not
     * range-checked here.
     */
    public static PDFBaseColorWrapper getBaseColor(String key) {
        String colorValueStr = pdfInvoiceProperties.getProperty(key);
        if (colorValueStr != null && !colorValueStr.isEmpty()) {
            String[] colors = colorValueStr.split(VALUE_DELIMITER);
            // Exactly three pieces are required, so "117,87" throws with an RGB hint. A trailing
            // comma, as in "117,87,79,", still gives three pieces because split drops trailing
            // empty strings.
            if (colors.length != 3) {
                PDFInvoiceRendererBeanException e = new PDFInvoiceRendererBeanException(key);
                e.setHint(" Use RGB color model to define your desired color. For example: 117,87,79");
                throw e;
            }
            return new PDFBaseColorWrapper(Integer.parseInt(colors[0]), Integer.parseInt(colors[1]), Integer.parseInt(colors[2]));
        }
        // Reached when the value is missing or the empty string. The exception carries the key as
        // its message, and no hint is set.
        throw new PDFInvoiceRendererBeanException(key);
    }

    /**
     * Returns the shared object itself, so changes a caller makes to it are seen by every later
     * getter.
     */
    public static Properties getProperties() {
        return pdfInvoiceProperties;
    }

    /**
     * Replaces the configuration for all callers from now on. A null argument makes every later
     * lookup throw NullPointerException from getProperty.
     */
    public static void setProperties(Properties properties) {
        PDFInvoiceRendererBeanFactory.pdfInvoiceProperties = properties;
    }

    /**
     * Central lookup for every typed helper except getBaseColor. A missing or empty value throws
     * with the key as the message. The emptiness check runs before trimming, so "   " passes and
     * comes back as "", and the numeric parsers then fail with NumberFormatException.
     */
    private static String getPropertyValue(String key) {
        String value = pdfInvoiceProperties.getProperty(key);
        if ((value != null) && (!value.isEmpty())) {
            return value.trim();
        }
        throw new PDFInvoiceRendererBeanException(key);
    }

    /**
     * Parse failures propagate as NumberFormatException and are not wrapped in the factory's
     * exception.
     */
    private static int getAsInt(String key) {
        return Integer.parseInt(getPropertyValue(key));
    }

    /**
     * Float.parseFloat ignores surrounding whitespace and also accepts forms such as "1e2" or
     * "NaN", which pass through unchecked.
     */
    private static float getAsFloat(String key) {
        return Float.parseFloat(getPropertyValue(key));
    }

    /**
     * Parses each comma-separated piece with Float.parseFloat, which tolerates spaces around a
     * piece: "100, 50,20" gives {100.0, 50.0, 20.0}. An empty piece in the middle, as in
     * "100,,20", throws NumberFormatException.
     */
    private static float[] getAsFloatArray(String key) {
        String[] strValues = getPropertyValue(key).split(VALUE_DELIMITER);
        // split never returns null, so only a zero-length result reaches the hint below. That
        // happens when the value is nothing but commas, such as ",,", because split removes all
        // trailing empty strings. A whitespace-only value trims to "", splits to [""] and fails in
        // parseFloat instead.
        if (strValues != null && strValues.length > 0) {
            float[] floatArray = new float[strValues.length];
            for (int i = 0; i < strValues.length; i++) {
                float f = Float.parseFloat(strValues[i]);
                floatArray[i] = f;
            }
            return floatArray;
        }
        // The exception carries the key as its message, and the hint shows the expected format.
        PDFInvoiceRendererBeanException e = new PDFInvoiceRendererBeanException(key);
        e.setHint(" Use comma separated float values; for example: 100,50,20,45");
        throw e;
    }
}
