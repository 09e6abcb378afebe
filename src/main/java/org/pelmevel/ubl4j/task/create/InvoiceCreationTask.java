/*
 * Runs invoice creation in two stages. First a subclass builds the invoice in createInvoice; then,
 * if rendering is enabled and the format is not XML, a rendering task runs on the generated
 * invoice. Any exception from either stage is recorded in the current output rather than thrown,
 * so callers inspect the status of the returned output.
 */
package org.pelmevel.ubl4j.task.create;

import java.io.IOException;
import java.net.URI;

import org.pelmevel.ubl4j.core.common.text.FailedToRenderException;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.task.AbstractInvoiceOutput;
import org.pelmevel.ubl4j.task.AbstractInvoiceTask;
import org.pelmevel.ubl4j.task.InvoiceInput;
import org.pelmevel.ubl4j.task.InvoiceOutput;
import org.pelmevel.ubl4j.task.InvoiceTask;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingInput;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingOutput;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingTask;
import org.pelmevel.ubl4j.util.UBL4JException;

public abstract class InvoiceCreationTask extends AbstractInvoiceTask implements InvoiceTask {
    //region Methods
    public InvoiceOutput execute(InvoiceInput givenInput) {
        super.execute(givenInput);
        // The cast requires an InvoiceCreationInput; any other input type throws
        // ClassCastException here, before the try block.
        InvoiceCreationInput input = (InvoiceCreationInput) givenInput;
        setInput(input);
        // The output must exist before createInvoice runs, because renderInvoice reads the
        // generated invoice from it through getOutput.
        setOutput(new InvoiceCreationOutput(input));
        InvoiceCreationOutput creationOutput = (InvoiceCreationOutput) getOutput();
        try {
            createInvoice();
            if( input.isRenderingEnabled() ) {
                if( !input.getInvoiceOutputFormat().equals(OutputFormat.XML) ) {
                    InvoiceRenderingOutput renderingOutput = renderInvoice();
                    if (!renderingOutput.isErroneous()) {
                        URI outputURI = renderingOutput.getInvoiceOutputURI();
                        if (outputURI != null) {
                            creationOutput.setInvoiceOutputURI(outputURI);
                        }
                    } else {
                        // A failed rendering output replaces the creation output, so the returned
                        // result carries the rendering errors.
                        setOutput(renderingOutput);
                    }
                }
            }
        } catch (Exception e) {
            ((AbstractInvoiceOutput) getOutput()).addException(e);
        }
        return getOutput();
    }

    public abstract void createInvoice() throws IOException, UBL4JException;

    private InvoiceRenderingOutput renderInvoice() throws IOException, FailedToRenderException {
        InvoiceCreationOutput creationOutput = (InvoiceCreationOutput) getOutput();
        InvoiceCreationInput creationInput = (InvoiceCreationInput) getInput();
        // The invoice is set again after initFromInvoiceCreationInput, so that call's settings do
        // not decide which invoice gets rendered.
        InvoiceRenderingInput renderingInput = new InvoiceRenderingInput(creationOutput.getGeneratedInvoiceType());
        renderingInput.initFromInvoiceCreationInput(creationInput);
        renderingInput.setInvoiceToBeRendered(creationOutput.getGeneratedInvoiceType());
        InvoiceRenderingTask renderingTask = new InvoiceRenderingTask();
        return (InvoiceRenderingOutput) renderingTask.execute(renderingInput);
    }
    //endregion

    //region Methods
    @Override
    public String toString() {
        return super.toString();
    }
    //endregion
}
