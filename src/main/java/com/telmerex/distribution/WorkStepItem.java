package com.telmerex.distribution;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Work step item.
 * Represents a transaction workstep item.
 */
public abstract class WorkStepItem extends TransactionItem {

    private String stepId;

    /**
     * Initializes a new instance of the WorkStepItem class.
     * @param name The generic name of the workstep item.
     */
    public WorkStepItem(String name) {
        this.stepId = name;
    }

    /**
     * No-arg form for XML unmarshalling; the step id stays null until it is set.
     */
    public WorkStepItem() {
    }
    
    /**
     * Gets the step id for the current transaction item.
     * @return workstep name.
     */
    @XmlAttribute(name = "id")
    public String getStepId() {
        // Subclasses set fixed ids, and lookups by id depend on them being unique within one
        // transaction.
        return this.stepId;
    }

    /**
     * Sets the step name for the current transaction item.
     * @param stepName The name of the specific step.
     */
    public void setStepId(String stepName) {
        this.stepId = stepName;
    }
}
