/*
 * Identifies a component by its TCMURI, bound as an Id attribute, and serves as the map key for
 * component metadata.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class ComponentKey extends MetaKey {

    @XmlAttribute(name="Id")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI uri;


    public ComponentKey() {
    }

    public ComponentKey(TCMURI uri) {
        this.uri = uri;
    }

    public TCMURI getId() {
        return uri;
    }

    @Override
    public String toString() {
        return "[ComponentKey id=" + uri.toString() + "]";
    }

    @Override
    public boolean equals(Object other) {
        // Compares the other key's URI with this one through TCMURI.equals. The other key's uri
        // must be non-null, and toString and hashCode also need a non-null uri.
        if (other instanceof ComponentKey) {
            return ((ComponentKey)other).getId().equals(this.uri);
        }
        return false;
    }

    @Override
    public int hashCode() {
       return uri.toString().hashCode();
    }
}
