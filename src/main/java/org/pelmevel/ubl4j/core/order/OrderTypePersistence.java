package org.pelmevel.ubl4j.core.order;

import java.io.InputStream;
import java.io.OutputStream;

import oasis.names.specification.ubl.schema.xsd.order_2.OrderType;

import org.pelmevel.ubl4j.util.UBL4JException;

/**
 * The persistence class for an OrderType. The given OrderType will be persisted with all its
 * referenced classes as XML.
 */
public class OrderTypePersistence {

    /**
     * Input is validated against the same Order schema the writer uses.
     */
    public OrderType read(InputStream is) throws UBL4JException {
        return OrderTypeUnMarshaller.unMarshal(is);
    }

    /**
     * The encoding is used for both the output bytes and the XML declaration.
     */
    public void write(OrderType orderType, OutputStream os, String encoding) throws UBL4JException {
        OrderTypeMarshaller.marshal(orderType, os, encoding);
    }
}
