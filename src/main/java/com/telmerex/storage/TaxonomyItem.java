/*
 * Maps one row of the TAXFACETS table to a taxonomy node. The JPA annotations sit on the getters,
 * so the provider reads and writes state through these accessors. Subclass rows share the same
 * table and are told apart by the string in ITEM_SELECTOR. Each node's keyword relations load
 * eagerly, and all persistence operations cascade to them. getRelatedItems and getObjectSize are
 * derived values that are never stored.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * TaxonomyItem object.
 */

@Entity
@Table(name = "TAXFACETS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name ="ITEM_SELECTOR",discriminatorType=DiscriminatorType.STRING)
public class TaxonomyItem extends BaseEntity {

    /**
     * Key drawn from SEQ_TAXFACETS and stored in NODE_ID; getPK returns this value, not id, which
     * holds FACET_ID.
     */
    private int internalId;
    private int id;
    private int publicationId;
    private int taxonomyId;
    private String parent;
    private boolean hasChildren;
    private boolean isAbstract;
    private boolean isNavigable;
    private String key;
    private int depth;
    private int left;
    private int right;
    private int itemType;
    /**
     * -1 marks that no override has been set, so getRelatedItems falls back to totalRelatedItems
     * until setRelatedItems gives another value.
     */
    private int relatedItems = -1;
    private int totalRelatedItems;
    /**
     * Has no getter or setter in this class, so nothing here sets it; only toString and
     * getObjectSize read it.
     */
    private String itemSelector;
    /**
     * Starts empty rather than null so addKeywordRelation works on a freshly constructed node.
     */
    private List<KeywordRelation> keywordRelations = new ArrayList<KeywordRelation>();

    public TaxonomyItem() {
    }

    /**
     * Fills only the publication and taxonomy scope; internalId stays 0 until the sequence assigns
     * it on persist.
     */
    public TaxonomyItem(int publicationId, int taxonomyId) {
        this.publicationId = publicationId;
        this.taxonomyId = taxonomyId;
    }
    @Id
    @Column(name = "NODE_ID")
    @SequenceGenerator(name = "SEQ_TAXFACETS", sequenceName = "SEQ_TAXFACETS")
    @GeneratedValue(generator = "SEQ_TAXFACETS")
    public int getInternalId() {
        return internalId;
    }

    public void setInternalId(int internalId) {
        this.internalId = internalId;
    }

    @Column(name = "FACET_ID")
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    @Column(name = "PUBLICATION_ID")
    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    @Column(name = "TAXONOMY_ID")
    public int getTaxonomyId() {
        return taxonomyId;
    }

    public void setTaxonomyId(int taxonomyId) {
        this.taxonomyId = taxonomyId;
    }

    @Column(name = "FACET_PARENT")
    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    @Column(name = "FACET_HASCHILDREN")
    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    @Column(name = "FACET_ISABSTRACT")
    public boolean isAbstract() {
        return isAbstract;
    }

    public void setAbstract(boolean anAbstract) {
        isAbstract = anAbstract;
    }

    @Column(name = "FACET_ISNAVIGABLE")
    public boolean isNavigable() {
        return isNavigable;
    }

    public void setNavigable(boolean navigable) {
        isNavigable = navigable;
    }

    @Column(name = "FACET_KEY")
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Column(name = "FACET_DEPTH")
    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Column(name = "FACET_LEFT")
    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    @Column(name = "FACET_RIGHT")
    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    @Column(name = "FACET_ITEMTYPE")
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    /**
     * Not persisted. Example: with totalRelatedItems 7 and no setRelatedItems call this returns 7;
     * after setRelatedItems(3) it returns 3, and setRelatedItems(-1) restores the fallback to 7.
     */
    @Transient
    public int getRelatedItems() {
        if (relatedItems == -1) {
            return totalRelatedItems;
        }
        return relatedItems;
    }

    public void setRelatedItems(int relatedItems) {
        this.relatedItems = relatedItems;
    }
    @Column(name = "TOTAL_RELATEDITEMS")
    public int getTotalRelatedItems() {
        return totalRelatedItems;
    }

    public void setTotalRelatedItems(int totalRelatedItems) {
        this.totalRelatedItems = totalRelatedItems;
    }

    /**
     * Inverse side, where KeywordRelation.taxonomyItem owns the foreign key. SUBSELECT loads the
     * relations for every node returned by one query with a single second query, not one query per
     * node.
     */
    @OneToMany(mappedBy="taxonomyItem", cascade = CascadeType.ALL, fetch= FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    public List<KeywordRelation> getKeywordRelations() {
        return keywordRelations;
    }

    public void setKeywordRelations(List<KeywordRelation> keywordRelations) {
        this.keywordRelations = keywordRelations;
    }

    /**
     * Appends to this side only, so the relation's taxonomyItem must also point here for the link
     * to be written. After setKeywordRelations(null) this throws NullPointerException.
     */
    @Transient
    public void addKeywordRelation(KeywordRelation keywordRelation) {
        this.keywordRelations.add(keywordRelation);
    }

    /**
     * Boxes internalId, the generated NODE_ID, as the generic key.
     */
    @Transient
    @Override
    public Object getPK() {
        return internalId;
    }

    /**
     * Adds fixed constants to the sizes of the two strings; key and the relation list are not
     * counted. Example: if sizeofString gives 20 for parent and 10 for itemSelector, the result is
     * 48 + 20 + 3 + 10 = 81.
     */
    @Transient
    public int getObjectSize() {
        return 48 + ObjectSize.sizeofString(parent) + 3 +
                ObjectSize.sizeofString(itemSelector);
    }

    /**
     * Prints the raw relatedItems field, so -1 appears here where getRelatedItems would return the
     * fallback; every keyword relation is formatted too.
     */
    @Override
    public String toString() {
        return String
                .format(
                        "TaxonomyItem [depth=%s, hasChildren=%s, id=%s, internalId=%s, isAbstract=%s, isNavigable=%s, itemSelector=%s, itemType=%s, key=%s, keywordRelations=%s, left=%s, parent=%s, publicationId=%s, relatedItems=%s, totalRelatedItems=%s, right=%s, taxonomyId=%s]",
                        this.depth, this.hasChildren, this.id, this.internalId,
                        this.isAbstract, this.isNavigable, this.itemSelector,
                        this.itemType, this.key, this.keywordRelations,
                        this.left, this.parent, this.publicationId,
                        this.relatedItems, this.totalRelatedItems, this.right,
                        this.taxonomyId);
    }
}
