/*
 * Lays out one party of an invoice, supplier or customer, as a PDF table, with an optional logo
 * placed before it. render first adds the logo straight to the renderer, then walks the display
 * list in order and calls an abstract render hook for each value entry. *_LABEL entries are
 * skipped there and serve only as flags that renderField consults to decide whether a localized
 * label precedes a value. The get*Value accessors extract strings from the party for the hooks,
 * and renderField and addLabelValueCell add them using the font stored by setPdfFontWrapper.
 */
package org.pelmevel.ubl4j.core.common.text.pdf.table;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;

import java.io.IOException;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyTaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ElectronicMailType;

import org.pelmevel.ubl4j.core.common.text.TextLabel;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRenderer;
import org.pelmevel.ubl4j.core.common.text.pdf.PDFInvoiceRendererBean;
import org.pelmevel.ubl4j.core.common.text.pdf.common.PDFFontWrapper;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeParser;
import org.pelmevel.ubl4j.util.UBL4JLoggerFactory;

import un.unece.uncefact.data.specification.unqualifieddatatypesschemamodule._2.IdentifierType;
import un.unece.uncefact.data.specification.unqualifieddatatypesschemamodule._2.NameType;

/**
 * Manage party (supplier/customer) rendering
 * 
 * 
 */
public abstract class PartyTable extends PDFTableWrapper {

	private PDFInvoiceRenderer pdfInvoice;
	private PDFInvoiceRendererBean invoiceRendererBean;
	private PartyType partyType;
	private PDFFontWrapper pdfFontWrapper;
	/**
	 * Holds both value entries and *_LABEL flags; its order is the order of the added cells.
	 */
	private List<TextLabel> listOfLabelsToDisplay;

	/**
	 * Constructor
	 * @param pdfInvoice 
	 * @param partyType
	 * @param numberOfColumn
	 * @param listOfLabelsToDisplay
	 */
	public PartyTable(PDFInvoiceRenderer pdfInvoice, PartyType partyType, int numberOfColumn, List<TextLabel> listOfLabelsToDisplay) {
		// The column count is taken as given: with 2 columns each labelled field becomes separate
		// label and value cells, with 1 a single combined cell.
		super(numberOfColumn);
		this.pdfInvoice = pdfInvoice;
		this.partyType = partyType;
		this.invoiceRendererBean = pdfInvoice.getInvoiceRendererBean();
		this.listOfLabelsToDisplay = listOfLabelsToDisplay;
	}

	/**
	 * Add PartyLogo
	 * @throws DocumentException
	 * @throws IOException
	 */
	public void addPartyLogo() throws DocumentException, IOException {

		// A party without a logo reference adds nothing, and neither does a reference whose value
		// is null.
		if (partyType.getLogoReferenceID() == null) {
			return;
		}
		String logoRef = partyType.getLogoReferenceID().getValue();										
		if (logoRef != null) {
			// iText resolves the string as an image location. Alignment, spacing and scale come
			// from the bean's supplier logo settings, and the image is added to the document ahead
			// of the table.
			Image logo = Image.getInstance(logoRef);	
			logo.setAlignment(invoiceRendererBean.getSupplierLogoHorizontalAlignment());
			logo.setSpacingAfter(invoiceRendererBean.getSupplierLogoSpacingAfter());
			logo.scalePercent(invoiceRendererBean.getSupplierLogoScalePercent());
			pdfInvoice.add(logo);
		}
	}
	
	/**
	 * Render Party infos
	 * @throws DocumentException
	 */
	public void render() throws DocumentException {
		
		// A logo that cannot be read is logged and skipped so the party details still render;
		// DocumentException is not caught and ends rendering.
		try {
			addPartyLogo();
		} catch (IOException e) {
			UBL4JLoggerFactory.getDefaultLogger().error("Can't add party logo", e);
		}
		
		ContactType contactType = partyType.getContact();
		// Example: [SUPPLIER_NAME_LABEL, SUPPLIER_NAME, SUPPLIER_TEL] skips the first entry, calls
		// renderPartyName, then calls renderTelephone only if the party has a contact.
		for (TextLabel label : listOfLabelsToDisplay) {
			if (isLabel(label)) {
				continue;
			}
			if (label == TextLabel.SUPPLIER_ADDRESS || label == TextLabel.CUSTOMER_ADDRESS) {
				renderAddress();
				continue;
			}
			if (label == TextLabel.SUPPLIER_NAME || label == TextLabel.CUSTOMER_NAME) {
				renderPartyName();
				continue;
			}
			if (label == TextLabel.CUSTOMER_WEBSITE_URL || label == TextLabel.SUPPLIER_WEBSITE_URL) {
				renderWebsiteURI();
				continue;
			}
			if (label == TextLabel.SUPPLIER_VAT || label == TextLabel.CUSTOMER_VAT) {
				renderPartyTaxSchemeCompanyID();
				continue;
			}
			// Email, telephone and fax are dispatched only when a contact exists, which
			// getTelephoneValue and getFaxValue rely on since they read the contact without a null
			// check.
			if (contactType != null) {
				if (label == TextLabel.SUPPLIER_EMAIL || label == TextLabel.CUSTOMER_EMAIL) {
					renderElectronicMail();
					continue;
				}
				if (label == TextLabel.SUPPLIER_TEL || label == TextLabel.CUSTOMER_TEL) {
					renderTelephone();
					continue;
				}
				if (label == TextLabel.SUPPLIER_FAX || label == TextLabel.CUSTOMER_FAX) {
					renderFax();					
					continue;
				}
			}		
		}
		pdfInvoice.add(this);
	}


	/**
	 * Any constant whose name ends in _LABEL counts as a flag, so label constants must keep that
	 * suffix to be skipped.
	 */
	private boolean isLabel(TextLabel label) {
		return label.name().endsWith("_LABEL");
	}

	abstract void renderPartyName();

	/**
	 * Get party name
	 * @return the party name
	 */
	public String getPartyNameValue() {
		String partyName = null;
		// Only the first party name is used; with none, or a first entry without a name, the
		// result is null.
		if (partyType.getPartyName().size() > 0) {
			NameType nameType = partyType.getPartyName().get(0).getName();
			if (nameType != null) {
				partyName = nameType.getValue();
			}
		}
		return partyName;
	}	

	public String getAddressValue() {
		AddressType addressType = partyType.getPostalAddress();
		String addressStr = InvoiceTypeParser.parseAddressType(addressType);
		// Surrounding whitespace from the parsed address is removed, while a null result is passed
		// through.
		return addressStr != null ? addressStr.trim() : addressStr;
	}

	abstract void renderElectronicMail();

	public String getElectronicMailValue() {
		// Stays null when there is no contact or no email element.
		String electronicMailValue = null;
		if (partyType.getContact() != null) {
			ElectronicMailType electronicMailType = partyType.getContact().getElectronicMail();
			if (electronicMailType != null) {
				electronicMailValue = InvoiceTypeParser.parseElectronicMailType(electronicMailType);
			}
		}
		return electronicMailValue;
	}

	abstract void renderTelephone();

	/**
	 * Needs a non-null contact; render reaches the telephone and fax hooks only when one exists.
	 */
	public String getTelephoneValue() {
		return InvoiceTypeParser.parseTelephoneType(partyType.getContact().getTelephone());
	}

	abstract void renderFax();

	public String getFaxValue() {
		return InvoiceTypeParser.parseTelefaxType(partyType.getContact().getTelefax());
	}

	abstract void renderWebsiteURI();

	public String getWebsiteURIValue() {
		return InvoiceTypeParser.parseWebsiteURIType(partyType.getWebsiteURI());
	}

	abstract void renderPartyTaxSchemeCompanyID();

	/**
	 * Only the first tax scheme is consulted; a null or empty list, a null first entry or a
	 * missing company ID gives null.
	 */
	public String getPartyTaxSchemeCompanyID() {
		List<PartyTaxSchemeType> partyTaxSchemes = partyType.getPartyTaxScheme();
		String companyIDValue = null;
		if (partyTaxSchemes != null && partyTaxSchemes.size()>0) {
			PartyTaxSchemeType partyTaxScheme = partyTaxSchemes.get(0);
			if (partyTaxScheme != null) {
				IdentifierType companyID = partyTaxScheme.getCompanyID();
				if (companyID != null) {
					companyIDValue = companyID.getValue();
				}
			}
		}
		return companyIDValue;
	}

	public PartyType getPartyType() {
		return partyType;
	}

	public PDFInvoiceRendererBean getInvoiceRendererBean() {
		return invoiceRendererBean;
	}

	public PDFInvoiceRenderer getPdfInvoice() {
		return pdfInvoice;
	}

	public PDFFontWrapper getPdfFontWrapper() {
		return pdfFontWrapper;
	}

	/**
	 * No constructor sets the font, so the font handed to the cell methods is null until a
	 * subclass stores one here.
	 */
	public void setPdfFontWrapper(PDFFontWrapper pdfFontWrapper) {
		this.pdfFontWrapper = pdfFontWrapper;
	}

	abstract void renderAddress();


	/**
	 * Render a common field value
	 * @param label
	 * @param value
	 */
	public void renderField(TextLabel label, String value) {
		// Null or empty values add no cell, so absent party fields leave no empty cells.
		if (value == null || value.isEmpty()) {
			return;
		}
		// The label passed in is itself looked up in the display list; when present its localized
		// text goes before the value, otherwise the value is added alone.
		if (toBeRendered(label)) {
			String localizedLabel = label.toString(getPdfInvoice().getLocale());
			addLabelValueCell(localizedLabel, value);
		} else {
			addValueCell(value, getPdfFontWrapper());
		}
	}

	public boolean toBeRendered(TextLabel label) {
		return listOfLabelsToDisplay.contains(label);
	}	

	protected void addLabelValueCell(String label, String value) {
		// A null label falls back to a value-only cell.
		if (label != null) {
			addLabelValueCell(label, value, getPdfFontWrapper());
		} else {
			addValueCell(value, getPdfFontWrapper());
		}
	}

	@Override
	public void decorateTable() {
		// Adds nothing to the base decoration of zero width, locked width and completed last row.
		super.decorateTable();
	}

}
