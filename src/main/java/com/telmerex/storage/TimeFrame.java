/*
 * Maps one TIME_FRAMES row: a start and stop timestamp for a presentation, plus a period type and
 * multiplier, keyed by an id drawn from SEQ_TIME_FRAMES. The presentation is referenced by its
 * plain integer id, not by a JPA relationship, so no join or cascade applies. getPK exposes the
 * key in the generic form and getObjectSize returns a fixed estimate.
 */
package com.telmerex.storage;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Time frame object
 */

@Entity
@Table(name = "TIME_FRAMES")
public class TimeFrame extends BaseEntity {

    private int timeFrameId;
    private int presentationId;
    /**
     * Either date may be null; toString then prints null in its place.
     */
    private Date startDate;
    private Date stopDate;
    private int periodType;
    private int periodMultiplier;

    public TimeFrame() {
    }

    /**
     * Stays 0 on a new instance until the provider assigns a sequence value on persist.
     */
    @Id
    @Column(name = "ID")
    @SequenceGenerator(name = "SEQ_TIME_FRAMES", sequenceName = "SEQ_TIME_FRAMES")
    @GeneratedValue(generator = "SEQ_TIME_FRAMES")
    public int getTimeFrameId() {
        return timeFrameId;
    }

    public void setTimeFrameId(int timeFrameId) {
        this.timeFrameId = timeFrameId;
    }

    @Column(name = "PRESENTATION_ID")
    public int getPresentationId() {
        return presentationId;
    }

    public void setPresentationId(int presentationId) {
        this.presentationId = presentationId;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day, not the date alone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "START_DATE")
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STOP_DATE")
    public Date getStopDate() {
        return stopDate;
    }

    public void setStopDate(Date stopDate) {
        this.stopDate = stopDate;
    }

    @Column(name = "PERIOD_TYPE")
    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    @Column(name = "PERIOD_MULTIPLIER")
    public int getPeriodMultiplier() {
        return periodMultiplier;
    }

    public void setPeriodMultiplier(int periodMultiplier) {
        this.periodMultiplier = periodMultiplier;
    }

    /**
     * Boxes the int key, so two frames with the same id give equal keys.
     */
    @Override
    @Transient
    public Object getPK() {
        return timeFrameId;
    }

    @Override
    public String toString() {
        return String.format("TimeFrame{timeFrameId=%d, presentationId=%d, startDate=%s, stopDate=%s, periodType=%d, periodMultiplier=%d}",
                timeFrameId, presentationId, startDate, stopDate, periodType, periodMultiplier);
    }

    /**
     * Constant, whether or not the dates are set.
     */
    @Transient
    public int getObjectSize() {
        return 64;
    }
}
