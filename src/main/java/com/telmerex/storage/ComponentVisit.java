/*
 * JPA entity for one row of COMPONENT_VISITS: a double visit value recorded per time frame, user
 * and component. Those three ids form the ComponentVisitPK key. It has only the implicit
 * no-argument constructor, so callers fill it through the setters.
 */
package com.telmerex.storage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Component visits
 */
@Entity
@Table(name = "COMPONENT_VISITS")
@IdClass(ComponentVisitPK.class)
public class ComponentVisit extends BaseEntity {
    private int timeFrameId;
    private int userId;
    private int componentId;
    /**
     * Stored in VISIT_VALUE and not part of the key, so it is the only field that can change for
     * an existing row.
     */
    private double visitValue;

    /**
     * Creates a fresh key from the three ids on every call.
     */
    @Override
    @Transient
    public Object getPK() {
        return new ComponentVisitPK(timeFrameId, userId, componentId);
    }

    /**
     * getTimeFrameId
     *
     * @return Time Frame Id
     */
    @Id
    @Column(name = "TIMEFRAME_ID")
    public int getTimeFrameId() {
        return this.timeFrameId;
    }

    public void setTimeFrameId(int timeFrameId) {
        this.timeFrameId = timeFrameId;
    }

    /**
     * getUserId
     *
     * @return User Id
     */
    @Id
    @Column(name = "USER_ID")
    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * getComponentId
     *
     * @return Component Id
     */
    @Id
    @Column(name = "COMPONENT_ID")
    public int getComponentId() {
        return this.componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    /**
     * getVisitValue
     *
     * @return Visit Value
     */

    @Column(name = "VISIT_VALUE")
    public double getVisitValue() {
        return this.visitValue;
    }

    public void setVisitValue(double visitValue) {
        this.visitValue = visitValue;
    }

    /**
     * The visit value is formatted with %s rather than %d because it is a double.
     */
    @Override
    public String toString() {
        return String.format("ComponentVisit{timeFrameId=%d, userId=%d, componentId=%d, visitValue=%s}",
                timeFrameId, userId, componentId, visitValue);
    }

    /**
     * Fixed estimate of 28 bytes, whatever the field values are.
     */
    @Transient
    public int getObjectSize() {
        return 7 * 4;
    }
}
