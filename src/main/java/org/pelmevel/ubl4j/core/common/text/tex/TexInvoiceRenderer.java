/*
 * Renders a UBL invoice as TeX by specializing DefaultInvoiceRenderer. The createTemplate
 * overrides turn template files or streams into TexTemplate instances, and getOutputFormat reports
 * TEX. postProcess adds one more token to the template, listing the directories where TeX should
 * look for images.
 */
package org.pelmevel.ubl4j.core.common.text.tex;

import com.plainsource.commons.text.template.Template;
import com.plainsource.commons.text.template.TexTemplate;
import com.plainsource.commons.text.template.token.Token;
import com.plainsource.commons.util.FileUtil;
import com.plainsource.commons.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.text.DefaultInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.InvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

/**
 * Default TeX renderer
 *
 */
public class TexInvoiceRenderer extends DefaultInvoiceRenderer implements InvoiceRenderer {

	public TexInvoiceRenderer(InvoiceType invoice, UBL4JConfigurationBean configuration) throws IOException {
		super(invoice, configuration);
	}
	
	@Override
	public Template createTemplate(File file) throws IOException {
		return new TexTemplate(file);
	}
	
	@Override
	public Template createTemplate(InputStream inputStream) throws IOException {
		return new TexTemplate(inputStream);
	}

	public TexInvoiceRenderer(InvoiceType invoice, Template template, UBL4JConfigurationBean configuration) throws IOException {
		super(invoice, template, configuration);
	}

	@Override
	public OutputFormat getOutputFormat() {
		return OutputFormat.TEX;
	}
	
	@Override
	public void postProcess() {
		// Builds two brace groups, current directory first and user home second, in the shape
		// TeX's graphicspath command takes, giving a value like {dirA}{dirB}; TeX searches the
		// directories in that order.
		StringBuffer graphicsPath = new StringBuffer();
		graphicsPath.append("{")
			.append(FileUtil.normalizePath(SystemUtil.USER_CURRENT_DIR))
			.append("}");
		graphicsPath.append("{")
			.append(FileUtil.normalizePath(SystemUtil.USER_HOME_DIR))
			.append("}");
		// The path string is registered under tex_graphics_path on the template returned by
		// getTemplate.
		getTemplate().addToken(new Token("tex_graphics_path", graphicsPath.toString()));				
	}
}
