/*
 * Binds a "StructureGroups" root element to a list of StructureGroup entries. initMetaData indexes
 * each entry under itself, so a lookup by an id-equal key returns the full object.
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

@XmlRootElement(name = "StructureGroups")
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
@XmlAccessorType(XmlAccessType.FIELD)
public class StructureGroupMetaData extends MetaDataFile {
    public StructureGroupMetaData() {
        super();
    }

    @XmlElement(name = "StructureGroup")
    private List<StructureGroup> structureGroups;

    @Override
    protected void initMetaData() {
        metaData = new HashMap<MetaKey, MetaKey>();

        // For a duplicate id, HashMap keeps the first key object and stores the later entry as its
        // value.
        for (StructureGroup structureGroup : this.getStructureGroup()) {
            metaData.put(structureGroup, structureGroup);
        }
    }

    public void addStructureGroup(StructureGroup structureGroup) {
        this.getStructureGroup().add(structureGroup);
    }

    /**
     * Lazily creates the list, so an absent element and addStructureGroup both work, and
     * initMetaData on an empty file yields an empty map.
     */
    public List<StructureGroup> getStructureGroup() {
        if (structureGroups == null) {
            this.structureGroups = new ArrayList<StructureGroup>();
        }

        return this.structureGroups;
    }

}
