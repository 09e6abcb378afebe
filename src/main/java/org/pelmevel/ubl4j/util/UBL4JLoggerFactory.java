/*
 * Hands out SLF4J loggers under two fixed names, one for the library as a whole and one for
 * console output. Each call asks SLF4J for the logger, and nothing is cached here. The private
 * constructor leaves only the static accessors.
 */
package org.pelmevel.ubl4j.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides the loggers used by the library.
 */
public class UBL4JLoggerFactory {
    
    /* ------------------------------
     * Fields
     * ------------------------------ */
    public static final String DEFAULT_LOGGER_KEY = "org.pelmevel.ubl4j";
    /**
     * This key extends the default key with further dotted segments, so backends that nest loggers
     * by name treat it as a child of the default logger.
     */
    public static final String CONSOLE_LOGGER_KEY = "org.pelmevel.ubl4j.ui.console.UBL4JConsole"; 
    
    /* ------------------------------
     * Constructor
     * ------------------------------ */
    private UBL4JLoggerFactory() {}
    
    /* ------------------------------
     * Accessor Methods
     * ------------------------------ */
    public static Logger getDefaultLogger() {
            return LoggerFactory.getLogger(DEFAULT_LOGGER_KEY);
    }


    public static Logger getConsoleLogger() {
            return LoggerFactory.getLogger(CONSOLE_LOGGER_KEY);
    }


}
