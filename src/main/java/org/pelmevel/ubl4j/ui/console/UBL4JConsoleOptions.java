/*
 * Holds the command-line switches as public fields that args4j fills from @Option annotations;
 * each option has a short flag and a long alias. The static format method turns the set options
 * into a tab-indented summary, which the console writes to the file log when a run fails.
 */
package org.pelmevel.ubl4j.ui.console;

import org.kohsuke.args4j.Option;

public class UBL4JConsoleOptions {

    /**
     * These short flags and the matching *_ALIAS constants below are the names args4j matches on
     * the command line.
     */
    public static final String CREATE = "-c", RENDER = "-r", TEMPLATE = "-t", OUTPUT = "-o", FORMAT = "-f", HELP = "-h", CONFIG = "-cfg";
    public static final String CREATE_ALIAS = "--create";
    public static final String RENDER_ALIAS = "--render";
    public static final String TEMPLATE_ALIAS = "--template";
    public static final String OUTPUT_ALIAS = "--output";
    public static final String HELP_ALIAS = "--help";
    public static final String FORMAT_ALIAS = "--format";
    public static final String CONFIG_ALIAS = "--config";
	
	@Option(name = CREATE, usage = "Creates a new invoice based on an existing order", metaVar = "PATH (order file)", aliases = CREATE_ALIAS)
    public String convertOrderToInvoice;
    
    /**
     * Example: ("--create", "order.xml") gives "\t[--create = 'order.xml']" plus a newline.
     */
    private static String formatKeyValue(String key, String value) {
    	
        return String.format("\t[%s = '%s']\n", key, value);
    }

    /**
     * A null options object yields an empty string; otherwise only options that were actually
     * given are listed, in a fixed order.
     */
    public static String format(UBL4JConsoleOptions options) {
    	
        StringBuilder parameters = new StringBuilder();

        if (options != null) {
            if (options.convertOrderToInvoice != null) parameters.append(formatKeyValue(CREATE_ALIAS, options.convertOrderToInvoice));
            // renderInvoice defaults to "" rather than null, so emptiness is checked as well.
            if (options.renderInvoice != null &&  !options.renderInvoice.isEmpty()) parameters.append(formatKeyValue(RENDER_ALIAS, options.renderInvoice));
            if (options.outputFilePath != null) parameters.append(formatKeyValue(OUTPUT_ALIAS, options.outputFilePath));
            // The format is listed only when it is longer than one character, so a one-letter
            // value is left out of the summary.
            if (options.outputFormat != null && options.outputFormat.length() > 1) parameters.append(formatKeyValue(FORMAT_ALIAS, options.outputFormat));
            if (options.templateFilePath != null) parameters.append(formatKeyValue(TEMPLATE_ALIAS, options.templateFilePath));
        }
        
        return parameters.toString();
    }

    /**
     * Defaults to "" instead of null, which is why format() also checks for an empty string.
     */
    @Option(name = RENDER, usage = "Renders an existing invoice to the desired output", metaVar = "KEY (invoice key)", aliases = RENDER_ALIAS)
    public String renderInvoice = "";

    @Option(name = FORMAT, usage = "Specifies the invoice output format", metaVar = "TEX|PDF|HTML|XML", aliases = FORMAT_ALIAS)
    public String outputFormat;

    @Option(name = OUTPUT, usage = "Specifies the path to the invoice output file", metaVar = "PATH (output file)", aliases = OUTPUT_ALIAS)
    public String outputFilePath;

    @Option(name = TEMPLATE, usage = "Specifies the path to the invoice output template file, only for TeX and HTML formats", metaVar = "PATH (template file)", aliases = TEMPLATE_ALIAS)
    public String templateFilePath;

    /**
     * Boolean switches take no argument; args4j sets the field to true when the flag is present.
     */
    @Option(name = HELP, usage = "Prints help information", metaVar = "", aliases = HELP_ALIAS)
    public boolean help;
    
    @Option(name = CONFIG, usage = "Prints configuration information", metaVar = "", aliases = CONFIG_ALIAS)
    public boolean config;
}
