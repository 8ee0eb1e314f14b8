package com.telmerex.meta;

import com.telmerex.util.TCDURI;

/**
 * Meta-data class representing a binary which is stored in the VariantStorage.
 */
public interface BinaryMeta
{
    /**
     * Returns the type of binary.
     * 
     * @return the type of binary.
     */
    String getType();

    /**
     * Returns the URI of the multimedia component/binary.
     * 
     * @return The Telmerex Common Data {@link TCDURI} of the Multimedia component/binary.
     */
    TCDURI getURI();

    /**
     * Returns the string version of the id of the structure group that is associated with the path.
     * 
     * @return A string id
     */
    String getStructureGroupId();

    /**
     * Returns the ID of the multimedia component/binary.
     * 
     * @return the ID of the binary.
     */
    long getId();

    /**
     * Returns the ID of the publication this binary belongs to.
     * 
     * @return publication id.
     */
    int getPublicationId();

    /**
     * Returns the variant id of this binary.
     * 
     * @return the variant id of this binary.
     */
    String getVariantId();

    /**
     * Returns the path where this binary was placed upon publishing.
     * 
     * @return String the path.
     */
    String getPath();

    /**
     * Returns the URL that this binary was published to.
     * 
     * @return String The URL.
     */
    String getURLPath();

    /**
     * Returns a description of the variant binary.
     * 
     * @return String The description of the binary.
     */
    String getDescription();

    /**
     * Checks if the binary is a component.
     * 
     * @return boolean
     */
    boolean isComponent();

    /**
     * Returns custom meta information taken from the Component to which this Binary is linked.
     * 
     * @return The custom meta associated with this binary
     */
    CustomMeta getCustomMeta();

}
