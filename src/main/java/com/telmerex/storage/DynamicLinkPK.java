/*
 * Embeddable composite key for a dynamic link, holding the source and destination publication ids,
 * item ids and item types. DynamicLink.getPK builds it through the six-argument constructor.
 * equals and hashCode cover all six fields, so two keys match only when every id and type is
 * equal. Each getter carries @Column naming the column it maps to.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

/**
 * General Dynamic Link Primary Key Information.
 */
@Embeddable
public class DynamicLinkPK implements Serializable {
    /**
     * Fixed serial version, so serialized keys stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = -6888388403118180302L;

    private int sourcePublicationId;
    private int sourceItemId;
    private int sourceItemType;
    private int destinationPublicationId;
    private int destinationItemId;
    private int destinationItemType;

    /**
     * No-argument constructor needed by the persistence provider, which then fills the fields
     * through the setters.
     */
    public DynamicLinkPK() {
    }

    /**
     * Parameters run source publication, item and type, then destination publication, item and
     * type. All are ints, so callers must keep this order.
     */
    public DynamicLinkPK(int sourcePublicationId, int sourceItemId, int sourceItemType, int destinationPublicationId,
                         int destinationItemId, int destinationItemType) {
        this.sourcePublicationId = sourcePublicationId;
        this.sourceItemId = sourceItemId;
        this.sourceItemType = sourceItemType;
        this.destinationPublicationId = destinationPublicationId;
        this.destinationItemId = destinationItemId;
        this.destinationItemType = destinationItemType;
    }

    /**
     * getSourcePublicationId
     *
     * @return Source Publication Id
     */
    @Id
    @Column(name = "SRC_PUB_ID")
    public int getSourcePublicationId() {
        return sourcePublicationId;
    }

    public void setSourcePublicationId(int sourcePublicationId) {
        this.sourcePublicationId = sourcePublicationId;
    }

    /**
     * getSourceItemId
     *
     * @return Source Item Id
     */
    @Id
    @Column(name = "SRC_ITEM_ID")
    public int getSourceItemId() {
        return sourceItemId;
    }

    public void setSourceItemId(int sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    /**
     * getSourceItemType
     *
     * @return Source Item Type
     */
    @Column(name = "SRC_ITEM_TYPE")
    public int getSourceItemType() {
        return sourceItemType;
    }

    public void setSourceItemType(int sourceItemType) {
        this.sourceItemType = sourceItemType;
    }

    /**
     * getDestinationPublicationId
     *
     * @return destination Publication Id
     */
    @Id
    @Column(name = "DST_PUB_ID")
    public int getDestinationPublicationId() {
        return destinationPublicationId;
    }

    public void setDestinationPublicationId(int destinationPublicationId) {
        this.destinationPublicationId = destinationPublicationId;
    }

    /**
     * getDestinationItemId
     *
     * @return Destination Item Id
     */
    @Id
    @Column(name = "DST_ITEM_ID")
    public int getDestinationItemId() {
        return destinationItemId;
    }

    public void setDestinationItemId(int destinationItemId) {
        this.destinationItemId = destinationItemId;
    }

    /**
     * getDestinationItemType
     *
     * @return Destination ItemType
     */
    @Id
    @Column(name = "DST_ITEM_TYPE")
    public int getDestinationItemType() {
        return destinationItemType;
    }

    public void setDestinationItemType(int destinationItemType) {
        this.destinationItemType = destinationItemType;
    }

    /**
     * Folds the fields with the multiply-by-31 scheme in this order: destination item id,
     * destination item type, destination publication, source item id, source item type, source
     * publication. That order differs from the constructor's. With every field equal to 1 the
     * steps are 32, 993, 30784, 954305, 29583456 and 917087137. Larger ids wrap on overflow, which
     * only changes the hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + destinationItemId;
        result = prime * result + destinationItemType;
        result = prime * result + destinationPublicationId;
        result = prime * result + sourceItemId;
        result = prime * result + sourceItemType;
        result = prime * result + sourcePublicationId;
        return result;
    }

    /**
     * Rejects null and any object of another class, including subclasses, via getClass. It then
     * compares the six fields in the same order as hashCode, so equal keys always hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DynamicLinkPK other = (DynamicLinkPK) obj;
        if (destinationItemId != other.destinationItemId)
            return false;
        if (destinationItemType != other.destinationItemType)
            return false;
        if (destinationPublicationId != other.destinationPublicationId)
            return false;
        if (sourceItemId != other.sourceItemId)
            return false;
        if (sourceItemType != other.sourceItemType)
            return false;
        if (sourcePublicationId != other.sourcePublicationId)
            return false;
        return true;
    }
}
