package com.telmerex.storage;

import com.telmerex.util.BinaryVariantUtils;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

/**
 * Composite primary key of a binary variant: publication id, binary id and variant id.
 */
@Embeddable
public class BinaryVariantPK implements Serializable
{

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -5909243608496456660L;

    /**
     * The default value to be used for variantId when it is not specified
     */
    public static final String DEFAULT_VARIANT_ID_VALUE = "[#def#]";

    /**
     * The id of the publication that this binary resides in
     */
    private int publicationId;

    /**
     * The binary identifier for this binary. It registers the parent binary for this variant.
     */
    private int binaryId;

    /**
     * The identifier for the variant of this binary
     */
    private String variantId;

    /**
     * Default constructor required by Hibernate.
     */
    public BinaryVariantPK()
    {
    }

    /**
     * @param publicationId
     *            The publication where this binary resides
     * @param binaryId
     *            The binary id of this variant
     * @param variantId
     *            The identifier of the variant
     */
    public BinaryVariantPK(int publicationId, int binaryId, String variantId)
    {
        // Values are stored as given. A null variantId is allowed and is handled by equals and
        // hashCode. The class must stay Serializable with a no-arg constructor to serve as an
        // embedded id.
        this.publicationId = publicationId;
        this.binaryId = binaryId;
        this.variantId = variantId;
    }

    /**
     * Gets the id of the publication to which this data belongs
     * 
     * @return int The publication identifier
     */
    @Column(name = "PUBLICATION_ID")
    public int getPublicationId()
    {
        return publicationId;
    }

    /**
     * Sets the id of the publication to which this data belongs
     * 
     * @param publicationId
     *            The publication to which this data belongs
     */
    public void setPublicationId(int publicationId)
    {
        this.publicationId = publicationId;
    }

    /**
     * Gets the binary identifier
     * 
     * @return int The identifier for the binary
     */
    @Column(name = "BINARY_ID")
    public int getBinaryId()
    {
        return binaryId;
    }

    /**
     * Sets the binary identifier
     * 
     * @param binaryId
     *            The binary identifier
     */
    public void setBinaryId(int binaryId)
    {
        this.binaryId = binaryId;
    }

    /**
     * Gets the variant identifier for this variant
     * 
     * @return String
     */
    @Column(name = "VARIANT_ID")
    public String getVariantId()
    {
        return variantId;
    }

    /**
     * Sets the identifier for the variant
     * 
     * @param variantId
     *            The identifier of the variant
     */
    public void setVariantId(String variantId)
    {
        this.variantId = variantId;
    }

    /**
     * Returns the variant id normalized by {@link BinaryVariantUtils#normalizeVariantId(String)}.
     * 
     * @return The normalized variant id.
     */
    @Transient
    public String getNormalizedVariantId()
    {
        // Normalization is for callers only. equals and hashCode use the raw variantId, so two ids
        // that normalize alike may still differ.
        return BinaryVariantUtils.normalizeVariantId(variantId);
    }

    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal keys always hash alike. E.g. binaryId 5,
        // publicationId 2 and a null variant give ((31 + 5) * 31 + 2) * 31 = 34658.
        final int prime = 31;
        int result = 1;
        result = prime * result + binaryId;
        result = prime * result + publicationId;
        result = prime * result + ((variantId == null) ? 0 : variantId.hashCode());
        return result;
    }

    @Override
    public boolean equals (Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so a subclass instance never equals this one.
        if (getClass() != obj.getClass())
            return false;
        BinaryVariantPK other = (BinaryVariantPK) obj;
        if (binaryId != other.binaryId)
            return false;
        if (publicationId != other.publicationId)
            return false;
        // A null variantId equals only another null.
        if (variantId == null)
        {
            if (other.variantId != null)
                return false;
        }
        else if (!variantId.equals(other.variantId))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return String.format("BinaryVariantPK{publicationId=%d, binaryId=%d, variantId=%s}", publicationId, binaryId, variantId);
    }

}
