package com.telmerex.meta;

/**
 * Getters only, so a caller cannot change the ids, content type or encoding through this
 * interface.
 */
public interface ComponentPresentationMeta
{
	/**
     * Returns the content type of the rendered component presentation
     * @return String mime type  for the content
     */
    String getContentType();

    /**
     * Returns the value of the template priority.
     * @return template priority
     */
    int getTemplatePriority();

    /**
     * Returns the id of the component template.
     * @return component template id
     */
    int getTemplateId();

    /**
     * Returns the id of the component.
     * @return component id
     */
    int getComponentId();

    /**
     * Returns the publication id of the component.
     * @return component publication id
     */
    int getPublicationId();

    /**
     * Returns the encoding used for this component presentation.
     * @return encoding
     */
    String getEncoding();
}
