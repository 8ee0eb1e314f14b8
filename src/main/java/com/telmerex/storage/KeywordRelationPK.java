/*
 * Composite key linking a taxonomy node to a related keyword, embedded in entities and compared by
 * value. The getters map columns NODE and RELATED_KEYWORD_ID with @Column only, without @Id
 * markers. equals and hashCode both use the two ints in the same order, so each node and keyword
 * pair matches one key.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of a keyword relation: the taxonomy node (NODE_ID of TAXFACETS) and the related keyword id.
 */
@Embeddable
public class KeywordRelationPK implements Serializable {
    private static final long serialVersionUID = 1L;
    private int node;
    private int relatedKeywordId;

    public KeywordRelationPK() {
    }

    public KeywordRelationPK(int node, int relatedKeywordId) {
        this.node = node;
        this.relatedKeywordId = relatedKeywordId;
    }

    @Column(name = "NODE")
    public int getNode() {
        return node;
    }

    public void setNode(int node) {
        this.node = node;
    }

    @Column(name = "RELATED_KEYWORD_ID")
    public int getRelatedKeywordId() {
        return relatedKeywordId;
    }

    public void setRelatedKeywordId(int relatedKeywordId) {
        this.relatedKeywordId = relatedKeywordId;
    }

    /**
     * Key (10, 20) gives 31+10=41, then 31*41+20=1291; swapping the two ids gives a different
     * hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + node;
        result = prime * result + relatedKeywordId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Only an instance of exactly this class can be equal, and then only when both ints match.
        if (getClass() != obj.getClass())
            return false;
        KeywordRelationPK other = (KeywordRelationPK) obj;
        if (node != other.node)
            return false;
        if (relatedKeywordId != other.relatedKeywordId)
            return false;
        return true;
    }
}
