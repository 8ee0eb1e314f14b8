/*
 * JPA entity for one custom metadata value in CUSTOM_META, attached to an item by publication and
 * item id under a key name. A key-type code decides which of three value fields is meaningful:
 * string, float or date. The typed constructors set the value and the code together, and getValue,
 * toString and getMetadataType all branch on that code. The id comes from a database sequence.
 */
package com.telmerex.storage;

import com.telmerex.broker.querying.MetadataType;
import com.telmerex.util.ObjectSize;

import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "CUSTOM_META")
public class CustomMetaValue extends BaseEntity {
    /**
     * Type codes stored in KEY_TYPE. The default 0 left by the no-argument constructor matches
     * none of them.
     */
    private static final int KEY_TYPE_FLOAT = 3;
    private static final int KEY_TYPE_DATE = 2;
    private static final int KEY_TYPE_STRING = 1;

    private int customMetaValueId;
    private int publicationId;
    private int itemId;
    private String keyName;
    private int itemType;
    private ItemMeta relatedItem;
    private String stringValue;
    private Float floatValue;
    private Date dateValue;
    private int keyType;

    /**
     * Leaves keyType at 0, so until setKeyType is called getValue returns null and toString
     * returns an empty string.
     */
    public CustomMetaValue() {
    }

    public CustomMetaValue(String value) {
        this.stringValue = value;
        this.keyType = KEY_TYPE_STRING;
    }

    public CustomMetaValue(Float value) {
        this.floatValue = value;
        this.keyType = KEY_TYPE_FLOAT;
    }

    public CustomMetaValue(Date value) {
        this.dateValue = value;
        this.keyType = KEY_TYPE_DATE;
    }

    /**
     * The id is drawn from the SEQ_CUSTOM_META_VALUE sequence when the row is persisted. Before
     * that it is 0.
     */
    @Id
    @Column(name = "CUSTOM_META_VALUE_ID")
    @SequenceGenerator(name = "SEQ_CUSTOM_META_VALUE", sequenceName = "SEQ_CUSTOM_META_VALUE")
    @GeneratedValue(generator = "SEQ_CUSTOM_META_VALUE")
    public int getCustomMetaValueId() {
        return customMetaValueId;
    }

    public void setCustomMetaValueId(int customMetaValueId) {
        this.customMetaValueId = customMetaValueId;
    }

    @Column(name = "PUBLICATION_ID")
    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    @Column(name = "ITEM_ID")
    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Column(name = "KEY_NAME")
    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    @Column(name = "ITEM_TYPE")
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Column(name = "KEY_TYPE")
    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    @Column(name = "KEY_STRING_VALUE")
    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String value) {
        this.stringValue = value;
    }

    @Column(name = "KEY_FLOAT_VALUE")
    public Float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(Float value) {
        this.floatValue = value;
    }

    @Column(name = "KEY_DATE_VALUE")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDateValue() {
        return this.dateValue;
    }

    public void setDateValue(Date value) {
        this.dateValue = value;
    }

    /**
     * Any code other than float or date maps to STRING, including 0 and unknown values. getValue,
     * by contrast, returns null for those codes.
     */
    @Transient
    public MetadataType getMetadataType() {
        if (isKeyTypeFloat())
            return MetadataType.FLOAT;
        else if (isKeyTypeDate())
            return MetadataType.DATE;
        else
            return MetadataType.STRING;

    }


    /**
     * Lazy, read-only link to the owning item. ITEM_ID and PUBLICATION_ID are written through
     * their own properties, and this association only reads the ItemMeta whose ITEM_REFERENCE_ID
     * and PUBLICATION_ID match.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "ITEM_ID", referencedColumnName = "ITEM_REFERENCE_ID", insertable = false, updatable = false),
            @JoinColumn(name = "PUBLICATION_ID", referencedColumnName = "PUBLICATION_ID", insertable = false, updatable = false)
    })
    public ItemMeta getRelatedItem() {
        return relatedItem;
    }

    public void setRelatedItem(ItemMeta relatedItem) {
        this.relatedItem = relatedItem;
    }

    @Transient
    public int getObjectSize() {
        // Counts 40 fixed bytes plus what ObjectSize reports for the string and float values. The
        // date value adds nothing.
        return 5 * 4 + ObjectSize.sizeofString(stringValue) + 5 * 4 + ObjectSize.sizeof(floatValue);
    }

    @Override
    @Transient
    public Object getPK() {
        // The int id is boxed, so the key is an Integer.
        return getCustomMetaValueId();
    }

    /**
     * Returns the field selected by keyType even when that field is null. An unmatched code gives
     * null.
     */
    @Transient
    public Object getValue() {
        if (isKeyTypeFloat()) {
            return this.floatValue;
        } else if (isKeyTypeDate()) {
            return this.dateValue;
        } else if (isKeyTypeString()) {
            return this.stringValue;
        }
        return null;
    }

    /**
     * A matched type whose value is null prints the text null via String.valueOf, while an
     * unmatched code prints an empty string. For example, keyType 3 with floatValue 2.5 gives 2.5.
     */
    @Override
    public String toString() {
        if (isKeyTypeFloat()) {
            return String.valueOf(this.floatValue);
        } else if (isKeyTypeDate()) {
            return String.valueOf(this.dateValue);
        } else if (isKeyTypeString()) {
            return String.valueOf(this.stringValue);
        }
        return "";

    }


    @Transient
    private boolean isKeyTypeString() {
        return this.keyType == KEY_TYPE_STRING;
    }

    @Transient
    private boolean isKeyTypeDate() {
        return this.keyType == KEY_TYPE_DATE;
    }

    @Transient
    private boolean isKeyTypeFloat() {
        return this.keyType == KEY_TYPE_FLOAT;
    }


}
