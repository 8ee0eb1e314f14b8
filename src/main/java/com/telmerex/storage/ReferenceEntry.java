/*
 * A persistence entity for REFERENCE_ENTRIES that records one URI referencing another within a
 * publication. All three columns together form the primary key, declared through ReferenceEntryPK,
 * and getPK builds that key from the fields. equals and hashCode use the same three values, so
 * equal entries hash alike and can be deduplicated in hash-based collections.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * ReferenceEntry is an entity class for the table REFERENCE_ENTRIES.
 * 
 */
@Entity
@Table(name = "REFERENCE_ENTRIES")
@IdClass(ReferenceEntryPK.class)
public class ReferenceEntry extends BaseEntity {

	private int		publicationId;
	private String	referencedURI;
	private String	referencingURI;

	@Override
	@Transient
	public Object getPK() {
		return new ReferenceEntryPK(this.publicationId, this.referencedURI, this.referencingURI);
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
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The instanceof check lets an instance of a subclass compare equal to this one.
		if (!(obj instanceof ReferenceEntry))
			return false;
		final ReferenceEntry refEntry = (ReferenceEntry) obj;
		// Both URIs on this object must be non-null, since equals is called on them directly; on
		// the other object's side a null simply compares unequal.
		return (this.getPublicationId() == refEntry.getPublicationId() && this.getReferencedURI().equals(refEntry.getReferencedURI()) && this
				.getReferencingURI().equals(refEntry.getReferencingURI()));
	}

	@Override
	public int hashCode() {
		// Hashes the joined text "publicationId_referenced_referencing". For example, 5, "a" and
		// "b" give the hash of "5_a_b", so fields that are equal under equals always produce the
		// same hash.
		StringBuilder hashBuilder = new StringBuilder();
		hashBuilder.append(publicationId).append("_");
		hashBuilder.append(referencedURI).append("_");
		hashBuilder.append(referencingURI);
		return hashBuilder.toString().hashCode();
	}

	@Override
	public String toString() {
		return String.format("ReferenceEntry{publicationId=%d, referencedURI='%s', referencingURI='%s'}", publicationId, referencedURI, referencingURI);
	}

	@Transient
	public int getObjectSize() {
		// 4 bytes for the publication id int, plus ObjectSize's figure for each of the two URI
		// strings.
		return 4 + ObjectSize.sizeofString(referencedURI) + ObjectSize.sizeofString(referencingURI); // 1*int + 2*varchar
	}
}
