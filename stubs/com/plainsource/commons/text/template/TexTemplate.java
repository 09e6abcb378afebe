/*
 * Stand-in for com.plainsource.commons.text.template.TexTemplate, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.text.template;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A LaTeX template; values have & % $ # _ escaped.
 */
public class TexTemplate extends Template {

    public TexTemplate(File templateFile) throws IOException {
        super(templateFile);
    }

    public TexTemplate(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    @Override
    protected String escape(String value) {
        return value.replaceAll("([&%$#_])", "\\\\$1");
    }
}
