package com.telmerex.transport.transaction.summary;

import com.telmerex.distribution.TransactionState;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * One processing step of a summary with its state, written as a Step element.
 */
public class WorkStepSummary {

    //region Private Fields
    private String stepId;
    /**
     * JAXB reads through the getters, so stepId is written as the attribute "id", not "stepId".
     */
    private TransactionState state;
    //endregion

    //region Properties
    @XmlAttribute(name = "id")
    public String getStepId() {
        return stepId;
    }

    public void setStepId(final String stepId) {
        this.stepId = stepId;
    }

    @XmlAttribute(name = "state")
    public TransactionState getState() {
        return state;
    }

    public void setState(final TransactionState state) {
        this.state = state;
    }
    //endregion
}
