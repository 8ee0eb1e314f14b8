/*
 * Composite key of publication, component and component template id, embedded in entities and
 * compared by value. Each getter carries @Id and its column; the template id maps to
 * COMPONENT_TEMPLATE_ID. equals and hashCode use all three ints in the same order, so keys with
 * equal values are interchangeable in maps and lookups.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

/**
 * Key of component presentation meta: publication, component and component template id.
 */
@Embeddable
public class ComponentPresentationMetaPK implements Serializable {
    private static final long serialVersionUID = 1L;
    private int publicationId;
    private int componentId;
    private int templateId;

    public ComponentPresentationMetaPK() {
    }

    public ComponentPresentationMetaPK(int publicationId, int componentId, int templateId) {
        this.publicationId = publicationId;
        this.componentId = componentId;
        this.templateId = templateId;
    }

    @Id
    @Column(name = "PUBLICATION_ID")
    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    @Id
    @Column(name = "COMPONENT_ID")
    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    @Id
    @Column(name = "COMPONENT_TEMPLATE_ID")
    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * Key (3, 4, 5) gives 31+3=34, 31*34+4=1058, then 31*1058+5=32803. Swapping component and
     * template id changes the result, so field order matters.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + publicationId;
        result = prime * result + componentId;
        result = prime * result + templateId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // A ComponentPresentationPK with the same three numbers has the same hash but is not equal
        // here, because the classes differ.
        if (getClass() != obj.getClass())
            return false;
        ComponentPresentationMetaPK other = (ComponentPresentationMetaPK) obj;
        if (publicationId != other.publicationId)
            return false;
        if (componentId != other.componentId)
            return false;
        if (templateId != other.templateId)
            return false;
        return true;
    }
}
