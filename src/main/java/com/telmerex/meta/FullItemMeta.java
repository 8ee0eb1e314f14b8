package com.telmerex.meta;

import java.util.HashMap;

import org.w3c.dom.Document;

/**
 * Meta data of an item together with its custom meta as read from a transport package.
 */
public interface FullItemMeta
{
    /**
     * Sets the custom meta that was built from the document of this item.
     * @param customMeta the custom meta
     */
    void setInternalCustomMeta(CustomMeta customMeta);

    /**
     * Returns the custom meta as a <code>custom-meta</code> DOM document.
     * @return the custom meta document
     */
    Document getCustomMetaAsDocument();

    /**
     * Returns the schema of the custom meta, or null when none is known.
     * @return the schema document
     */
    Document getCustomMetaSchema();

    /**
     * Returns the types of the custom meta fields, or null when none are known.
     * @return the type map
     */
    HashMap getCustomMetaTypeMap();
}
