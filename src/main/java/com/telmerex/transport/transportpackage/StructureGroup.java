package com.telmerex.transport.transportpackage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A structure group as listed in structure_groups.xml; it is its own key.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StructureGroup extends StructureGroupKey {
}
