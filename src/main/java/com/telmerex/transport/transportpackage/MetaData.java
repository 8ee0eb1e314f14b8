package com.telmerex.transport.transportpackage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Names the file that holds the meta data of one type, e.g. pages.xml for "Pages".
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MetaData {

    @XmlAttribute(name = "Name")
    private String name;

    @XmlAttribute(name = "Type")
    private String type;

    /**
     * No-argument constructor for JAXB, which sets the fields directly because access is FIELD.
     */
    public MetaData() {
    }

    public MetaData(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
