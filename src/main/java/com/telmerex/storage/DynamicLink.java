/*
 * JPA entity for one row of DYNAMIC_LINKS, recording a link from a source item to a destination
 * item. Each end is identified by publication id, item id and item type. All six columns carry @Id
 * and together form the DynamicLinkPK key, so a row holds no other data. Instances are built empty
 * and filled through the setters.
 */
package com.telmerex.storage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Dynamic link from a source item to a destination item.
 */
@Entity
@Table(name = "DYNAMIC_LINKS")
@IdClass(DynamicLinkPK.class)
public class DynamicLink extends BaseEntity {
    /**
     * Source ids come first and destination ids second, the same grouping used by the key and by
     * toString.
     */
    private int sourcePublicationId;
    private int sourceItemId;
    private int sourceItemType;
    private int destinationPublicationId;
    private int destinationItemId;
    private int destinationItemType;

    /**
     * Argument order must match the DynamicLinkPK constructor: the source triple, then the
     * destination triple. All six are ints, so a swapped pair would compile and silently build a
     * different key.
     */
    @Override
    @Transient
    public Object getPK() {
        return new DynamicLinkPK(sourcePublicationId, sourceItemId, sourceItemType,
                destinationPublicationId, destinationItemId, destinationItemType);
    }

    /**
     * getSourcePublicationId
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
     */
    @Id
    @Column(name = "SRC_ITEM_TYPE")
    public int getSourceItemType() {
        return sourceItemType;
    }

    public void setSourceItemType(int sourceItemType) {
        this.sourceItemType = sourceItemType;
    }

    /**
     * getDestinationPublicationId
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
     */
    @Id
    @Column(name = "DST_ITEM_TYPE")
    public int getDestinationItemType() {
        return destinationItemType;
    }

    public void setDestinationItemType(int destinationItemType) {
        this.destinationItemType = destinationItemType;
    }

    @Override
    public String toString() {
        return String.format("DynamicLink{sourcePublicationId=%d, sourceItemId=%d, sourceItemType=%d," +
                        " destinationPublicationId=%d, destinationItemId=%d, destinationItemType=%d'}'",
                sourcePublicationId, sourceItemId, sourceItemType, destinationPublicationId,
                destinationItemId, destinationItemType
        );
    }

    /**
     * Fixed estimate of 32 bytes, regardless of the six ids' values.
     */
    @Transient
    public int getObjectSize() {
        return 8 * 4;
    }
}
