/*
 * Stand-in for com.plainsource.commons.text.template.HtmlTemplate, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.text.template;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * An HTML template; values have & < > " escaped.
 */
public class HtmlTemplate extends Template {

    public HtmlTemplate(File templateFile) throws IOException {
        super(templateFile);
    }

    public HtmlTemplate(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    @Override
    protected String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
