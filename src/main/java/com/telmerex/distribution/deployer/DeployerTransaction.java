package com.telmerex.distribution.deployer;

import com.telmerex.distribution.BaseTransaction;
import com.telmerex.distribution.TransactionItem;
import com.telmerex.distribution.WorkStepItem;
import com.telmerex.distribution.deployer.undo.UndoReport;
import com.telmerex.util.JAXBUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Observable;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deployer transaction.
 * Holds all the deployment data such as destination, processor id, state file.
 *
 */
@XmlRootElement
public class DeployerTransaction extends BaseTransaction {

    private static final Logger LOG = LoggerFactory.getLogger(DeployerTransaction.class);

    /** The unique processor id which used for the transaction. */
    private String processorId;

    /** The file object which handles the serialization of the transaction. */
    private File stateFile;

    /** The destination ID used for the transaction. */
    private String destinationId;

    /** The current step. E.g. prepare, process, finalize, prefinalize. */
    private WorkStepItem currentStep = null;

    /** The attribute for timeouts. */
    private boolean timedOut = false;

    /** Deployer action to be taken upon notification message. */
    private String deployerAction = "Deploy";

    private UndoReport undoReport;

    /**
     * Initializes a new instance of the DeployerTransaction class and assigns your self as the observer.
     */
    public DeployerTransaction() {
        // Observing itself makes its own fail and setState calls write the state file through
        // update.
        this.addObserver(this);
    }

    /**
     * Starts a Deployer transaction queue item.
     *
     * @param workStepItem workflow step item
     */
    public void startStep(WorkStepItem workStepItem) {

        // The step that fail ends and flags.
        currentStep = workStepItem;
        currentStep.start(true);

    }

    /**
     * Initializes a new instance of the DeployerTransaction class. Accept the backing file for the serialization and
     * assigns your self as the Observer.
     * @param stateFile file which used for the serialization of the item state.
     */
    public DeployerTransaction(File stateFile) {
        // Observes itself like the no-arg constructor, so fail and setState also write the state
        // file.
        this();
        this.stateFile = stateFile;
        this.populateObservers();
    }

    /**
     * Gets the current transaction destination id.
     * @return the destination id.
     */
    @XmlAttribute
    public String getDestinationId() {
        return this.destinationId;
    }

    /**
     * Sets the current transaction destination id.
     * @param destinationId the destination id.
     */
    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    /**
     * Gets the prepare step which unzips the content from transient to the temp location.
     * @return the prepare step
     */
    @XmlTransient
    public UnzipStep getPrepareStep() {
        // Takes the first UnzipStep in list order. FinalizeStep and PreFinalizeStep extend
        // UnzipStep, so if one of them comes first it is returned instead.
        for (WorkStepItem wsi : this.getWorkSteps()) {
            if (wsi instanceof UnzipStep) {
                return (UnzipStep) wsi;
            }
        }
        return null;
    }

    /**
     * Gets the process step which is a breakpoint for importing some data.
     * @return the process step
     */
    @XmlTransient
    public ProcessingStep getProcessStep() {
        for (WorkStepItem wsi : this.getWorkSteps()) {
            if (wsi instanceof ProcessingStep) {
                return (ProcessingStep) wsi;
            }
        }
        return null;
    }

    /**
     * Gets the pre finalize step which is a step after the breakpoint.
     * @return the prefinalize step
     */
    @XmlTransient
    public PreFinalizeStep getPreFinalizeStep() {
        for (WorkStepItem wsi : this.getWorkSteps()) {
            if (wsi instanceof PreFinalizeStep) {
                return (PreFinalizeStep) wsi;
            }
        }
        return null;
    }

    /**
     * Gets the finalize step which copies the data from the temp location to the final folder location.
     * @return the finalize step
     */
    @XmlTransient
    public FinalizeStep getFinalizeStep() {
        for (WorkStepItem wsi : this.getWorkSteps()) {
            if (wsi instanceof FinalizeStep) {
                return (FinalizeStep) wsi;
            }
        }
        return null;
    }

    public WorkStepItem getStepById(String stepId) {
        for (WorkStepItem stepItem : this.getWorkSteps()) {
            // Throws on a step whose id is null. Only the first match is returned.
            if (stepItem.getStepId().equals(stepId)) {
                return stepItem;
            }
        }
        return null;
    }

    /**
     * @return the timedOut
     */
    @XmlTransient
    public boolean isTimedOut() {
        return timedOut;
    }

    /**
     * @param timedOut the timedOut to set
     */
    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    /**
     * Gets the current processor id.
     * @return The id of the processor.
     */
    @XmlAttribute
    public String getProcessorId() {
        return this.processorId;
    }

    /**
     * Sets the current processor id.
     * @param processorId the processor id.
     */
    public void setProcessorId(String processorId) {
        this.processorId = processorId;
        this.populateObservers();
    }

    /**
     * Gets the location of the file object which tracks the item.
     * @return The file object which tracks the item.
     */
    @XmlElement
    public File getStateFile() {
        return this.stateFile;
    }

    /**
     * Sets the location of the file object which tracks the event.
     * @param stateFile The file object which tracks the item.
     */
    public void setStateFile(File stateFile) {

        this.stateFile = stateFile;
        this.populateObservers();

    }

    /**
     * Gets the failed status of the whole deployer transaction.
     * @return true if the deployer transaction has at least one failed step and false if all steps are without problems.
     */
    @XmlTransient
    @Override
    public boolean isFailed() {
        FinalizeStep fs = this.getFinalizeStep();
        PreFinalizeStep pfs = this.getPreFinalizeStep();
        ProcessingStep ps = this.getProcessStep();
        UnzipStep preps = this.getPrepareStep();
        
        // A timeout counts as a failure even with no steps or an incomplete set of steps.
        if (isTimedOut()) {
            return true;
        }

        // Until all four steps exist this reports not failed, ignoring the transaction's own flag
        // set by fail.
        if ((fs == null) || (pfs == null) || (ps == null) || (preps == null)) {
            return false;
        }

        // preps, pfs and fs may be the same object, since the finalize steps are UnzipStep
        // subclasses.
        return (preps.isFailed() || ps.isFailed() || pfs.isFailed() || fs.isFailed());
    }

    @Override
    public void fail(boolean notify) {
        // The current step, if one was started, is ended and flagged without notifying it; only
        // this transaction notifies.
        if (currentStep != null) {
            currentStep.setFailed(true);
            currentStep.setEndTime(new Date());
        }
        this.setFailed(true);
        if (notify) {
            super.setChanged();
            super.notifyObservers();
        }
    }

    /**
     * Serializes the transaction state to the state file when a transaction item changes.
     */
    @Override
    public void update(Observable o, Object arg) {

        if (o instanceof TransactionItem) {
            // Synchronized so concurrent step notifications do not write the state file at the
            // same time.
            synchronized (this) {
                try {

                    // Rewrites the whole transaction on every step change, so serialization cost
                    // grows with each notification.
                    JAXBUtil.marshalToFile(this, this.stateFile);

                } catch (final JAXBException e) {
                    LOG.error("Transaction state could not be serialized to file. Serialization error.", e);
                } catch (IOException e) {
                    LOG.error("", e);
                }
            }
        }
    }

    /**
     * @return the workSteps
     */
    @XmlElementRefs(value =
        {
            @XmlElementRef(type = FinalizeStep.class),
            @XmlElementRef(type = UnzipStep.class),
            @XmlElementRef(type = ProcessingStep.class),
            @XmlElementRef(type = PreFinalizeStep.class)
        }
        )
    @Override
    public List<WorkStepItem> getWorkSteps() {
        return this.workSteps;
    }

    /**
     * @param workSteps the workSteps to set
     */
    @Override
    public void setWorkSteps(List<WorkStepItem> workSteps) {
        this.workSteps = workSteps;
        this.populateObservers();
    }

    /**
     * Gets the current executing step
     * @return the currentStep
     */
    @XmlTransient
    public WorkStepItem getCurrentStep() {
        return currentStep;
    }

    /**
     * Get the deployer action
     * @return the deployerAction
     */
    @XmlTransient
    public String getDeployerAction() {
        return deployerAction;
    }

    /**
     * Sets the deployer action
     * @param deployerAction the deployerAction to set
     */
    public void setDeployerAction(String deployerAction) {
        this.deployerAction = deployerAction;
    }

    @XmlElement(name = "UndoReport")
    public UndoReport getUndoReport() {
        return this.undoReport;
    }

    public void setUndoReport(UndoReport undoReport) {
        this.undoReport = undoReport;
    }
}
