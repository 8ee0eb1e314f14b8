package com.telmerex.meta;

import com.telmerex.broker.StorageException;

import java.util.List;

/**
 * Meta data of a published page.
 */
public interface PageMeta extends Item {
	/**
	 * Returns the path where this page was published.
	 * 
	 * @return String The path
	 */
	String getPath();

	/**
	 * Set the path for this page.
	 * 
	 * @param path
	 *            The path of this page.
	 */
	void setPath(String path);

	/**
	 * Returns the page template id that was used to publish this page.
	 * 
	 * @return int The template id
	 */
	int getTemplateId();

	/**
	 * Sets the template id for this page
	 * 
	 * @param templateId
	 *            ID of the page template that was used to publish this page
	 */
	void setTemplateId(int templateId);

	/**
	 * Returns the URL where this page was published, also known as the filename.
	 * 
	 * @return String The url
	 */
	String getURLPath();

	/**
	 * Returns a List of all ComponentPresentationMeta for this page.
	 * 
	 * @return List of ComponentPresentationMeta
	 * 
	 * @throws StorageException
	 *             if the list cannot be retrieved
	 */
	List<ComponentPresentationMeta> getComponentPresentationMetas() throws StorageException;

	/**
	 * Return the custom meta properties for this Page.
	 * 
	 * @return the <code>CustomMeta</code> of the current Page.
	 */
	CustomMeta getCustomMeta();

	/**
	 * Returns the structure group Id that was assigned when this page was published
	 * 
	 * @return String The structure group id
	 */
	String getStructureGroup();
}
