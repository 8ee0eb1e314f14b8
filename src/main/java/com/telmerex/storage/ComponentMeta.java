/*
 * JPA entity for the COMPONENT table that adds a nullable schema id and a multimedia flag to the
 * shared item metadata. Both constructors set the item selector "component" and type code 16, so
 * every instance is marked the same way whether it is built empty or copied.
 */
package com.telmerex.storage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * This class represent Component meta data information.
 */
@Entity
@Table(name = "COMPONENT")
public class ComponentMeta extends ItemMeta {

    private Integer schemaId;
    private boolean isMultimedia;

    public ComponentMeta() {
        super();
        setItemSelector("component");
        setItemType(16);
        isMultimedia = false;
    }

    /**
     * The superclass constructor receives the source, its custom metadata and type 16. This
     * constructor then copies the schema id, the author as trustee, and the multimedia flag.
     */
    public ComponentMeta(com.telmerex.meta.ComponentMeta meta) {
        super(meta, meta.getCustomMeta(), 16);
        schemaId = meta.getSchemaId();
        setTrustee(meta.getAuthor());
        setItemSelector("component");
        isMultimedia = meta.isMultimedia();
    }

    /**
     * getSchemaId
     *
     * @return SchemaId
     */
    @Column(name = "SCHEMA_ID")
    public Integer getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(Integer schemaId) {
        this.schemaId = schemaId;
    }

    /**
     * isMultimedia
     *
     * @return true or false, if this Component is Multimedia
     */
    @Column(name = "IS_MULTIMEDIA")
    public boolean isMultimedia() {
        return isMultimedia;
    }

    public void setMultimedia(boolean multimedia) {
        this.isMultimedia = multimedia;
    }

    /**
     * Adds 4 bytes for the schema id and 1 for the flag to the superclass estimate.
     */
    @Override
    @Transient
    public int getObjectSize() {
        //		byte : for boolean
        return super.getObjectSize() + 4 + 1;
    }
}
