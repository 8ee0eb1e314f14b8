/*
 * Turns XML text into the XMLParseResult of its root element through a DOM parser.
 */
package com.telmerex.util.xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML text with the JDK's DOM parser.
 */
public class XMLParser {

    /**
     * @return the result for the document element
     */
    public XMLParseResult parse(String xml) throws IOException, SAXException {
        try {
            // Each call uses a fresh factory with default settings; malformed text makes parse
            // throw SAXException.
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            return new XMLParseResult(builder.parse(new InputSource(new StringReader(xml))).getDocumentElement());
        } catch (ParserConfigurationException e) {
            // Wrapping the configuration error lets callers catch only the two declared parsing
            // exceptions.
            throw new SAXException(e);
        }
    }
}
