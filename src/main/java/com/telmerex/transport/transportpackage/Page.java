/*
 * JAXB-bound metadata for a Page element: id, title, file and URL paths, publication, structure
 * group and template references, version info, code page, keywords, component presentation and
 * binary keys, custom metadata, and any unmapped child elements kept as DOM nodes. Derived values
 * are computed lazily and cached in transient fields: categories merged by name, the charset name
 * looked up from the code page, and the extension data string. The inner PageMetaFacade exposes
 * the page through the PageMeta and FullItemMeta interfaces. It reads the outer fields directly
 * and shares the same caches, and its setters write back into the page.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.broker.StorageException;
import com.telmerex.meta.CustomMeta;
import com.telmerex.meta.FullItemMeta;
import com.telmerex.meta.PageMeta;
import com.telmerex.util.CodepageMapUtil;
import com.telmerex.util.TCMURI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

@XmlRootElement(name = "Page")
@XmlAccessorType(value = XmlAccessType.FIELD)
public class Page extends Item
{
	private static Logger log =
		LoggerFactory.getLogger(Page.class);

	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(value = TCMURIAdapter.class)
	private TCMURI id;

	@XmlElement(name = "Title")
	private String title;

	@XmlElement(name = "Path")
	private String path;

	@XmlElement(name = "URL")
	private String urlPath;

	@XmlElement(name = "OwningPublication")
	private IdHolder owningPublication;

	@XmlElement(name = "StructureGroup")
	private IdHolder structureGroup;

	@XmlElement(name = "Template")
	private TemplateKey template;

	@XmlElement(name = "VersionInfo")
	private VersionInfo versionInfo;

	@XmlElement(name = "CodePage")
	private String codePage;

	@XmlElementWrapper(name = "Keywords")
	@XmlElement(name = "Category")
	private List<Category> categoryList = new ArrayList<Category>();

	@XmlElementWrapper(name = "ComponentPresentations")
	@XmlElement(name = "ComponentPresentation")
	private List<ComponentPresentationKey> components = new ArrayList<ComponentPresentationKey>();

	@XmlElementWrapper(name = "Binaries")
	@XmlElement(name = "Binary")
	private List<BinaryKey> binaries = new ArrayList<BinaryKey>();

	@XmlElement(name = "Custom")
	private CustomMetaData customMetaData = new CustomMetaData();

	@XmlAnyElement
	private List<Object> renderAddedMetaData = new ArrayList<Object>();

	/**
	 * Cache built by getRenderAddedMetaData and cleared only by setRenderAddedMetaData.
	 */
	@XmlTransient
	private String renderAddedMetaDataString;

	/**
	 * Stays null when there is no code page, so each call to getCharsetName repeats the check and
	 * the error log.
	 */
	@XmlTransient
	private String charsetName;

	@XmlElement(name = "Schema")
	private IdHolder schemaId;

	@XmlTransient
	private CustomMeta internalCustomMeta;

	/**
	 * Holds the time the Page object was created until setInitialPublicationDate replaces it.
	 */
	@XmlTransient
	private Date initialPublicationDate = new Date();

	@XmlTransient
	private Map<String, Category> categories;

	/**
	 * Builds a new PageKey on every call; keys compare equal by id.
	 */
	public PageKey getKey()
	{
		return new PageKey(id);
	}

	public TCMURI getId()
	{
		return id;
	}

	/**
	 * Gives null when no Schema element was present.
	 */
	public TCMURI getSchemaId()
	{
		if (schemaId != null)
		{
			return schemaId.getId();
		}

		return null;
	}

	public String getCharsetName()
	{
		if (charsetName == null)
		{
			initCharsetName();
		}
		return charsetName;
	}

	private void initCharsetName()
	{
		if (codePage == null)
		{
			log.error("No codepage defined for page, will use default platform encoding");
		}
		else
		{
			// The CodepageMapUtil result is cached; if it is null, the lookup runs again on the
			// next call.
			charsetName = CodepageMapUtil.get(codePage);
		}
	}

	public PageMeta getPageMetaFacade()
	{
		return new PageMetaFacade();
	}

	public Iterator<ComponentPresentationKey> getComponentPresentationKeys()
	{
		return components.iterator();
	}

	public Iterator<BinaryKey> getBinaryKeys()
	{
		return binaries.iterator();
	}

	public Iterator<java.util.Map.Entry<String, Category>> getCategories()
	{
		if (categories == null)
		{
			initCategories();
		}
		return categories.entrySet().iterator();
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
	 * Normalises backslashes on read only, so "\a\b.html" is returned as "/a/b.html" while the
	 * stored value is unchanged; null passes through.
	 */
	public String getPath()
	{
		if (path != null)
		{
			return path.replace('\\', '/');
		}
		else
		{
			return path;

		}
	}

	public String getURLPath()
	{
		if (urlPath != null)
		{
			return urlPath.replace('\\', '/');
		}
		else
		{
			return urlPath;

		}
	}

	/**
	 * Precondition: an OwningPublication element must be present.
	 */
	public TCMURI getOwningPublication()
	{
		return owningPublication.getId();
	}

	/**
	 * Unlike the facade's getStructureGroup, this does not check for a missing StructureGroup
	 * element.
	 */
	public TCMURI getStructureGroup()
	{
		return structureGroup.getId();
	}

	@Override
	public String toString()
	{
		return "[Page id=" + id + " Title=" + title + "]";
	}

	public void setInitialPublicationDate(Date newDate)
	{
		initialPublicationDate = newDate;
	}

	/**
	 * Keeps the first Category object for each name and merges later same-named entries into it,
	 * so two "Color" categories become one map entry.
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

	public void setId(TCMURI id)
	{
		this.id = id;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public void setUrlPath(String urlPath)
	{
		this.urlPath = urlPath;
	}

	public void setOwningPublication(IdHolder owningPublication)
	{
		this.owningPublication = owningPublication;
	}

	public void setStructureGroup(IdHolder structureGroup)
	{
		this.structureGroup = structureGroup;
	}

	public void setTemplate(TemplateKey template)
	{
		this.template = template;
	}

	public void setVersionInfo(VersionInfo versionInfo)
	{
		this.versionInfo = versionInfo;
	}

	public void setSchemaId(IdHolder schemaId)
	{
		this.schemaId = schemaId;
	}

	public void setCustomMetaData(CustomMetaData customMetaData)
	{
		this.customMetaData = customMetaData;
	}

	public void setCategoryList(List<Category> categoryList)
	{
		this.categoryList = categoryList;
	}

	/**
	 * Duplicates are detected by a linear contains, which uses ComponentPresentationKey.equals;
	 * the order of first addition is kept.
	 */
	public void addComponentPresentation(ComponentPresentationKey componentPresentationKey)
	{
		if (components.contains(componentPresentationKey) == false)
		{
			components.add(componentPresentationKey);
		}
	}

	public void addBinary(BinaryKey binaryKey)
	{
		if (binaries.contains(binaryKey) == false)
		{
			binaries.add(binaryKey);
		}
	}

	/**
	 * Wraps every captured element, each serialised by nodeToString, in one <extensionData>
	 * element and caches the text; two extra elements <a/> and <b/> give <extensionData>, then
	 * both serialised elements, then </extensionData>. The result is null when the list is null or
	 * empty.
	 */
	public String getRenderAddedMetaData()
	{
		if (renderAddedMetaDataString == null)
		{
			// Changes made in place to the list after the cache is built are not reflected; only
			// setRenderAddedMetaData clears the cache.
			if (renderAddedMetaData != null && renderAddedMetaData.isEmpty() == false)
			{
				renderAddedMetaDataString = "<extensionData>";
				Iterator iterator = renderAddedMetaData.iterator();
				while (iterator.hasNext())
				{
					Node renderData = (Node) iterator.next();
					renderAddedMetaDataString = renderAddedMetaDataString + GenericTransportItem.nodeToString(renderData);
				}
				renderAddedMetaDataString = renderAddedMetaDataString + "</extensionData>";
			}
		}
		return renderAddedMetaDataString;
	}

	public void setRenderAddedMetaData(List<Object> renderAddedMetaData)
	{
		this.renderAddedMetaData = renderAddedMetaData;
		renderAddedMetaDataString = null;
	}

	public void setCodePage(String codePage)
	{
		this.codePage = codePage;
	}

	public void setCharsetName(String charsetName)
	{
		this.charsetName = charsetName;
	}

	/**
	 * Non-static inner class, so each facade reads the live fields of its Page; getPageMetaFacade
	 * creates a new facade each time, but all of them share the page's state and caches.
	 */
	private class PageMetaFacade
			implements PageMeta, FullItemMeta
	{

		/**
		 * Uses the same merged category map as the outer class; the array follows HashMap
		 * iteration order, not document order.
		 */
		@Override
		public com.telmerex.meta.Category[] getCategories()
		{
			if (categories == null)
			{
				initCategories();
			}
			com.telmerex.meta.Category[] result = new com.telmerex.meta.Category[categories.size()];

			Iterator<Category> iterator = categories.values().iterator();
			int index = 0;
			while (iterator.hasNext())
			{
				Category category = iterator.next();
				result[index++] = category.getCategory();
			}
			return result;
		}

		@Override
		public int getId()
		{
			// Precondition: the page id must be set.
			return id.getItemId();
		}

		@Override
		public String getStructureGroup()
		{
			if (structureGroup != null)
			{
				return structureGroup.getId().toString();
			}
			else
			{
				return null;
			}
		}

		@Override
		public Date getInitialPublicationDate()
		{
			return initialPublicationDate;
		}

		@Override
		public Date getLastPublicationDate()
		{
			return new Date();
		}

		@Override
		public int getMajorVersion()
		{
			// Precondition: a VersionInfo element must be present, here and in the other version
			// and date getters.
			return versionInfo.getVersion();
		}

		@Override
		public int getMinorVersion()
		{
			return versionInfo.getRevision().intValue();
		}

		@Override
		public Date getModificationDate()
		{
			return versionInfo.getVersionDate();
		}

		@Override
		public Date getCreationDate()
		{
			return versionInfo.getCreationDate();
		}

		@Override
		public int getOwningPublicationId()
		{
			return owningPublication.getId().getItemId();
		}

		@Override
		public String getPath()
		{
			if (path != null)
			{
				// The regex "\\\\" matches a single backslash, so the result matches the outer
				// getPath.
				return path.replaceAll("\\\\","/");
			}
			else
			{
				return path;
			}
		}

		@Override
		public int getPublicationId()
		{
			return id.getPublicationId();
		}

		public String getCharsetName()
		{
			return Page.this.getCharsetName();
		}

		@Override
		public int getTemplateId()
		{
			return template.getId().getItemId();
		}

		@Override
		public String getTitle()
		{
			return title;
		}

		@Override
		public void setPath(String newPath)
		{
			// Stores the raw value; the getters normalise slashes only when reading.
			Page.this.path = newPath;
		}

		@Override
		public void setTemplateId(int newTemplateId)
		{

		}

		/**
		 * With no URL element, the URL falls back to the normalised file path; for example, path
		 * "a\b" gives "a/b".
		 */
		@Override
		public String getURLPath()
		{
			if (urlPath == null)
			{
				return getPath();
			}
			else
			{
				return Page.this.getURLPath();
			}
		}

		@Override
		@SuppressWarnings({ "rawtypes", "unchecked" })
		public List getComponentPresentationMetas() throws StorageException
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public CustomMeta getCustomMeta()
		{
			return internalCustomMeta;
		}

		@Override
		public void setInternalCustomMeta(CustomMeta customMeta)
		{
			// Stored on the page apart from the customMetaData document, and returned by
			// getCustomMeta.
			internalCustomMeta = customMeta;
		}

		@Override
		public Document getCustomMetaAsDocument()
		{
			// customMetaData starts as an empty CustomMetaData unless unmarshalling or
			// setCustomMetaData replaces it.
			return customMetaData.getMetaData();
		}

		@Override
		public Document getCustomMetaSchema()
		{
			// schema and typeMap come from the Item setters and stay null unless those are called.
			return schema;
		}

		@Override
		public HashMap getCustomMetaTypeMap()
		{
			return typeMap;
		}
	}
}
