/*
 * A taxonomy node stored in TaxonomyItem's mapping under the discriminator value "Keyword", adding
 * columns for facet name, description and an identification flag. The two-argument constructor
 * sets the publication and taxonomy through the parent's setters.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
@DiscriminatorValue("Keyword")
public class Keyword extends TaxonomyItem {

  private String name;
  private String description;
  private boolean isUsedForIdentification;

  public Keyword() {
    super();
  }

  public Keyword(int publicationId, int taxonomyId) {
    super.setPublicationId(publicationId);
    super.setTaxonomyId(taxonomyId);
  }

  @Column(name = "FACET_NAME")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Column(name = "FACET_DESCRIPTION")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Because the getter is named isUsedForIdentification, the JPA property is
   * usedForIdentification, which pairs with setUsedForIdentification.
   */
  @Column(name = "FACET_ISUSEDFORIDENTIFICATION")
  public boolean isUsedForIdentification() {
    return isUsedForIdentification;
  }

  public void setUsedForIdentification(boolean isUsedForIdentification) {
    this.isUsedForIdentification = isUsedForIdentification;
  }

  @Override
  @Transient
  public int getObjectSize() {
    // The 4 + 4 is a fixed estimate for this class's own non-string fields. It is added to both
    // string sizes and to the parent's own estimate.
    return 4 + 4 + ObjectSize.sizeofString(name) + ObjectSize.sizeofString(description) + super.getObjectSize();
  }


  @Override
  public String toString() {
    // Prints the key and tree fields through the inherited getters, including the keyword
    // relations and related items collections.
    return String.format("Keyword [description=%s, name=%s, getDepth()=%s, getId()=%s, getInternalId()=%s, "
        + "getItemType()=%s, getKey()=%s, getKeywordRelations()=%s, getLeft()=%s, getPK()=%s, getParent()=%s, "
        + "getPublicationId()=%s, getRelatedItems()=%s, getRight()=%s, getTaxonomyId()=%s, isAbstract()=%s, "
        + "isHasChildren()=%s, isNavigable()=%s]", description, name, getDepth(), getId(), getInternalId(),
        getItemType(), getKey(), getKeywordRelations(), getLeft(), getPK(), getParent(), getPublicationId(),
        getRelatedItems(), getRight(), getTaxonomyId(), isAbstract(), isHasChildren(), isNavigable());
  }

}
