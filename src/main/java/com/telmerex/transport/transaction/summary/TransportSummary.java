/*
 * Holds the summary of one transport transaction for JAXB, bound through its getters: the
 * transaction id becomes a transactionId attribute, and the Processing and Target objects become
 * child elements of those names.
 */
package com.telmerex.transport.transaction.summary;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Summary of one transport transaction: its processing steps and its target endpoints.
 */
public class TransportSummary {

    //region Private Fields
    private String transactionId;
    /**
     * Like the other properties, this is left out of the XML while it is null.
     */
    private Processing processing;
    private Target target;
    //endregion

    //region Properties
    @XmlAttribute(name = "transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }

    @XmlElement(name = "Processing")
    public Processing getProcessing() {
        return processing;
    }

    public void setProcessing(final Processing processing) {
        this.processing = processing;
    }

    @XmlElement(name = "Target")
    public Target getTarget() {
        return target;
    }

    public void setTarget(final Target target) {
        this.target = target;
    }
    //endregion
}
