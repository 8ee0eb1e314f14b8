package com.telmerex.storage;

import com.telmerex.util.ObjectSizeProvider;

import java.io.Serializable;

import javax.persistence.Transient;

/**
 * Base class for Hibernate entities, which allows for unified getting of primary keys
 */
public abstract class BaseEntity implements ObjectSizeProvider, Serializable
{

    /**
     * Fixed so serialized subclasses keep matching this base class across builds.
     */
    private static final long serialVersionUID = 6116772864548823961L;

    /**
     * Gets the primary key of this entity
     * 
     * @return object
     */
    @Transient
    public abstract Object getPK();

}
