/*
 * Holds the library's name, version and build stamp as constants and joins them into one display
 * string.
 */
package org.pelmevel.ubl4j.util;

/**
 * Represents the version information for the library
 */
public class Version {
    
    /* ------------------------------
     * Fields
     * ------------------------------ */
    public static final String projectName = "UBL4J";
    public static final String projectVersion = "0.6";
    public static final String projectBuildTimestamp = "20130212-1151";
    
    /* ------------------------------
     * Accessor Methods
     * ------------------------------ */
    public static String format() {
        // Each part is trimmed first, so stray spaces never reach the output; for example, name
        // "A", version "1" and build "X" give "A [Version 1 - Build X]".
        return String.format("%s [Version %s - Build %s]",
                projectName.trim(),
                projectVersion.trim(),
                projectBuildTimestamp.trim());
    }
}
