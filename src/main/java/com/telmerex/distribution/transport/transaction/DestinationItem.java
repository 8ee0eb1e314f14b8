package com.telmerex.distribution.transport.transaction;

import com.telmerex.distribution.TransactionItem;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A transaction item for one destination, written with the destination id as an attribute.
 */
public class DestinationItem extends TransactionItem {

    private String destinationId;

    /**
     * JAXB needs this no-argument constructor to create the item when reading.
     */
    public DestinationItem() {
    }

    public DestinationItem(String destinationId) {
        this.destinationId = destinationId;
    }

    /**
     * JAXB leaves the destinationId attribute out when the value is null.
     */
    @XmlAttribute(name = "destinationId")
    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }
}
