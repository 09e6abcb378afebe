/*
 * Stand-in for com.plainsource.commons.text.CurrencyDecimal, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.text;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * An amount formatted for a locale with its currency's decimals, and with the currency symbol only
 * when that is asked for.
 */
public class CurrencyDecimal {

    private final BigDecimal value;
    private final Currency currency;
    private final Locale locale;
    private boolean includeCurrency;

    public CurrencyDecimal(BigDecimal value) {
        this(value, null, null);
    }

    public CurrencyDecimal(BigDecimal value, Currency currency, Locale locale) {
        this.value = value;
        this.currency = currency;
        this.locale = locale != null ? locale : Locale.getDefault();
    }

    public void setIncludeCurrency(boolean includeCurrency) {
        this.includeCurrency = includeCurrency;
    }

    public CurrencyDecimal add(CurrencyDecimal other) {
        return new CurrencyDecimal(value.add(other.value), currency, locale);
    }

    public CurrencyDecimal subtract(CurrencyDecimal other) {
        return new CurrencyDecimal(value.subtract(other.value), currency, locale);
    }

    public String format() {
        NumberFormat numberFormat = includeCurrency && currency != null
                ? NumberFormat.getCurrencyInstance(locale) : NumberFormat.getNumberInstance(locale);
        int digits = currency != null && currency.getDefaultFractionDigits() >= 0 ? currency.getDefaultFractionDigits() : 2;
        if (includeCurrency && currency != null) {
            numberFormat.setCurrency(currency);
        }
        numberFormat.setMinimumFractionDigits(digits);
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(value);
    }
}
