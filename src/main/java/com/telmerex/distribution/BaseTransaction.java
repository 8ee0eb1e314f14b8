package com.telmerex.distribution;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Base transaction item for both receiver and transport.
 */
public abstract class BaseTransaction extends TransactionItem implements Observer {
    private String transactionId;

    /** List of workstep items which need to be executed. */
    protected List<WorkStepItem> workSteps;

    /**
     * Initializes a new instance of the BaseTransaction class.
     */
    public BaseTransaction() {
        // Starts with an empty list so addWorkStep and populateObservers work before any setter is
        // called.
        this.workSteps = new ArrayList<WorkStepItem>();
    }

    /**
     * Gets the id of the transaction.
     * @return id of the transaction.
     */
    @XmlAttribute(name = "transactionId")
    public String getTransactionId() {
        return this.transactionId;
    }

    /**
     * Sets the id of the transaction.
     * @param transactionId id of the transaction.
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        // Re-registers observers so every step reports to this transaction after a change.
        this.populateObservers();
    }

    /**
     * Gets the workstep items for the current transaction.
     * @return List of workstep items.
     */
    @XmlTransient
    public abstract List<WorkStepItem> getWorkSteps();

    /**
     * Sets the workstep items for the current transaction and marks this as observer item.
     * @param workSteps List of workstep items.
     */
    public void setWorkSteps(List<WorkStepItem> workSteps) {
        // The list is used as given, not copied, so later changes through the caller's reference
        // are seen here without observers being attached.
        this.workSteps = workSteps;
        this.populateObservers();
    }

    /**
     * Adds additional workstep to the current transaction and marks this as observer item.
     * @param ws The workstep item to add.
     */
    public void addWorkStep(WorkStepItem ws) {
        // Throws if the list was set to null. Re-running populateObservers also rebinds every
        // existing step.
        this.workSteps.add(ws);
        this.populateObservers();
    }

    @Override
    public abstract void update(Observable o, Object arg);

    /**
     * Marks all observable workstep items with this as the observer.
     */
    public void populateObservers() {
        // Rebinds each non-null step so this transaction is its only observer. Clearing first
        // keeps a step from being observed twice after repeated calls, but it also drops any other
        // observer that step had. Null entries are skipped.
        for (WorkStepItem wsi : this.workSteps) {
            if (wsi != null) {
                wsi.deleteObservers();
                wsi.addObserver(this);
            }
        }
    }

}
