package com.telmerex.dcp;

import com.telmerex.meta.ComponentPresentationMeta;

/**
 * A Component Presentation holds the metadata describing a Component's content as well as
 * its rendered content.
 */
public interface ComponentPresentation {

    /**
	 * Retrieves the HTML content for this Component presentation.
	 *
	 * @param useCData if true the content is wrapped in a CDATA block.
	 * @return A String object representing the associated HTML content.
	 */
	String getContent( boolean useCData );
	/**
	 * Retrieve the HTML content for this Component presentation.
	 *
	 * @return A String representing the associated HTML content. Will not be CDATA wrapped.
	 */
	String getContent();


	/**
	 * Retrieve the MetaData for this Component presentation.
	 *
	 * @return A ComponentPresentationMeta object representing the MetaData for this Component presentation.
	 */
	ComponentPresentationMeta getMeta();

	/**
	 * Retrieve the ID of the publication this CP resides in.
	 *
	 * @return An int value representing the ID of the owning publication.
	 */
	int getPublicationId();

	/**
	 * Retrieve the ID of this Component Presentations Component.
	 *
	 * @return an int value representing the local ID of the associated Component.
	 */
	int getComponentId();

	/**
	 * Retrieve the ID of this Component Presentations Component Template. Works as getComponentId().
	 *
	 * @return int value representing the local ID of the associated Component Template.
	 */
	int getComponentTemplateId();

	/**
	 * Retrieves the location of the file holding the content part of the CP
	 *
	 * @return A String representing the file location.
	 */
	String getFileLocation();

	/**
	 * Whether this Component Presentation is dynamic.
	 * @return true if this is a dynamic component presentation, false otherwise
	 */
	boolean isDynamic();
}
