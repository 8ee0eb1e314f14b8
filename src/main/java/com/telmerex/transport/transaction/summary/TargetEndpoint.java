package com.telmerex.transport.transaction.summary;

import com.telmerex.distribution.TransactionState;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * One destination of a summary with its state, written as a RemoteEndpoint element.
 */
public class TargetEndpoint {

    //region Private Fields
    private String destinationId;
    /**
     * JAXB reads through the getters, so the XML names come from their annotations. A null field
     * writes no attribute.
     */
    private TransactionState state;
    //endregion

    //region Properties
    @XmlAttribute(name = "destinationId")
    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(final String destinationId) {
        this.destinationId = destinationId;
    }

    /**
     * Written as an attribute, so the enum appears as its XML enum value, which by default is the
     * constant name.
     */
    @XmlAttribute(name = "state")
    public TransactionState getState() {
        return state;
    }

    public void setState(final TransactionState state) {
        this.state = state;
    }
    //endregion
}
