package com.telmerex.distribution;

import java.util.Date;
import java.util.Observable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Base transaction item. The lowest level and basic transaction item. Can be a main transaction item or a
 * transaction step.
 */
public abstract class TransactionItem extends Observable {

    private AtomicBoolean failed = new AtomicBoolean(false);

    private Date startTime;

    private Date endTime;

    private TransactionState state;

    private NotificationMessage notificationMessage;

    /**
     * Shared by every TransactionItem subclass, so holding it serializes across all instances, not
     * per object.
     */
    protected final static Object LOCK = new Object();

    /**
     * @return true if the transaction item was started.
     */
    @XmlAttribute(name = "started")
    public boolean isStarted() {
        // Started and completed are derived from the timestamps, not stored as flags.
        return this.startTime != null;
    }

    /**
     * Left empty so the derived "started" attribute can be read back from XML without effect.
     */
    public void setStarted(boolean started) {
    }

    /**
     * @param notify set to true if the observers should be notified.
     */
    public void start(boolean notify) {
        this.setStartTime(new Date());
        if (notify) {
            // notifyObservers does nothing unless setChanged is called first.
            super.setChanged();
            super.notifyObservers();
        }
    }

    /**
     * @return true if the transaction item was marked as failed.
     */
    @XmlAttribute(name = "failed")
    public boolean isFailed() {
        return this.failed.get();
    }

    /**
     * Sets the failed state of the transaction item explicitly without notifying the observers.
     * @param failed the value which should be set. True is for failed transaction items, otherwise false has to
     *        be
     *        set.
     */
    public void setFailed(boolean failed) {
        this.failed.set(failed);
    }

    /**
     * Marks the transaction item as failed and notifies the observers on the state change.
     * @param notify set to true if the observers should be notified.
     */
    public void fail(boolean notify) {
        // Only the flag is set here. The end time is not set, so a failed item still reports not
        // completed.
        this.setFailed(true);
        if (notify) {
            super.setChanged();
            super.notifyObservers();
        }
    }

    @XmlAttribute(name = "completed")
    public boolean isCompleted() {
        return this.endTime != null;
    }

    /**
     * Left empty for the same reason; completion comes only from the end time.
     */
    public void setCompleted(boolean completed) {
    }

    /**
     * Mark the workstep as completed and notify the observers about the change.
     * @param notify true if observers needs to be notified, otherwise false.
     */
    public void complete(boolean notify) {
        // Completing sets only the end time. It does not clear the failed flag, so an item can be
        // both failed and completed.
        this.setEndTime(new Date());
        if (notify) {
            super.setChanged();
            super.notifyObservers();
        }
    }

    @XmlElement(name = "Notification")
    public NotificationMessage getNotificationMessage() {
        return this.notificationMessage;
    }

    public void setNotificationMessage(NotificationMessage notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    /**
     * Gets the time when the transaction item was started.
     * @return time when the transaction item was started.
     */
    @XmlAttribute(name = "startTime")
    public Date getStartTime() {
        return this.startTime;
    }

    /**
     * Sets the time when the transaction item was started.
     * @param startTime time when the transaction item was started.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Gets the time when the transaction item was failed or completed. The end time does not indicate if the state was
     * completed for failed. Use the isCompleted or isFailed to check the final state.
     * @return time when the transaction item was completed or failed.
     */
    @XmlAttribute(name = "endTime")
    public Date getEndTime() {
        return this.endTime;
    }

    /**
     * Sets the time when the transaction item was completed or failed.
     * @param endTime time when the transaction item was completed or failed.
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Gets the current state of the item.
     * @return state of the item.
     */
    @XmlTransient()
    public TransactionState getState() {
        return this.state;
    }

    /**
     * Sets the current state of the item.
     * @param state The state of the item.
     */
    public void setState(TransactionState state) {
        // Unlike the other setters, this always notifies observers, even when the value is
        // unchanged.
        this.state = state;
        this.setChanged();
        this.notifyObservers();
    }

}
