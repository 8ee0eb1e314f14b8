/*
 * Represents one component entry of a transport package as bound by JAXB, with an Id attribute, a
 * multimedia flag, a Mandatory element and a Custom element. Most getters delegate to the
 * MandatoryFields object, which stays null until it is set or unmarshalled, so those calls throw
 * NullPointerException before then. getComponentMetaFacade wraps the component in an inner view
 * that reads the outer fields on every call, so later changes to the component show through the
 * view. Custom metadata is read from customMetaData, which builds a DOM document on first request.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.meta.ComponentMeta;
import com.telmerex.meta.CustomMeta;
import com.telmerex.meta.FullItemMeta;
import com.telmerex.util.TCMURI;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3c.dom.Document;

@XmlRootElement(name = "Component")
@XmlAccessorType(XmlAccessType.FIELD)
public class Component extends Item {

    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI id;
    @XmlAttribute(name = "isMultimedia")
    private boolean isMultimedia = false;
    @XmlElement(name = "Mandatory")
    private MandatoryFields mandatory;
    @XmlElement(name = "Custom")
    private CustomMetaData customMetaData = new CustomMetaData();
    /**
     * Defaults to the moment this object was created, unless setInitialPublicationDate replaces
     * it; the facade reports this value.
     */
    @XmlTransient
    private Date initialPublicationDate = new Date();
    @XmlTransient
    private CustomMeta internalCustomMeta;


    public Component() {
    }

    public void setInitialPublicationDate(Date newDate) {
        this.initialPublicationDate = newDate;
    }

    public TCMURI getId() {
        return id;
    }

    public TCMURI getSchemaId() {
        return mandatory.getSchemaId();
    }

    /**
     * Makes a new key on each call. Keys compare equal by URI, which is how ComponentMetaData
     * indexes components.
     */
    public ComponentKey getKey() {
        return new ComponentKey(id);
    }

    public Iterator<Map.Entry<String, Category>> getCategories() {
        return mandatory.getCategories();
    }

    public void addCategory(Category category) {
        mandatory.addCategory(category);
    }

    public Category getCategory(String name) {
        return mandatory.getCategory(name);
    }

    public VersionInfo getVersionInfo() {
        return mandatory.getVersionInfo();
    }

    public Document getCustomMeta() {
        return customMetaData.getMetaData();
    }

    /**
     * Stores the document in the inherited rawCustomMeta field. getCustomMeta does not read that
     * field; it returns the document built from customMetaData.
     */
    public void setCustomMeta(Document customMeta) {
        this.rawCustomMeta = customMeta;
    }

    public void setCustomMetaData(CustomMetaData customMetaData) {
        this.customMetaData = customMetaData;
    }

    public boolean isMultimedia() {
        return isMultimedia;
    }

    public void setMultimedia(boolean isMultimedia) {
        this.isMultimedia = isMultimedia;
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        // Both id and mandatory must be set, or this throws NullPointerException.
        result.append("[Component id=").append(id.toString());
        result.append(" title=").append(mandatory.getTitle());
        result.append(" schema=").append(getSchemaId()).append(']');
        return result.toString();
    }

    public boolean containsCategory(String name) {
        return mandatory.containsCategory(name);
    }

    public ComponentMeta getComponentMetaFacade() {
        return new ComponentMetaFacade();
    }

    public void setMandatory(MandatoryFields mandatory) {
        this.mandatory = mandatory;
    }

    public void setId(TCMURI id) {
        this.id = id;
    }

    public MandatoryFields getMandatory() {
        return mandatory;
    }

    public void setCategories(List<Category> categories) {
        this.mandatory.setCategoryList(categories);
    }

    /**
     * As a non-static inner class, each facade reads the id, mandatory and other fields of its own
     * component at call time rather than copying them.
     */
    private class ComponentMetaFacade implements ComponentMeta, FullItemMeta {

        public ComponentMetaFacade() {
        }

        public com.telmerex.meta.Category[] getCategories() {
            // The array is sized by getCategorySize and filled from getCategoryValues, so the
            // iterator must yield no more entries than that size. If it yields fewer, the trailing
            // slots stay null.
            com.telmerex.meta.Category[] result = new com.telmerex.meta.Category[mandatory.getCategorySize()];
            int index = 0;
            Iterator<Category> iterator = mandatory.getCategoryValues();
            while (iterator.hasNext()) {
                Category category = iterator.next();
                result[index++] = category.getCategory();
            }
            return result;
        }

        public Date getCreationDate() {
            return mandatory.getVersionInfo().getCreationDate();
        }

        public int getId() {
            return id.getItemId();
        }

        public Date getInitialPublicationDate() {
            return initialPublicationDate;
        }

        public Date getLastPublicationDate() {
            // Not known here, so the current date is returned.
            return new Date();
        }

        public int getMajorVersion() {
            return mandatory.getVersionInfo().getVersion();
        }

        public int getMinorVersion() {
            return mandatory.getVersionInfo().getRevision().intValue();
        }

        public Date getModificationDate() {
            return mandatory.getVersionInfo().getVersionDate();
        }

        public String getAuthor() {
            return mandatory.getVersionInfo().getAuthor();
        }

        /**
         * The owning publication comes from the Mandatory fields, while getPublicationId below
         * takes the publication part of the component's own id.
         */
        public int getOwningPublicationId() {
            return mandatory.getOwningPublicationId().getItemId();
        }

        public int getPublicationId() {
            return id.getPublicationId();
        }

        public int getSchemaId() {
            return mandatory.getSchemaId().getItemId();
        }

        public String getTitle() {
            return mandatory.getTitle();
        }

        /**
         * Returns only what setInternalCustomMeta stored, or null before that call. It is separate
         * from the DOM metadata returned by getCustomMetaAsDocument.
         */
        public CustomMeta getCustomMeta() {
            return internalCustomMeta;
        }

        @Override
        public void setInternalCustomMeta(CustomMeta customMeta) {
            internalCustomMeta = customMeta;
        }

        public Document getCustomMetaAsDocument() {
            return customMetaData.getMetaData();
        }

        public Document getCustomMetaSchema()  {
            return schema;
        }

        public HashMap getCustomMetaTypeMap()
        {
            return typeMap;
        }

        public boolean isMultimedia() {
            return isMultimedia;
        }

    }


}
