package com.telmerex.util;

/**
 * Implemented by objects that can estimate their own memory footprint.
 */
public interface ObjectSizeProvider {

    /**
     * @return the approximate number of bytes this object takes in memory
     */
    int getObjectSize();
}
