/*
 * Result of an invoice creation task: the generated invoice and the URI where it ended up, plus
 * the errors inherited from the base output. The constructor copies the requested URI from the
 * input. getInvoiceOutputStream supplies the stream to write to: either the input's own stream or
 * a new file under the configured output directory, named after the invoice. toString reports the
 * errors when any were recorded, and otherwise the URI path and the invoice ID.
 */
package org.pelmevel.ubl4j.task.create;

import com.plainsource.commons.util.CalendarUtil;
import com.plainsource.commons.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.apache.commons.io.FileUtils;
import org.pelmevel.ubl4j.task.AbstractInvoiceOutput;
import org.pelmevel.ubl4j.task.InvoiceOutput;

public class InvoiceCreationOutput extends AbstractInvoiceOutput implements InvoiceOutput {
    //region Fields
    private InvoiceType generatedInvoiceType;
    private URI invoiceOutputURI;
    //endregion

    //region Constructors
    public InvoiceCreationOutput(InvoiceCreationInput input) {
        super(input);
        // The URI is copied only when set; otherwise it is filled in later by
        // getInvoiceOutputStream or by the creating task after rendering.
        URI requestOutputURI = input.getInvoiceOutputURI();
        if( requestOutputURI != null ) {
            setInvoiceOutputURI(requestOutputURI);
        }
    }
    //endregion

    //region Accessors
    public InvoiceType getGeneratedInvoiceType() {
        return generatedInvoiceType;
    }

    public void setGeneratedInvoiceType(InvoiceType generatedInvoiceType) {
        this.generatedInvoiceType = generatedInvoiceType;
    }

    public URI getInvoiceOutputURI() {
        return invoiceOutputURI;
    }

    public void setInvoiceOutputURI(URI invoiceOutputURI) {
        this.invoiceOutputURI = invoiceOutputURI;
    }
    //endregion

    //region Methods
    public OutputStream getInvoiceOutputStream( InvoiceType invoiceType ) throws IOException  {
        InvoiceCreationInput input = (InvoiceCreationInput) getInput();
        OutputStream os = input.getInvoiceOutputStream();
        // Without a stream supplied by the caller, a file is opened in the output directory. Its
        // name needs the invoice, so a null invoice fails before any file is touched.
        if( os == null ) {
            File outputDir = input.getUbl4jConfigurationBean().getOutputDir();
            if (invoiceType == null) {
                throw new IOException("Can't figure out the invoice output file name");
            }
            // The relative name is resolved against outputDir: the issue date as yyyy-MM-dd, an
            // underscore, the ID, then the format's file suffix.
            File invoiceFile = new File(outputDir, createInvoiceFile(invoiceType).getPath());
            setInvoiceOutputURI(invoiceFile.toURI());
            os = FileUtils.openOutputStream(invoiceFile);
        }
        // A URI from the input takes precedence over the file URI chosen above. It is copied even
        // when the input's own stream was used.
        if( input.getInvoiceOutputURI() != null ) {
            setInvoiceOutputURI(input.getInvoiceOutputURI());
        }
        return os;
    }

    /**
     * Creates the invoice file name based on the actual <code>InvoiceType</code> instance that has
     * been created.
     *
     * @param invoiceType The <code>InvoiceType</code> instance, which holds the information to
     *                    name the invoice file.
     * @return The new file object for the invoice file
     */
    private File createInvoiceFile(InvoiceType invoiceType) {
        StringBuilder sb = new StringBuilder();
        File invoiceFile = null;
        if (invoiceType != null) {
            String issueDateString = CalendarUtil.toLocalDate(invoiceType.getIssueDate().getValue()).toString("yyyy-MM-dd");
            if (issueDateString != null) {
                sb.append(issueDateString);
            }
            IDType invoiceID = invoiceType.getID();
            if (invoiceID != null) {
                // The underscore is added only after a non-empty date part. An invoice without an
                // ID yields just the date and the suffix.
                if (!sb.toString().isEmpty()) {
                    sb.append("_");
                }
                sb.append(invoiceID.getValue());
            }
            InvoiceCreationInput input = (InvoiceCreationInput) getInput();
            sb.append(input.getInvoiceOutputFormat().getFileSuffix());
        }
        // With a null invoice nothing is appended, and null is returned.
        if (!sb.toString().isEmpty()) {
            invoiceFile = new File(sb.toString());
        }
        return invoiceFile;
    }

    @Override
    public String toString() {
        // Errors replace the normal report entirely instead of being added to it.
        if( isErroneous() ) {
            return super.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            if( invoiceOutputURI != null ) {
                sb.append(StringUtil.formatKeyValue("invoiceOutputURI", getInvoiceOutputURI().getPath()));
            }
            if( generatedInvoiceType != null ) {
                IDType invoiceIDType = generatedInvoiceType.getID();
                if( invoiceIDType != null ) {
                    sb.append(StringUtil.formatKeyValue("generatedInvoiceKey", invoiceIDType.getValue()));
                }
            }
            return sb.toString();
        }
    }
    //endregion
}
