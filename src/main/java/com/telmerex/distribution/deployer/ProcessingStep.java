package com.telmerex.distribution.deployer;

import com.telmerex.distribution.WorkStepItem;

import java.io.File;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Processing step for the Deployer. Tracks the process step.
 * 
 * 
 */
@XmlRootElement(name = "ProcessingStep")
public class ProcessingStep extends WorkStepItem {

    /** Give it specific name so that it can be easy identified. */
    public static final String STEP_NAME = "Processing";

    /** The location of the file which tracks the process. */
    private String transactionLog;

    /**
     * Defaults to false, so a newly created processing step does not wait for commit.
     */
    private boolean waitForCommit = false;

    /**
     * Initializes a new instance of the ProcessingStep class with default step
     * name.
     */
    public ProcessingStep() {
        super(STEP_NAME);
    }

    /**
     * Initializes a new instance of the ProcessingStep class with default step
     * name.
     * 
     * @param transactionLog
     *            The transaction log file for keeping the transaction log
     *            information
     */
    public ProcessingStep(File transactionLog) {
        super(STEP_NAME);
        this.transactionLog = transactionLog.getAbsolutePath();
    }

    @XmlAttribute
    public boolean isWaitForCommit() {
        return this.waitForCommit;
    }

    public void setWaitForCommit(boolean waitForCommit) {
        this.waitForCommit = waitForCommit;
        // Notifies observers so the owning transaction serializes this flag right away. The other
        // setters here do not notify.
        this.setChanged();
        this.notifyObservers();
    }

    /**
     * Gets the location of the transaction log file.
     * 
     * @return The path to the tranaction log file.
     */
    @XmlElement(name = "TransactionLog")
    public String getTransactionLog() {
        return this.transactionLog;
    }

    /**
     * Sets the location of the transaction log file.
     * 
     * @param transactionLog
     *            The path to the transaction log file.
     */
    public void setTransactionLog(String transactionLog) {
        // Does not notify observers, so the state file is not rewritten for this change alone.
        this.transactionLog = transactionLog;
    }

    /**
     * Gets the transaction log file.
     * 
     * @return the transaction log file
     */
    @XmlTransient
    public File getTransactionLogFile() {
        // Throws NullPointerException if no log path was set.
        return new File(transactionLog);
    }

    /**
     * Set the location of the transaction log file
     * 
     * @param transactionLog
     *            the file with the transaction log
     */
    public void setTransactionLogFile(File transactionLog) {
        this.transactionLog = transactionLog.getAbsolutePath();
    }

}
