/*
 * Turns an XML stream into an InvoiceType by building a JAXB context from the package name held by
 * the marshaller class, optionally attaching that class's schema, and unwrapping the root element.
 * Every failure comes out as one checked exception, from building the context through parsing to
 * the final cast. A main method reads a file, replaces its ID, and writes the invoice back through
 * the marshaller.
 */
package org.pelmevel.ubl4j.core.invoice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.FailedToMarshalException;
import org.pelmevel.ubl4j.core.common.FailedToUnMarshalException;

/**
 * This class is used to unmarshall an xml file into a java object.
 *
 *
 */
public class InvoiceTypeUnMarshaller {

    /**
     * Turns an xml stream into an InvoiceType java object.
     *
     * @param is The stream to be unMarshaled.
     * @return An invoice type Java object.
     * @throws FailedToUnMarshalException If any exception occurred.
     */
    public static InvoiceType unMarshal(InputStream is) throws FailedToUnMarshalException {
        // Schema validation is off, so a well-formed document that breaks the schema can still be
        // read.
        return unMarshal(is, false);
    }

    public static InvoiceType unMarshal(InputStream is, boolean validate) throws FailedToUnMarshalException {
        try {
            // A new context is built on every call, and nothing is cached between calls.
            JAXBContext jc = JAXBContext
                    .newInstance(InvoiceTypeMarshaller.UBL_INV_PKG);

            Unmarshaller u = jc.createUnmarshaller();
            if (validate) {
                Schema schema = InvoiceTypeMarshaller.getInvoiceTypeSchema();
                // When no schema is available, the stream is read without validation even if
                // validate is true, instead of failing.
                if (schema != null) {
                    u.setSchema(schema);
                }
            }
            // The cast assumes the root element is a JAXBElement wrapping an InvoiceType; any
            // other root raises ClassCastException, which the catch below wraps like any other
            // error.
            return ((JAXBElement<InvoiceType>) u.unmarshal(is)).getValue();
        } catch (Exception e) {
            throw new FailedToUnMarshalException(e);
        }
    }

    public static void main(String[] args) throws IOException, FailedToUnMarshalException, FailedToMarshalException {
        InvoiceType it;
        try (FileInputStream fis = new FileInputStream(new File("E:/Temp/in/2011-12-28_72.xml"))) {
            it = InvoiceTypeUnMarshaller.unMarshal(fis);
        }

        System.err.println(it.getID().getValue());
        it.setID(new IDType());
        it.getID().setValue("100");
        System.err.println(it.getID().getValue());
        // The output file is named after the new ID value, so this run writes a file called 100
        // into the input directory.
        try (FileOutputStream fos = new FileOutputStream(new File(new File("E:/Temp/in"), it.getID().getValue()))) {
            InvoiceTypeMarshaller.marshal(it, fos);
        }
    }
}
