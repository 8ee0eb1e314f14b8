/*
 * Composite key of a publication id and an XSLT id, embedded into an owning entity's identity. It
 * is Serializable, and its equals and hashCode are based only on the two ints, so the provider can
 * compare and cache keys by value.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * XSLT PK which consists of two IDs.
 */

@Embeddable
public class XSLTContentPK implements Serializable {

    private static final long serialVersionUID = 2992080438832756709L;

    private int publicationId;
    private int xsltId;

    public XSLTContentPK(){
        //default constructor required by JPA provider
    }

    public XSLTContentPK(int publicationId, int xsltId) {
        this.publicationId = publicationId;
        this.xsltId = xsltId;
    }

    @Column(name = "PUBLICATION_ID")
    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    @Column(name = "XSLT_ID")
    public int getXsltId() {
        return xsltId;
    }

    public void setXsltId(int xsltId) {
        this.xsltId = xsltId;
    }

    /**
     * Combines both ids with 31. Example: publicationId 2 and xsltId 5 give 31 * (31 + 2) + 5 =
     * 1028; large ids wrap on overflow, which still yields a usable hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + publicationId;
        result = prime * result + xsltId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so an instance never equals a subclass instance and
        // equals stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        XSLTContentPK other = (XSLTContentPK) obj;
        if (publicationId != other.publicationId)
            return false;
        if (xsltId != other.xsltId)
            return false;
        return true;
    }
}
