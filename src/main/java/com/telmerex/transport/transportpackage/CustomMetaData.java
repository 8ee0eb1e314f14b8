/*
 * Carries a component's custom metadata. JAXB stores whatever element appears under Custom in
 * transportPackageMetaData, and getMetaData turns it into a new DOM document on first request and
 * caches that document. The build creates a fresh root, then copies the captured element's
 * attributes and, recursively, its children into that root, so the captured element's own name is
 * not kept. If the build fails, the error is logged, null is returned and nothing is cached, so
 * the next call tries again. setTransportPackageMetaData does not clear a cached document, so it
 * only takes effect before the first getMetaData call.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.meta.XMLMetaConstants;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

@XmlAccessorType(XmlAccessType.FIELD)
public class CustomMetaData  {

    private static final DocumentBuilderFactory DB_FACTORY = DocumentBuilderFactory.newInstance();
    private static Logger LOG = LoggerFactory.getLogger(CustomMetaData.class);

    static {
        // Make sure we can parse namespaces.
        DB_FACTORY.setNamespaceAware(true);
    }

    @XmlAnyElement
    private Object transportPackageMetaData;

    @XmlTransient
    private Document storageMetaData;

    public CustomMetaData() {
    }

    Document getMetaData() {
        if (storageMetaData == null) {
            storageMetaData = initStorageMetaData();
        }
        return storageMetaData;
    }

    public void setTransportPackageMetaData(Object builtElement) {
        this.transportPackageMetaData = builtElement;
    }

    // The top level element is always "custom-meta".

    private Document initStorageMetaData() {
        try {
            DocumentBuilder documentBuilder = DB_FACTORY.newDocumentBuilder();

            Document result = documentBuilder.newDocument();

            Element root = result.createElement(XMLMetaConstants.ELEMENT_CUSTOM_META);
            result.appendChild(root);

            // A captured value that is not a DOM Element throws ClassCastException here, which the
            // catch below turns into a logged error and a null result. A null value gives just the
            // empty root.
            Element element = (Element)transportPackageMetaData;

            if (element != null) {
                addAttributes(root, element);
                addChildren(root, element);
            }
            return result;
        }
        catch (Exception e) {
            LOG.error("Could not read the custom meta", e);
            return null;
        }
    }

    private static void addChildren(Element toElement, Element fromElement) {
        NodeList children = fromElement.getChildNodes();
        if (children != null) {
            int size = children.getLength();
            Document owner = toElement.getOwnerDocument();
            for (int i = 0; i < size; i++) {
                Node original = children.item(i);
                // Matches the exact qualified name. Such an element becomes a single newline text
                // node and its own content is dropped, which is why this check runs before the
                // Element branch.
                if (original.getNodeName().equals("tcmi:LineBreak")) {
                    Text child = owner.createTextNode("\n");
                    toElement.appendChild(child);
                } else if (original instanceof Element) {
                    // createElement copies the qualified name without a namespace URI. Nodes that
                    // are neither elements nor text, such as comments and processing instructions,
                    // are skipped, while CDATA sections are Text nodes and are copied as plain
                    // text.
                    Element child = owner.createElement(original.getNodeName());
                    toElement.appendChild(child);
                    Element originalElement = (Element)original;
                    addAttributes(child, originalElement);
                    addChildren(child, originalElement);
                } else if (original instanceof Text) {
                    Text child = owner.createTextNode(original.getNodeValue());
                    toElement.appendChild(child);
                }
            }
        }
    }

    private static void addAttributes(Element toElement, Element fromElement) {

        NamedNodeMap attributes = fromElement.getAttributes();
        if(attributes != null) {
            int attributeSize = attributes.getLength();
            for (int i = 0; i < attributeSize; i++) {
                Node attribute = attributes.item(i);
                // The local name drops any prefix, so an attribute a:lang is written as lang. When
                // two attributes share a local name, the later setAttribute call overwrites the
                // earlier one.
                String attributeName = attribute.getLocalName();
                if(attributeName == null) {     // If 'namespace-aware' feature is set to false
                    attributeName = attribute.getNodeName();
                }

                // Skips attributes whose name is xmlns in any letter case.
                if(attributeName != null && !attributeName.equalsIgnoreCase("xmlns")) {
                    toElement.setAttribute(attributeName, attribute.getNodeValue());
                }
            }
        }
    }

}
