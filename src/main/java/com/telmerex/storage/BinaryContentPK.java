/*
 * Composite key made of two int ids and a string variant, embedded in entities and compared by
 * value. The @Id markers and column names sit on the getters. equals and hashCode both use all
 * three fields, so two keys built with the same values address the same row.
 */
package com.telmerex.storage;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

/**
 * Key of binary content: publication id, binary id and variant id.
 */
@Embeddable
public class BinaryContentPK implements Serializable {
    private static final long serialVersionUID = 1L;
    private int publicationId;
    private int binaryId;
    /**
     * May be null; it then hashes as 0 and equals only another null variant.
     */
    private String variantId;

    public BinaryContentPK() {
    }

    public BinaryContentPK(int publicationId, int binaryId, String variantId) {
        this.publicationId = publicationId;
        this.binaryId = binaryId;
        this.variantId = variantId;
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
    @Column(name = "BINARY_ID")
    public int getBinaryId() {
        return binaryId;
    }

    public void setBinaryId(int binaryId) {
        this.binaryId = binaryId;
    }

    @Id
    @Column(name = "VARIANT_ID")
    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    /**
     * Folds the fields in with 31 in a fixed order. Key (1, 7, "a") gives 31+1=32, 31*32+7=999,
     * then 31*999+97=31066. Overflow simply wraps, which keeps the result consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + publicationId;
        result = prime * result + binaryId;
        result = prime * result + ((variantId == null) ? 0 : variantId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact-class check means a subclass instance with equal fields is never equal to this
        // one.
        if (getClass() != obj.getClass())
            return false;
        BinaryContentPK other = (BinaryContentPK) obj;
        if (publicationId != other.publicationId)
            return false;
        if (binaryId != other.binaryId)
            return false;
        // Objects.equals lets two null variants match without a NullPointerException.
        if (!Objects.equals(variantId, other.variantId))
            return false;
        return true;
    }
}
