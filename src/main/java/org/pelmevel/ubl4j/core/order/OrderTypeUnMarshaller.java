/*
 * Reads an order XML document from a stream into an OrderType. It uses the order package's JAXB
 * context and the schema built by OrderTypeMarshaller, so the input is validated while it is
 * parsed. Any failure is wrapped in a FailedToUnMarshalException.
 */
package org.pelmevel.ubl4j.core.order;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.validation.Schema;

import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.core.common.FailedToUnMarshalException;
import org.xml.sax.SAXParseException;

/**
 * The unMarshaller for the OrderType.
 *
 */
public class OrderTypeUnMarshaller {

   /**
    * UnMarshal.
    *
    * @param is the input stream
    * @return the OrderType
    * @throws FailedToUnMarshalException the failed to unmarshal exception
    */
    public static OrderType unMarshal(InputStream is) throws FailedToUnMarshalException {

        try {
            JAXBContext jc = JAXBContext.newInstance(OrderTypeMarshaller.UBL_ORD_PKG);
            Unmarshaller u = jc.createUnmarshaller();

            // The schema is built afresh on each call, in the same way the marshaller builds it;
            // once it is set, input that breaks the schema makes unmarshal throw.
            Schema schema = OrderTypeMarshaller.getOrderTypeSchema();
            if (schema != null) {
                u.setSchema(schema);
            }
            // read without DTDs or external entities
            XMLInputFactory xif = XMLInputFactory.newInstance();
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            // The root comes back wrapped in a JAXBElement and getValue yields the OrderType. A
            // root that maps to another type fails with a ClassCastException, which the general
            // catch below wraps.
            JAXBElement<OrderType> element = (JAXBElement) u.unmarshal(xif.createXMLStreamReader(is));
            return element.getValue();
        } catch (SAXParseException e) {
            throw new FailedToUnMarshalException(e);
        } catch (Exception e) {
            // JAXB, stream and schema-loading errors all end up here, so callers see a single
            // exception type.
            throw new FailedToUnMarshalException(e);
        }
    }
}
