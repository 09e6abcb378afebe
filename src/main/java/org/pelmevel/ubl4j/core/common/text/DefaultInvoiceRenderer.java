/*
 * Renders a UBL invoice by filling a text template with named tokens and writing the result. A
 * constructor stores the invoice and the configuration bean, gets a template (from the classpath
 * or from the caller), then works out the locale and the currency. addAndReplaceTokens adds
 * label/value Token pairs for the order, totals, invoice identity, issue date, supplier, customer,
 * payment terms and currency. It also adds a header TokenList and one TokenList row per invoice
 * line, then calls the subclass hook postProcess and has the template replace its tokens. render
 * runs that sequence and writes the template to a stream. Every token builder shares the locale,
 * the currency and the configuration bean.
 */
package org.pelmevel.ubl4j.core.common.text;

import com.plainsource.commons.text.CurrencyDecimal;
import com.plainsource.commons.text.LocalDateWrapper;
import com.plainsource.commons.text.NumberWrapper;
import com.plainsource.commons.text.template.Template;
import com.plainsource.commons.text.template.token.Token;
import com.plainsource.commons.text.template.token.TokenList;
import com.plainsource.commons.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.Locale;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PersonType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PriceAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.WebsiteURIType;
import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.apache.commons.io.IOUtils;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeHelper;
import org.pelmevel.ubl4j.core.invoice.InvoiceTypeParser;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.WorkTimeUnit;

/**
 * An abstract class providing an implementation for invoice rendering.
 */
public abstract class DefaultInvoiceRenderer implements InvoiceRenderer {

    /**
     * Source of every token value; the constructors set it before initLocale and initCurrency read
     * it.
     */
    private InvoiceType invoiceType;
    /**
     * Collects every Token and TokenList; after addAndReplaceTokens its content is the rendered
     * text that render writes.
     */
    private Template template;
    /**
     * Used for all label texts, number and amount formatting and the currency symbol; set by
     * initLocale or setLocale, and still null if neither has run with a supplier party present.
     */
    private Locale locale;
    /**
     * Passed to every CurrencyDecimal built here; set once by initCurrency and left null when the
     * invoice has no document currency code.
     */
    private Currency invoiceTypeCurrency;
    /**
     * Supplies the default locale, the two optional invoice-line columns and the work-time
     * conversion settings; there is no setter, so after the no-argument constructor it stays null.
     */
    private UBL4JConfigurationBean ubl4JConfigurationBean;

    /**
     * Default constructor
     */
    public DefaultInvoiceRenderer() {
    }

    /**
     * A constructor
     *
     * @param invoiceType             An InvoiceType object
     * @param ubl4JConfigurationBean  An UBL4JConfigurationBean object
     */
    public DefaultInvoiceRenderer(final InvoiceType invoiceType, UBL4JConfigurationBean ubl4JConfigurationBean)
            throws IOException {
        // The invoice and the configuration bean are stored before initLocale runs, because it
        // reads both. getOutputFormat and createTemplate are abstract and run inside this
        // constructor, before any subclass constructor body, so implementations cannot rely on
        // subclass fields being set yet.
        setInvoiceType(invoiceType);
        this.ubl4JConfigurationBean = ubl4JConfigurationBean;

        // The resource name is the fixed prefix plus the format's suffix, so a suffix of ".html"
        // would give "templates/invoice.html", looked up through this class's class loader.
        String templateFilePath = "templates/invoice" + getOutputFormat().getFileSuffix();
        InputStream is = getClass()
                .getClassLoader().getResourceAsStream(templateFilePath);
        // getResourceAsStream returns null rather than throwing when no such resource exists, so
        // the missing template is reported here as an IOException with the quoted path.
        if (is == null) {
            throw new IOException("unable to stream data from tye specified template "
                    + StringUtil.quote(templateFilePath));
        }
        // The stream is handed to the subclass's createTemplate and is not closed in this
        // constructor.
        setTemplate(createTemplate(is));
        // Locale comes before currency; an unknown currency code makes Currency.getInstance throw
        // IllegalArgumentException, which escapes the constructor.
        initLocale();
        initCurrency();
    }

    /**
     * A constructor
     *
     * @param invoiceType               An InvoiceType object
     * @param template                  A Template object
     * @param ubl4JConfigurationBean    An UBL4JConfigurationBean object
     */
    public DefaultInvoiceRenderer(final InvoiceType invoiceType, final Template template,
                                  UBL4JConfigurationBean ubl4JConfigurationBean)
            throws IOException {
        // Same setup as the other constructor, but the caller's template is used as is, with no
        // classpath lookup and no call to createTemplate.
        setInvoiceType(invoiceType);
        setTemplate(template);
        this.ubl4JConfigurationBean = ubl4JConfigurationBean;
        initLocale();
        initCurrency();
    }

    /**
     * Creates a Template object.
     *
     * @param templateFile A File object
     * @return A Template object
     */
    public abstract Template createTemplate(final File templateFile) throws IOException;

    /**
     * Creates a Template object.
     *
     * @param inputStream An InputStream object
     * @return A Template object
     */
    public abstract Template createTemplate(final InputStream inputStream) throws IOException;

    /**
     * Do some postprocessing job.
     * This is execute once all Tokens have been added and before the Template tokens are replaced.
     */
    public abstract void postProcess();

    /**
     * Gets the output format.
     *
     * @return The output format
     */
    public abstract OutputFormat getOutputFormat();

    /**
     * Initialize the Locale to use on the invoice.
     */
    public void initLocale() {
        // The supplier locale, when it can be parsed, wins over the configured default; the
        // accounting supplier party wrapper must be non-null, and if its party is null the locale
        // is left unchanged.
        PartyType supplier = invoiceType.getAccountingSupplierParty().getParty();
        if (supplier != null) {
            Locale supplierLocale = InvoiceTypeParser.parsePartyLocale(supplier);
            locale = supplierLocale != null ? supplierLocale : ubl4JConfigurationBean.getDefaultLocale();
        }
    }

    /**
     * Initialize the Currency to user on the invoice.
     */
    private void initCurrency() {
        DocumentCurrencyCodeType currencyCodeType = invoiceType.getDocumentCurrencyCode();
        if (currencyCodeType != null) {
            // Currency.getInstance expects an ISO 4217 code such as "EUR"; a code it does not know
            // throws IllegalArgumentException.
            invoiceTypeCurrency = Currency.getInstance(currencyCodeType.getValue());
        }
    }

    /**
     * Adds all the Token objects related to an invoice to the Template.
     */
    public void addAndReplaceTokens() {
        // The add steps have no order dependency among themselves, but all of them must finish
        // before postProcess, and postProcess before replaceTokens, so tokens a subclass adds in
        // its hook are also replaced.
        addOrderTokens();
        addTotalsTokens();
        addInvoiceLabelToken();
        addInvoiceIDTokens();
        addInvoiceIssueDateTokens();
        addReferenceTokens();
        addPartyTokens(true); // Adds Supplier related tokens.
        addPartyTokens(false); // Adds Customer related tokens.
        addInvoiceLinesTokens();
        addPaymentTermsTokens();
        addCurrencyTokens();

        postProcess();

        // Renders all Token's values.
        template.setContent(
                template.replaceTokens());
    }

    /**
     * Adds the Order related tokens.
     */
    private void addOrderTokens() {
        // Each value comes with a label token: the token name is the TextLabel constant's
        // toLowerCase form, the label value is its toString for the invoice locale, and the data
        // token holds the invoice's own value.
        template.addToken(
                new Token(TextLabel.ORDER_ID_LABEL.toLowerCase(), TextLabel.ORDER_ID_LABEL.toString(locale)));
        template.addToken(
                new Token(TextLabel.ORDER_ID.toLowerCase(),
                        InvoiceTypeParser.parseOrderReferenceID(invoiceType.getOrderReference())));
    }

    /**
     * Adds the invoice grand total related tokens.
     */
    private void addGrandTotalTokens() {
        // The legal monetary total and its payable amount must be present; the amount is formatted
        // with the invoice currency and locale.
        BigDecimal total = invoiceType.getLegalMonetaryTotal().getPayableAmount().getValue();
        CurrencyDecimal totalCurrency = new CurrencyDecimal(total, invoiceTypeCurrency, locale);
        template.addToken(
                new Token(TextLabel.INV_TOTAL_LABEL.toLowerCase(), TextLabel.INV_TOTAL_LABEL.toString(locale)));
        template.addToken(
                new Token(TextLabel.INV_TOTAL.toLowerCase(), totalCurrency.format()));
    }

    /**
     * Adds the invoice total tax related tokens.
     */
    private void addTaxTotalTokens() {
        // Only the first TaxTotal of the invoice is read; with an empty list neither the tax label
        // nor the tax amount token is added.
        if (invoiceType.getTaxTotal().size() > 0 ) {
            TaxTotalType taxTotalType = invoiceType.getTaxTotal().get(0);
            BigDecimal totalTax = taxTotalType.getTaxAmount().getValue();

            template.addToken(
                    new Token(TextLabel.INV_TAX_TOTAL_LABEL.toLowerCase(),
                            TextLabel.INV_TAX_TOTAL_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.INV_TAX_TOTAL.toLowerCase(),
                            new CurrencyDecimal(totalTax, invoiceTypeCurrency, locale).format()));
        }
    }

    /**
     * Adds the subtotal of the invoice related tokens.
     */
    private void addSubTotalTokens() {
        // The subtotal is the line extension amount of the legal monetary total, which must be
        // present.
        BigDecimal subtotal = invoiceType.getLegalMonetaryTotal().getLineExtensionAmount().getValue();
        template.addToken(
                new Token(TextLabel.INV_SUBTOTAL_LABEL.toLowerCase(),
                        TextLabel.INV_SUBTOTAL_LABEL.toString(locale)));
        template.addToken(
                new Token(TextLabel.INV_SUBTOTAL.toLowerCase(),
                        new CurrencyDecimal(subtotal, invoiceTypeCurrency, locale).format()));
    }

    /**
     * Adds the currency used in the invoice related tokens.
     */
    private void addCurrencyTokens() {
        // Skipped entirely when the invoice has no currency code. The symbol depends on the
        // locale: with JDK data, "USD" under Locale.US gives "$".
        if (invoiceType.getDocumentCurrencyCode() != null) {
            String currencyCode = invoiceType.getDocumentCurrencyCode().getValue();

            Currency currency = Currency.getInstance(currencyCode);

            template.addToken(
                    new Token(TextLabel.INV_CURRENCY_CODE.toLowerCase(), currencyCode));
            template.addToken(
                    new Token(TextLabel.INV_CURRENCY_SYMBOL.toLowerCase(), currency.getSymbol(locale)));
        }
    }

    /**
     * Adds all tokens related to the Invoice total, subtotal and tax to the Template.
     */
    private void addTotalsTokens() {
        // The three steps are independent and each adds its own label/value pair.
        addSubTotalTokens();
        addGrandTotalTokens();
        addTaxTotalTokens();
    }

    /**
     * Adds Supplier and Customer Party related tokens to the Template.
     *
     * @param contactType     A ContactType object
     * @param supplierParty   True if the contact is a Supplier's contact
     */
    private void addContactTokens(final ContactType contactType, boolean supplierParty) {

        // Each of the four fields (name, email, fax, telephone) picks the supplier or customer
        // token names by the flag. The name value here is the contact's name, and it is added
        // after addPartyNameAndIDTokens has already added a token under the same name.
        if (contactType != null) {
            if (supplierParty) {
                template.addToken(
                        new Token(TextLabel.SUPPLIER_NAME_LABEL.toLowerCase(),
                                TextLabel.SUPPLIER_NAME_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.SUPPLIER_NAME.toLowerCase(),
                                InvoiceTypeParser.parseNameType(contactType.getName())));

            } else {
                template.addToken(
                        new Token(TextLabel.CUSTOMER_NAME_LABEL.toLowerCase(),
                                TextLabel.CUSTOMER_NAME_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.CUSTOMER_NAME.toLowerCase(),
                                InvoiceTypeParser.parseNameType(contactType.getName())));
            }

            // Email pair; the value is whatever the parser returns for the contact's electronic
            // mail.
            if (supplierParty) {
                template.addToken(
                        new Token(TextLabel.SUPPLIER_EMAIL_LABEL.toLowerCase(),
                                TextLabel.SUPPLIER_EMAIL_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.SUPPLIER_EMAIL.toLowerCase(),
                                InvoiceTypeParser
                                        .parseElectronicMailType(
                                                contactType.getElectronicMail())));
            } else {
                template.addToken(
                        new Token(TextLabel.CUSTOMER_EMAIL_LABEL.toLowerCase(),
                                TextLabel.CUSTOMER_EMAIL_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.CUSTOMER_EMAIL.toLowerCase(),
                                InvoiceTypeParser
                                        .parseElectronicMailType(
                                                contactType.getElectronicMail())));
            }

            // Fax pair, read from the contact's telefax.
            if (supplierParty) {
                template.addToken(
                        new Token(TextLabel.SUPPLIER_FAX_LABEL.toLowerCase(),
                                TextLabel.SUPPLIER_FAX_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.SUPPLIER_FAX.toLowerCase(),
                                InvoiceTypeParser.parseTelefaxType(contactType.getTelefax())));
            } else {
                template.addToken(
                        new Token(TextLabel.CUSTOMER_FAX_LABEL.toLowerCase(),
                                TextLabel.CUSTOMER_FAX_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.CUSTOMER_FAX.toLowerCase(),
                                InvoiceTypeParser.parseTelefaxType(contactType.getTelefax())));
            }

            // Telephone pair, read from the contact's telephone.
            if (supplierParty) {
                template.addToken(
                        new Token(TextLabel.SUPPLIER_TEL_LABEL.toLowerCase(),
                                TextLabel.SUPPLIER_TEL_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.SUPPLIER_TEL.toLowerCase(),
                                InvoiceTypeParser.parseTelephoneType(contactType.getTelephone())));
            } else {
                template.addToken(
                        new Token(TextLabel.CUSTOMER_TEL_LABEL.toLowerCase(),
                                TextLabel.CUSTOMER_TEL_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.CUSTOMER_TEL.toLowerCase(),
                                InvoiceTypeParser.parseTelephoneType(contactType.getTelephone())));
            }
        }
    }

    /**
     * Adds Supplier and Customer Party related tokens to the Template.
     *
     * @param partyType       A PartyType object
     * @param supplierParty   True if the contact is a Supplier's contact
     */
    private void addPartyNameAndIDTokens(final PartyType partyType, boolean supplierParty) {

        // Builds the displayed party name and ID. A null party adds nothing.
        if (partyType != null) {
            StringBuilder fullPartyName = new StringBuilder();
            StringBuilder partyID = new StringBuilder();

            // Only the first party name is used; with none, the name starts empty.
            if (partyType.getPartyName().size() > 0) {
                PartyNameType partyNameType = partyType.getPartyName().get(0);
                fullPartyName.append(InvoiceTypeParser.parseNameType(partyNameType.getName()));
            }
            // Only the first party identification is used.
            if (partyType.getPartyIdentification().size() > 0) {
                partyID.append(InvoiceTypeParser.parseIDType(partyType.getPartyIdentification().get(0).getID()));
            }

            // The person text is appended after a single space only when a party name already
            // exists: party name "Alpha" plus person text "B. Carter" gives "Alpha B. Carter",
            // while no party name gives just "B. Carter".
            PersonType person = partyType.getPerson();
            if (person != null) {
                if (fullPartyName.length() > 0) {
                    fullPartyName.append(" ");
                }
                fullPartyName.append(InvoiceTypeParser.parsePersonType(person));
            }

            // No name label is added here; addPartyTokens adds it before calling this method. The
            // ID value is the empty string when the party has no identification.
            if (supplierParty) {
                template.addToken(
                        new Token(TextLabel.SUPPLIER_NAME.toLowerCase(), fullPartyName.toString()));
                template.addToken(
                        new Token(TextLabel.SUPPLIER_ID_LABEL.toLowerCase(),
                                TextLabel.SUPPLIER_ID_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.SUPPLIER_ID.toLowerCase(), partyID.toString()));
            } else {
                template.addToken(
                        new Token(TextLabel.CUSTOMER_NAME.toLowerCase(), fullPartyName.toString()));
                template.addToken(
                        new Token(TextLabel.CUSTOMER_ID_LABEL.toLowerCase(),
                                TextLabel.CUSTOMER_ID_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.CUSTOMER_ID.toLowerCase(), partyID.toString()));
            }
        }
    }

    /**
     * Adds Supplier and Customer Party related tokens to the Template.
     *
     * @param paymentMeansType  A PaymentMeansType object
     * @param supplierParty     True if the contact is a Supplier's contact
     */
    private void addPaymentMeansTokens(final PaymentMeansType paymentMeansType, boolean supplierParty) {
        // The payment means must be non-null. For both the supplier and the customer branch, every
        // bank value comes from the payee financial account; only the token names differ.
        if (supplierParty) {
            template.addToken(
                    new Token(TextLabel.SUPPLIER_BANK_NAME_LABEL.toLowerCase(),
                            TextLabel.SUPPLIER_BANK_NAME_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.SUPPLIER_BANK_NAME.toLowerCase(),
                            InvoiceTypeParser.parseFinancialInstitutionName(
                                    paymentMeansType.getPayeeFinancialAccount())));
            template.addToken(
                    new Token(TextLabel.SUPPLIER_BANK_ACCOUNT_LABEL.toLowerCase(),
                            TextLabel.SUPPLIER_BANK_ACCOUNT_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.SUPPLIER_BANK_ACCOUNT.toLowerCase(),
                            InvoiceTypeParser.parseFinancialAccountID(
                                    paymentMeansType.getPayeeFinancialAccount())));
            template.addToken(
                    new Token(TextLabel.SUPPLIER_BANK_BIC_LABEL.toLowerCase(),
                            TextLabel.SUPPLIER_BANK_BIC_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.SUPPLIER_BANK_BIC.toLowerCase(),
                            InvoiceTypeParser.parseFinancialInstitutionID(
                                    paymentMeansType.getPayeeFinancialAccount())));
            template.addToken(
                    new Token(TextLabel.SUPPLIER_BANK_ADDRESS_LABEL.toLowerCase(),
                            TextLabel.SUPPLIER_BANK_ADDRESS_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.SUPPLIER_BANK_ADDRESS.toLowerCase(),
                            InvoiceTypeParser.parseFinancialInstitutionBranchAddress(
                                    paymentMeansType.getPayeeFinancialAccount())));
        } else {
            // Customer token names, filled from the same payee financial account as the supplier
            // branch.
            template.addToken(
                    new Token(TextLabel.CUSTOMER_BANK_NAME_LABEL.toLowerCase(),
                            TextLabel.CUSTOMER_BANK_NAME_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.CUSTOMER_BANK_NAME.toLowerCase(),
                            InvoiceTypeParser.parseFinancialInstitutionName(
                                    paymentMeansType.getPayeeFinancialAccount())));
            template.addToken(
                    new Token(TextLabel.CUSTOMER_BANK_ACCOUNT_LABEL.toLowerCase(),
                            TextLabel.CUSTOMER_BANK_ACCOUNT_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.CUSTOMER_BANK_ACCOUNT.toLowerCase(),
                            InvoiceTypeParser.parseFinancialAccountID(
                                    paymentMeansType.getPayeeFinancialAccount())));
            template.addToken(
                    new Token(TextLabel.CUSTOMER_BANK_BIC_LABEL.toLowerCase(),
                            TextLabel.CUSTOMER_BANK_BIC_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.CUSTOMER_BANK_BIC.toLowerCase(),
                            InvoiceTypeParser.parseFinancialInstitutionID(
                                    paymentMeansType.getPayeeFinancialAccount())));
            template.addToken(
                    new Token(TextLabel.CUSTOMER_BANK_ADDRESS_LABEL.toLowerCase(),
                            TextLabel.CUSTOMER_BANK_ADDRESS_LABEL.toString(locale)));
            template.addToken(
                    new Token(TextLabel.CUSTOMER_BANK_ADDRESS.toLowerCase(),
                            InvoiceTypeParser.parseFinancialInstitutionBranchAddress(
                                    paymentMeansType.getPayeeFinancialAccount())));
        }
    }

    /**
     * Adds Payment Terms related tokens to the Template.
     */
    private void addPaymentTermsTokens() {
        // Payment terms are parsed from the invoice's whole payment terms list into one token
        // value.
        template.addToken(
                new Token(TextLabel.INV_PAYMENT_TERMS_LABEL.toLowerCase(),
                        TextLabel.INV_PAYMENT_TERMS_LABEL.toString(locale)));
        template.addToken(
                new Token(TextLabel.INV_PAYMENT_TERMS.toLowerCase(),
                        InvoiceTypeParser.parsePaymentTerms(invoiceType.getPaymentTerms())));

    }

    /**
     * Adds Supplier and Customer Party related tokens to the Template.
     *
     * @param supplierParty     True if the contact is a Supplier's contact
     */
    private void addPartyTokens(boolean supplierParty) {
        // The accounting supplier or customer party wrapper must be non-null; the party inside it
        // may be null.
        PartyType partyType = supplierParty
                ? invoiceType.getAccountingSupplierParty().getParty()
                : invoiceType.getAccountingCustomerParty().getParty();

        // The name label is added even when the party is null, so that placeholder gets a value in
        // every case.
        if (supplierParty) {
            template.addToken(
                    new Token(TextLabel.SUPPLIER_NAME_LABEL.toLowerCase(),
                            TextLabel.SUPPLIER_NAME_LABEL.toString(locale)));
        } else {
            template.addToken(
                    new Token(TextLabel.CUSTOMER_NAME_LABEL.toLowerCase(),
                            TextLabel.CUSTOMER_NAME_LABEL.toString(locale)));
        }

        // Everything below needs the party; with a null party, only the name label above is added.
        if (partyType != null) {
            addPartyNameAndIDTokens(partyType, supplierParty);
            // The address token is added only when a postal address exists; it has no label token.
            AddressType address = partyType.getPostalAddress();
            if (address != null) {
                if (supplierParty) {
                    template.addToken(
                            new Token(TextLabel.SUPPLIER_ADDRESS.toLowerCase(),
                                    InvoiceTypeParser.parseAddressType(address)));
                } else {
                    template.addToken(
                            new Token(TextLabel.CUSTOMER_ADDRESS.toLowerCase(),
                                    InvoiceTypeParser.parseAddressType(address)));
                }
            }
            // Contact tokens overwrite or duplicate the name token under the same name, depending
            // on how Template stores repeated names.
            ContactType contactType = partyType.getContact();
            if (contactType != null) {
                addContactTokens(contactType, supplierParty);
            }

            // The supplier website value is added only when present, while the customer value is
            // always added and may receive a null URI from getWebsiteURI.
            if (supplierParty) {
                template.addToken(
                        new Token(TextLabel.SUPPLIER_WEBSITE_URL_LABEL.toLowerCase(),
                                TextLabel.SUPPLIER_WEBSITE_URL_LABEL.toString(locale)));
                WebsiteURIType websiteURIType = partyType.getWebsiteURI();
                if (websiteURIType != null) {
                    template.addToken(
                            new Token(TextLabel.SUPPLIER_WEBSITE_URL.toLowerCase(),
                                    InvoiceTypeParser.parseWebsiteURIType(websiteURIType)));
                }
            } else {
                template.addToken(
                        new Token(TextLabel.CUSTOMER_WEBSITE_URL_LABEL.toLowerCase(),
                                TextLabel.CUSTOMER_WEBSITE_URL_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.CUSTOMER_WEBSITE_URL.toLowerCase(),
                                InvoiceTypeParser.parseWebsiteURIType(partyType.getWebsiteURI())));
            }

            // Only the supplier gets a logo token, taken from its logo reference ID.
            if (supplierParty) {
                template.addToken(
                        new Token(TextLabel.SUPPLIER_LOGO.toLowerCase(),
                                InvoiceTypeParser.parseLogoReferenceID(
                                        partyType.getLogoReferenceID())));
            }

            // The VAT value is parsed from the party's whole tax scheme list.
            if (supplierParty) {
                template.addToken(
                        new Token(TextLabel.SUPPLIER_VAT_LABEL.toLowerCase(),
                                TextLabel.SUPPLIER_VAT_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.SUPPLIER_VAT.toLowerCase(),
                                InvoiceTypeParser.parsePartyTaxSchemeType(
                                        partyType.getPartyTaxScheme())));
            } else {
                template.addToken(
                        new Token(TextLabel.CUSTOMER_VAT_LABEL.toLowerCase(),
                                TextLabel.CUSTOMER_VAT_LABEL.toString(locale)));
                template.addToken(
                        new Token(TextLabel.CUSTOMER_VAT.toLowerCase(),
                                InvoiceTypeParser.parsePartyTaxSchemeType(
                                        partyType.getPartyTaxScheme())));
            }

            // Only the first payment means is used, and the same one serves both the supplier and
            // the customer call; an invoice with none gets no bank tokens.
            if (invoiceType.getPaymentMeans().size() > 0) {
                PaymentMeansType paymentMeansType = invoiceType.getPaymentMeans().get(0);
                addPaymentMeansTokens(paymentMeansType, supplierParty);
            }
        }
    }

    /**
     * Adds Reference related tokens to the Template.
     */
    private void addReferenceTokens() {
        // Adds the same two order tokens, with the same names and values, as addOrderTokens.
        template.addToken(
                new Token(TextLabel.ORDER_ID_LABEL.toLowerCase(), TextLabel.ORDER_ID_LABEL.toString(locale)));
        template.addToken(
                new Token(TextLabel.ORDER_ID.toLowerCase(),
                        InvoiceTypeParser.parseOrderReferenceID(invoiceType.getOrderReference())));
    }

    /**
     * Creates the TokenList giving the headers of the invoice lines (column names).
     * @return A TokenList objects containing the different Token objects for each column (header).
     */
    private TokenList createInvoiceLinesHeader() {

        // The column order is: description, optional unit, quantity, price, subtotal, optional VAT
        // rate, VAT, total. That gives six columns with both options off and eight with both on,
        // matching the cells each row can get.
        TokenList invoiceLineHeaderTokens = new TokenList("invoiceLineHeaderTokens",
                new ArrayList<Token>());
        invoiceLineHeaderTokens.addToken(
                new Token(TextLabel.INV_ITEM_DESCRIPTION_LABEL.toLowerCase(),
                        TextLabel.INV_ITEM_DESCRIPTION_LABEL.toString(locale)));
        if (ubl4JConfigurationBean.isIncludeQuantityUnitInInvoiceLine()) {
            invoiceLineHeaderTokens.addToken(
                    new Token(TextLabel.INV_ITEM_UNIT_LABEL.toLowerCase(),
                            TextLabel.INV_ITEM_UNIT_LABEL.toString(locale)));
        }
        invoiceLineHeaderTokens.addToken(
                new Token(TextLabel.INV_ITEM_QUANTITY_LABEL.toLowerCase(),
                        TextLabel.INV_ITEM_QUANTITY_LABEL.toString(locale)));
        invoiceLineHeaderTokens.addToken(
                new Token(TextLabel.INV_ITEM_PRICE_LABEL.toLowerCase(),
                        TextLabel.INV_ITEM_PRICE_LABEL.toString(locale)));
        invoiceLineHeaderTokens.addToken(
                new Token(TextLabel.INV_ITEM_SUBTOTAL_LABEL.toLowerCase(),
                        TextLabel.INV_ITEM_SUBTOTAL_LABEL.toString(locale)));
        if (ubl4JConfigurationBean.isIncludeVatRateInInvoiceLine()) {
            invoiceLineHeaderTokens.addToken(
                    new Token(TextLabel.INV_ITEM_VAT_RATE_LABEL.toLowerCase(),
                            TextLabel.INV_ITEM_VAT_RATE_LABEL.toString(locale)));
        }
        invoiceLineHeaderTokens.addToken(
                new Token(TextLabel.INV_ITEM_VAT_LABEL.toLowerCase(),
                        TextLabel.INV_ITEM_VAT_LABEL.toString(locale)));
        invoiceLineHeaderTokens.addToken(
                new Token(TextLabel.INV_ITEM_TOTAL_LABEL.toLowerCase(),
                        TextLabel.INV_ITEM_TOTAL_LABEL.toString(locale)));

        return invoiceLineHeaderTokens;
    }

    /**
     * Creates the Token objects containing the content of the table giving the lines of the invoice.
     */
    private void addInvoiceLinesTokens() {
        // The header list is added once, before any line rows.
        template.addToken(createInvoiceLinesHeader());

        // Each invoice line becomes its own TokenList named "invoiceLineTokens", added to the
        // template in the invoice's line order. Every row uses the same token names.
        for (InvoiceLineType invoiceLineType : invoiceType.getInvoiceLine()) {
            TokenList invoiceLineTokens = new TokenList("invoiceLineTokens", new ArrayList<Token>());

            if (invoiceLineType.getItem() != null) {
                // Descriptions are joined with no separator, so "Design" and "Review" become
                // "DesignReview"; a line without an item gets no description cell.
                Iterator<DescriptionType> descriptionTypes = invoiceLineType.getItem().getDescription().iterator();
                StringBuffer sb = new StringBuffer();
                while (descriptionTypes.hasNext()) {
                    sb.append(descriptionTypes.next().getValue());
                }
                invoiceLineTokens.addToken(
                        new Token(TextLabel.INV_ITEM_DESCRIPTION.toLowerCase(), sb.toString()));
            }

            // The converter may replace the quantity, price and unit code, so the cells below read
            // these from the converter rather than from the line.
            QuantityConverter quantityConverter = convertInvoiceQuantityIfRequired(invoiceLineType.getInvoicedQuantity(),
                    invoiceLineType.getPrice(), locale, ubl4JConfigurationBean);

            if (quantityConverter.getInvoicedQuantityType() != null) {
                NumberWrapper quantity = new NumberWrapper(quantityConverter.getInvoicedQuantityType().getValue());
                quantity.setLocale(locale);

                String unitCode = quantityConverter.getInvoicedQuantityType().getUnitCode();
                // With the unit column on, the unit goes into the row. Otherwise it is added to
                // the template itself under the same name, once per line.
                if (ubl4JConfigurationBean.isIncludeQuantityUnitInInvoiceLine()) {
                    invoiceLineTokens.addToken(
                            new Token(TextLabel.INV_ITEM_UNIT.toLowerCase(), unitCode));
                } else {
                    template.addToken(
                            new Token(TextLabel.INV_ITEM_UNIT.toLowerCase(), unitCode));
                }
                invoiceLineTokens.addToken(
                        new Token(TextLabel.INV_ITEM_QUANTITY.toLowerCase(), quantity.format()));
            }

            // Missing price or price amount leaves the row without a price cell.
            PriceType price = quantityConverter.getPriceType();
            PriceAmountType priceAmount = null;
            if (price != null) {
                priceAmount = price.getPriceAmount();
                if (priceAmount != null) {
                    invoiceLineTokens.addToken(
                            new Token(TextLabel.INV_ITEM_PRICE.toLowerCase(),
                                    new CurrencyDecimal(priceAmount.getValue(), invoiceTypeCurrency, locale).format()));
                }
            }

            // The subtotal uses the line's own extension amount, which the quantity conversion
            // does not change; each line must have one.
            BigDecimal lineExtensionAmount = invoiceLineType.getLineExtensionAmount().getValue();
            invoiceLineTokens.addToken(
                    new Token(TextLabel.INV_ITEM_SUBTOTAL.toLowerCase(),
                            new CurrencyDecimal(lineExtensionAmount, invoiceTypeCurrency, locale).format()));

            // Only the first classified tax category is read. The rate token is built once and
            // then goes into the row or onto the template, like the unit above.
            if (invoiceLineType.getItem().getClassifiedTaxCategory().size() > 0) {
                Token vatRateToken = new Token(TextLabel.INV_ITEM_VAT_RATE.toLowerCase(),
                        getTaxRateAsFormattedNumber(invoiceLineType, locale).format());
                if (ubl4JConfigurationBean.isIncludeVatRateInInvoiceLine()) {
                    invoiceLineTokens.addToken(vatRateToken);
                } else {
                    template.addToken(vatRateToken);
                }
            }

            // Each line must carry at least one tax total; only the first one's amount is used.
            BigDecimal taxTotal = invoiceLineType.getTaxTotal().get(0)
                    .getTaxAmount().getValue();
            invoiceLineTokens.addToken(
                    new Token(TextLabel.INV_ITEM_VAT.toLowerCase(),
                            new CurrencyDecimal(taxTotal, invoiceTypeCurrency, locale).format()));

            // The line total is subtotal plus tax: 100.00 and 21.00 give 121.00, then formatted
            // with the invoice currency and locale.
            BigDecimal total = lineExtensionAmount.add(taxTotal);
            invoiceLineTokens.addToken(
                    new Token(TextLabel.INV_ITEM_TOTAL.toLowerCase(),
                            new CurrencyDecimal(total, invoiceTypeCurrency, locale).format()));
            // The row is added only after all of its cells, so it reaches the template complete.
            template.addToken(invoiceLineTokens);
        }
    }

    /**
     * Adds Invoice ID related tokens to the Template.
     */
    private void addInvoiceIDTokens() {
        // The invoice ID and its value must be present.
        template.addToken(
                new Token(TextLabel.INV_ID_LABEL.toLowerCase(), TextLabel.INV_ID_LABEL.toString(locale)));
        template.addToken(
                new Token(TextLabel.INV_ID.toLowerCase(), invoiceType.getID().getValue()));
    }

    /**
     * Adds Invoice Issue Date related tokens to the Template.
     */
    private void addInvoiceIssueDateTokens() {
        // The issue date is formatted by LocalDateWrapper without the invoice locale being passed
        // to it.
        template.addToken(
                new Token(TextLabel.INV_ISSUE_DATE_LABEL.toLowerCase(), TextLabel.INV_ISSUE_DATE_LABEL.toString(locale)));
        template.addToken(
                new Token(TextLabel.INV_ISSUE_DATE.toLowerCase(),
                        new LocalDateWrapper(invoiceType.getIssueDate().getValue()).format()));
    }

    /**
     * Adds Invoice label related tokens to the Template.
     */
    private void addInvoiceLabelToken() {
        // Only a label token, with no paired value.
        template.addToken(
                new Token(TextLabel.INV_NAME_LABEL.toLowerCase(), TextLabel.INV_NAME_LABEL.toString(locale)));
    }

    /**
     * Renders the invoice
     *
     * @param documentOutputStream The output stream
     * @throws FailedToRenderException Thrown to indicate that the invoice could not be written to the OutputStream
     */
    public void render(OutputStream documentOutputStream) throws FailedToRenderException {
        // A null stream means the output goes to a default file that InvoiceTypeHelper creates
        // from the invoice and the format suffix.
        OutputStream os = documentOutputStream;
        try {
            if (os == null) {
                // When that file cannot be written, the exception carries no cause.
                File f = InvoiceTypeHelper.createDefaultInvoiceFile(invoiceType, getOutputFormat().getFileSuffix());
                if (!f.canWrite()) {
                    throw new FailedToRenderException();
                }
                os = new FileOutputStream(f);
            }

            // Tokens are built here rather than in the constructor, so setLocale or setTemplate
            // calls made before render take effect. The currency, though, is fixed at
            // construction.
            addAndReplaceTokens();
            template.write(os);

            // The stream is closed on success, including one the caller passed in, so the caller
            // cannot write to it after render. Only IOException is wrapped; runtime exceptions
            // propagate after the finally block runs.
            os.close();
        } catch (IOException e) {
            throw new FailedToRenderException(e);
        } finally {
            // Closed as well when building the tokens or writing fails.
            IOUtils.closeQuietly(os);
        }
    }

    /**
     * Gets the tax rate value (in percent) and return it as a NumberWrapper object.
     *
     * @param invoiceLineType An InvoiceLineType object
     * @return a NumberWrapper object representing the Tax rate
     */
    public static NumberWrapper getTaxRateAsNumber(InvoiceLineType invoiceLineType) {
        // Reads the percent of the first classified tax category; the item, that category and its
        // percent must all be present.
        TaxCategoryType taxCategoryType = invoiceLineType.getItem().getClassifiedTaxCategory().get(0);
        BigDecimal taxRatePercentValue = taxCategoryType.getPercent().getValue();
        return new NumberWrapper(taxRatePercentValue);
    }

    /**
     * Gets the tax rate value (in percent) and return it as a NumberWrapper object.
     *
     * @param invoiceLineType An InvoiceLineType object
     * @param locale          A Locale object
     * @return a NumberWrapper object representing the Tax rate
     */
    public static NumberWrapper getTaxRateAsFormattedNumber(InvoiceLineType invoiceLineType, Locale locale) {
        // Wraps the same raw percent, then sets the locale and switches on percent formatting
        // before returning it.
        NumberWrapper taxRatePercent = getTaxRateAsNumber(invoiceLineType);
        taxRatePercent.setLocale(locale);
        taxRatePercent.setFormatAsPercent(true);
        return taxRatePercent;
    }

    /**
     * Converts and replaces the InvoicedQuantityType and the PriceType objects
     * if a conversion from hours to days or vice-versa is required.
     *
     * @param quantityType           An InvoicedQuantityType object
     * @param priceType      A PriceType object
     * @param locale                  A Locale object
     * @param ubl4JConfigurationBean  A UBL4JConfigurationBean object
     * @return A QuantityConverter object.
     */
    public static QuantityConverter convertInvoiceQuantityIfRequired(InvoicedQuantityType quantityType,
                                                                     PriceType priceType, Locale locale,
                                                                     UBL4JConfigurationBean ubl4JConfigurationBean) {
        // The converter starts from the given quantity and price; when conversion is off, only the
        // unit code may change.
        QuantityConverter quantityConverter = new QuantityConverter(quantityType, priceType);

        // With conversion on, the quantity and price are converted to the configured display unit
        // using the configured work hours per day. The unit code then becomes the localized hour
        // label for HOURS and the localized day label for any other display unit, whatever the
        // original code was.
        if (ubl4JConfigurationBean.isWorkTimeUnitConversionEnabled()) {
            quantityConverter.convert(ubl4JConfigurationBean.getDisplayWorkTimeUnit()
                    , ubl4JConfigurationBean.getWorkHourPerDay());
            String unitCode = ubl4JConfigurationBean.getDisplayWorkTimeUnit().equals(WorkTimeUnit.HOURS)
                    ? TextLabel.INV_ITEM_TIME_UNIT_HOUR_LABEL.toString(locale)
                    : TextLabel.INV_ITEM_TIME_UNIT_DAY_LABEL.toString(locale);
            quantityConverter.getInvoicedQuantityType().setUnitCode(unitCode);
        } else {
            // With conversion off, only the two work-time unit codes are swapped for their
            // localized labels; any other code stays unchanged, and the code must be non-null for
            // equals to be called.
            if (quantityConverter.getInvoicedQuantityType().getUnitCode().equals(WorkTimeUnit.HOUR_UNIT_CODE)) {
                quantityConverter.getInvoicedQuantityType()
                        .setUnitCode(TextLabel.INV_ITEM_TIME_UNIT_HOUR_LABEL.toString(locale));
            }
            if (quantityConverter.getInvoicedQuantityType().getUnitCode().equals(WorkTimeUnit.DAY_UNIT_CODE)) {
                quantityConverter.getInvoicedQuantityType()
                        .setUnitCode(TextLabel.INV_ITEM_TIME_UNIT_DAY_LABEL.toString(locale));
            }
        }

        // The returned converter carries the possibly changed quantity and price objects that
        // addInvoiceLinesTokens reads.
        return quantityConverter;
    }

    public InvoiceType getInvoiceType() {
        return invoiceType;
    }

    /**
     * Replacing the invoice does not re-run initLocale or initCurrency, so the locale and currency
     * still reflect the previous invoice.
     */
    public void setInvoiceType(InvoiceType invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Template getTemplate() {
        return template;
    }

    /**
     * Tokens are added to whichever template is set when addAndReplaceTokens runs.
     */
    public void setTemplate(Template template) {
        this.template = template;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * Overrides the locale from initLocale; it affects the labels and formatting built on the next
     * render, but not the already chosen currency.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
