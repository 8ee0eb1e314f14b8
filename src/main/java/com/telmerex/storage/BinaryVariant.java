package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Represents the information about a binary variant.
 * 
 * getObjectSize gives an estimate of the memory used by this entity.
 */
@Entity
@Table(name = "BINARYVARIANTS")
public class BinaryVariant extends BaseEntity
{

    /**
     * Read-only link: its join columns are neither insertable nor updatable, so BINARY_ID and
     * PUBLICATION_ID are written through binaryVariantId only.
     */
    private BinaryMeta binaryMeta;

    /**
     * Embedded composite key. The publication, binary and variant id getters read through it.
     */
    private BinaryVariantPK binaryVariantId;

    private String description;
    
    private String path;
    
    private String url;

    private boolean isComponent;

    private String structureGroupId;
    
    private String binaryType;

    public BinaryVariant()
    {
    }

    /**
     * Gets the binary meta associated with this variant
     * 
     * @return BinaryMeta
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumns({
            // BINARY_ID here points to ITEM_REFERENCE_ID of the binary table, paired with
            // PUBLICATION_ID.
            @JoinColumn(name = "BINARY_ID", referencedColumnName = "ITEM_REFERENCE_ID", insertable = false, updatable = false),
            @JoinColumn(name = "PUBLICATION_ID", referencedColumnName = "PUBLICATION_ID", insertable = false, updatable = false) })
    public BinaryMeta getBinaryMeta()
    {
        return binaryMeta;
    }

    /**
     * Set the binary meta asscoiated with the variant
     * 
     * @param binaryMeta
     *            The binary meta for this variant
     */
    public void setBinaryMeta(BinaryMeta binaryMeta)
    {
        this.binaryMeta = binaryMeta;
    }

    /**
     * Gets the composite binary identifier that registers publication id, binary id and variant id
     * 
     * @return BinaryVariantId
     */
    @Id
    public BinaryVariantPK getBinaryVariantId()
    {
        return binaryVariantId;
    }

    /**
     * Sets the binary variant identifier
     * 
     * @param binaryVariantId
     *            The variant identifier
     */
    public void setBinaryVariantId(BinaryVariantPK binaryVariantId)
    {
        this.binaryVariantId = binaryVariantId;
    }

    /**
     * Gets the description of the binary variant
     * 
     * @return String
     */
    @Column(name = "DESCRIPTION")
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the description related to this binary variant
     * 
     * @param description
     *            The description of this binary variant
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Gets the file system path where published binaries are stored
     * 
     * @return String
     */
    @Column(name="PATH")
    public String getPath()
    {
        return path;
    }

    /**
     * Sets the file system path where the binary can be stored
     * 
     * @param path
     *            The file system path of this binary
     */
    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * Gets the URL
     * 
     * @return String
     */
    @Column(name = "URL")
    public String getUrl()
    {
        return url;
    }

    /**
     * Sets the URL of this binary
     * 
     * @param url
     *            The URL to set
     */
    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Indicates that this binary is component multimedia
     * 
     * @return boolean
     */
    @Column(name = "IS_COMPONENT")
    public boolean isComponent()
    {
        return isComponent;
    }

    /**
     * Flag to indicate whether this binary belongs to component multimedia
     * 
     * @param isComponent
     *            True if a component
     */
    public void setComponent(boolean isComponent)
    {
        this.isComponent = isComponent;
    }
    
    /**
     * Maps a TYPE column on this table, separate from BinaryMeta's own type.
     */
    @Column(name = "TYPE")
    public String getBinaryType()
    {
        return binaryType;
    }

    public void setBinaryType(String binaryType)
    {
        this.binaryType = binaryType;
    }

    /**
     * {@inheritDoc}
     */
    @Transient
    @Override()
    public Object getPK()
    {
        // Returns the key object itself, so changing its fields changes this entity's identity.
        return binaryVariantId;
    }

    /**
     * Gets the identifier for the structure group this binary relates to.
     * 
     * @return String
     */
    @Transient
    public String getStructureGroupId()
    {
        // @Transient: the structure group id is never stored, so it is null after loading unless
        // set again.
        return structureGroupId;
    }

    /**
     * Sets the structure group identifier that this binary relates to
     * 
     * @param structureGroupId
     *            The structure identifier
     */
    public void setStructureGroupId(String structureGroupId)
    {
        this.structureGroupId = structureGroupId;
    }

    @Transient
    public int getPublicationId()
    {
        // Throws NullPointerException until binaryVariantId is set, as after the default
        // constructor. The same holds for the two getters below.
        return binaryVariantId.getPublicationId();
    }

    @Transient
    public int getBinaryId()
    {
        return binaryVariantId.getBinaryId();
    }

    @Transient
    public String getVariantId()
    {
        return binaryVariantId.getVariantId();
    } 

    @Override
    public String toString()
    {
        // binaryMeta prints with Object's default toString, since BinaryMeta does not override it,
        // so printing does not walk back into its variants.
        return String.format("BinaryVariant{binaryMeta=%s, binaryVariantId=%s, description='%s', path='%s', url='%s', isComponent=%s, structureGroupId='%s'}", 
                binaryMeta, binaryVariantId, description, path, url, isComponent, structureGroupId);
    }

    @Transient
    @Override
    public int getObjectSize()
    {
        // Four strings plus 8. binaryType and binaryMeta are not counted.
        return ObjectSize.sizeofString(description) + ObjectSize.sizeofString(path) + ObjectSize.sizeofString(url)
                + ObjectSize.sizeofString(structureGroupId) + 8;
    }

}
