/*
 * Maps one stored binary to a row of the BINARY_CONTENT table, keyed by publication id, binary id
 * and variant id through BinaryContentPK. The bytes are kept as a LOB with a custom Hibernate
 * type. Both constructors and Hibernate's own writes go through setContent, which turns null or
 * empty input into a one-byte array. This keeps content non-null for equals, hashCode and
 * getObjectSize. Equality takes in the three key fields and the content bytes.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;
import com.telmerex.util.StringUtils;

import java.util.Arrays;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Type;

/**
 * Represents a piece of binary content. There are two elements that produce the unique identification of the binary content:
 * <ul>
 * <li>the composite key made of publication id and the binary Id</li>
 * <li>the variant id for the binary content</li>
 * </ul>
 * 
 * getObjectSize gives an estimate of the memory used by this entity.
 */
@Entity
@Table(name = "BINARY_CONTENT")
@IdClass(BinaryContentPK.class)
public class BinaryContent extends BaseEntity
{

    private int publicationId;

    private int binaryId;

    private String variantId;

    private byte[] content;

    public BinaryContent()
    {
        // Calling setContent here, not leaving the field alone, makes a new empty entity start
        // with a one-byte array instead of null.
        setContent(null);
    }

    public BinaryContent(int publicationId, int binaryId, String variantId, byte[] content)
    {
        this.publicationId = publicationId;
        this.binaryId = binaryId;
        this.variantId = variantId;
        setContent(content);
    }

    @Transient
    @Override()
    public Object getPK()
    {
        // A new key object is built on each call, and hashCode depends on its hash.
        return new BinaryContentPK(publicationId, binaryId, variantId);
    }

    @Id
    @Column(name = "PUBLICATION_ID")
    public int getPublicationId()
    {
        return publicationId;
    }

    public void setPublicationId(int publicationId)
    {
        this.publicationId = publicationId;
    }

    @Id
    @Column(name = "BINARY_ID")
    public int getBinaryId()
    {
        return binaryId;
    }

    public void setBinaryId(int binaryId)
    {
        this.binaryId = binaryId;
    }

    @Id
    @Column(name = "VARIANT_ID")
    public String getVariantId()
    {
        return variantId;
    }

    public void setVariantId(String variantId)
    {
        this.variantId = variantId;
    }

    @Column(name = "CONTENT")
    @Lob
    @Type(type = "com.telmerex.storage.hibernatetype.NotLoggablePrimitiveByteArrayBlobType")
    public byte[] getContent()
    {
        return content;
    }

    public void setContent(byte[] content)
    {
        // Null and zero-length input both become one zero byte. So getContent then returns length
        // 1, and an entity given null equals one given an empty array.
        if (content == null || content.length == 0)
        {
            this.content = new byte[1];
        }
        else
        {
            this.content = content;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean value = false;
        if (obj instanceof BinaryContent)
        {
            BinaryContent otherBC = (BinaryContent) obj;
            if (this.publicationId == otherBC.publicationId && this.binaryId == otherBC.binaryId
                    && StringUtils.stringEquals(this.variantId, otherBC.variantId))
            {
                // The byte comparison runs only after all three key fields match, so the costly
                // array check is skipped for different keys.
                value = Arrays.equals(this.content, otherBC.content);
            }
        }
        return value;
    }

    @Override
    public int hashCode()
    {
        // The same fields as equals, so equal contents hash alike.
        return getPK().hashCode() * 31 + Arrays.hashCode(content);
    }

    @Override
    public String toString()
    {
        return String.format("BinaryContent{publicationId=%d, binaryId=%d, variantId='%s', content=(not printed)}", publicationId, binaryId, variantId);
    }

    @Transient
    @Override
    public int getObjectSize()
    {
        // The estimate is the byte count plus 16 plus the variant id string, so 100 bytes of
        // content give 116 plus the string size.
        return this.content.length * 1 + 8 + 8 + ObjectSize.sizeofString(variantId);
    }
}
