/*
 * JPA entity for the COMPONENT_PRES_META_DATA table describing one component presentation's output
 * format and encoding, keyed by component, publication and template ids through
 * ComponentPresentationMetaPK. The id getters carry @Id without @Column, so their column names
 * follow the provider's default naming. The template is a lazy, read-only association whose size
 * estimate, when the template is set, feeds into getObjectSize.
 */
package com.telmerex.storage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * This class represent Component Presentation meta data information.
 */
@Entity
@Table(name = "COMPONENT_PRES_META_DATA")
@IdClass(ComponentPresentationMetaPK.class)
public class ComponentPresentationMeta extends BaseEntity {

    private int componentId;

    private int publicationId;

    private int templateId;

    private String outputFormat;

    private String encoding;

    private TemplateMeta templateMeta;

    public ComponentPresentationMeta() {
        super();
    }

    /**
     * Returns a new key each call. The key constructor takes publication first, which differs from
     * the field order here.
     */
    @Override
    @Transient
    public Object getPK() {
        return new ComponentPresentationMetaPK(publicationId, componentId, templateId);
    }

    /**
     * getComponentId
     *
     * @return ComponentId
     */
    @Id
    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    /**
     * getOutputFormat
     *
     * @return OutputFormat
     */
    @Column(name = "COMPONENT_OUTPUT_FORMAT")
    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    /**
     * getPublicationId
     *
     * @return PublicationId
     */
    @Id
    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    /**
     * getTemplateId
     *
     * @return TemplateId
     */
    @Id
    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * Joins on COMPONENT_TEMPLATE_ID and PUBLICATION_ID against the template's ITEM_REFERENCE_ID
     * and PUBLICATION_ID. Both join columns are marked neither insertable nor updatable, so
     * calling setTemplateMeta never changes the stored columns and the association is only read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "COMPONENT_TEMPLATE_ID", referencedColumnName = "ITEM_REFERENCE_ID", insertable = false, updatable = false),
            @JoinColumn(name = "PUBLICATION_ID", referencedColumnName = "PUBLICATION_ID", insertable = false, updatable = false)
    })
    public TemplateMeta getTemplateMeta() {
        return templateMeta;
    }

    public void setTemplateMeta(TemplateMeta templateMeta) {
        this.templateMeta = templateMeta;
    }

    /**
     * getEncoding
     *
     * @return Encoding
     */
    @Column(name = "ENCODING", nullable = true)
    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    @Override
    public String toString() {
        return String.format("ComponentPresentationMeta{componentId=%d, publicationId=%d, templateId=%d, templateMeta=%s}",
                componentId, publicationId, templateId, templateMeta);
    }

    /**
     * Counts 12 bytes for the ids, the template's own estimate if present, and 8 more. With no
     * template the result is 20; with a template estimated at 50 it is 70.
     */
    @Transient
    public int getObjectSize() {
        int templateMetaSize = 0;
        if (templateMeta != null) {
            templateMetaSize = templateMeta.getObjectSize();
        }
        return 3 * 4 + templateMetaSize + 2 * 4;
    }
}
