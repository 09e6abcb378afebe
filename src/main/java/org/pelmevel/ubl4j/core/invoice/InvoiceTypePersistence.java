/*
 * Gives callers one object for reading an invoice from an XML stream and writing it back, passing
 * each call straight to the static unmarshal and marshal helpers; it keeps no state between calls.
 */
package org.pelmevel.ubl4j.core.invoice;

import java.io.InputStream;
import java.io.OutputStream;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.util.UBL4JException;

/**
 * Persistence layer for Invoice type.
 *
 *
 */
public class InvoiceTypePersistence {

    public InvoiceType read(InputStream invoiceInputStream) throws UBL4JException {
        return InvoiceTypeUnMarshaller.unMarshal(invoiceInputStream);
    }

    public void write(InvoiceType invoiceType, OutputStream os, String encoding) throws UBL4JException {
        InvoiceTypeMarshaller.marshal(invoiceType, os, encoding);
    }
}
