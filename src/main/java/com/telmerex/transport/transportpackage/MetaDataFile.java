/*
 * Base container that maps MetaKey instances to metadata objects in a HashMap that is transient to
 * XML. The map is created on first lookup or iteration through initMetaData, which subclasses can
 * override to fill it.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.xml.XMLParseResult;

import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlTransient;

public class MetaDataFile
{
	@XmlTransient
	protected HashMap metaData;

	public void addEntries(XMLParseResult data)
	{
		// Do nothing
	}

	/**
	 * Lookup uses the key's equals and hashCode; PageKey, for example, matches on id alone.
	 */
	public Object getMetaData(MetaKey key)
	{
		if (metaData == null)
		{
			initMetaData();
		}

		return metaData.get(key);
	}

	@SuppressWarnings("rawtypes")
	public Iterator iterator()
	{
		if (metaData == null)
		{
			initMetaData();
		}
		return metaData.values().iterator();
	}

	@SuppressWarnings("unchecked")
	protected void initMetaData()
	{
		metaData = new HashMap();		
	}

}
