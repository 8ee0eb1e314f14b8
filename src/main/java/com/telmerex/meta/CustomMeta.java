package com.telmerex.meta;

import com.telmerex.util.ObjectSize;
import com.telmerex.util.ObjectSizeProvider;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A block of custom meta data: name-value pairs plus nested custom meta blocks.
 */
public class CustomMeta implements Serializable, ObjectSizeProvider
{
    private static final long serialVersionUID = -570884940396252111L;
    private static final Logger log = LoggerFactory.getLogger(CustomMeta.class);
    /**
     * The name of the custom meta block
     */
    private String name;

    private Map<String, NameValuePair> nameValues;
    
    private Map<String, CustomMeta> children;

    /**
     * Both maps are kept as given, not copied. A null children map becomes an immutable empty map,
     * so getChild needs no null check. A null nameValues is not replaced and makes the lookups
     * below throw.
     */
    public CustomMeta(String name, Map<String, NameValuePair> nameValues, Map<String, CustomMeta> children)
    {
        this.name = name;
        this.nameValues = nameValues;
        if (children == null)
        {
            this.children = Collections.emptyMap();
        }
        else
        {
            this.children = children;
        }
    }

    /**
     * Returns whether this custom meta object has no name values.
     * @return true if this custom meta is empty
     */
    public boolean isEmpty()
    {
        // Only name values count: a block with children but no pairs is reported empty.
        return this.nameValues.isEmpty();
    }

    /**
     * Tries to determine the size of this object. 
     * 
     * @return The approximate number of bytes required to store this object in memory
     */
    public int getObjectSize()
    {
        int size;
        try
        {
            // Measures the whole object graph through ObjectSize.
            size = ObjectSize.sizeof(this);
        }
        catch (RuntimeException e)
        {
            log.debug("RuntimeException while determining size; using rough estimate", e);
            // Fallback of 128 bytes per pair plus one share for the block itself, e.g. 3 pairs
            // give (3 + 1) * 128 = 512.
            size = (this.nameValues.size() + 1) * 128;
        }
        return size;
    }

    /**
     * Gets the name of the custom meta object.
     * @return the name of the object
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Returns a Map of all subblocks for this CustomMeta object.
     * @return subblocks of type CustomMeta
     */
    public Map<String, CustomMeta> getChildren()
    {
        // Returns the stored map itself. When the constructor got null this is the immutable empty
        // map, and writes to it throw UnsupportedOperationException.
        return this.children;
    }
    
    /**
     * Returns a Map of all NameValuePairs for this CustomMeta object.
     * 
     * @return NameValuePairs by name
     */
    public Map<String, NameValuePair> getNameValues()
    {
        // Returns the stored map itself, so changes through it alter this block.
        return this.nameValues;
    }    

    /**
     * Gets the value for the given key. Returns null if the key is invalid.
     * 
     * @param key
     *            The name/key of the CustomMetaValue to be retrieved.
     * @return The value represented by the key.
     * 
     * @deprecated Use {@link #getFirstValue(String)} instead.
     */
    @Deprecated @SuppressWarnings("unchecked")
    public Object getValue(String key)
    {
        // Absent keys give null. For several values the result is the joined string from
        // NameValuePair.getValue.
        if (nameValues.containsKey(key))
        {
            NameValuePair nvp = nameValues.get(key);
            return nvp.getValue();
        }
        return null;
    }

    /**
     * Gets the first (possibly only) value for the given key. Returns null if the key is invalid.
     * @param key The name of the value to get
     * @return The first value for the key
     */
    @SuppressWarnings("unchecked")
    public Object getFirstValue(String key)
    {
        if (this.nameValues.containsKey(key))
        {
            NameValuePair nvp = this.nameValues.get(key);
            // Only the first value is returned, unconverted.
            return nvp.getFirstValue();
        }
        return null;
    }
    
    /**
     * Gets the sub meta block with the given name.
     * @param key The name of the sub block
     * @return The subblock for the given key
     */
    public CustomMeta getChild(String key)
    {
        if (this.children.containsKey(key))
        {
            Object customMeta = this.children.get(key);
            // A key mapped to null fails instanceof, so it also yields null.
            if (customMeta instanceof CustomMeta)
            {
                return ((CustomMeta) customMeta);
            }
        }
        return null;
    }
}
