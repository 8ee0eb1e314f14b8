package com.telmerex.meta;

import com.telmerex.broker.querying.MetadataType;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Represents a name / type / value triplet.
 * 
 * @see CustomMeta
 */
public class NameValuePair implements Serializable
{
    private static final long serialVersionUID = -3159977325264044963L;

    /**
     * Constant denoting the String type.
     */
    public static final int TYPE_STRING = MetadataType.STRING.getType();

    /**
     * Constant denoting the Date type.
     */
    public static final int TYPE_DATE = MetadataType.DATE.getType();

    /**
     * Constant denoting the Float type.
     */
    public static final int TYPE_FLOAT = MetadataType.FLOAT.getType();

    /**
     * The name of this triplet.
     */
    private String name;

    /**
     * The datatype of the value.
     */
    private MetadataType type;

    /**
     * The list of values - usually one value, but could be more in a list or key/values.
     */
    private List<Object> values;

    /**
     * Constructor for a triplet.
     * 
     * @param name The name of the pair.
     * @param type The type as specified by one of the <code>TYPE_XXX</code> constants.
     * @param value The value.
     * 
     * @deprecated Use {@link #NameValuePair(String, MetadataType, Object)} instead
     */
    @Deprecated
    public NameValuePair(String name, int type, Object value)
    {
        this.name = name;
        // The int code is turned into a MetadataType, so every constructor stores the same enum
        // form.
        MetadataType metaType = MetadataType.getMetaDataType(type);
        this.type = metaType;
        // A single value is still held in a list, so addValue can grow it later. A null value
        // becomes a null element.
        this.values = new ArrayList<Object>();
        this.values.add(value);
    }

    /**
     * Constructor for a triplet with multiple values.
     * 
     * @param name The name of the pair.
     * @param type The type as specified by one of the <code>TYPE_XXX</code> constants.
     * @param multipleValues The list of values.
     * 
     * @deprecated Use {@link #NameValuePair(String, MetadataType, List)} instead
     */
    @Deprecated
    public NameValuePair(String name, int type, List<Object> multipleValues)
    {
        this.name = name;
        MetadataType metaType = MetadataType.getMetaDataType(type);
        this.type = metaType;
        this.values = new ArrayList<Object>();
        // Copied into a new list, so later changes to the caller's list are not seen here. A null
        // list throws NullPointerException.
        this.values.addAll(multipleValues);
    }

    /**
     * Constructor for a triplet.
     * 
     * @param name The name of the pair.
     * @param type The metadata type of the value.
     * @param value The value.
     */
    public NameValuePair(String name, MetadataType type, Object value)
    {
        this.name = name;
        this.type = type;
        this.values = new ArrayList<Object>();
        this.values.add(value);
    }

    /**
     * Constructor for a triplet with multiple values.
     * 
     * @param name The name of the pair.
     * @param type The metadata type of the values.
     * @param multipleValues The list of values.
     */
    public NameValuePair(String name, MetadataType type, List<Object> multipleValues)
    {
        this.name = name;
        this.type = type;
        this.values = new ArrayList<Object>();
        // Same copying as the int-type list constructor.
        this.values.addAll(multipleValues);
    }

    /**
     * Gets the name.
     * @return Returns the name.
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Gets the metadata type.
     * @return Returns the type.
     */
    public MetadataType getMetadataType()
    {
        return this.type;
    }

    /**
     * Gets the type. Valid values are <code>TYPE_STRING</code>, <code>TYPE_DATE</code> or <code>TYPE_FLOAT</code>.
     * @return Returns the type.
     * 
     * @see #TYPE_STRING
     * @see #TYPE_DATE
     * @see #TYPE_FLOAT
     * 
     * @deprecated use {@link #getMetadataType()} instead.
     */
    @Deprecated
    public int getType()
    {
        return this.type.getType();
    }

    /**
     * Gets the comma separated string representation of the values.
     * Use this method if you want all values separated by comma.
     * Use {@link #getFirstValue()} or {@link #getMultipleValues()} if you expect 
     * single value in metadata or don't want all of them in a comma separated string.
     * 
     * @return Returns the value.
     */
    @Deprecated
    public Object getValue()
    {
        // Multiple values are joined into one comma separated string
        if (values.size() > 1)
        {
            // With two or more values the result is a String joined with ", ", e.g. FLOAT values
            // 1.5 and 2.0 give "1.5, 2.0". With one value the value itself is returned, not a
            // String.
            String returnValue = "";
            // Format each individual element
            for (int i = 0; i < values.size() - 1; i++)
            {
                if (this.type == MetadataType.DATE)
                {
                    Object dateObject = values.get(i);
                    if (dateObject instanceof Date)
                    {
                        Date dateValue = (Date) dateObject;
                        // A new formatter per use, since SimpleDateFormat is not thread-safe. It
                        // formats in the JVM default time zone.
                        DateFormat utcFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        returnValue = returnValue + utcFormatter.format(dateValue) + ", ";
                    }
                    else
                    {
                        // A non-Date element in a DATE pair falls back to its toString.
                        returnValue = returnValue + values.get(i) + ", ";
                    }
                }
                else
                {
                    returnValue = returnValue + values.get(i) + ", ";
                }
            }

            // Format the last element
            if (this.type == MetadataType.DATE)
            {
                // The last element is handled apart so no trailing separator is added.
                Object dateObject = values.get(values.size() - 1);
                if (dateObject instanceof Date)
                {
                    Date dateValue = (Date) dateObject;
                    DateFormat utcFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    returnValue = returnValue + utcFormatter.format(dateValue);
                }
                else
                {
                    returnValue = returnValue + values.get(values.size() - 1);
                }
            }
            else
            {
                returnValue = returnValue + values.get(values.size() - 1);
            }
            return returnValue;

        }
        // One value is returned as stored. An empty list, possible through the list constructors,
        // throws IndexOutOfBoundsException here.
        return values.get(0);
    }

    /**
     * Gets the first value in the list of metadata values.
     * @return The first value in the list of metadata values
     */
    public Object getFirstValue()
    {
        // Throws IndexOutOfBoundsException when the list is empty.
        return values.get(0);
    }

    /**
     * Gets the unmodifiable list that contains all the values of this metadata. Use this method for metadata of type "List" or "Key - Value".
     * @return Returns the list of values.
     */
    public List<Object> getMultipleValues()
    {
        // Read-only view backed by the live list, so values added later show up in it.
        return Collections.unmodifiableList(values);
    }

    /**
     * Adds a new value to a multiple-value (list/key-value) metadata.
     * @param value The value to add
     */
    public void addValue(Object value)
    {
        // No type check: any object is appended, whatever the pair's MetadataType.
        this.values.add(value);
    }

}
