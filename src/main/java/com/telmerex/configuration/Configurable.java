package com.telmerex.configuration;

/**
 * Implemented by parts that take their settings from a {@link Configuration}.
 */
public interface Configurable {

    /**
     * Throws when a needed setting is missing or holds an invalid value.
     */
    void configure(Configuration configuration) throws ConfigurationException;
}
