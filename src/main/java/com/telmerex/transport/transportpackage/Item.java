/*
 * Abstract base that holds an item's raw custom metadata document, an optional schema document and
 * type map, and a schema namespace. The first three fields are package-visible, so subclasses read
 * them directly.
 */
package com.telmerex.transport.transportpackage;

import java.util.HashMap;

import org.w3c.dom.Document;

public abstract class Item extends MetaKey
{
	Document rawCustomMeta;

	Document schema = null;

	/**
	 * A raw HashMap that getters hand out as the same object.
	 */
	HashMap typeMap = null;

	private String schemaNamespace;

	public Item()
	{

	}

	protected Item(Document rawCustomMeta)
	{
		this.rawCustomMeta = rawCustomMeta;
	}

	public void setSchema(Document schema)
	{
		this.schema = schema;
	}

	public void setTypeMap(HashMap typeMap)
	{
		this.typeMap = typeMap;
	}

	public String getSchemaNamespace()
	{
		return schemaNamespace;
	}

	public void setSchemaNamespace(String schemaNamespace)
	{
		this.schemaNamespace = schemaNamespace;
	}

	public void setRawCustomMeta(Document rawCustomMeta)
	{
		this.rawCustomMeta = rawCustomMeta;
	}

}
