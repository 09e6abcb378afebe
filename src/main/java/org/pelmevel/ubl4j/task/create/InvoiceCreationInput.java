/*
 * Input for invoice creation that carries where and how the invoice is written: an output format,
 * a template, an output location and stream, and a flag for whether rendering follows creation.
 * New instances default to rendering enabled and PDF format. Setting the output URI immediately
 * opens a file stream at its path, so the URI and stream normally change together. Setting the
 * stream alone leaves the URI as it was. toString lists only the format, URI and template that are
 * set.
 */
package org.pelmevel.ubl4j.task.create;

import com.plainsource.commons.text.template.Template;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.task.AbstractInvoiceInput;
import org.pelmevel.ubl4j.task.InvoiceInput;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class InvoiceCreationInput extends AbstractInvoiceInput implements InvoiceInput {
    //region Fields
    private Template invoiceOutputTemplate;
    private OutputFormat invoiceOutputFormat;
    private URI invoiceOutputURI;
    /**
     * Read by the creation task, which also skips rendering when the format is XML.
     */
    private boolean renderingEnabled;
    /**
     * Stays null until a URI or stream is set. While it is null, the creation output opens a file
     * of its own under the configured output directory.
     */
    private OutputStream invoiceOutputStream;
    //endregion

    //region Constructors
    public InvoiceCreationInput() {
        this(UBL4JConfigurationBeanBuilder.getInstance());
    }

    public InvoiceCreationInput(UBL4JConfigurationBean ubl4JConfigurationBean) {
        super(ubl4JConfigurationBean);
        // With PDF as the default, a fresh input leads to rendering after creation.
        setRenderingEnabled(true);
        setInvoiceOutputFormat(OutputFormat.PDF);
    }
    //endregion

    //region Accessors
    public OutputFormat getInvoiceOutputFormat() {
        return invoiceOutputFormat;
    }

    public void setInvoiceOutputFormat(OutputFormat invoiceOutputFormat) {
        this.invoiceOutputFormat = invoiceOutputFormat;
    }

    public Template getInvoiceOutputTemplate() {
        return invoiceOutputTemplate;
    }

    public void setInvoiceOutputTemplate(Template invoiceOutputTemplate) {
        this.invoiceOutputTemplate = invoiceOutputTemplate;
    }

    public URI getInvoiceOutputURI() {
        return invoiceOutputURI;
    }

    public void setInvoiceOutputURI(URI invoiceOutputURI) throws IOException {
        this.invoiceOutputURI = invoiceOutputURI;
        // The URI is stored first, then a file stream is opened at its path at once. Opening
        // creates missing parent directories and truncates an existing file. If opening fails, the
        // URI stays set but the stream keeps its old value. The new stream is not closed here; the
        // one it replaces is.
        OutputStream previousStream = getInvoiceOutputStream();
        setInvoiceOutputStream(FileUtils.openOutputStream(new File(invoiceOutputURI.getPath())));
        IOUtils.closeQuietly(previousStream);
    }

    public boolean isRenderingEnabled() {
        return renderingEnabled;
    }

    public void setRenderingEnabled(boolean renderingEnabled) {
        this.renderingEnabled = renderingEnabled;
    }

    public OutputStream getInvoiceOutputStream() {
        return invoiceOutputStream;
    }

    public void setInvoiceOutputStream(OutputStream invoiceOutputStream) {
        // This setter neither closes the previous stream nor changes the URI.
        this.invoiceOutputStream = invoiceOutputStream;
    }
    //endregion

    //region Methods
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if( getInvoiceOutputFormat() != null ) {
            sb.append(formatKeyValue("invoiceOutputFormat", getInvoiceOutputFormat().name()));
        }
        if( getInvoiceOutputURI() != null ) {
            sb.append(formatKeyValue("invoiceOutputURI", getInvoiceOutputURI().toASCIIString()));
        }
        if( getInvoiceOutputTemplate() != null ) {
            // The template is shown by the path of its file rather than by its content.
            sb.append(formatKeyValue("invoiceOutputTemplate", getInvoiceOutputTemplate().getTemplateFile().getPath()));
        }
        return sb.toString();
    }
    //endregion
}
