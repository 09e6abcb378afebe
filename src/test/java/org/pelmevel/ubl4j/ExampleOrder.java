/*
 * Test fixture that reads examples/order.xml through OrderTypePersistence and turns it into an
 * invoice with the program's own transformer. Every call rereads the file, so each caller gets a
 * fresh OrderType it may change without affecting other tests. A separate helper reads any file as
 * UTF-8 text for string checks.
 */
package org.pelmevel.ubl4j;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.common.OrderTypeToInvoiceTypeTransformer;
import org.pelmevel.ubl4j.core.order.OrderTypePersistence;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;

/**
 * The README's example order, read and turned into an invoice the way the program does it.
 */
public final class ExampleOrder {

    /**
     * The path is relative to the working directory, so tests must run from the project root.
     */
    public static final File FILE = new File("examples/order.xml");

    private ExampleOrder() {
    }

    public static OrderType read() throws Exception {
        try (InputStream is = new FileInputStream(FILE)) {
            return new OrderTypePersistence().read(is);
        }
    }

    /**
     * The configuration goes to the transformer unchanged; the no-argument overload passes null.
     */
    public static InvoiceType createInvoice(UBL4JConfigurationBean configuration) throws Exception {
        return new OrderTypeToInvoiceTypeTransformer(configuration).create(read());
    }

    public static InvoiceType createInvoice() throws Exception {
        return createInvoice(null);
    }

    /**
     * Reads the whole file as UTF-8; tests use it on the raw order XML and on rendered HTML, TeX
     * and XML output.
     */
    public static String read(File file) throws IOException {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }
}
