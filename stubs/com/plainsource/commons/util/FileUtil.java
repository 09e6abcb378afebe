/*
 * Stand-in for com.plainsource.commons.util.FileUtil, which no registry serves: only the members
 * this program calls.
 */
package com.plainsource.commons.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

public class FileUtil {

    private FileUtil() {
    }

    /**
     * The absolute path with '/' as separator, as TeX and URLs want it.
     */
    public static String normalizePath(File file) {
        return file.getAbsolutePath().replace('\\', '/');
    }

    public static boolean isFileInUserCurrentDir(File file) {
        return new File(SystemUtil.USER_CURRENT_DIR, file.getPath()).isFile();
    }

    public static boolean isFileInUserHomeDir(File file) {
        return new File(SystemUtil.USER_HOME_DIR, file.getName()).isFile();
    }

    public static String getFileContentAsString(File file) throws IOException {
        return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
    }
}
