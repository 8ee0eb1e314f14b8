package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Represents the meta of a binary, with its variants and, for multimedia components, the component meta.
 * 
 * getObjectSize gives an estimate of the memory used by this entity.
 */
@Entity
@Table(name = "`BINARY`")
@IdClass(ItemMetaPK.class)
public class BinaryMeta extends BaseEntity
{
    /**
     * With publicationId this forms the ItemMetaPK key. The table name is backtick-quoted so
     * Hibernate quotes it, since BINARY can clash with an SQL keyword.
     */
    private int itemId;

    private int publicationId;

    private String binaryType;

    private ComponentMeta multimediaMeta;

    /**
     * Starts empty so getBinaryVariants is non-null on a new instance.
     */
    private List<BinaryVariant> binaryVariants = new ArrayList<BinaryVariant>();

    public BinaryMeta()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Transient
    @Override()
    public Object getPK()
    {
        // Fresh key on each call, publication first, matching the @IdClass.
        return new ItemMetaPK(publicationId, itemId);
    }

    /**
     * Gets the type of this binary
     * 
     * @return String
     */
    @Column(name = "TYPE")
    public String getBinaryType()
    {
        return binaryType;
    }

    /**
     * Sets the binary type
     * 
     * @param binaryType
     *            The binary type to set
     */
    public void setBinaryType(String binaryType)
    {
        this.binaryType = binaryType;
    }

    /**
     * Gets the item id of the binary.
     * 
     * @return int
     */
    @Id
    public int getItemId()
    {
        return itemId;
    }

    /**
     * Set the item identifier for the binary
     * 
     * @param itemId
     *            The item id of the binary
     */
    public void setItemId(int itemId)
    {
        this.itemId = itemId;
    }

    /**
     * Gets the publicationid to which this item is associated
     * 
     * @return int
     */
    @Id
    public int getPublicationId()
    {
        return publicationId;
    }

    /**
     * Sets the publication for which this binary relates
     * 
     * @param publicationId The id of the binaries publication
     */
    public void setPublicationId(int publicationId)
    {
        this.publicationId = publicationId;
    }

    /**
     * Return binary variants
     * 
     * @return list of variants
     */
    @OneToMany(mappedBy = "binaryMeta")
    public List<BinaryVariant> getBinaryVariants()
    {
        // mappedBy makes BinaryVariant.binaryMeta the owning side, so adding to this list alone
        // persists nothing. The list is returned as is.
        return binaryVariants;
    }

    /**
     * Set the binary variants
     * 
     * @param binaryVariants
     *            The list of variants of the binary
     */
    public void setBinaryVariants(List<BinaryVariant> binaryVariants)
    {
        // Keeps the list itself, so a collection that Hibernate sets stays lazy and tracked.
        this.binaryVariants = binaryVariants;
    }

    /**
     * Gets the component meta of the multimedia component this binary belongs to.
     * 
     * @return the multimedia component meta
     */
    @OneToOne(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumns({
            // Joined on publication id and ITEM_REFERENCE_ID. It is loaded eagerly, but with a
            // separate select rather than a join.
            @JoinColumn(name="PUBLICATION_ID", referencedColumnName = "PUBLICATION_ID"), 
            @JoinColumn(name = "ITEM_REFERENCE_ID", referencedColumnName = "ITEM_REFERENCE_ID")
    })
    public ComponentMeta getMultimediaMeta()
    {
        return multimediaMeta;
    }

    public void setMultimediaMeta(ComponentMeta multimediaMeta)
    {
        this.multimediaMeta = multimediaMeta;
    }

    @Transient
    @Override
    public int getObjectSize()
    {
        // Two ints (2 * 4) plus 16 plus the type string. Variants are not counted.
        int size = 2 * 4 + 16 + ObjectSize.sizeofString(binaryType);
        if (multimediaMeta != null)
        {
            // The component meta adds its own estimate only when present.
            size += multimediaMeta.getObjectSize();
        }
        return size;
    }

}
