package org.pelmevel.ubl4j.core.order;

import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oasis.names.specification.ubl.schema.xsd.order_2.ObjectFactory;
import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.common.FailedToMarshalException;
import org.xml.sax.SAXException;

/**
 * Writes an OrderType as UBL Order XML, validated against the Order schema loaded from the
 * classpath.
 */
public class OrderTypeMarshaller {

    public static final String ORD_XSD_PATH = "/maindoc/UBL-Order-2.0.xsd";
    public static final String UBL_ORD_PKG = "oasis.names.specification.ubl.schema.xsd.order_2";

    /**
     * Marshal.
     *
     * @param orderType  OrderType
     * @param os     the os
     * @param encoding the encoding
     * @throws FailedToMarshalException the failed to marshal exception
     */
    public static void marshal(OrderType orderType, OutputStream os, String encoding) throws FailedToMarshalException {
        try {
            // The context is built from the package name, so that package must provide its
            // ObjectFactory. A new context is built on every call.
            JAXBContext jc = JAXBContext.newInstance(UBL_ORD_PKG);
            ObjectFactory of = new ObjectFactory();
            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_ENCODING, encoding);
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

            Schema schema = getOrderTypeSchema();
            if (schema != null) {
                // With a schema set, an order that does not conform makes marshalling fail, and
                // this is reported as FailedToMarshalException.
                m.setSchema(schema);
            }
            // The ObjectFactory wraps the type in the Order root element, which gives the document
            // its root name.
            m.marshal(of.createOrder(orderType), os);
        } catch (JAXBException | SAXException e) {
            throw new FailedToMarshalException(e);
        }
    }

    /**
     * Creates the OrderType schema.
     *
     * @return the schema
     * @throws SAXException the sAX exception
     */
    public static Schema getOrderTypeSchema() throws SAXException {
        SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        Class clazz = OrderTypeMarshaller.class;
        // The resource URL is the system id, so relative includes and imports inside the schema
        // resolve beside it. The parser opens the schema from it and closes it again.
        StreamSource xsdStreamSource = new StreamSource(clazz.getResource(ORD_XSD_PATH).toExternalForm());
        return sf.newSchema(xsdStreamSource);
    }
}
