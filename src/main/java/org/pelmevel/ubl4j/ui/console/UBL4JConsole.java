/*
 * Runs one invoice job from parsed command-line options: it either creates an invoice from an
 * order file or renders an existing invoice XML file. Both paths build an input object, apply the
 * shared output settings (format, output file, template), run the task and log the task's toString
 * to the console logger. The execute methods read paths from the options field, so setOptions
 * supplies them before a run. Failures go through logExceptionAndExit, which writes the full trace
 * to the file logger and a short message to the console, then ends the JVM. After super.end(),
 * end() can print the elapsed time.
 */
package org.pelmevel.ubl4j.ui.console;

import com.plainsource.commons.text.template.Template;
import com.plainsource.commons.ui.console.AbstractConsole;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.text.FailedToRenderException;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.core.common.text.template.TemplateFactory;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeUnMarshaller;
import org.pelmevel.ubl4j.task.InvoiceTask;
import org.pelmevel.ubl4j.task.create.InvoiceCreationInput;
import org.pelmevel.ubl4j.task.create.order.CreateInvoiceBasedOnOrderInput;
import org.pelmevel.ubl4j.task.create.order.CreateInvoiceBasedOnOrderTask;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingInput;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingTask;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;
import org.pelmevel.ubl4j.util.UBL4JException;
import org.pelmevel.ubl4j.util.UBL4JLoggerFactory;
import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class UBL4JConsole extends AbstractConsole {

    /**
     * Starts as an empty options object, whose renderInvoice is "" and whose other strings are
     * null.
     */
    private UBL4JConsoleOptions options = new UBL4JConsoleOptions();
    private Logger consoleLogger = UBL4JLoggerFactory.getConsoleLogger();
    private Logger fileLogger = UBL4JLoggerFactory.getDefaultLogger();
    private boolean displayExecutionDurationTime;

    public UBL4JConsole() {
        super(UBL4JConsole.class.getSimpleName());
        // Duration output is on by default, so end() prints the elapsed time unless a caller turns
        // it off.
        setDisplayExecutionDurationTime(true);
        setConsoleLogger(UBL4JLoggerFactory.getConsoleLogger());
        setFileLogger(UBL4JLoggerFactory.getDefaultLogger());
    }

    /**
     * Applies the output options first, then attaches a freshly loaded configuration bean, then
     * checks the order file before running the task.
     */
    public void executeCreateInvoiceBasedOnOrderTask() throws UBL4JException, IOException {
        InvoiceCreationInput input = new CreateInvoiceBasedOnOrderInput();
        // initOutputOptions returns the same instance it received, so the object is still a
        // CreateInvoiceBasedOnOrderInput and the cast below holds.
        input = initOutputOptions(input);
        // getInstance reloads the ubl4j configuration on every call, so each run sees the current
        // properties.
        input.setUbl4jConfigurationBean(UBL4JConfigurationBeanBuilder.getInstance());
        File orderFile = new File(options.convertOrderToInvoice);
        // A missing order file stops the run here, before any task is created; the message carries
        // the absolute path.
        if (!orderFile.exists())
            throw new UBL4JException(String.format("order '%s' doesn't exist", orderFile.getAbsolutePath()));
        ((CreateInvoiceBasedOnOrderInput)input).setOrderURI(orderFile.toURI());
        CreateInvoiceBasedOnOrderTask task = new CreateInvoiceBasedOnOrderTask();
        task.execute(input);
        print(task);

    }

    /**
     * Unlike invoice creation, no configuration bean is set on this input; the invoice file is
     * unmarshalled into an InvoiceType before the task runs.
     */
    public void executeInvoiceRenderingTask() throws IOException, UBL4JException {
        
        String invoiceFilePath = options.renderInvoice;
        File invoiceFile = new File(invoiceFilePath);
        // A missing invoice file fails here with FailedToRenderException rather than a plain
        // UBL4JException.
        if (!invoiceFile.exists())
            throw new FailedToRenderException(String.format("The specified invoice file '%s' doesn't exist", invoiceFile.getAbsolutePath()));
        
        InvoiceType invoiceType = InvoiceTypeUnMarshaller.unMarshal(new FileInputStream(invoiceFile));
        InvoiceCreationInput input = new InvoiceRenderingInput(invoiceType);
        input = initOutputOptions(input);
        InvoiceRenderingTask task = new InvoiceRenderingTask();
        task.execute(input);
        print(task);
       
    }

    /**
     * Returns null when no -t path was given, so initOutputOptions leaves the input's template as
     * it was.
     */
    public Template parseCommandLineOptionTemplate() throws IOException, UBL4JException {
       
    	Template template = null;
    	String templateFilePath = options.templateFilePath;
        if (templateFilePath != null) {
            File templateFile = new File(templateFilePath);
            if (!templateFile.exists())
                throw new UBL4JException(String.format("The specified template file doesn't exist '%s'", templateFile.getAbsolutePath()));
            // The template is built for the format given with -f, which is parsed again here and
            // may be null when -f is absent.
            template = TemplateFactory.createDefaultTemplate(parseCommandlineOutputFormat(), templateFile);
        }
       
        return template;
    }

    public File parseCommandLineOutputFile() {

        File outFile = null;
        String outputFilePath = options.outputFilePath;
        if (outputFilePath != null) {
            outFile = new File(outputFilePath);
        }
        
        return outFile;
    }

    /**
     * Case-insensitive: "pdf" or "Pdf" both map to OutputFormat.PDF. An unknown name such as "doc"
     * becomes a UBL4JException that lists the supported formats. With no -f the result is null.
     */
    public OutputFormat parseCommandlineOutputFormat() throws UBL4JException {
        
    	OutputFormat outputFormat = null;
        String outputFormatStr = options.outputFormat;
        if (outputFormatStr != null) {
            try {
                outputFormat = OutputFormat.valueOf(outputFormatStr.toUpperCase());
            } catch (IllegalArgumentException e) {
                throw new UBL4JException(String.format("'%s' is not a supported output format. Supported formats are: %s", outputFormatStr, OutputFormat.getOutputFormatsAsString()));
            }
        }
        
        return outputFormat;
    }

    /**
     * The file log gets the option summary from UBL4JConsoleOptions.format together with the stack
     * trace; the console gets only a one-line message.
     */
    public void logExceptionAndExit(UBL4JConsoleOptions options, Exception e) {
    	
        getFileLogger().error(UBL4JConsoleOptions.format(options), e);
        
        String message = e.getMessage();
        // An exception with no message, such as a bare NullPointerException, falls back to
        // toString(), so the console line shows at least the exception class.
        if (message == null || message.isEmpty()) {
            message = e.toString();
        }

        logExceptionMessageAndExit(message);
    }

    private void logExceptionMessageAndExit(String error) {
        
    	// Logs under a "FATAL" marker at error level, then exits with status 1, so no code after
    	// this call runs.
    	Marker fatal = MarkerFactory.getMarker("FATAL");
        getConsoleLogger().error(fatal, error != null ? error : "");
        System.exit(1);
    }

    public void setOptions(UBL4JConsoleOptions options) {
        this.options = options;
    }
    
    public Logger getConsoleLogger() {
		return consoleLogger;
	}

	public void setConsoleLogger(Logger consoleLogger) {
		this.consoleLogger = consoleLogger;
	}

	public Logger getFileLogger() {
		return fileLogger;
	}

	public void setFileLogger(Logger fileLogger) {
		this.fileLogger = fileLogger;
	}

    /**
     * Each of the three settings is applied only when it is non-null, so values the input already
     * holds are kept. The format is parsed first, so a bad -f fails before the template file is
     * checked.
     */
    private InvoiceCreationInput initOutputOptions(InvoiceCreationInput input) throws UBL4JException, IOException {
        OutputFormat invoiceOutputFormat = parseCommandlineOutputFormat();
        File invoiceOutputFile = parseCommandLineOutputFile();
        Template invoiceTemplate = parseCommandLineOptionTemplate();

        if (invoiceOutputFormat != null) input.setInvoiceOutputFormat(invoiceOutputFormat);
        if (invoiceOutputFile != null) input.setInvoiceOutputURI(invoiceOutputFile.toURI());
        if (invoiceTemplate != null) input.setInvoiceOutputTemplate(invoiceTemplate);
            
        return input;
    }

    /**
     * Logs the task's own toString as the run's result line; a null task logs nothing.
     */
    private void print(InvoiceTask task) {
    	
        if (task != null) {
        	
            getConsoleLogger().info(task.toString());
        }
    }

    public boolean isDisplayExecutionDurationTime() {
        return displayExecutionDurationTime;
    }

    public void setDisplayExecutionDurationTime(boolean displayExecutionDurationTime) {
        this.displayExecutionDurationTime = displayExecutionDurationTime;
    }

    @Override
    public void end() {
        super.end();
        if(isDisplayExecutionDurationTime()) {
        	
        	// getExecutionDuration is divided by 1000 and shown as seconds. Dividing by 1000
        	// always gives a terminating decimal, so this divide cannot throw. Example: 2500 gives
        	// "2.5 Seconds"; 1000 gives "1 Second" because compareTo returns 0; 400 gives "0.4
        	// Second".
        	BigDecimal duration = getExecutionDuration().divide(new BigDecimal("1000"));
        	System.out.println(String.format("Execution duration: %s %s", duration, duration.compareTo(BigDecimal.ONE) == 1 ? "Seconds" : "Second"));
        }
    }
}
