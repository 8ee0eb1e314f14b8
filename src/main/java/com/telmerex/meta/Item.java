package com.telmerex.meta;

import java.util.Date;

/**
 * Meta data common to published items.
 */
public interface Item
{
	/**
     * Returns the ID of this item.
     * @return item id.
     */
    int getId();

    /**
     * Returns the title of this meta <code>Item</code>.
     * @return String the title
     */
    String getTitle();

    /**
     * Returns the minor version of this meta <code>Item</code>.
     * @return int the minor version.
     */
    int getMinorVersion();

    /**
     * Returns the major version of this meta <code>Item</code>.
     * @return int the major version.
     */
    int getMajorVersion();

    /**
     * Returns the last modification date/time of this meta <code>Item</code>.
     * @return Date last modification date/time.
     */
    Date getModificationDate();

    /**
     * Returns the initial publication date/time of this meta <code>Item</code>
     * 
     * @return Date initial publication date
     */
    Date getInitialPublicationDate();

    /**
     * Returns the last publication date/time of this meta <code>Item</code>.
     * @return Date last publication date
     */
    Date getLastPublicationDate();

    /**
     * Returns the creation date/time of this meta <code>Item</code>.
     * @return Date creation date
     */
    Date getCreationDate();

    /**
     * Returns the publication ID of this meta <code>Item</code>.
     * @return publication id
     */
    int getPublicationId();

    /**
     * Returns the publication ID of the Publication that owns this meta item
     * 
     * @return owning publication id
     */
    int getOwningPublicationId();

    /**
     * Returns the {@link com.telmerex.meta.Category} instances which this <code>Item</code> is a part of
     * 
     * @return Category array
     */
    Category[] getCategories();
}
