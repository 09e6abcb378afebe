/*
 * Stand-in for com.plainsource.commons.util.SystemUtil, which no registry serves: only the members
 * this program calls.
 */
package com.plainsource.commons.util;

import java.io.File;

public class SystemUtil {

    public static final String LINE_SEPARATOR = System.lineSeparator();
    public static final File TMP_DIR = new File(System.getProperty("java.io.tmpdir"));
    public static final File USER_CURRENT_DIR = new File(System.getProperty("user.dir"));
    public static final File USER_HOME_DIR = new File(System.getProperty("user.home"));

    private SystemUtil() {
    }
}
