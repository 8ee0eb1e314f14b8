package com.telmerex.distribution.deployer;

import com.telmerex.distribution.WorkStepItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deployer transaction information. Maintain in one structure all instances of
 * a deployer transaction item for an original transaction item.
 * 
 */
public class DeployerTransactionDTO extends WorkStepItem {

    /** Hold all deployer transactions for a given deployment transaction. */
    private List<DeployerTransaction> remoteEndpoints;

    /** Logger. */
    private static final Logger LOG = LoggerFactory
            .getLogger(DeployerTransactionDTO.class);

    /**
     * Initializes a new instance of the DeployerTransactionDTO class and give
     * it the name Deployment.
     */
    public DeployerTransactionDTO() {
        super("Deployment");
        this.remoteEndpoints = new ArrayList<DeployerTransaction>();
    }

    /**
     * Gets all deployment transactions for a given deployer transaction.
     * 
     * @return collection of deployer transaction steps.
     */
    @XmlElement(name = "RemoteEndpoint")
    public List<DeployerTransaction> getRemoteEndpoints() {
        // The lock is released before the caller uses the list, so callers get no protection from
        // it.
        synchronized (this.remoteEndpoints) {
            return this.remoteEndpoints;
        }
    }

    /**
     * Sets all deployment transactions for a given deployer transaction.
     * 
     * @param remoteEndpoints
     *            collection of deployer transaction steps.
     */
    public void setRemoteEndpoints(List<DeployerTransaction> remoteEndpoints) {
        // Locks the incoming list, not the current one, so this does not exclude readers of the
        // old list.
        synchronized (remoteEndpoints) {
            this.remoteEndpoints = remoteEndpoints;
        }
    }

    /**
     * Checks if the destination id is a part of the remote endpoint list.
     * 
     * @param destinationId
     *            id of the destination to check
     * @return true if the destination already exists in the list, otherwise
     *         false.
     */
    public boolean containsEndpoint(String destinationId) {
        return getEndpoint(destinationId) != null;
    }

    /**
     * Gets the endpoint object by the given destination id.
     * 
     * @param destinationId
     *            the id of the destination endpoint
     * @return the endpoint object if exists or null
     */
    public DeployerTransaction getEndpoint(String destinationId) {
        synchronized (remoteEndpoints) {
            for (DeployerTransaction remoteEndpoint : remoteEndpoints) {
                // Throws if an endpoint has a null destination id.
                if (remoteEndpoint.getDestinationId().equals(destinationId)) {
                    return remoteEndpoint;
                }
            }
        }
        return null;
    }

    /**
     * Checks if all transactions have completed the given step.
     * 
     * @param stepId
     *            The step id to use for the search.
     * @return true if all transactions steps for the given step id are
     *         completed.
     */
    public boolean hasStepCompleted(String stepId) {
        synchronized (remoteEndpoints) {
            boolean stepCompleted = true;
            for (DeployerTransaction remoteEndpoint : remoteEndpoints) {
                WorkStepItem step = remoteEndpoint.getStepById(stepId);
                // One missing or incomplete step makes the result false. An empty list gives true.
                stepCompleted = step != null && step.isCompleted() ? stepCompleted : false;

            }
            return stepCompleted;
        }
    }

    /**
     * Checks if any of the transaction items failed.
     * 
     * @param stepId
     *            The step item id to use for  the check.
     * @return true if any of the transaction items failed, otherwire false.
     */
    public boolean hasFailed(String stepId) {
        synchronized (remoteEndpoints) {
            boolean stepFailed = false;
            for (DeployerTransaction remoteEndpoint : remoteEndpoints) {
                // An endpoint that lacks the step has not failed it. An empty list gives false.
                WorkStepItem step = remoteEndpoint.getStepById(stepId);
                stepFailed = step != null && step.isFailed() ? true
                        : stepFailed;
            }
            return stepFailed;
        }
    }

    /**
     * Checks if all remote transaction item were completed successfully.
     * 
     * @return true if all workstep items are completed successfully.
     */
    @XmlTransient
    @Override
    public boolean isCompleted() {
        synchronized (remoteEndpoints) {
            boolean completed = true;
            for (DeployerTransaction remoteEndpoint : remoteEndpoints) {
                // An empty endpoint list counts as completed.
                completed = remoteEndpoint.isCompleted() ? completed : false;
            }
            return completed;
        }

    }

    /**
     * Checks if any of the transaction item failed.
     * 
     * @return true if any of the transaction item have failed.
     */
    @XmlTransient
    @Override
    public boolean isFailed() {
        synchronized (remoteEndpoints) {
            boolean failed = false;
            for (DeployerTransaction remoteEndpoint : remoteEndpoints) {
                failed = remoteEndpoint.isFailed() ? true : failed;
            }
            return failed;
        }

    }

    @XmlTransient
    public boolean isTransactionFailed() {
        // Reads only this item's own flag, ignoring the remote endpoints.
        return super.isFailed();
    }

    /** Notifies all observers. Set the status to updated and notify. */
    public void setUpdated() {
        super.setChanged();
        super.notifyObservers();
    }

    /**
     * Adds the new destination to the deployer transaction DTO.
     * 
     * @param destinationId
     *            the id of the destination
     * @param dt
     *            the deployer transaction for the given id.
     */
    public void add(String destinationId, DeployerTransaction dt) {
        LOG.debug("Adding destination={} to transaction with id={}",
                destinationId, dt.getTransactionId());
        // Takes the shared class-wide lock first, then the list lock; other code that takes both
        // must use the same order to avoid deadlock.
        synchronized (LOCK) {
            synchronized (this.remoteEndpoints) {
                Iterator<DeployerTransaction> iterator = this.remoteEndpoints
                        .iterator();
                while (iterator.hasNext()) {
                    DeployerTransaction next = iterator.next();
                    if (next.getDestinationId().equals(destinationId)) {
                        // Replaces any endpoint with the same destination, so each destination
                        // appears at most once.
                        iterator.remove();
                    }
                }
                // The id is overwritten on the given transaction, so the parameter always wins
                // over dt's own value.
                dt.setDestinationId(destinationId);
                this.remoteEndpoints.add(dt);
            }
            super.setChanged();
            super.notifyObservers();
        }
    }
}
