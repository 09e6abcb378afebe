/*
 * Stand-in for com.plainsource.commons.util.PropertiesConfigurationUtil, which no registry serves:
 * only the members this program calls.
 */
package com.plainsource.commons.util;

import java.io.File;
import java.net.URL;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

public class PropertiesConfigurationUtil {

    private PropertiesConfigurationUtil() {
    }

    /**
     * Reads "name.properties" from the current directory when it is there, else from the class path.
     */
    public static PropertiesConfiguration createPropertiesConfiguration(String name) throws ConfigurationException {
        String fileName = name + ".properties";
        File file = new File(SystemUtil.USER_CURRENT_DIR, fileName);
        if (file.isFile()) {
            return new PropertiesConfiguration(file);
        }
        URL url = PropertiesConfigurationUtil.class.getClassLoader().getResource(fileName);
        if (url == null) {
            throw new ConfigurationException(String.format("Can't find '%s' in '%s' or on the class path", fileName,
                    SystemUtil.USER_CURRENT_DIR.getPath()));
        }
        return new PropertiesConfiguration(url);
    }
}
