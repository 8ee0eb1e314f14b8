/*
 * Converts between date text and Date for JAXB fields that name this class as their adapter; null
 * passes through as null in both directions.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.meta.XMLMetaConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Reads and writes dates in {@link XMLMetaConstants#FORMAT_DATE_TIME}, in the default time zone.
 */
public class DateAdapter extends XmlAdapter<String, Date> {

    @Override
    public Date unmarshal(String value) throws Exception {
        if (value != null) {
            // Surrounding whitespace is trimmed first, and each call builds its own formatter, so
            // no SimpleDateFormat, which is not thread-safe, is shared between threads.
            return new SimpleDateFormat(XMLMetaConstants.FORMAT_DATE_TIME).parse(value.trim());
        }
        return null;
    }

    @Override
    public String marshal(Date value) throws Exception {
        if (value != null) {
            return new SimpleDateFormat(XMLMetaConstants.FORMAT_DATE_TIME).format(value);
        }
        return null;
    }
}
