/*
 * Adds a bound Title element to SchemaKey, and defines equality and hashing by id alone.
 */
package com.telmerex.transport.transportpackage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Schema extends SchemaKey {

    public Schema() {
        super();
    }

    @XmlElement(name = "Title")
    private String title;

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Only another Schema can be equal. A plain SchemaKey with the same id is not.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (this == other) {
            return true;
        }

        if (other instanceof Schema) {
            return this.getId().equals(((Schema)other).getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.getId().toString().hashCode();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
