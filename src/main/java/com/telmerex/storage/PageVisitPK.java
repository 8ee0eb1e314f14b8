/*
 * Composite key of time frame, user and page id for page visits, embedded in entities and compared
 * by value. Each getter carries @Id and its column. equals and hashCode both use all three ints,
 * so equal keys always hash alike and address one visit row.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

/**
 * Key of a page visit: time frame, user and page id.
 */
@Embeddable
public class PageVisitPK implements Serializable {
    private static final long serialVersionUID = 1L;
    private int timeFrameId;
    private int userId;
    private int pageId;

    public PageVisitPK() {
    }

    public PageVisitPK(int timeFrameId, int userId, int pageId) {
        this.timeFrameId = timeFrameId;
        this.userId = userId;
        this.pageId = pageId;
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
    @Column(name = "PAGE_ID")
    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    /**
     * Key (2, 3, 4) gives 31+2=33, 31*33+3=1026, then 31*1026+4=31810. The same numbers in another
     * order give a different hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + timeFrameId;
        result = prime * result + userId;
        result = prime * result + pageId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // A ComponentVisitPK with the same three numbers hashes alike but is never equal here,
        // because the classes differ.
        if (getClass() != obj.getClass())
            return false;
        PageVisitPK other = (PageVisitPK) obj;
        if (timeFrameId != other.timeFrameId)
            return false;
        if (userId != other.userId)
            return false;
        if (pageId != other.pageId)
            return false;
        return true;
    }
}
