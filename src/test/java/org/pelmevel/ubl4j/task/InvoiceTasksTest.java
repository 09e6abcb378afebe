/*
 * End-to-end tests of the create and render jobs on the example order, through the tasks and
 * through the console entry point. createXmlInvoice makes an XML invoice with
 * CreateInvoiceBasedOnOrderTask; render reads it back and runs InvoiceRenderingTask for one
 * format; renderPdf renders in memory and returns a PdfReader for text extraction. The checks
 * cover computed amounts, number formatting, PDF layout over pages and template token
 * substitution. Tests that change PDFInvoiceRendererBeanFactory's static properties restore them
 * in a finally block.
 */
package org.pelmevel.ubl4j.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.TextMarginFinder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Properties;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pelmevel.ubl4j.ExampleOrder;
import org.pelmevel.ubl4j.core.common.text.InvoiceRendererManager;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererBeanFactory;
import org.pelmevel.ubl4j.core.common.text.template.TemplateFactory;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeUnMarshaller;
import org.pelmevel.ubl4j.task.create.order.CreateInvoiceBasedOnOrderInput;
import org.pelmevel.ubl4j.task.create.order.CreateInvoiceBasedOnOrderTask;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingInput;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingTask;
import org.pelmevel.ubl4j.ui.console.UBL4JConsole;
import org.pelmevel.ubl4j.ui.console.UBL4JConsoleOptions;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

/**
 * The create (-c) and render (-r) jobs, run through the console and the tasks as the program runs them.
 */
public class InvoiceTasksTest {

    /**
     * A fresh folder is created and deleted for each test. newFile throws if the name already
     * exists, so createXmlInvoice can run only once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The task's toString is the assertion message, so a failure shows why the task did not
     * succeed.
     */
    private File createXmlInvoice() throws Exception {
        File xml = folder.newFile("invoice.xml");
        CreateInvoiceBasedOnOrderInput input = new CreateInvoiceBasedOnOrderInput();
        input.setOrderURI(ExampleOrder.FILE.toURI());
        input.setInvoiceOutputFormat(OutputFormat.XML);
        input.setInvoiceOutputURI(xml.toURI());
        CreateInvoiceBasedOnOrderTask task = new CreateInvoiceBasedOnOrderTask();
        task.execute(input);
        assertEquals(task.toString(), TaskExecutionStatus.SUCCESS, task.getExecutionStatus());
        return xml;
    }

    /**
     * The output name comes from the format's suffix, so rendering HTML and then TeX in one test
     * writes two separate files. A null template leaves the renderer's default template in place.
     */
    private String render(File invoiceXml, OutputFormat format, File template) throws Exception {
        InvoiceType invoice;
        try (InputStream is = new FileInputStream(invoiceXml)) {
            invoice = InvoiceTypeUnMarshaller.unMarshal(is);
        }
        File out = new File(folder.getRoot(), "invoice" + format.getFileSuffix());
        InvoiceRenderingInput input = new InvoiceRenderingInput(invoice);
        input.setInvoiceOutputFormat(format);
        input.setInvoiceOutputURI(out.toURI());
        if (template != null) {
            input.setInvoiceOutputTemplate(TemplateFactory.createDefaultTemplate(format, template));
        }
        InvoiceRenderingTask task = new InvoiceRenderingTask();
        task.execute(input);
        assertEquals(task.toString(), TaskExecutionStatus.SUCCESS, task.getExecutionStatus());
        return ExampleOrder.read(out);
    }

    /**
     * Renders to a stream instead of a file, with no template, and parses the bytes straight back.
     */
    private PdfReader renderPdf(InvoiceType invoice) throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        InvoiceRendererManager.createInvoiceRendererFactory(OutputFormat.PDF)
                .createInvoiceRenderer(invoice, null, UBL4JConfigurationBeanBuilder.getInstance()).render(pdf);
        return new PdfReader(pdf.toByteArray());
    }

    @Test
    public void createsASchemaValidXmlInvoiceWithTheComputedAmounts() throws Exception {
        InvoiceType invoice;
        File xml = createXmlInvoice();
        assertTrue(ExampleOrder.read(xml).startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""));
        try (InputStream is = new FileInputStream(xml)) {
            invoice = InvoiceTypeUnMarshaller.unMarshal(is, true);
        }
        // Line amounts: 16 hours × 95.00 = 1520.00 with 19% tax 288.80, and 3 × 49.90 = 149.70
        // with 7% tax 10.479, which is not rounded.
        InvoiceLineType hours = invoice.getInvoiceLine().get(0);
        InvoiceLineType books = invoice.getInvoiceLine().get(1);
        // compareTo ignores scale, so 1520.0 and 1520.00 count as equal, where equals would not.
        assertEquals(0, new BigDecimal("1520.00").compareTo(hours.getLineExtensionAmount().getValue()));
        assertEquals(0, new BigDecimal("288.80").compareTo(hours.getTaxTotal().get(0).getTaxAmount().getValue()));
        assertEquals(0, new BigDecimal("149.70").compareTo(books.getLineExtensionAmount().getValue()));
        assertEquals(0, new BigDecimal("10.479").compareTo(books.getTaxTotal().get(0).getTaxAmount().getValue()));
        // Tax 288.80 + 10.479 = 299.279; subtotal 1520.00 + 149.70 = 1669.70; payable 1669.70 +
        // 299.279 = 1968.979.
        assertEquals(0, new BigDecimal("299.279").compareTo(invoice.getTaxTotal().get(0).getTaxAmount().getValue()));
        assertEquals(0, new BigDecimal("1669.70").compareTo(invoice.getLegalMonetaryTotal().getLineExtensionAmount().getValue()));
        assertEquals(0, new BigDecimal("1968.979").compareTo(invoice.getLegalMonetaryTotal().getPayableAmount().getValue()));
        assertEquals("2026-0042", invoice.getOrderReference().getID().getValue());
        assertNotNull(invoice.getIssueTime());
        assertTrue(invoice.getPaymentTerms().get(0).getNote().get(0).getValue().startsWith("Payment Terms"));
    }

    @Test
    public void createsAPdfInvoiceFromTheConsole() throws Exception {
        File pdf = new File(folder.getRoot(), "invoice.pdf");
        // The order is copied into a folder whose name contains a space, so the console must
        // handle such a path.
        File order = new File(folder.newFolder("my orders"), "order.xml");
        java.nio.file.Files.copy(ExampleOrder.FILE.toPath(), order.toPath());
        UBL4JConsoleOptions options = new UBL4JConsoleOptions();
        options.convertOrderToInvoice = order.getPath();
        options.outputFilePath = pdf.getPath();
        UBL4JConsole console = new UBL4JConsole();
        console.setOptions(options);
        console.executeCreateInvoiceBasedOnOrderTask();

        PdfReader reader = new PdfReader(pdf.getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        // the bank details at the foot stay inside the right margin
        TextMarginFinder margins = new PdfReaderContentParser(reader).processContent(1, new TextMarginFinder());
        // The right edge of all text on page 1 must stay at least 36 points inside the page width.
        assertTrue(String.valueOf(margins.getUrx()), margins.getUrx() <= reader.getPageSize(1).getWidth() - 36);
        reader.close();
        // the supplier's name heads the page and its block; the bank details are at the foot
        assertEquals(text, 3, text.split("Northwind Consulting", -1).length);
        // Numbers appear with a dot for thousands and a comma for decimals, rounded to two places:
        // 1968.979 prints as 1.968,98 and 299.279 as 299,28.
        for (String expected : new String[] {"Brewer & Sons GmbH", "Fax: +49 89 555 0102", "Invoice number:",
                "2026-12-01", "Order number:", "Consulting: brewery process 16 hours 95,00 1.520,00", "288,80 1.808,80",
                "Process handbook, printed 3 C62 49,90 149,70", "1.669,70", "299,28", "1.968,98",
                "Payment Terms: payable within 14 days", "Bank: Commerzbank Hamburg", "BIC: COBADEFFXXX"}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
    }

    @Test
    public void rendersAPdfOverPagesWithoutOrderReferenceOrHiddenLineTax() throws Exception {
        InvoiceType invoice = ExampleOrder.createInvoice();
        invoice.setOrderReference(null);
        // Adds the same line object 40 more times, making 42 rows, enough to spill onto page 2.
        // Only the first, brewery line stays on page 1.
        for (int i = 0; i < 40; i++) {
            invoice.getInvoiceLine().add(invoice.getInvoiceLine().get(1));
        }
        PdfReader reader = renderPdf(invoice);
        String page1 = PdfTextExtractor.getTextFromPage(reader, 1);
        assertTrue(page1, page1.contains("Invoice number:") && !page1.contains("Order number:"));
        // later pages repeat the column headers alone
        String page2 = PdfTextExtractor.getTextFromPage(reader, 2);
        assertTrue(page2, page2.contains("Description") && page2.contains("Process handbook"));
        assertFalse(page2, page2.contains("brewery"));

        // Shows only two columns, with two widths to match them. The first line's tax total is
        // cleared as well, and its row must still render with just the description and the
        // subtotal.
        Properties shipped = PDFInvoiceRendererBeanFactory.getProperties();
        Properties noLineTax = new Properties();
        noLineTax.putAll(shipped);
        noLineTax.setProperty("invoiceLines.labels.toDisplay", "INV_ITEM_DESCRIPTION,INV_ITEM_SUBTOTAL");
        noLineTax.setProperty("invoiceLines.table.columnWidths", "400,123");
        PDFInvoiceRendererBeanFactory.setProperties(noLineTax);
        try {
            invoice = ExampleOrder.createInvoice();
            invoice.getInvoiceLine().get(0).getTaxTotal().clear();
            String text = PdfTextExtractor.getTextFromPage(renderPdf(invoice), 1);
            assertTrue(text, text.contains("Consulting: brewery process review 1.520,00"));
        } finally {
            PDFInvoiceRendererBeanFactory.setProperties(shipped);
        }
    }

    @Test
    public void rendersWithTheConfigurationOfTheCreationInput() throws Exception {
        // An output directory is set but no output URI, so the task writes to the default name
        // built from issue date and ID inside that directory.
        UBL4JConfigurationBean configuration = UBL4JConfigurationBeanBuilder.getInstance();
        configuration.setOutputDir(folder.newFolder("out"));
        CreateInvoiceBasedOnOrderInput input = new CreateInvoiceBasedOnOrderInput(configuration);
        input.setOrderURI(ExampleOrder.FILE.toURI());
        input.setInvoiceOutputFormat(OutputFormat.HTML);
        CreateInvoiceBasedOnOrderTask task = new CreateInvoiceBasedOnOrderTask();
        task.execute(input);
        assertEquals(task.toString(), TaskExecutionStatus.SUCCESS, task.getExecutionStatus());
        String html = ExampleOrder.read(new File(configuration.getOutputDir(), "2026-12-01_2026-0042.html"));
        assertTrue(html, html.contains("<td>Process handbook, printed</td>"));
    }

    @Test
    public void rendersHtmlAndTexWithOneRowPerInvoiceLine() throws Exception {
        File xml = createXmlInvoice();
        String html = render(xml, OutputFormat.HTML, null);
        // No placeholder may be left unreplaced. The ampersand must be escaped as &amp; in HTML
        // and \& in TeX.
        assertFalse(html, html.contains("${"));
        assertTrue(html, html.contains("<td>Consulting: brewery process review</td>"));
        assertTrue(html, html.contains("<td>Process handbook, printed</td>"));
        assertTrue(html, html.contains("Brewer &amp; Sons GmbH"));
        assertTrue(html, html.contains("<tr><th>Supplier ID</th><td>NWC-1001</td></tr>"));
        assertTrue(html, html.contains("<tr><th>Account</th><td>DE89 3704 0044 0532 0130 00</td></tr>"));
        assertTrue(html, html.contains("1.968,98 EUR"));

        String tex = render(xml, OutputFormat.TEX, null);
        assertFalse(tex, tex.contains("${"));
        assertTrue(tex, tex.startsWith("\\documentclass") && tex.trim().endsWith("\\end{document}"));
        assertTrue(tex, tex.contains("Brewer \\& Sons GmbH"));
        // The percent sign is escaped for TeX, and either a normal or a non-breaking space before
        // it is accepted.
        assertTrue(tex, tex.contains("19 \\%") || tex.contains("19\u00a0\\%"));
    }

    @Test
    public void rendersWithAGivenTemplate() throws Exception {
        File template = folder.newFile("mine.html");
        // The template uses a known token, an unknown token and a begin/end block that repeats
        // once per invoice line.
        java.nio.file.Files.write(template.toPath(), ("<h1>${inv_id}${no_such_token}</h1>"
                + "${begin:invoiceLineTokens}<p>${inv_item_description}: ${inv_item_total} ${inv_currency_code}</p>${end:invoiceLineTokens}")
                .getBytes("UTF-8"));
        // The unknown token renders as nothing. Line totals are net plus tax: 1520.00 + 288.80 =
        // 1808.80, and 149.70 + 10.479 = 160.179, shown as 160,18.
        assertEquals("<h1>2026-0042</h1><p>Consulting: brewery process review: 1.808,80 EUR</p>"
                + "<p>Process handbook, printed: 160,18 EUR</p>", render(createXmlInvoice(), OutputFormat.HTML, template));
    }
}
