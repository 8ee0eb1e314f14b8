/*
 * A KEYWORD_RELATIONS row whose whole identity is the KeywordRelationPK object, with a many-to-one
 * link to the TaxonomyItem matched through the NODE column.
 */
package com.telmerex.storage;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "KEYWORD_RELATIONS")
public class KeywordRelation extends BaseEntity {

  private KeywordRelationPK keywordRelationPK;
  private TaxonomyItem taxonomyItem;

  public KeywordRelation() {
  }

  @Override
  @Transient
  public Object getPK() {
    // Returns the stored key object itself rather than a copy.
    return keywordRelationPK;
  }

  @Id
  public KeywordRelationPK getKeywordRelationPK() {
    return keywordRelationPK;
  }

  public void setKeywordRelationPK(KeywordRelationPK keywordRelationPK) {
    this.keywordRelationPK = keywordRelationPK;
  }

  /**
   * insertable and updatable are false, so Hibernate never writes NODE from this association; the
   * column's value must come from another mapping. The node loads lazily.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "NODE", referencedColumnName = "NODE_ID", insertable = false, updatable = false)
  public TaxonomyItem getTaxonomyItem() {
    return taxonomyItem;
  }

  public void setTaxonomyItem(TaxonomyItem taxonomyItem) {
    this.taxonomyItem = taxonomyItem;
  }

  @Override
  public String toString() {
    return String.format("KeywordRelation{keywordRelationPK='%s'}", keywordRelationPK);
  }

  @Transient
  public int getObjectSize() {
    // The node's size is included only when the reference is set, so an empty reference counts as
    // 16 bytes.
    return 4 + 12 + (taxonomyItem != null ? taxonomyItem.getObjectSize() : 0);
  }
}
