/*
 * A TaxonomyItem subtype whose rows carry the discriminator value "StructureGroup", which tells
 * the provider to load them as this class. The title and directory are stored in the inherited
 * table's FACET_NAME and FACET_DESCRIPTION columns. The two-argument constructor sets identity
 * through the superclass setters. The size estimate and toString both build on the inherited
 * state.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Transient;

/**
 * StructureGroup is a taxonomy item entity for structure groups.
 */
@Entity
@DiscriminatorValue("StructureGroup")
public class StructureGroup extends TaxonomyItem {

	private String title;

	private String directory;

	public StructureGroup() {
		super();
	}

	/**
	 * The id argument becomes the taxonomy id; publication id and taxonomy id are both stored
	 * through the superclass setters.
	 */
	public StructureGroup(int publicationId, int id) {
		super();
		super.setPublicationId(publicationId);
		super.setTaxonomyId(id);
	}

	@Column(name = "FACET_DESCRIPTION")
	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	@Column(name = "FACET_NAME")
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	@Transient
	public int getObjectSize() {
		// 2 * 4, plus ObjectSize's figure for the directory and title strings, plus the
		// TaxonomyItem estimate.
		return 2 * 4 + ObjectSize.sizeofString(directory) + ObjectSize.sizeofString(title) + super.getObjectSize();
	}

	@Override
	public String toString() {
		// The itemSelector slot prints the constant text "StructureGroup" rather than a value read
		// from the object; every other slot comes from a getter.
		return String
				.format("StructureGroup [depth=%s, id=%s, internalId=%s, itemSelector=%s, itemType=%s, keywordRelations=%s, left=%s, parent=%s, publicationId=%s, relatedItems=%s, right=%s, taxonomyId=%s, hasChildren=%s, title=%s, directory=%s]",
						getDepth(), getId(), getInternalId(), "StructureGroup", getItemType(), getKeywordRelations(),
						getLeft(), getParent(), getPublicationId(), getRelatedItems(), getRight(), getTaxonomyId(), isHasChildren(), getTitle(),
						getDirectory());
	}
}
