/*
 * Composite key of publication id and item id, embedded in item entities and compared by value.
 * The getters carry @Id, and the item id maps to column ITEM_REFERENCE_ID. equals and hashCode
 * both use the two ints, so keys with equal numbers find the same row.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

/**
 * Key of an item: publication id and item id.
 */
@Embeddable
public class ItemMetaPK implements Serializable {
    private static final long serialVersionUID = 1L;
    private int publicationId;
    private int itemId;

    public ItemMetaPK() {
    }

    public ItemMetaPK(int publicationId, int itemId) {
        this.publicationId = publicationId;
        this.itemId = itemId;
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
    @Column(name = "ITEM_REFERENCE_ID")
    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Key (2, 5) gives 31+2=33, then 31*33+5=1028; key (5, 2) gives 1263, so the order matters.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + publicationId;
        result = prime * result + itemId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact-class check keeps a subclass, or another key type with the same two ints, from
        // matching.
        if (getClass() != obj.getClass())
            return false;
        ItemMetaPK other = (ItemMetaPK) obj;
        if (publicationId != other.publicationId)
            return false;
        if (itemId != other.itemId)
            return false;
        return true;
    }
}
