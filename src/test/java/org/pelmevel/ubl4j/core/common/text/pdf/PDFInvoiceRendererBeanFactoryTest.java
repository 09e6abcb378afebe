/*
 * The factory keeps its settings in static Properties. Each test replaces them with a copy that
 * has one key removed or changed, then checks the exception message. restore puts the shipped set
 * back after every test so the change does not leak into other tests.
 */
package org.pelmevel.ubl4j.core.common.text.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.pelmevel.ubl4j.core.common.text.PDFInvoiceRendererBeanException;

public class PDFInvoiceRendererBeanFactoryTest {

    /**
     * Captured before each test, because JUnit creates a new instance per test method.
     */
    private final Properties shipped = PDFInvoiceRendererBeanFactory.getProperties();

    @After
    public void restore() {
        PDFInvoiceRendererBeanFactory.setProperties(shipped);
    }

    /**
     * A null value removes the key; any other value overrides it. The copy made with putAll leaves
     * the shipped set untouched. The return after fail() only satisfies the return type, since
     * fail() always throws.
     */
    private String errorWith(String key, String value) {
        Properties properties = new Properties();
        properties.putAll(shipped);
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
        PDFInvoiceRendererBeanFactory.setProperties(properties);
        try {
            PDFInvoiceRendererBeanFactory.createPDFInvoiceRendererBean();
            fail();
            return null;
        } catch (PDFInvoiceRendererBeanException e) {
            return e.getMessage();
        }
    }

    @Test
    public void theShippedSettingsMakeABeanWhoseColumnsMatchItsLabels() {
        PDFInvoiceRendererBean bean = PDFInvoiceRendererBeanFactory.createPDFInvoiceRendererBean();
        // Every displayed label needs a column width, so the two counts must be equal.
        assertEquals(bean.getInvoiceLineLabelsToDisplay().size(), bean.getInvoiceLineTableColumnWidths().length);
    }

    @Test
    public void namesAMissingSetting() {
        String message = errorWith("supplier.font.size", null);
        assertTrue(message, message.contains("'supplier.font.size'"));
    }

    @Test
    public void hintsAtTheFormatOfAColour() {
        // A value with two parts instead of three must fail, and the hint must show an example of
        // the expected format.
        String message = errorWith("customer.font.color", "1,2");
        assertTrue(message, message.contains("'customer.font.color'") && message.contains("117,87,79"));
    }
}
