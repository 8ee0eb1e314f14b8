package com.telmerex.configuration;

/**
 * Thrown when a configuration is missing a value or holds an invalid one.
 */
public class ConfigurationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Takes only a message, so no underlying cause is chained.
     */
    public ConfigurationException(String message) {
        super(message);
    }
}
