/*
 * Keys for invoice fields and their labels; each constant looks up its own name in the
 * "bundles.textlabel" resource bundle. toString() gives the UK text fixed when the enum loads, and
 * toString(Locale) looks the text up again for the given locale.
 */
package org.pelmevel.ubl4j.core.common.text;

import java.util.Locale;
import java.util.ResourceBundle;

public enum TextLabel
{
	ORDER_ID,
	ORDER_ID_LABEL,
	INV_ID,
	INV_ID_LABEL,
	INV_NAME_LABEL,
	INV_ISSUE_DATE,
	INV_ISSUE_DATE_LABEL,
	INV_PAYMENT_TERMS,
	INV_PAYMENT_TERMS_LABEL,
	INV_ITEM_QUANTITY,
	INV_ITEM_QUANTITY_LABEL,
	INV_ITEM_UNIT,
	INV_ITEM_UNIT_LABEL,
	INV_ITEM_PRICE,
	INV_ITEM_PRICE_LABEL,
	INV_ITEM_SUBTOTAL,
	INV_ITEM_SUBTOTAL_LABEL,
	INV_ITEM_VAT,
	INV_ITEM_VAT_LABEL,
	INV_ITEM_VAT_RATE,
	INV_ITEM_VAT_RATE_LABEL,
	INV_ITEM_TOTAL,
	INV_ITEM_TOTAL_LABEL,
	INV_ITEM_DESCRIPTION,
	INV_ITEM_DESCRIPTION_LABEL,
	INV_ITEM_TIME_UNIT_HOUR,
	INV_ITEM_TIME_UNIT_HOUR_LABEL,
	INV_ITEM_TIME_UNIT_DAY,
	INV_ITEM_TIME_UNIT_DAY_LABEL,
	INV_SUBTOTAL,
	INV_SUBTOTAL_LABEL,
	INV_TAX_TOTAL,
	INV_TAX_TOTAL_LABEL,
	INV_TOTAL,
	INV_TOTAL_LABEL,
	INV_CURRENCY_CODE,
	INV_CURRENCY_SYMBOL,
	SUPPLIER_LOGO,
	SUPPLIER_NAME,
	SUPPLIER_NAME_LABEL,
	SUPPLIER_ID,
	SUPPLIER_ID_LABEL,
	SUPPLIER_EMAIL,
	SUPPLIER_EMAIL_LABEL,
	SUPPLIER_TEL,
	SUPPLIER_TEL_LABEL,
	SUPPLIER_FAX,
	SUPPLIER_FAX_LABEL,
	SUPPLIER_WEBSITE_URL,
	SUPPLIER_WEBSITE_URL_LABEL,
	SUPPLIER_ADDRESS,
	SUPPLIER_ADDRESS_LABEL,
	SUPPLIER_BANK_NAME,
	SUPPLIER_BANK_NAME_LABEL,
	SUPPLIER_BANK_ACCOUNT,
	SUPPLIER_BANK_ACCOUNT_LABEL,
	SUPPLIER_BANK_BIC,
	SUPPLIER_BANK_BIC_LABEL,
	SUPPLIER_BANK_ADDRESS,
	SUPPLIER_BANK_ADDRESS_LABEL,
	SUPPLIER_VAT,
	SUPPLIER_VAT_LABEL,
	CUSTOMER_NAME,
	CUSTOMER_NAME_LABEL,
	CUSTOMER_ID,
	CUSTOMER_ID_LABEL,
	CUSTOMER_EMAIL,
	CUSTOMER_EMAIL_LABEL,
	CUSTOMER_TEL,
	CUSTOMER_TEL_LABEL,
	CUSTOMER_FAX,
	CUSTOMER_FAX_LABEL,
	CUSTOMER_WEBSITE_URL,
	CUSTOMER_WEBSITE_URL_LABEL,
	CUSTOMER_ADDRESS,
	CUSTOMER_ADDRESS_LABEL,
	CUSTOMER_BANK_NAME,
	CUSTOMER_BANK_NAME_LABEL,
	CUSTOMER_BANK_ACCOUNT,
	CUSTOMER_BANK_ACCOUNT_LABEL,
	CUSTOMER_BANK_BIC,
	CUSTOMER_BANK_BIC_LABEL,
	CUSTOMER_BANK_ADDRESS,
	CUSTOMER_BANK_ADDRESS_LABEL,
	CUSTOMER_VAT,
	CUSTOMER_VAT_LABEL;

	private ResourceBundle resourceBundle;
	private String text;

	/**
	 * Runs once per constant while the enum loads; the field starts out null, so the UK bundle is
	 * fetched each time, and a missing bundle throws MissingResourceException, which makes enum
	 * loading fail.
	 */
	TextLabel()
	{
		if (resourceBundle == null)
		{
			resourceBundle = getDefaultResourceBundle();
		}

		// A constant with no entry in the bundle keeps a null text.
		if (resourceBundle.containsKey(name()))
		{
			text = resourceBundle.getString(name());
		}
	}

	public String toString(Locale locale)
	{
		// The standard bundle lookup falls back through parent locales to the base bundle, and it
		// throws rather than return null when nothing matches.
		ResourceBundle rb = ResourceBundle.getBundle("bundles.textlabel", locale);
		if (rb == null)
		{
			rb = getDefaultResourceBundle();
		}

		// Returns null, not an exception, when the key is absent.
		return rb.containsKey(name()) ? rb.getString(name()) : null;
	}

	private ResourceBundle getDefaultResourceBundle()
	{
		return ResourceBundle.getBundle("bundles.textlabel", Locale.UK);
	}

	/**
	 * For example INV_ID gives "inv_id".
	 */
	public String toLowerCase()
	{
		return name().toLowerCase();
	}

	@Override
	public String toString()
	{
		// Always the UK text loaded at startup, whatever the default locale is, and null if the
		// key was missing.
		return text;
	}
}
