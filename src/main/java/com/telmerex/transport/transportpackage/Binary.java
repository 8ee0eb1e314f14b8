/*
 * Holds the metadata of one binary in a transport package, filled by JAXB from its fields. It
 * offers this data in two forms: a BinaryKey built from id, variant and structure group, and a
 * BinaryMeta view returned by getBinaryMetaFacade. The view is an inner class that reads the outer
 * object's fields on each call, so setter changes show through it. Paths come back with
 * backslashes turned into forward slashes, and a missing URL falls back to that path.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.meta.BinaryMeta;
import com.telmerex.meta.CustomMeta;
import com.telmerex.util.TCDURI;
import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class Binary {

    //region Private Fields
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI id;

    /**
     * This defaults to empty rather than null, and getKey passes it through
     * StringUtils.normalizeString when it builds the key.
     */
    @XmlAttribute(name = "VariantId")
    private String variantId = "";

    @XmlAttribute(name = "StructureGroup")
    private String structureGroupId = "";

    @XmlElement(name = "Path")
    private String path;

    @XmlElement(name = "URL")
    private String urlPath;

    @XmlElement(name = "Type")
    private String type;

    @XmlElement(name = "Description")
    private String description;

    /**
     * This is not part of the XML and is set only through setCustomMeta.
     */
    @XmlTransient
    private CustomMeta customMeta;
    //endregion

    //region Public Properties

    public BinaryKey getKey() {
        // Each call builds a new key, so a key taken before a setter call can differ from one
        // taken after it.
        return new BinaryKey(id, variantId, structureGroupId);
    }

    public String getType() {
        return type;
    }

    public TCMURI getId() {
        return id;
    }

    public String getPath() {
        if (path != null) {
            // Backslashes become forward slashes, so images\logo.png comes back as
            // images/logo.png, while the stored field and toString keep the raw form.
            return path.replace('\\', '/');
        }
        return path;
    }

    /**
     * Returns the URL path, falling back to the path if no URL is set.
     */
    public String getURLPath() {
        // Only null falls back to the path; an empty URL string is returned as it is.
        if (urlPath == null) {
            return getPath();
        }
        return urlPath;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getStructureGroupId() {
        return structureGroupId;
    }
    //endregion

    public String getDescription() {
        return description;
    }

    /**
     * Returns a human readable String representation of the class.
     *
     * @return Human readable String representation of this object.
     */
    @Override
    public String toString() {
        return "[Binary id=" + id + " variantId=" + variantId + " sg=" + structureGroupId + " path=" + path + "]";
    }

    public CustomMeta getCustomMeta() {
        return customMeta;
    }

    public void setCustomMeta(CustomMeta customMeta) {
        this.customMeta = customMeta;
    }


    public BinaryMeta getBinaryMetaFacade() {
        // Each call creates a new view over this binary that copies no fields, so it reflects
        // later changes to them.
        return new BinaryMetaFacade();
    }

    //region Setters
    public void setId(final TCMURI id) {
        this.id = id;
    }

    public void setVariantId(final String variantId) {
        this.variantId = variantId;
    }

    public void setStructureGroupId(final String structureGroupId) {
        this.structureGroupId = structureGroupId;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setUrlPath(final String urlPath) {
        this.urlPath = urlPath;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setDescription(final String description) {
        this.description = description;
    }
    //endregion

    private class BinaryMetaFacade implements BinaryMeta {
        /**
         * Nothing in this class changes this flag, so isComponent reports true.
         */
        boolean isComponent = true;

        public BinaryMetaFacade() {
        }

        //region Public Methods
        @Override
        public String getDescription() {
            return Binary.this.description;
        }

        @Override
        public long getId() {
            // This requires id to be set, since both the item id and the publication id are read
            // from the TCMURI.
            return Binary.this.id.getItemId();
        }

        @Override
        public String getPath() {
            if (Binary.this.path != null) {
                return Binary.this.path.replace('\\', '/');
            }
            return Binary.this.path;
        }

        @Override
        public String getURLPath() {
            if (Binary.this.urlPath == null) {
                return getPath();
            }
            return Binary.this.urlPath;
        }

        @Override
        public int getPublicationId() {
            return Binary.this.id.getPublicationId();
        }

        @Override
        public String getVariantId() {
            return Binary.this.variantId;
        }

        @Override
        public String getStructureGroupId() {
            return Binary.this.structureGroupId;
        }

        @Override
        public String getType() {
            return Binary.this.type;
        }

        @Override
        public TCDURI getURI() {
            // The URI is built in this order: the publication id, a fixed numeric constant, the
            // item id and the variant id.
            TCDURI tcdURI = new TCDURI(Binary.this.id.getPublicationId(), 481036337168L,
                    Binary.this.id.getItemId(), Binary.this.variantId);
            return tcdURI;
        }

        @Override
        public boolean isComponent() {
            return isComponent;
        }

        @Override
        public CustomMeta getCustomMeta() {
            return Binary.this.customMeta;
        }

        //endregion
    }
}
