/*
 * Stand-in for com.plainsource.commons.util.CalendarUtil, which no registry serves: only the members
 * this program calls.
 */
package com.plainsource.commons.util;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class CalendarUtil {

    private CalendarUtil() {
    }

    public static LocalDate toLocalDate(XMLGregorianCalendar calendar) {
        return new LocalDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /**
     * The time alone, with no date and no zone, so that it is written as xsd:time.
     */
    public static XMLGregorianCalendar toCalendar(LocalTime time) throws DatatypeConfigurationException {
        return DatatypeFactory.newInstance().newXMLGregorianCalendarTime(time.getHourOfDay(), time.getMinuteOfHour(),
                time.getSecondOfMinute(), DatatypeConstants.FIELD_UNDEFINED);
    }
}
