package com.telmerex.util.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One parsed element. A result made from a name alone is empty: it has no values and no children.
 */
public class XMLParseResult {

    private final Element element;

    /**
     * An empty result standing for an element of the given name that could not be read.
     */
    public XMLParseResult(String name) {
        // The name is not kept; with no element every lookup gives null or no children.
        this.element = null;
    }

    XMLParseResult(Element element) {
        this.element = element;
    }

    /**
     * @return the attribute of that name, else the trimmed text of the first child element of that
     *         name, else null
     */
    public String getStringValue(String valueName) {
        if (element == null) {
            return null;
        }
        // An attribute wins over a child element of the same name. An attribute that is present
        // but empty gives "".
        if (element.hasAttribute(valueName)) {
            return element.getAttribute(valueName);
        }
        List<XMLParseResult> children = getChildren(valueName);
        // Only the first matching child counts, and its text includes that of any nested elements.
        return children.isEmpty() ? null : children.get(0).element.getTextContent().trim();
    }

    /**
     * @return the child elements of that name, in document order
     */
    public XMLParseResultIterator iterator(String childName) {
        return new XMLParseResultIterator(getChildren(childName).iterator());
    }

    private List<XMLParseResult> getChildren(String childName) {
        List<XMLParseResult> children = new ArrayList<>();
        if (element != null) {
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                // Direct children only, matched on the full node name. Text and comments are
                // skipped.
                if (child instanceof Element && child.getNodeName().equals(childName)) {
                    children.add(new XMLParseResult((Element) child));
                }
            }
        }
        return children;
    }
}
