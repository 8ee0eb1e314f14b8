/*
 * Composite key for a component link click row, made of four int ids: time frame, user, component
 * and referring page. Each getter carries @Id and @Column to map one part to its column. equals
 * and hashCode both use exactly those four fields, so keys built from the same numbers match in
 * maps, sets and entity lookups.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

/**
 * Component link clicks primary key
 */
@Embeddable
public class ComponentLinkClickPK implements Serializable {
    /**
     * Fixed serial version, so serialized keys stay compatible as long as the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = -3084443332538607438L;

    private int timeFrameId;
    private int userId;
    private int componentId;
    private int referringPageId;

    /**
     * No-argument constructor for the persistence provider, which then fills the fields through
     * the setters.
     */
    public ComponentLinkClickPK() {
    }

    public ComponentLinkClickPK(int timeFrameId, int userId, int componentId, int referringPageId) {
        this.timeFrameId = timeFrameId;
        this.userId = userId;
        this.componentId = componentId;
        this.referringPageId = referringPageId;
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
     * getReferringPageId
     *
     * @return Referring Page Id
     */
    @Id
    @Column(name = "REFERRING_PAGE_ID")
    public int getReferringPageId() {
        return this.referringPageId;
    }

    public void setReferringPageId(int referringPageId) {
        this.referringPageId = referringPageId;
    }

    /**
     * Combines component, referring page, time frame and user with the multiply-by-31 scheme. With
     * every id equal to 1 the steps are 32, 993, 30784 and 954305. Products beyond int range wrap
     * around, which only changes the hash value.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + componentId;
        result = prime * result + referringPageId;
        result = prime * result + timeFrameId;
        result = prime * result + userId;
        return result;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals this class. The
     * four id checks cover the same fields as hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ComponentLinkClickPK other = (ComponentLinkClickPK) obj;
        if (componentId != other.componentId) {
            return false;
        }
        if (referringPageId != other.referringPageId) {
            return false;
        }
        if (timeFrameId != other.timeFrameId) {
            return false;
        }
        if (userId != other.userId) {
            return false;
        }
        return true;
    }
}
