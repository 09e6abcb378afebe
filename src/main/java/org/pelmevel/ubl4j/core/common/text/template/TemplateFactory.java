/*
 * Builds Template objects for the text-based output formats, choosing a TexTemplate or an
 * HtmlTemplate from the OutputFormat. Defaults are read from classpath resources, while the File
 * overload loads a template the caller supplies.
 */
package org.pelmevel.ubl4j.core.common.text.template;

import com.plainsource.commons.text.template.HtmlTemplate;
import com.plainsource.commons.text.template.Template;
import com.plainsource.commons.text.template.TexTemplate;

import java.io.File;
import java.io.IOException;

import org.pelmevel.ubl4j.core.common.text.OutputFormat;

/**
 * Creates templates for the template based output formats
 * 
 */
public class TemplateFactory {
	
	/**
	 * PDF returns null rather than failing, since it is not one of the template-based formats; any
	 * format not listed throws IllegalArgumentException with its name.
	 */
	public static Template createDefaultTemplate(OutputFormat outputFormat) throws IOException {
		switch (outputFormat) {
		 case TEX:
			return createDefaultTeXTemplate();
		 case HTML:
			return createDefaultHTMLTemplate();
		 case PDF:
			 return null;
		 default:
			 throw new IllegalArgumentException(String.format("No support for '%s' format. "
			 		+ "Supported template based formats are: TEX and HTML formats. ", outputFormat.name()));
		}
	}
	
	public static Template createDefaultTemplate(OutputFormat outputFormat, File template) throws IOException {
		switch (outputFormat) {
		 case TEX:
			return new TexTemplate(template);
		 case HTML:
			return new HtmlTemplate(template);
		 case PDF:
			 return null;
		 default:
			 throw new IllegalArgumentException(String.format("No support for '%s' format. "
			 		+ "Supported template based formats are: TEX and HTML formats. ", outputFormat.name()));
		}
	}
	
	public static Template createDefaultTeXTemplate() throws IOException {
		// The resource is loaded through Template's class loader, so the path is resolved against
		// the classpath root and not the working directory.
		return new TexTemplate(Template.class.getClassLoader().getResourceAsStream("templates/invoice.tex"));
	}

	public static Template createDefaultHTMLTemplate() throws IOException {
		return new HtmlTemplate(Template.class.getClassLoader().getResourceAsStream("templates/invoice.html"));
	}

}
