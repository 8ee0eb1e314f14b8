/*
 * Reads values out of a DOM document of custom metadata, always starting from the document's first
 * child node. A named value is taken from that node's attributes first, and failing that from its
 * first matching child element, serialised back to XML text. The text can be turned into a TCMURI,
 * or the whole document can be re-parsed with XMLParser to iterate over a name. nodeToString
 * serialises any node with indentation and no XML declaration, and Page reuses it.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;
import com.telmerex.util.xml.XMLParseResult;
import com.telmerex.util.xml.XMLParseResultIterator;
import com.telmerex.util.xml.XMLParser;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GenericTransportItem extends Item
{
	private static Logger log =
		LoggerFactory.getLogger(GenericTransportItem.class);

	public GenericTransportItem(Document rawCustomMeta)
	{
		super(rawCustomMeta);
	}

	public Document getTransportData()
	{
		return rawCustomMeta;
	}

	public java.util.Map getTypeMap()
	{
		return typeMap;
	}

	/**
	 * Gives the node name of the document's first child, or an empty string when the document is
	 * null or has no children.
	 */
	public String getTransportDataName()
	{

		if (rawCustomMeta != null)
		{
			if (rawCustomMeta.hasChildNodes())
			{
				return rawCustomMeta.getFirstChild().getNodeName();
			}
		}
		else
		{
			return "";
		}
		return "";
	}

	/**
	 * Looks up a value first as an attribute of the root element, then as a
	 * child element of the root element (serialized as XML).
	 */
	public String getTransportDataStringValue(String name)
	{
		// If a name exists both as an attribute and as a child element, the attribute wins; for
		// <item title="A"><title>B</title></item> and name "title" the result is "A".
		String result = null;
		if (rawCustomMeta != null)
		{
			if (rawCustomMeta.hasChildNodes())
			{
				Node firstChild = rawCustomMeta.getFirstChild();
				// DOM returns null attributes for any node that is not an element, such as a
				// comment placed first.
				if (firstChild.getAttributes() != null)
				{
					Node attribNode = firstChild.getAttributes().getNamedItem(name);
					if (attribNode != null)
					{
						result = attribNode.getNodeValue();
					}
				}
			}
			if (result == null)
			{
				if (rawCustomMeta.hasChildNodes())
				{
					if (rawCustomMeta.getFirstChild().getChildNodes() != null)
					{
						NodeList children = rawCustomMeta.getFirstChild().getChildNodes();

						// The result == null test ends the loop at the first child whose node name
						// matches, prefix included, so later duplicates are ignored.
						for (int i = 0; (i < children.getLength()) && (result == null); i++)
						{
							Node child = children.item(i);
							if (child.getNodeName().equals(name))
							{
								result = nodeToString(child);
							}
						}
					}
				}
			}

			log.trace("Getting value for " + name + ":" + result);
		}
		return result;
	}

	/**
	 * Gives null both when the name is absent and when its text fails to parse, so only the
	 * warning log tells the two apart.
	 */
	public TCMURI getTransportDataTCMURIValue(String name)
	{
		String value = null;
		try
		{
			value = getTransportDataStringValue(name);
			if (value == null)
			{
				return null;
			}

			return new TCMURI(value);
		}
		catch (ParseException pe)
		{
			log.warn("Could not parse found value " + value + " to get TCMURI for name: " + name);
			return null;
		}
	}

	/**
	 * Serialises the whole document and parses that text again; on an IO or SAX failure it falls
	 * back to an XMLParseResult built from the name, so an iterator is always returned.
	 */
	public XMLParseResultIterator getTransportDataIterator(String name)
	{
		XMLParseResult transportData;
		XMLParser parser = new XMLParser();
		try
		{
			transportData = parser.parse(nodeToString(rawCustomMeta));
		}
		catch (IOException e)
		{
			transportData = new XMLParseResult(name);
		}
		catch (SAXException e)
		{
			transportData = new XMLParseResult(name);
		}

		return transportData.iterator(name);
	}

	/**
	 * Creates a new transformer on each call; if the transform fails, the warning is logged and
	 * whatever reached the writer, possibly nothing, is returned.
	 */
	protected static String nodeToString(Node node)
	{
		java.io.StringWriter sw = new java.io.StringWriter();
		try
		{
			javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance()
					.newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.transform(new javax.xml.transform.dom.DOMSource(node), new javax.xml.transform.stream.StreamResult(sw));
		}
		catch (TransformerException te)
		{
			log.warn("NodeToString Transformer Exception", te);
		}
		return sw.toString();
	}
}
