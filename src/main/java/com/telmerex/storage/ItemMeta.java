/*
 * Maps one row of the ITEMS table to an object keyed by publication id plus item id. Joined-table
 * inheritance lets subtypes such as KeywordMeta add their own table, which is joined on that key.
 * An instance is built either empty, with zero versions and current timestamps, or from an Item
 * and an optional CustomMeta. In the second case the scalar fields are copied first, then the
 * custom metadata and categories are expanded into child CustomMetaValue and RelatedKeyword rows
 * that carry the parent's ids. Both child lists cascade every operation, and getObjectSize adds up
 * a rough byte estimate that includes the custom values.
 */
package com.telmerex.storage;

import com.telmerex.meta.Category;
import com.telmerex.meta.CustomMeta;
import com.telmerex.meta.Item;
import com.telmerex.meta.NameValuePair;
import com.telmerex.util.ObjectSize;
import com.telmerex.util.TCMURI;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@IdClass(ItemMetaPK.class)
@Table(name = "ITEMS")
public class ItemMeta extends BaseEntity {
  private static final Logger log = LoggerFactory.getLogger(ItemMeta.class);

  private int itemId;
  private int publicationId;
  private Integer majorVersion;
  private Integer minorVersion;
  private Integer owningPublication;
  private int itemType;
  private String itemSelector;
  private String title;
  private Date creationDate;
  private Date initialPublishDate;
  private Date lastPublishDate;
  private String trustee;
  private Date modificationDate;
  private List<CustomMetaValue> customMetaValues;
  private List<RelatedKeyword> relatedKeywords;

  /**
   * All four dates start at the moment of construction, each read from its own Calendar instance,
   * so they can differ by a few milliseconds. The lists start empty, so callers can add children
   * straight away.
   */
  public ItemMeta() {
    customMetaValues = new ArrayList<CustomMetaValue>();
    relatedKeywords = new ArrayList<RelatedKeyword>();
    majorVersion = 0;
    minorVersion = 0;
    owningPublication = 0;
    creationDate = Calendar.getInstance().getTime();
    initialPublishDate = Calendar.getInstance().getTime();
    lastPublishDate = Calendar.getInstance().getTime();
    modificationDate = Calendar.getInstance().getTime();
  }

  /**
   * The ids and itemType are assigned before setCustomMeta and setRelatedKeywords run, because
   * both stamp them onto every child row; reordering would give the children zero ids. This
   * constructor does not initialise the lists, so a null customMeta or null categories leaves that
   * list null. Trustee and itemSelector are not copied and stay null.
   */
  public ItemMeta(Item item, CustomMeta customMeta, int itemType) {
    this.itemId = item.getId();
    this.publicationId = item.getPublicationId();
    this.majorVersion = item.getMajorVersion();
    this.minorVersion = item.getMinorVersion();
    this.owningPublication = item.getOwningPublicationId();
    this.title = item.getTitle();
    this.creationDate = item.getCreationDate();
    this.initialPublishDate = item.getInitialPublicationDate();
    this.lastPublishDate = item.getLastPublicationDate();
    this.modificationDate = item.getModificationDate();
    this.itemType = itemType;
    if (customMeta != null) {
      setCustomMeta(customMeta);
    }
    if (item.getCategories() != null) {
      setRelatedKeywords(item.getCategories());
    }
  }

  /**
   * Replaces the whole list and creates one row per value, so a key with three values yields three
   * rows sharing one keyName. customMeta must not be null, and itemId, itemType and publicationId
   * should already be set.
   */
  public void setCustomMeta(CustomMeta customMeta) {
    customMetaValues = new ArrayList<CustomMetaValue>();
    CustomMetaValue metaValue;

    Map<String, NameValuePair> nameValuePairs = customMeta.getNameValues();
    for (Map.Entry<String, NameValuePair> entry : nameValuePairs.entrySet()) {
      NameValuePair valuePair = entry.getValue();
      for (Object obj : valuePair.getMultipleValues()) {
        metaValue = null;
        // DATE values are cast to Date and FLOAT values to Float; every other type is cast to
        // String. A value whose runtime class does not match its declared type throws
        // ClassCastException.
        switch (valuePair.getMetadataType()) {
          case DATE:
            metaValue = new CustomMetaValue((Date) obj);
            break;
          case FLOAT:
            metaValue = new CustomMetaValue((Float) obj);
            break;
          default:
            metaValue = new CustomMetaValue((String) obj);
            break;
        }

        metaValue.setItemId(this.itemId);
        metaValue.setItemType(this.itemType);
        metaValue.setPublicationId(this.publicationId);
        metaValue.setKeyName(valuePair.getName());
        customMetaValues.add(metaValue);
      }
    }
  }

  @Override
  @Transient
  public Object getPK() {
    // A new key object is built on every call from the current ids. @Transient keeps it out of the
    // column mapping.
    return new ItemMetaPK(publicationId, itemId);
  }

  @Id
  public int getItemId() {
    return itemId;
  }

  public void setItemId(int itemId) {
    this.itemId = itemId;
  }

  @Id
  public int getPublicationId() {
    return publicationId;
  }

  public void setPublicationId(int publicationId) {
    this.publicationId = publicationId;
  }

  @Column(nullable = true, name = "MAJOR_VERSION")
  public Integer getMajorVersion() {
    return majorVersion;
  }

  public void setMajorVersion(Integer majorVersion) {
    this.majorVersion = majorVersion;
  }

  @Column(nullable = true, name = "MINOR_VERSION")
  public Integer getMinorVersion() {
    return minorVersion;
  }

  public void setMinorVersion(Integer minorVersion) {
    this.minorVersion = minorVersion;
  }

  @Column(nullable = true, name = "OWNING_PUBLICATION_ID")
  public Integer getOwningPublication() {
    return owningPublication;
  }

  public void setOwningPublication(Integer owningPublication) {
    this.owningPublication = owningPublication;
  }

  @Column(name = "ITEM_TYPE")
  public int getItemType() {
    return itemType;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  @Column(name = "TITLE")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Column(nullable = true, name = "CREATION_DATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  @Column(nullable = true, name = "INITIAL_PUBLICATION_DATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getInitialPublishDate() {
    return initialPublishDate;
  }

  public void setInitialPublishDate(Date initialPublishDate) {
    this.initialPublishDate = initialPublishDate;
  }

  @Column(nullable = true, name = "LAST_PUBLISHED_DATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getLastPublishDate() {
    return lastPublishDate;
  }

  public void setLastPublishDate(Date lastPublishDate) {
    this.lastPublishDate = lastPublishDate;
  }

  @Column(name = "TRUSTEE")
  public String getTrustee() {
    return trustee;
  }

  public void setTrustee(String trustee) {
    this.trustee = trustee;
  }

  @Column(name = "ITEM_SELECTOR")
  public String getItemSelector() {
    return itemSelector;
  }

  public void setItemSelector(String itemSelector) {
    this.itemSelector = itemSelector;
  }

  @Column(nullable = true, name = "MODIFICATION_DATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getModificationDate() {
    return modificationDate;
  }

  public void setModificationDate(Date modificationDate) {
    this.modificationDate = modificationDate;
  }

  /**
   * mappedBy makes the relatedItem property of CustomMetaValue own the foreign key. The eager join
   * fetch loads the values in the same query as the item.
   */
  @OneToMany(mappedBy = "relatedItem", cascade = {CascadeType.ALL}, fetch = FetchType.EAGER)
  @Fetch(FetchMode.JOIN)
  public List<CustomMetaValue> getCustomMetaValues() {
    return customMetaValues;
  }

  public void setCustomMetaValues(List<CustomMetaValue> customMetaValues) {
    this.customMetaValues = customMetaValues;
  }

  /**
   * Unlike the custom values, keywords load lazily with a separate select, sorted by category name
   * and then keyword name.
   */
  @OneToMany(mappedBy = "relatedItem", cascade = {CascadeType.ALL}, fetch = FetchType.LAZY)
  @Fetch(FetchMode.SELECT)
  @OrderBy("categoryName ASC, keywordName ASC")
  public List<RelatedKeyword> getRelatedKeywords() {
    return relatedKeywords;
  }

  public void setRelatedKeywords(List<RelatedKeyword> relatedKeywords) {
    this.relatedKeywords = relatedKeywords;
  }

  /**
   * Rebuilds the list with one RelatedKeyword per keyword in each category. The ids start at -1
   * and keep that value when a URI fails to parse, and the row is still added.
   */
  public void setRelatedKeywords(Category[] categories) {
    relatedKeywords = new ArrayList<RelatedKeyword>();

    for (Category category : categories) {
      for (com.telmerex.taxonomies.Keyword keyword : category.getKeywordList()) {
        RelatedKeyword relatedKeyword = new RelatedKeyword();
        int keywordId = -1;
        int taxonomyId = -1;
        TCMURI keywordURI = new TCMURI(-1, -1, -1, -1);
        try {
          keywordURI = new TCMURI(keyword.getKeywordURI());
          // The keyword URI is parsed before the taxonomy URI. If only the taxonomy URI fails,
          // keywordId stays -1 even though keywordURI is parsed, and the facet type comes from the
          // parsed keyword URI. If the keyword URI fails, the facet type comes from the
          // placeholder built before the try.
          TCMURI taxonomyURI = new TCMURI(keyword.getTaxonomyURI());
          keywordId = keywordURI.getItemId();
          taxonomyId = taxonomyURI.getItemId();

        } catch (ParseException e) {
          log.warn("Unable to parse the URI's for related keyword, assuming legacy keyword relations. "
              + "Keyword uri is  {}, taxonomy uri is {}", keyword.getKeywordURI(), keyword.getTaxonomyURI());
        }

        relatedKeyword.setKeywordId(keywordId);
        relatedKeyword.setTaxonomyId(taxonomyId);
        relatedKeyword.setCategoryName(category.getName());
        relatedKeyword.setKeywordName(keyword.getKeywordName());
        // These values come from the getters, so the item's ids must be set before this method is
        // called.
        relatedKeyword.setPublicationId(getPublicationId());
        relatedKeyword.setItemId(getItemId());
        relatedKeyword.setTaxFacetType(keywordURI.getItemType());
        relatedKeywords.add(relatedKeyword);
      }
    }
  }

  @Override
  public String toString() {
    // relatedKeywords is not printed, so calling toString does not touch the lazily loaded
    // collection. A null Integer prints as "null".
    return String.format("ItemMeta{itemId=%d, publicationId=%d, majorVersion=%d, minorVersion=%d, "
        + "owningPublication=%d, itemType=%d, itemSelector='%s', title='%s', creationDate='%s', "
        + "initialPublishDate='%s', lastPublishDate='%s', trustee='%s', modificationDate='%s', "
        + "customMetaValues='%s'", itemId, publicationId, majorVersion, minorVersion, owningPublication, itemType,
        itemSelector, title, creationDate, initialPublishDate, lastPublishDate, trustee, modificationDate,
        customMetaValues);
  }

  @Transient
  public int getObjectSize() {
    // 136 is a fixed estimate for the scalar fields. Only title, trustee and the custom values are
    // added on top, while itemSelector is not counted. For example, two custom values of 40 bytes
    // each add 80.
    int size = 136 + ObjectSize.sizeofString(title) + ObjectSize.sizeofString(trustee);
    if (customMetaValues != null) {
      for (CustomMetaValue customMetaValue : customMetaValues) {
        size += customMetaValue.getObjectSize();
      }
    }
    return size;
  }
}
