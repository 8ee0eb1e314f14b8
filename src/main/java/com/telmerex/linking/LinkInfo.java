package com.telmerex.linking;

/**
 * Information about a link: the linked page, publication, component and component template.
 */

public interface LinkInfo
{
	/**
	 * All identifiers and the anchor are plain ints; only the page URL is a String.
	 */
	public int getPageId();
	
	public int getPublicationId();
	
	public int getComponentId();
	
	public int getComponentTemplateId();
	
	public int getComponentTemplatePriority();
	
	public int getAnchor();
	
	public String getPageURL();
}
