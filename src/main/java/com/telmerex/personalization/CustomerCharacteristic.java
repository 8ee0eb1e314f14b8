package com.telmerex.personalization;

import com.telmerex.storage.User;

/**
 * A named characteristic of a user.
 *
 * @see User
 */
public interface CustomerCharacteristic
{
    /**
     * Getter for property user.
     * 
     * @return Value of property userEntity.
     */
    public User getUser();

    /**
     * Setter for property userEntity.
     * 
     * @param userEntity New value of property userEntity.
     */
    public void setUser(User userEntity);

    /**
     * Getter for property name.
     *
     * @return Value of property name.
     */
    public String getName();

    /**
     * Setter for property name.
     *
     * @param name New value of property name.
     */
    public void setName(String name);

    /**
     * Getter for property value.
     *
     * @return Value of property value.
     */
    public String getValue();

    /**
     * Setter for property value.
     *
     * @param value New value of property value.
     */
    public void setValue(String value);

}
