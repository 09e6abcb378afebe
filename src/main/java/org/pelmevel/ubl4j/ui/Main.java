package org.pelmevel.ubl4j.ui;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.pelmevel.ubl4j.ui.console.UBL4JConsole;
import org.pelmevel.ubl4j.ui.console.UBL4JConsoleOptions;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;
import org.pelmevel.ubl4j.util.Version;

/**
 * The main entry point.
 * 
 *
 */
public class Main {
 
  /**
   * The parser writes the parsed option values straight into this shared options instance.
   */
  private static UBL4JConsoleOptions options = new UBL4JConsoleOptions();
 
  /**
   * Command Line Parser.
   */
  private static CmdLineParser parser = new CmdLineParser(options);
  
  /**
   * Main.
   * @param args arguments
   */
  public static void main(String[] args) {

    // print usage if called with no arguments
    if (args.length == 0) {
      // This exits the JVM, so nothing after it runs when no arguments are given.
      printUsageAndExit();
    }

    // create UBL4J Console object
    UBL4JConsole console = new UBL4JConsole();
    
    try {
       
      // parse command arguments
      parser.parseArgument(args);
      // The options must be set on the console before start is called.
      console.setOptions(options);
      
      console.start();
      
      // Only one action runs. Conversion takes precedence over rendering, then help, then the
      // configuration listing. Rendering requires a non-empty value.
      if (options.convertOrderToInvoice != null) {          
        console.executeCreateInvoiceBasedOnOrderTask();
      } else if (options.renderInvoice != null && !options.renderInvoice.isEmpty()) {
        console.executeInvoiceRenderingTask();
      } else if (options.help) {
        // display help and quit
        printUsageAndExit();
      } else if (options.config) {
        // display default configuration
        printDefaultConfigurationInformation();
      } else {
        // display usage and quit
        printUsageAndExit();
      }

      // This is reached only by the task and configuration branches, because the usage branches
      // exit first.
      console.end();        
   
    } catch (CmdLineException e) {    
      // A parse error prints usage and exits with status 0, the same as a help request.
      printUsageAndExit();
    } catch (Exception e) {
        console.logExceptionAndExit(options, e);
    }
  }
  
  /**
   * Prints the default configuration.
   */
  public static void printDefaultConfigurationInformation() {
      System.out.println(UBL4JConfigurationBeanBuilder.getInstance().toString());
  }
  
  /**
   * Prints usage and exits.
   */
  public static void printUsageAndExit() {
    System.out.println(Version.format());
    parser.printUsage(System.out);
    System.exit(0);
  }
}
