/*
 * Identifies a binary by its TCMURI, variant id and structure group id, bound to XML attributes by
 * field, and serves as the map key in BinaryMetaData. equals and hashCode use those three fields
 * and ignore the name.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.StringUtils;
import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class BinaryKey extends MetaKey {

    //region Private Fields
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI uri;

    @XmlAttribute(name = "Name")
    private String name;

    @XmlAttribute(name = "VariantId")
    private String variantId = "";

    @XmlAttribute(name = "StructureGroup")
    private String structureGroupId = "";
    //endregion

    //region Constructor
    public BinaryKey() {
    }

    /**
     * This constructor normalizes both strings with StringUtils.normalizeString, while the setters
     * and JAXB store the values as given.
     */
    public BinaryKey(TCMURI uri, String variantId, String structureGroupId) {
        this.uri = uri;
        this.variantId = StringUtils.normalizeString(variantId);
        this.structureGroupId = StringUtils.normalizeString(structureGroupId);
    }
    //endregion

    //region Public Methods
    public TCMURI getId() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getStructureGroupId() {
        return structureGroupId;
    }

    @Override
    public String toString() {
        return "[BinaryKey id='" + uri.toString() + "' variantId='" + variantId + "' structuregroupId='" + structureGroupId + "']";
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BinaryKey)) return false;

        final BinaryKey binaryKey = (BinaryKey) o;

        // uri must be non-null on this key; the variant and structure group checks treat two nulls
        // as equal and a null against a value as unequal.
        if (!uri.equals(binaryKey.uri)) return false;
        if (variantId != null && !variantId.equals(binaryKey.variantId)) return false;
        if (variantId == null && binaryKey.variantId != null) return false;
        if (structureGroupId != null && !structureGroupId.equals(binaryKey.structureGroupId)) return false;
        if (structureGroupId == null && binaryKey.structureGroupId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the multiplier 29, null strings counting
        // as 0, so equal keys get equal hashes.
        int result = uri.hashCode();
        result = 29 * result + (variantId != null ? variantId.hashCode() : 0);
        result = 29 * result + (structureGroupId != null ? structureGroupId.hashCode() : 0);
        return result;
    }
    //endregion

    //region Setters
    public void setUri(final TCMURI uri) {
        this.uri = uri;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Changing an identity field while the key is in a HashMap leaves it under its old hash, so
     * lookups by the new values miss it.
     */
    public void setVariantId(final String variantId) {
        this.variantId = variantId;
    }

    public void setStructureGroupId(final String structureGroupId) {
        this.structureGroupId = structureGroupId;
    }
    //endregion
}
