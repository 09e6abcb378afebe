/*
 * Stand-in for com.plainsource.commons.text.NumberWrapper, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.text;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A number formatted for a locale, as a percent when asked: 0.19 gives "19%".
 */
public class NumberWrapper {

    private final Number value;
    private Locale locale = Locale.getDefault();
    private boolean formatAsPercent;

    public NumberWrapper(Number value) {
        this.value = value;
    }

    public void setLocale(Locale locale) {
        if (locale != null) {
            this.locale = locale;
        }
    }

    public void setFormatAsPercent(boolean formatAsPercent) {
        this.formatAsPercent = formatAsPercent;
    }

    public String format() {
        NumberFormat numberFormat = formatAsPercent ? NumberFormat.getPercentInstance(locale) : NumberFormat.getNumberInstance(locale);
        numberFormat.setMaximumFractionDigits(formatAsPercent ? 2 : 3);
        return numberFormat.format(value);
    }
}
