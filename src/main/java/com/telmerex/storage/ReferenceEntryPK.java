/*
 * The composite key class for ReferenceEntry, named by that entity's @IdClass. Its three
 * properties and column names match the entity's @Id getters, so the provider can move values
 * between the two types. It is Serializable with a fixed serialVersionUID. equals and hashCode
 * cover all three fields and accept nulls, so key instances work as map or set members.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

@Embeddable
public class ReferenceEntryPK implements Serializable {

    /**
     * A fixed value keeps serialized keys readable for as long as this number and the field layout
     * stay unchanged.
     */
    private static final long serialVersionUID = 8748291285213566872L;
    private int publicationId;
    private String referencedURI;
    private String referencingURI;

    public ReferenceEntryPK() {
    }

    /**
     * in is the referenced URI and out is the referencing URI; ReferenceEntry.getPK passes its
     * fields in that order.
     */
    public ReferenceEntryPK(int pubId, String in, String out) {
        publicationId = pubId;
        referencedURI = in;
        referencingURI = out;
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
    @Column(name = "REFERENCED_URI")
    public String getReferencedURI() {
        return referencedURI;
    }

    public void setReferencedURI(String referencedURI) {
        this.referencedURI = referencedURI;
    }

    @Id
    @Column(name = "REFERENCING_URI")
    public String getReferencingURI() {
        return referencingURI;
    }

    public void setReferencingURI(String referencingURI) {
        this.referencingURI = referencingURI;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = 31 * result + fieldHash, with a null string counting
        // as 0. For publication id 2 and both URIs null: 31 * 1 + 2 = 33, then 33 * 31 = 1023,
        // then 1023 * 31 = 31713.
        final int prime = 31;
        int result = 1;
        result = prime * result + publicationId;
        result = prime * result + ((referencedURI == null) ? 0 : referencedURI.hashCode());
        result = prime * result + ((referencingURI == null) ? 0 : referencingURI.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class matching means a subclass instance never equals a ReferenceEntryPK, unlike
        // ReferenceEntry.equals, which uses instanceof.
        if (getClass() != obj.getClass())
            return false;
        ReferenceEntryPK other = (ReferenceEntryPK) obj;
        if (publicationId != other.publicationId)
            return false;
        // A null URI equals only another null, which matches the 0 that hashCode uses for null.
        if (referencedURI == null) {
            if (other.referencedURI != null)
                return false;
        } else if (!referencedURI.equals(other.referencedURI))
            return false;
        if (referencingURI == null) {
            if (other.referencingURI != null)
                return false;
        } else if (!referencingURI.equals(other.referencingURI))
            return false;
        return true;
    }
}
