/*
 * JAXB-bound set of common fields: schema, owning publication, title, version info and a Keywords
 * list of Category elements. Categories are held twice, as the unmarshalled list and as a
 * name-keyed map that is transient to XML. The map is built from the list on first use by any
 * category accessor and is never rebuilt after that.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(value = XmlAccessType.FIELD)
public class MandatoryFields
{

	@XmlElement(name = "Schema")
	private SchemaKey schema;

	@XmlElement(name = "OwningPublication")
	private IdHolder owningPublication;

	@XmlElement(name = "Title")
	private String title;

	@XmlElement(name = "VersionInfo")
	private VersionInfo versionInfo;

	@XmlElementWrapper(name = "Keywords")
	@XmlElement(name = "Category")
	private List<Category> categoryList = new ArrayList<Category>();

	/**
	 * Once built, this map is the only source for category reads, so a list passed later to
	 * setCategoryList is not seen.
	 */
	@XmlTransient
	private Map<String, Category> categories;

	/**
	 * Precondition: a Schema element must have been unmarshalled or set, since schema is
	 * dereferenced without a check.
	 */
	public TCMURI getSchemaId()
	{
		return schema.getId();
	}

	public Iterator<java.util.Map.Entry<String, Category>> getCategories()
	{
		if (categories == null)
		{
			initCategories();
		}
		return categories.entrySet().iterator();
	}

	Iterator<Category> getCategoryValues()
	{
		if (categories == null)
		{
			initCategories();
		}
		return categories.values().iterator();
	}

	int getCategorySize()
	{
		if (categories == null)
		{
			initCategories();
		}
		return categories.size();
	}

	/**
	 * Writes only to the map, not to categoryList, so the category is not marshalled, and a
	 * same-named entry is replaced rather than merged.
	 */
	public void addCategory(Category category)
	{
		if (categories == null)
		{
			initCategories();
		}

		categories.put(category.getName(), category);
	}

	public Category getCategory(String name)
	{
		if (categories == null)
		{
			initCategories();
		}

		return categories.get(name);
	}

	public boolean containsCategory(String name)
	{
		if (categories == null)
		{
			initCategories();
		}

		return categories.containsKey(name);
	}

	public VersionInfo getVersionInfo()
	{
		return versionInfo;
	}

	/**
	 * Keeps the first Category object seen for each name and merges later duplicates into it; the
	 * list [A(x), B, A(y)] gives {A: x merged with y, B}. HashMap order does not follow document
	 * order.
	 */
	private void initCategories()
	{
		categories = new HashMap<String, Category>();

		Iterator<Category> iterator = categoryList.iterator();
		while (iterator.hasNext())
		{
			Category category = iterator.next();
			Category oldCategory = categories.get(category.getName());
			if (oldCategory == null)
			{
				categories.put(category.getName(), category);
			}
			else
			{
				oldCategory.merge(category);
			}
		}
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * Precondition: an OwningPublication element must be present.
	 */
	public TCMURI getOwningPublicationId()
	{
		return owningPublication.getId();
	}

	public void setSchema(SchemaKey schema)
	{
		this.schema = schema;
	}

	public void setOwningPublication(IdHolder owningPublication)
	{
		this.owningPublication = owningPublication;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setVersionInfo(VersionInfo versionInfo)
	{
		this.versionInfo = versionInfo;
	}

	public void setCategoryList(List<Category> categoryList)
	{
		this.categoryList = categoryList;
	}

}
