/*
 * Tests the command line in two ways. run() starts a separate JVM with Main as the entry point and
 * checks its exit status and its merged output. parsesTheOutputOptions instead drives UBL4JConsole
 * in the same JVM: it sets fields on a UBL4JConsoleOptions that was handed over with setOptions,
 * then calls the console's parse and task methods.
 */
package org.pelmevel.ubl4j.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.ui.console.UBL4JConsole;
import org.pelmevel.ubl4j.ui.console.UBL4JConsoleOptions;
import org.pelmevel.ubl4j.util.UBL4JException;
import org.pelmevel.ubl4j.util.Version;

/**
 * Help, configuration and error messages as a user sees them from the command line.
 */
public class CommandLineTest {

    /**
     * Runs Main with the given arguments and returns everything it printed; status is the exit
     * code the process must end with, and the output doubles as the failure message so a wrong
     * code shows what was printed.
     */
    private String run(int status, String... args) throws Exception {
        String[] command = new String[args.length + 4];
        // Using java.home makes the child run on the same Java installation as the tests.
        command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = Main.class.getName();
        // User arguments go after the four fixed entries, which is why the array has args.length +
        // 4 slots.
        System.arraycopy(args, 0, command, 4, args.length);
        // Merging stderr into stdout lets error messages be checked from one string.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a child that prints a lot cannot block
        // on a full pipe.
        String output = IOUtils.toString(process.getInputStream(), StandardCharsets.UTF_8);
        assertEquals(output, status, process.waitFor());
        return output;
    }

    @Test
    public void printsTheUsageForHelpNoArgumentsAndAnUnknownOption() throws Exception {
        // An empty array runs Main with no arguments; all three cases must exit with 0 and print
        // the usage.
        for (String[] args : new String[][] {{"-h"}, {}, {"--bogus"}}) {
            String output = run(0, args);
            assertTrue(output, output.startsWith(Version.format()));
            assertTrue(output, output.contains("-c (--create)") && output.contains("-cfg (--config)"));
        }
    }

    @Test
    public void printsTheConfiguration() throws Exception {
        String output = run(0, "-cfg");
        // The configuration dump follows the version text on the same first line.
        assertTrue(output, output.startsWith(Version.format() + " UBL4JConfigurationBean"));
        // The expected value keeps a trailing comma inside the quotes, so this pins the exact
        // joined form of the class names.
        assertTrue(output, output.contains("orderTypeConstraintClassNames = 'org.pelmevel.ubl4j.core.order.constraint.SingleCurrencyConstraint,'"));
    }

    @Test
    public void endsAnErrorWithItsMessageAlone() throws Exception {
        String output = run(1, "-c", "examples/order.xml", "-f", "foo");
        // The trimmed output must equal the message exactly, so no usage text or stack trace may
        // be printed with it.
        assertEquals("'foo' is not a supported output format. Supported formats are: 'XML' 'PDF' 'TEX' 'HTML'", output.trim());
    }

    @Test
    public void parsesTheOutputOptions() throws Exception {
        UBL4JConsoleOptions options = new UBL4JConsoleOptions();
        UBL4JConsole console = new UBL4JConsole();
        console.setOptions(options);
        // The lowercase "html" still maps to OutputFormat.HTML.
        options.outputFormat = "html";
        assertEquals(OutputFormat.HTML, console.parseCommandlineOutputFormat());
        options.templateFilePath = "no-such-template.html";
        try {
            console.parseCommandLineOptionTemplate();
            fail();
        } catch (UBL4JException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("The specified template file doesn't exist"));
        }
        // The template path is cleared so that the task meets only the missing order file.
        options.convertOrderToInvoice = "no-such-order.xml";
        options.templateFilePath = null;
        try {
            console.executeCreateInvoiceBasedOnOrderTask();
            fail();
        } catch (UBL4JException e) {
            assertFalse(e.getMessage(), e.getMessage().isEmpty());
            // Only the end of the message is fixed, which leaves room for a directory before the
            // file name.
            assertTrue(e.getMessage(), e.getMessage().startsWith("order '") && e.getMessage().endsWith("no-such-order.xml' doesn't exist"));
        }
    }
}
