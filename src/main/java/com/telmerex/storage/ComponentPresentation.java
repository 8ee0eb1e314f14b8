/*
 * JPA entity holding the rendered bytes of one component presentation, keyed by publication,
 * component and template ids through ComponentPresentationPK. setContent normalises empty input so
 * content is never null. getObjectSize relies on that when it reads the array length.
 */
package com.telmerex.storage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * This class represent Rendered Component Presentation Information.
 */
@Entity
@Table(name = "COMPONENT_PRESENTATIONS")
@IdClass(ComponentPresentationPK.class)
public class ComponentPresentation extends BaseEntity {

    private int publicationId;

    private int componentId;

    private int templateId;

    private byte[] content;

    /**
     * The empty constructor routes null through setContent, so even a fresh instance starts with a
     * one-byte array.
     */
    public ComponentPresentation() {
        super();
        setContent(null);
    }

    public ComponentPresentation(int aPublicationId,
                                 int aComponentId,
                                 int aTemplateId,
                                 byte[] aContent) {
        publicationId = aPublicationId;
        componentId = aComponentId;
        templateId = aTemplateId;
        setContent(aContent);
    }

    /**
     * Builds a new key object on each call, passing the ids in publication, component, template
     * order.
     */
    @Override
    @Transient
    public Object getPK() {
        return new ComponentPresentationPK(publicationId, componentId, templateId);
    }

    /**
     * getPublicationId
     *
     * @return PublicationId
     */
    @Id
    @Column(name = "PUBLICATION_ID")
    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    /**
     * getComponentId
     *
     * @return ComponentId
     */
    @Id
    @Column(name = "COMPONENT_ID")
    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    /**
     * getTemplateId
     *
     * @return TemplateId
     */
    @Id
    @Column(name = "TEMPLATE_ID")
    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * getContent
     *
     * @return Content
     */
    @Column(name = "[CONTENT]", length = 10000000)
    public byte[] getContent() {
        return content;
    }

    /**
     * Null or zero-length input is replaced by a single zero byte rather than stored as is. A
     * non-empty array is kept by reference, so later changes to it show through.
     */
    public void setContent(byte[] content) {
        if (content == null || content.length == 0) {
            this.content = new byte[1];
        } else {
            this.content = content;
        }
    }

    @Override
    public String toString() {
        return String.format("ComponentPresentation{publicationId=%d, componentId=%d, templateId=%d }",
                publicationId, componentId, templateId);
    }

    /**
     * Counts 12 bytes for the three ids, the content length, and 8 more. For example, 100 bytes of
     * content gives 12 + 100 + 8 = 120.
     */
    @Transient
    public int getObjectSize() {
        return 4 * 3 + content.length + (4 * 2);
    }

}
