/*
 * A persistence entity for ITEM_CATEGORIES_AND_KEYWORDS. Each row links one item, identified by
 * publication id and item reference id, to a keyword and its category. The relation id is the
 * primary key and is drawn from the SEQ_ITC_KEY sequence. relatedItem maps the same two item
 * columns as a lazy many-to-one to ItemMeta, but read-only, so the scalar itemId and publicationId
 * properties are what get written. PageMeta builds instances of this class for structure groups.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * RelatedKeyword is entity class for table ITEM_CATEGORIES_AND_KEYWORDS
 * 
 */
@Entity
@Table(name = "ITEM_CATEGORIES_AND_KEYWORDS")
public class RelatedKeyword extends BaseEntity {

	private int		relationId;		//the 'id' of the relation record in db and not of the item a relation relates to
	private int		keywordId;		//the 'id' of the keyword, i.e the last part of the keyword URI
	private int		taxonomyId;		//also the last part of the keyword URI
	private String	categoryName;
	private String	keywordName;
	private int		publicationId;	//also the publicationId for the item this relation relates to
	private int		itemId;

	/**
	 * PageMeta fills this from the parsed URI's item type. It is the one mapped field that
	 * toString leaves out.
	 */
	private int		taxFacetType;

	/**
	 * Shares ITEM_REFERENCE_ID and PUBLICATION_ID with itemId and publicationId; see the mapping
	 * on getRelatedItem.
	 */
	private ItemMeta	relatedItem;

	@Override
	@Transient
	public Object getPK() {
		// Autoboxed relationId, which stays 0, the int default, until the provider assigns it from
		// the sequence on insert.
		return relationId;
	}

	@Id
	@Column(name = "RELATION_ID")
	@SequenceGenerator(name="SEQ_ITC_KEY", sequenceName="SEQ_ITC_KEY")
    @GeneratedValue(generator="SEQ_ITC_KEY")
	public int getRelationId() {
		return relationId;
	}

	public void setRelationId(int relationId) {
		this.relationId = relationId;
	}

	@Column(name = "KEYWORD_ID")
	public int getKeywordId() {
		return keywordId;
	}

	public void setKeywordId(int keywordId) {
		this.keywordId = keywordId;
	}

	@Column(name = "TAXONOMY_ID")
	public int getTaxonomyId() {
		return taxonomyId;
	}

	public void setTaxonomyId(int taxonomyId) {
		this.taxonomyId = taxonomyId;
	}

	@Column(name = "CATEGORY")
	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	@Column(name = "KEYWORD")
	public String getKeywordName() {
		return keywordName;
	}

	public void setKeywordName(String keywordName) {
		this.keywordName = keywordName;
	}

	@Column(name = "PUBLICATION_ID")
	public int getPublicationId() {
		return publicationId;
	}

	public void setPublicationId(int publicationId) {
		this.publicationId = publicationId;
	}

	@Column(name = "ITEM_REFERENCE_ID")
	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	@Column(name = "TAXFACET_TYPE")
	public int getTaxFacetType() {
		return taxFacetType;
	}

	public void setTaxFacetType(int taxFacetType) {
		this.taxFacetType = taxFacetType;
	}

	/**
	 * With insertable and updatable false, setting relatedItem changes no stored column; to point
	 * the row at another item, set itemId and publicationId. LAZY tells the provider not to load
	 * the ItemMeta until it is accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({@JoinColumn(name = "ITEM_REFERENCE_ID", referencedColumnName = "ITEM_REFERENCE_ID", insertable = false, updatable = false),
			@JoinColumn(name = "PUBLICATION_ID", referencedColumnName = "PUBLICATION_ID", insertable = false, updatable = false)})
	public ItemMeta getRelatedItem() {
		return relatedItem;
	}

	public void setRelatedItem(ItemMeta relatedItem) {
		this.relatedItem = relatedItem;
	}

	@Override
	public String toString() {
		// Printing includes relatedItem, so this calls ItemMeta's toString on whatever object the
		// field holds.
		return String.format(
				"RelatedKeyword{relationId=%d, keywordId=%d, taxonomyId=%d, categoryName='%s', keywordName='%s', publicationId=%d, itemId=%d, relatedItem=%s}",
				relationId, keywordId, taxonomyId, categoryName, keywordName, publicationId, itemId, relatedItem);
	}

	@Transient
	public int getObjectSize() {
		// 2 * 4 + 5 * 4 gives a fixed 28, plus ObjectSize's figure for the category and keyword
		// strings.
		return 2 * 4 + ObjectSize.sizeofString(categoryName) + ObjectSize.sizeofString(keywordName) + 5 * 4;
	}
}
