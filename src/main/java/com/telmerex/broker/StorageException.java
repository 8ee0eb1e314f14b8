package com.telmerex.broker;

/**
 * Thrown when delivered content cannot be stored or removed.
 */
public class StorageException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Takes only a message, so no underlying cause is chained.
     */
    public StorageException(String message) {
        super(message);
    }
}
