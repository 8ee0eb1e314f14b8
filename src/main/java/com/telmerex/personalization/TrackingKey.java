package com.telmerex.personalization;

import com.telmerex.storage.User;

/**
 * A named tracking key with an integer value for a user.
 */
public interface TrackingKey
{
    /**
     * Getter for property userEntity.
     *  
     * @return Value of property userEntity.
     */
    public User getUser();

    /**
     * Setter for property userEntity.
     *  
     * @param newValue New value of property userEntity.
     */
    public void setUser(User newValue);

    /**
     * Getter for property name.
     *  
     * @return Value of property name.
     */
    public java.lang.String getName();

    /**
     * Setter for property name.
     *  
     * @param newValue New value of property name.
     */
    public void setName(java.lang.String newValue);

    /**
     * Getter for property value.
     *  
     * @return Value of property value.
     */
    public int getValue();

    /**
     * Setter for property value.
     *  
     * @param newValue New value of property value.
     */
    public void setValue(int newValue);
}
