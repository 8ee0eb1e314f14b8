/*
 * Composite key of publication and page id, embedded in page content entities and compared by
 * value. Both getters carry @Id with columns PUBLICATION_ID and PAGE_ID. equals and hashCode use
 * the two ints in one order, so keys built from equal numbers are interchangeable.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

/**
 * Key of page content: publication and page id.
 */
@Embeddable
public class PageContentPK implements Serializable {
    private static final long serialVersionUID = 1L;
    private int publicationId;
    private int pageId;

    public PageContentPK() {
    }

    public PageContentPK(int publicationId, int pageId) {
        this.publicationId = publicationId;
        this.pageId = pageId;
    }

    @Id
    @Column(name = "PUBLICATION_ID")
    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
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
     * Key (4, 9) gives 31+4=35, then 31*35+9=1094. Ints wrap on overflow, and the hash still
     * agrees with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + publicationId;
        result = prime * result + pageId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Another key class with the same two numbers, such as an item key, is never equal,
        // because the classes must match exactly.
        if (getClass() != obj.getClass())
            return false;
        PageContentPK other = (PageContentPK) obj;
        if (publicationId != other.publicationId)
            return false;
        if (pageId != other.pageId)
            return false;
        return true;
    }
}
