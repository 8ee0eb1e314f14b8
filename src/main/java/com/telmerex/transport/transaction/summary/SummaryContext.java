/*
 * Carries the deployment settings of a summary for XML binding through its getters: an optional
 * deferral time, a rollback flag and a fixed topic attribute.
 */
package com.telmerex.transport.transaction.summary;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class SummaryContext {

    //region Private Fields
    private final String topic = "Content Delivery";
    /**
     * Null means no deferral time is set, and JAXB then leaves the element out.
     */
    private Date deploymentDefferedUntil;
    private boolean rollbackOnFailure;
    //endregion

    //region Public Properties
    @XmlAttribute(name = "topic")
    public String getTopic() {
        // The topic is a final constant with no setter, so every instance writes the same topic
        // attribute.
        return topic;
    }

    @XmlElement(name = "DeploymentDefferedUntil")
    public Date getDeploymentDefferedUntil() {
        return this.deploymentDefferedUntil;
    }

    public void setDeploymentDefferedUntil(final Date deploymentDefferedUntil) {
        this.deploymentDefferedUntil = deploymentDefferedUntil;
    }

    @XmlElement(name = "IsRollbackOnFailure")
    public boolean isRollbackOnFailure() {
        return rollbackOnFailure;
    }

    public void setRollbackOnFailure(final boolean rollbackOnFailure) {
        this.rollbackOnFailure = rollbackOnFailure;
    }
    //endregion
}
