/*
 * Stand-in for com.plainsource.commons.util.StringUtil, which no registry serves: only the members
 * this program calls.
 */
package com.plainsource.commons.util;

public class StringUtil {

    private StringUtil() {
    }

    /**
     * One entry a line, e.g. "outputDir = '/tmp'".
     */
    public static String formatKeyValue(String key, String value) {
        return key + " = " + quote(value) + SystemUtil.LINE_SEPARATOR;
    }

    public static String quote(String s) {
        return "'" + s + "'";
    }
}
