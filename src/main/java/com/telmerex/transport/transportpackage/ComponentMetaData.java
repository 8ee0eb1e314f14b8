/*
 * Binds a Components XML file to a list of Component objects and, when initMetaData runs, indexes
 * them by ComponentKey in the inherited metaData map.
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

@XmlRootElement(name = "Components")
@XmlAccessorOrder (XmlAccessOrder.UNDEFINED)
@XmlAccessorType(XmlAccessType.FIELD)
public class ComponentMetaData extends MetaDataFile {

    @XmlElement(name = "Component")
    private List<Component> components;

    public ComponentMetaData() {
    }

    // A file with no components gives an empty map. Components with the same id overwrite each
    // other, so the last one wins.
    @Override
    protected void initMetaData() {
        metaData = new HashMap<>();
        for (Component component : getComponents()) {
            // getKey builds a ComponentKey from the component id alone, so lookups in the map go
            // by id.
            metaData.put(component.getKey(), component);
        }
    }

    public void addComponent(Component component) {
        this.getComponents().add(component);
    }

    // JAXB leaves the list null when the file has no Component elements, so it is created here on
    // first access; addComponent and initMetaData rely on this.
    public List<Component> getComponents() {
        if (components == null) {
            components = new ArrayList<Component>();
        }
        return components;
    }

}
