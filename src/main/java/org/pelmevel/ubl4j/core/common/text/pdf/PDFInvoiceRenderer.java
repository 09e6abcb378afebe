/*
 * Renders a UBL invoice into a PDF. render attaches a PdfWriter to the iText Document and opens
 * it. It then has five table classes each add one section, and closes the document. Each table is
 * built with this renderer, so it can read the invoice, locale, currency and configuration through
 * the getters and put content in through the add methods. The locale is fixed at construction,
 * from the supplier party or the configured default, and the currency methods derive from it. Any
 * failure during rendering is wrapped in FailedToRenderException.
 */
package org.pelmevel.ubl4j.core.common.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfWriter;
import com.plainsource.commons.text.template.Template;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Currency;
import java.util.Locale;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.apache.commons.io.IOUtils;
import org.pelmevel.ubl4j.core.common.text.FailedToRenderException;
import org.pelmevel.ubl4j.core.common.text.InvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.core.common.text.pdf.table.CustomerPartyTable;
import org.pelmevel.ubl4j.core.common.text.pdf.table.InvoiceLineTable;
import org.pelmevel.ubl4j.core.common.text.pdf.table.InvoiceNumberAndDateTable;
import org.pelmevel.ubl4j.core.common.text.pdf.table.PDFTableWrapper;
import org.pelmevel.ubl4j.core.common.text.pdf.table.PaymentTermsTable;
import org.pelmevel.ubl4j.core.common.text.pdf.table.SupplierPartyTable;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeHelper;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeParser;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

public class PDFInvoiceRenderer implements InvoiceRenderer {
    private InvoiceType invoiceType;
    private Locale locale;
    /**
     * Set only by render, so it is null until render has been called.
     */
    private PdfWriter pdfWriter;
    /**
     * Created once in the constructor. render writes into whatever document is held here, so
     * setDocument must be called before render to take effect.
     */
    private Document document;
    private PDFInvoiceRendererBean invoiceRendererBean;
    private UBL4JConfigurationBean ubl4JConfigurationBean;

    public PDFInvoiceRenderer(InvoiceType invoiceType, PDFInvoiceRendererBean invoiceRendererBean,
            UBL4JConfigurationBean ubl4JConfigurationBean) {
        this.invoiceType = invoiceType;
        this.document = new Document();
        this.invoiceRendererBean = invoiceRendererBean;
        this.ubl4JConfigurationBean = ubl4JConfigurationBean;
        // Runs last because it reads invoiceType and ubl4JConfigurationBean, which must already be
        // assigned.
        initLocaleFromSupplierOrDefaultConfig();
    }
    
    private void initLocaleFromSupplierOrDefaultConfig() {
        PartyType supplier = invoiceType.getAccountingSupplierParty().getParty();
        
        // With no supplier party the locale stays null, and the currency methods then throw
        // IllegalArgumentException.
        if (supplier != null) {
            Locale supplierLocale = InvoiceTypeParser.parsePartyLocale(supplier);
            // A locale parsed from the supplier wins; the configured default is used only when
            // parsing yields null.
            locale = (supplierLocale != null) ? supplierLocale : ubl4JConfigurationBean.getDefaultLocale();
        }
    }

    public OutputFormat getOutputFormat() {
        return OutputFormat.PDF;
    }

    public Template getTemplate() {
        // No template is used; the layout comes from the table classes.
        return null;
    }

    public void render(OutputStream documentOutputStream) throws FailedToRenderException {
        OutputStream os = documentOutputStream;
        
        try {
            // A null stream means writing to a default file derived from the invoice, named with
            // the suffix of the PDF output format.
            if (os == null) {
                os = new FileOutputStream(InvoiceTypeHelper.createDefaultInvoiceFile(invoiceType, getOutputFormat().getFileSuffix()));
            }

            // The writer must be attached before open so that iText writes the document's content
            // to os.
            pdfWriter = PdfWriter.getInstance(document, os);
            document.open();
            // Sections are added in this order, which is also their top-to-bottom order in the
            // PDF.
            renderSupplierParty();
            renderCustomerParty();
            renderInvoiceNumberAndDate();
            renderInvoiceLines();
            renderPaymentTerms();
            document.close();
        } catch (Exception e) {
            // A stream opened here is closed again; a caller's stream is left to the caller.
            if (documentOutputStream == null) {
                IOUtils.closeQuietly(os);
            }
            // Any exception, including a file that cannot be opened or an iText error, reaches the
            // caller only as FailedToRenderException.
            throw new FailedToRenderException(e);
        }
    }

    private void renderPaymentTerms() throws DocumentException {
        PaymentTermsTable paymentTermsTable = new PaymentTermsTable(this);
        paymentTermsTable.render();
    }

    private void renderSupplierParty() throws DocumentException {
        SupplierPartyTable supplierPartyTable = new SupplierPartyTable(this);
        supplierPartyTable.render();
    }

    private void renderCustomerParty() throws DocumentException {
        CustomerPartyTable customerPartyTable = new CustomerPartyTable(this);
        customerPartyTable.render();
    }

    private void renderInvoiceNumberAndDate() throws DocumentException {
        InvoiceNumberAndDateTable dateAndNumber = new InvoiceNumberAndDateTable(this);
        dateAndNumber.render();
    }

    private void renderInvoiceLines() throws DocumentException {
        InvoiceLineTable invoiceLineTable = new InvoiceLineTable(this);
        invoiceLineTable.render();
    }
    
    public void add(PDFTableWrapper pdfTableWrapper) throws DocumentException {
        // Decoration runs before the table is fetched, so whatever decorateTable changes is in
        // place when the table is added.
        pdfTableWrapper.decorateTable();
        document.add(pdfTableWrapper.getTable());
    }
    
    public void add(Element element) throws DocumentException {
        document.add(element);
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public InvoiceType getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(InvoiceType invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
    
    /**
     * Derived from the locale's country, so a locale with language de and country DE gives EUR.
     * Currency.getInstance throws IllegalArgumentException for a locale whose country has no
     * supported currency.
     */
    public Currency getInvoiceCurrency() {
        Locale currentLocale = getLocale();
        if (currentLocale == null) {
            throw new IllegalArgumentException("Can't establish the invoice currency bases on empty locale");
        }
        
        return Currency.getInstance(currentLocale);
    }
    
    public String getCurrencyCode() {
        return getInvoiceCurrency().getCurrencyCode();
    }
    
    public String getCurrencySymbol() {
        // The symbol is localized to the invoice locale, so EUR under de_DE gives €. This also
        // throws when the locale is null, because getInvoiceCurrency does.
        return (getLocale() != null) ? getInvoiceCurrency().getSymbol(getLocale()) : getInvoiceCurrency().getSymbol();
    }

    public PDFInvoiceRendererBean getInvoiceRendererBean() {
        return invoiceRendererBean;
    }

    public void setInvoiceRendererBean(PDFInvoiceRendererBean invoiceRendererBean) {
        this.invoiceRendererBean = invoiceRendererBean;
    }
    
    public PdfWriter getPdfWriter() {
        return pdfWriter;
    }

    public void setPdfWriter(PdfWriter pdfWriter) {
        this.pdfWriter = pdfWriter;
    }

    public UBL4JConfigurationBean getUbl4JConfigurationBean() {
        return ubl4JConfigurationBean;
    }

    public void setUbl4JConfigurationBean(UBL4JConfigurationBean ubl4JConfigurationBean) {
        this.ubl4JConfigurationBean = ubl4JConfigurationBean;
    }
}
