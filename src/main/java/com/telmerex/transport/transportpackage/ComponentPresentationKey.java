/*
 * Identifies a component presentation by its component and template URIs, bound as attributes
 * together with an optional Priority and Name. Equality and hashing both go through toString, so
 * two keys match when their component id, template id and priority print the same. The name plays
 * no part in equality.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class ComponentPresentationKey extends MetaKey {

    @XmlAttribute (name = "ComponentId")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI componentId;
    @XmlAttribute (name = "TemplateId")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI templateId;
    @XmlAttribute (name = "Priority")
    private Integer priority;
    @XmlAttribute (name = "Name")
    private String name;


    public ComponentPresentationKey() {
    }

    public ComponentPresentationKey(TCMURI componentId, TCMURI templateId) {
        this.componentId = componentId;
        this.templateId = templateId;
    }

    public TCMURI getComponentId() {
        return componentId;
    }

    /**
     * Builds a new key object from the stored URI on each call, as getTemplateKey does.
     */
    public ComponentKey getComponentKey() {
        return new ComponentKey(componentId);
    }

    public TCMURI getTemplateId() {
        return templateId;
    }

    public TemplateKey getTemplateKey() {
        return new TemplateKey(templateId);
    }

    public Integer getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Both ids must be non-null. A missing priority prints as null, so a key without a
        // priority never equals one with priority 0.
        return "[ComponentPresentationKey componentId=" + componentId.toString() + " templateId=" + templateId.toString() + " priority=" + priority + "]";
    }

    @Override
    public boolean equals(Object other) {
       if (other instanceof ComponentPresentationKey) {
           return toString().equals(other.toString());
       }
       return false;
    }

    @Override
    public int hashCode() {
       return toString().hashCode();
    }

    public void setPriority(Integer priority) {
       this.priority = priority;
    }

    public void setName(String name) {
       this.name = name;
    }
}
