/*
 * A persistence entity for the PAGE_VISITS table. Each row holds a long visit value for one time
 * frame, user and page. Those three ints together form the composite primary key, declared through
 * PageVisitPK. getPK assembles that key from the current field values.
 */
package com.telmerex.storage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * PageVisit is entity class for table PAGE_VISITS
 *
 */
@Entity
@Table(name = "PAGE_VISITS")
@IdClass(PageVisitPK.class)
public class PageVisit extends BaseEntity {
    private int timeFrameId;
    private int userId;
    private int pageId;

    /**
     * Not part of the key, so two rows for the same time frame, user and page must share one
     * value.
     */
    private long visitValue;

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

    @Column(name = "VISIT_VALUE")
    public long getVisitValue() {
        return visitValue;
    }

    public void setVisitValue(long visitValue) {
        this.visitValue = visitValue;
    }

    @Transient
    @Override
    public Object getPK() {
        // A new key object is built on every call, with its arguments in time frame, user, page
        // order.
        return new PageVisitPK(this.timeFrameId, this.userId, this.pageId);
    }

    @Override
    public String toString() {
        return String.format("PageVisit{timeFrameId=%d, userId=%d, pageId=%d, visitValue=%d}",
                timeFrameId, userId, pageId, visitValue);
    }

	@Transient
	public int getObjectSize() {
		// A fixed estimate that does not change with the field values.
		return 28;
	}
}
