/*
 * Hands out the child results of one name from a list built by XMLParseResult; remove keeps the
 * Iterator default, which throws UnsupportedOperationException.
 */
package com.telmerex.util.xml;

import java.util.Iterator;

/**
 * Iterates over the child results of one name.
 */
public class XMLParseResultIterator implements Iterator<XMLParseResult> {

    private final Iterator<XMLParseResult> results;

    XMLParseResultIterator(Iterator<XMLParseResult> results) {
        this.results = results;
    }

    @Override
    public boolean hasNext() {
        return results.hasNext();
    }

    @Override
    public XMLParseResult next() {
        return results.next();
    }
}
