package com.telmerex.meta;

/**
 * Meta data of a published component.
 */
public interface ComponentMeta extends Item
{
    /**
     * Return the custom meta properties for this Component.
     * @return the <code>CustomMeta</code> of the current Component.
     */
    CustomMeta getCustomMeta();

    /**
     * Returns the id of the schema this component is based on.
     * @return schema id
     */
    int getSchemaId();

    /**
     * Returns the author of the last version of this component.
     * @return the author
     */
    String getAuthor();

    /**
     * Checks if this component is a multimedia component.
     * @return true for a multimedia component
     */
    boolean isMultimedia();
}
