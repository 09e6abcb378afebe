package org.pelmevel.ubl4j.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URI;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pelmevel.ubl4j.ExampleOrder;
import org.pelmevel.ubl4j.core.common.text.OutputFormat;
import org.pelmevel.ubl4j.core.common.text.template.TemplateFactory;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeUnMarshaller;
import org.pelmevel.ubl4j.task.create.order.CreateInvoiceBasedOnOrderInput;
import org.pelmevel.ubl4j.task.create.order.CreateInvoiceBasedOnOrderTask;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingInput;
import org.pelmevel.ubl4j.task.render.InvoiceRenderingTask;
import org.pelmevel.ubl4j.ui.console.UBL4JConsole;
import org.pelmevel.ubl4j.ui.console.UBL4JConsoleOptions;

/**
 * The create (-c) and render (-r) jobs, run through the console and the tasks as the program runs them.
 */
public class InvoiceTasksTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File createXmlInvoice() throws Exception {
        File xml = folder.newFile("invoice.xml");
        CreateInvoiceBasedOnOrderInput input = new CreateInvoiceBasedOnOrderInput();
        input.setOrderURI(URI.create(ExampleOrder.FILE.getAbsolutePath()));
        input.setInvoiceOutputFormat(OutputFormat.XML);
        input.setInvoiceOutputURI(xml.toURI());
        CreateInvoiceBasedOnOrderTask task = new CreateInvoiceBasedOnOrderTask();
        task.execute(input);
        assertEquals(task.toString(), TaskExecutionStatus.SUCCESS, task.getExecutionStatus());
        return xml;
    }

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

    @Test
    public void createsASchemaValidXmlInvoiceWithTheComputedAmounts() throws Exception {
        InvoiceType invoice;
        try (InputStream is = new FileInputStream(createXmlInvoice())) {
            invoice = InvoiceTypeUnMarshaller.unMarshal(is, true);
        }
        InvoiceLineType hours = invoice.getInvoiceLine().get(0);
        InvoiceLineType books = invoice.getInvoiceLine().get(1);
        assertEquals(0, new BigDecimal("1520.00").compareTo(hours.getLineExtensionAmount().getValue()));
        assertEquals(0, new BigDecimal("288.80").compareTo(hours.getTaxTotal().get(0).getTaxAmount().getValue()));
        assertEquals(0, new BigDecimal("149.70").compareTo(books.getLineExtensionAmount().getValue()));
        assertEquals(0, new BigDecimal("10.479").compareTo(books.getTaxTotal().get(0).getTaxAmount().getValue()));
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
        UBL4JConsoleOptions options = new UBL4JConsoleOptions();
        options.convertOrderToInvoice = ExampleOrder.FILE.getPath();
        options.outputFilePath = pdf.getPath();
        UBL4JConsole console = new UBL4JConsole();
        console.setOptions(options);
        console.executeCreateInvoiceBasedOnOrderTask();

        PdfReader reader = new PdfReader(pdf.getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        // the supplier's name heads the page and its block; the bank details are at the foot
        assertEquals(text, 3, text.split("Northwind Consulting", -1).length);
        for (String expected : new String[] {"Brewer & Sons GmbH", "Fax: +49 89 555 0102", "Invoice number:",
                "2026-12-01", "Order number:", "Consulting: brewery process 16 hours 95,00 1.520,00", "288,80 1.808,80",
                "Process handbook, printed 3 C62 49,90 149,70", "1.669,70", "299,28", "1.968,98",
                "Payment Terms: payable within 14 days", "Bank: Commerzbank Hamburg", "BIC: COBADEFFXXX"}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
    }

    @Test
    public void rendersHtmlAndTexWithOneRowPerInvoiceLine() throws Exception {
        File xml = createXmlInvoice();
        String html = render(xml, OutputFormat.HTML, null);
        assertFalse(html, html.contains("${"));
        assertTrue(html, html.contains("<td>Consulting: brewery process review</td>"));
        assertTrue(html, html.contains("<td>Process handbook, printed</td>"));
        assertTrue(html, html.contains("Brewer &amp; Sons GmbH"));
        assertTrue(html, html.contains("1.968,98 EUR"));

        String tex = render(xml, OutputFormat.TEX, null);
        assertFalse(tex, tex.contains("${"));
        assertTrue(tex, tex.startsWith("\\documentclass") && tex.trim().endsWith("\\end{document}"));
        assertTrue(tex, tex.contains("Brewer \\& Sons GmbH"));
        assertTrue(tex, tex.contains("19 \\%") || tex.contains("19\u00a0\\%"));
    }

    @Test
    public void rendersWithAGivenTemplate() throws Exception {
        File template = folder.newFile("mine.html");
        java.nio.file.Files.write(template.toPath(), ("<h1>${inv_id}${no_such_token}</h1>"
                + "${begin:invoiceLineTokens}<p>${inv_item_description}: ${inv_item_total} ${inv_currency_code}</p>${end:invoiceLineTokens}")
                .getBytes("UTF-8"));
        assertEquals("<h1>2026-0042</h1><p>Consulting: brewery process review: 1.808,80 EUR</p>"
                + "<p>Process handbook, printed: 160,18 EUR</p>", render(createXmlInvoice(), OutputFormat.HTML, template));
    }
}
