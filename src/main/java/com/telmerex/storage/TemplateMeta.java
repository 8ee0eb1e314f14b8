/*
 * Persists template metadata in the TEMPLATE table as an ItemMeta that adds a priority, an output
 * format and the component presentations that refer to it. The constructor seeds the inherited
 * selector, type, title and trustee, so a new instance has them before any setter runs.
 * getObjectSize extends the parent's estimate.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Template meta extends ItemMeta class.
 */

@Entity
@Table(name = "TEMPLATE")
public class TemplateMeta extends ItemMeta {

    /**
     * Boxed so that an empty TEMPLATE_PRIORITY reads back as null rather than 0.
     */
    private Integer priority;
    private String outputFormat;
    private List<ComponentPresentationMeta> componentPresentationMetas;

    public TemplateMeta() {
        this.setItemSelector("template");
        this.setItemType(32);
        this.setTitle("template");
        this.setTrustee("unknown");
        this.componentPresentationMetas = new ArrayList<ComponentPresentationMeta>();
    }

    @Column(name = "TEMPLATE_PRIORITY")
    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Column(name = "TEMPLATE_OUTPUT_FORMAT")
    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    /**
     * Inverse side owned by ComponentPresentationMeta.templateMeta. No cascade is declared, so
     * presentations must be saved on their own.
     */
    @OneToMany(mappedBy="templateMeta")
    public List<ComponentPresentationMeta> getComponentPresentationMetas() {
        return componentPresentationMetas;
    }

    public void setComponentPresentationMetas(List<ComponentPresentationMeta> componentPresentationMeta) {
        this.componentPresentationMetas = componentPresentationMeta;
    }

    /**
     * Appends without setting the presentation's templateMeta, which must also be set for the link
     * to persist.
     */
    public void addComponentPresentationMeta(ComponentPresentationMeta componentPresentationMeta) {
        this.componentPresentationMetas.add(componentPresentationMeta);
    }

    /**
     * Example: a parent estimate of 100 and 12 for outputFormat give 100 + 4 + 12 = 116.
     */
    @Transient
    @Override
    public int getObjectSize() {
        return super.getObjectSize() + 4 + ObjectSize.sizeofString(outputFormat);
    }
}
