/*
 * Composite key of time frame, user and component id for component visits, embedded in entities
 * and compared by value. Each getter carries @Id and its column. equals and hashCode both use all
 * three ints, so one visit row per time frame, user and component is addressed by equal keys.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

/**
 * Key of a component visit: time frame, user and component id.
 */
@Embeddable
public class ComponentVisitPK implements Serializable {
    private static final long serialVersionUID = 1L;
    private int timeFrameId;
    private int userId;
    private int componentId;

    public ComponentVisitPK() {
    }

    public ComponentVisitPK(int timeFrameId, int userId, int componentId) {
        this.timeFrameId = timeFrameId;
        this.userId = userId;
        this.componentId = componentId;
    }

    @Id
    @Column(name = "TIMEFRAME_ID")
    public int getTimeFrameId() {
        return timeFrameId;
    }

    public void setTimeFrameId(int timeFrameId) {
        this.timeFrameId = timeFrameId;
    }

    @Id
    @Column(name = "USER_ID")
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Id
    @Column(name = "COMPONENT_ID")
    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    /**
     * Key (5, 6, 7) gives 31+5=36, 31*36+6=1122, then 31*1122+7=34789. Ints wrap on overflow
     * without breaking agreement with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + timeFrameId;
        result = prime * result + userId;
        result = prime * result + componentId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Another key class holding the same three numbers hashes alike but is never equal,
        // because the classes must match exactly.
        if (getClass() != obj.getClass())
            return false;
        ComponentVisitPK other = (ComponentVisitPK) obj;
        if (timeFrameId != other.timeFrameId)
            return false;
        if (userId != other.userId)
            return false;
        if (componentId != other.componentId)
            return false;
        return true;
    }
}
