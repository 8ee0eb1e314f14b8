/*
 * Converts TCMURI values to and from their string form for JAXB attributes and elements. Null
 * passes through as null in both directions.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * The adapter which is used by JaxB during marshaling/unmarshaling of XML
 *
 */
public class TCMURIAdapter extends XmlAdapter<String, TCMURI> {

    @Override
    public String marshal(TCMURI v) throws Exception {
        if (v != null) {
            return v.toString();
        }
        return null;
    }

    @Override
    public TCMURI unmarshal(String v) throws Exception {
        if (v != null) {
            // Any exception from the TCMURI constructor propagates to JAXB, since the method
            // declares throws Exception.
            return new TCMURI(v);
        }
        return null;
    }
}
