/*
 * Invoice output formats, with helpers that turn a format into a file extension or file name.
 */
package org.pelmevel.ubl4j.core.common.text;

public enum OutputFormat
{
	XML, PDF, TEX, HTML;

	public String getFileSuffix()
	{
		// For example PDF gives ".pdf", so createFileName("invoice") gives "invoice.pdf".
		return "." + name().toLowerCase();
	}

	public String createFileName(String baseName)
	{
		return baseName + getFileSuffix();
	}

	public static String getOutputFormatsAsString()
	{
		return String.format("'%s' '%s' '%s' '%s'", XML.name(), PDF.name(), TEX.name(), HTML.name());
	}
}
