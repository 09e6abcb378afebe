/*
 * Stand-in for com.plainsource.commons.util.PropertiesUtil, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {

    private PropertiesUtil() {
    }

    /**
     * Loads the file named by the system property when it is set, else the resource fileName beside
     * the given class.
     */
    public static Properties createProperties(String fileName, String systemPropertyKey, Class<?> clazz) throws IOException {
        String path = System.getProperty(systemPropertyKey);
        InputStream is = path != null ? new FileInputStream(path) : clazz.getResourceAsStream(fileName);
        if (is == null) {
            throw new IOException(String.format("Can't find '%s' beside %s", fileName, clazz.getName()));
        }
        Properties properties = new Properties();
        try (InputStream in = is) {
            properties.load(in);
        }
        return properties;
    }
}
