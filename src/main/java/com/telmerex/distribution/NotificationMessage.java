package com.telmerex.distribution;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The message text of a transaction item, written as the text of its Notification element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class NotificationMessage {

    @XmlValue
    private String message;

    /**
     * JAXB needs this no-argument constructor to create the object when it reads a Notification
     * element.
     */
    public NotificationMessage() {
    }

    public NotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
