package com.telmerex.transport.transportpackage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The target of the instructions; its type is one of the TARGET_LANGUAGE codes of
 * {@link ProcessorInstructions}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Target {

    /**
     * Boxed, so a missing Type attribute reads as null rather than 0.
     */
    @XmlAttribute(name = "Type")
    private Integer type;

    public Integer getType() {
        return type;
    }
}
