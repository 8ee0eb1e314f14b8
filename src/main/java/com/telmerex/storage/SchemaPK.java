/*
 * The composite key class for Schema, named by its @IdClass, made of publication id and schema id
 * with columns matching the entity's @Id getters. equals and hashCode both use the two ints, so
 * keys with the same pair are interchangeable in maps and sets.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

@Embeddable
public class SchemaPK implements Serializable {
    private static final long serialVersionUID = 3413518959328379658L;
    private int publicationId;
    private int schemaId;

    public SchemaPK() {
    }

    public SchemaPK(int publicationId, int schemaId) {
        this.publicationId = publicationId;
        this.schemaId = schemaId;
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
    @Column(name = "SCHEMA_ID")
    public int getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(int schemaId) {
        this.schemaId = schemaId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + publicationId;
        // For publication 1 and schema 2: 31 * 1 + 1 = 32, then 32 * 31 + 2 = 994. The two ids are
        // not symmetric, so swapping them gives a different hash.
        result = prime * result + schemaId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class matching keeps subclass instances from ever equalling a SchemaPK.
        if (getClass() != obj.getClass())
            return false;
        SchemaPK other = (SchemaPK) obj;
        if (publicationId != other.publicationId)
            return false;
        if (schemaId != other.schemaId)
            return false;
        return true;
    }
}
