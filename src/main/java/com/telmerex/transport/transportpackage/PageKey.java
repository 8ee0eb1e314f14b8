/*
 * JAXB-bound reference to a page by its Id attribute, with an optional Name. As a MetaKey, it is
 * compared and hashed by id only; the name is ignored.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(value = XmlAccessType.FIELD)
public class PageKey extends MetaKey
{

	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(value = TCMURIAdapter.class)
	private TCMURI id;

	@XmlAttribute(name = "Name")
	private String name;

	public PageKey()
	{

	}

	public PageKey(TCMURI id)
	{
		this.id = id;
	}

	public TCMURI getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public boolean equals(Object other)
	{
		if (other instanceof PageKey)
		{
			// Requires the other key's id to be non-null, since equals is called on it.
			return ((PageKey)other).getId().equals(id);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Hashes the string form of the id, so id must be set before the key is used in a hash
		// map.
		return id.toString().hashCode();
	}

	@Override
	public String toString()
	{
		return "[PageKey id=" + id.toString() + "]";
	}

	public void setName(String name)
	{
		this.name = name;
	}

}
