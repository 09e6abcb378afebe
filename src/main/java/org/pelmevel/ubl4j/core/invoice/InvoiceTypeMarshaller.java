package org.pelmevel.ubl4j.core.invoice;

import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.ObjectFactory;

import org.pelmevel.ubl4j.core.common.FailedToMarshalException;
import org.xml.sax.SAXException;

/**
 * Class allowing to serialize (marshal) a
 * {oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType} object
 * into UBL 2.0 XML.
 * <p>
 * The {oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType} is
 * generated .jar file used to simplify work with InvoiceType related
 * information.
 * 
 * @see oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType
 */
public class InvoiceTypeMarshaller {
	public static final String UBL_INV_PKG = "oasis.names.specification.ubl.schema.xsd.invoice_2";

	/**
	 * Classpath location of the UBL (version 2.0) invoice schema document.
	 */
	public static final String INV_XSD_PATH = "/maindoc/UBL-Invoice-2.0.xsd";

	/**
	 * Serialize UBL Invoice (old version) to specified
	 * {@link OutputStream} using UTF-8 encoding.
	 * 
	 * @param invoiceType
	 *            InvoiceType to marshall.
	 * @param out
	 *            OutputStream to write data to
	 * 
	 * @throws FailedToMarshalException when the
	 *                                  {oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType}
	 *                                  could not be marshalled into XML.
	 * @see oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType
	 */
	public static void marshal(InvoiceType invoiceType, OutputStream out )
			throws FailedToMarshalException {
		marshal(invoiceType, out, "UTF-8");
	}

	/**
	 * Serialize UBL Invoice (old version) to specified
	 * {@link OutputStream} with specified encoding.
	 * 
	 * @param invoiceType InvoiceType to marshall
	 * @param out OutputStream to write data to
	 * @param encoding Name of the charset used for XML document encoding.
	 * @throws FailedToMarshalException when the
	 *                {oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType}
	 *                could not be marshalled into XML
	 * @see oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType
	 */
	public static void marshal(InvoiceType invoiceType, OutputStream out, String encoding)
			throws FailedToMarshalException {
		try {
			JAXBContext jc = JAXBContext.newInstance(UBL_INV_PKG);
			ObjectFactory of = new ObjectFactory();
			Marshaller m = jc.createMarshaller();

			m.setProperty(Marshaller.JAXB_ENCODING, encoding);
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			Schema schema = getInvoiceTypeSchema();
			if (schema != null) {
				m.setSchema(schema);
			}
			
			m.marshal(of.createInvoice(invoiceType), out);
		} catch (Exception e) {
			throw new FailedToMarshalException(e);
		}
	}

	/**
	 * Getter for the UBL invoice {@link Schema} used to validate
	 * marshalled documents.
	 * 
	 * @return UBL invoice {@link Schema}
	 * @throws SAXException
	 */
	public static Schema getInvoiceTypeSchema() throws SAXException {
		/* 1st step - create StreamSource to raw XSD */
		final Class<?> clazz = InvoiceTypeMarshaller.class;
		// The parser opens the schema from its URL and closes it again.
		final StreamSource xsdStreamSource = new StreamSource(clazz.getResource(INV_XSD_PATH).toExternalForm());

		/* 2nd step - create Schema instance based on StreamSource */
		final SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

		return sf.newSchema(xsdStreamSource);
	}
	
}
