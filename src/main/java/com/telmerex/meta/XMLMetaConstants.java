package com.telmerex.meta;

/**
 * Defines constants for XML elements and attributes used in schemas generated when
 * serializing metadata of various types.
 */
public interface XMLMetaConstants
{
    /** Attribute: ID */
    public static final String ATTRIBUTE_ID = "id";

    /** Format String for DateTime */
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    // Element Names
    /** Element: customMeta. */
    public static final String ELEMENT_CUSTOM_META = "custom-meta";

    /** Attribute: Type */
    public static final String ATTRIBUTE_TYPE = "type";
    /** Element: componentMeta. */
    public static final String ELEMENT_COMPONENT_META = "component-meta";

    /** Element: schema. */
    public static final String ELEMENT_SCHEMA = "schema";

    /** Element: author. */
    public static final String ELEMENT_AUTHOR = "author";

    /** Element: isMultimedia. */
    public static final String ELEMENT_MULTIMEDIA = "isMultimedia";

    /** Element: pageMeta. */
    public static final String ELEMENT_PAGE_META = "page-meta";

    /** Element: template (Id). */
    public static final String ELEMENT_TEMPLATE = "template";

    /** Element: url Path. */
    public static final String ELEMENT_URL_PATH = "url-path";

    /** Element: Path. */
    public static final String ELEMENT_PATH = "path";
}
