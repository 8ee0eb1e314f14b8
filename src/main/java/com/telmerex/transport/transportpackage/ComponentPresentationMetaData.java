/*
 * Binds a ComponentPresentations XML file to a list of ComponentPresentation objects and, when
 * initMetaData runs, indexes them by ComponentPresentationKey in the inherited metaData map.
 */
package com.telmerex.transport.transportpackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ComponentPresentations")
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
@XmlAccessorType(XmlAccessType.FIELD)
public class ComponentPresentationMetaData extends MetaDataFile {

    @XmlElement(name = "ComponentPresentation")
    private List<ComponentPresentation> componentPresentations;

    /**
     * A file with no presentations gives an empty map; a key that appears twice keeps the later
     * presentation. Keys made by getKey carry no priority.
     */
    @Override
    protected void initMetaData() {
       metaData = new HashMap<>();
       for (ComponentPresentation componentPresentation : getComponentPresentations()) {
           // Keys have no priority and compare by their printed form, so two presentations of the
           // same component with the same template collapse into one entry.
           metaData.put(componentPresentation.getKey(), componentPresentation);
       }
    }

    public void addComponentPresentation(ComponentPresentation componentPresentation) {
        this.getComponentPresentations().add(componentPresentation);
    }

    /**
     * Created on first access because JAXB leaves the field null when no ComponentPresentation
     * elements are present. This keeps addComponentPresentation and initMetaData from failing on
     * an empty file.
     */
    public List<ComponentPresentation> getComponentPresentations() {
        if (componentPresentations == null) {
            componentPresentations = new ArrayList<ComponentPresentation>();
        }
        return componentPresentations;
    }
   
}
