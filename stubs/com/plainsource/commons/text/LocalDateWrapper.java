/*
 * Stand-in for com.plainsource.commons.text.LocalDateWrapper, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.text;

import com.plainsource.commons.util.CalendarUtil;

import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.LocalDate;

public class LocalDateWrapper {

    private final LocalDate localDate;

    public LocalDateWrapper(XMLGregorianCalendar calendar) {
        this.localDate = calendar != null ? CalendarUtil.toLocalDate(calendar) : null;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    /**
     * The date as yyyy-MM-dd, or "" when there is none.
     */
    public String format() {
        return localDate != null ? localDate.toString("yyyy-MM-dd") : "";
    }
}
