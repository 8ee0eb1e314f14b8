/*
 * Binds a processor-instructions XML document through JAXB field access: a version attribute, the
 * Publication, Action, MetaData and Section lists, Arguments and Target. Sections and metadata are
 * looked up by name or type through maps built from the bound lists on first use. The maps are
 * transient, so they are never written back out. The adders append to the list and then to the
 * map, building the map from the list first if needed, so entries bound earlier stay findable.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.transport.TransportConstants;
import com.telmerex.util.TCMURI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "ProcessorInstructions")
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
@XmlAccessorType(XmlAccessType.FIELD)
public class ProcessorInstructions {
    public ProcessorInstructions() {
        super();
    }

    @XmlAttribute(name = "version")
    private String version;

    @XmlElement(name = "Publication")
    private Publication publication;

    @XmlElement(name = "Action")
    private String action;

    @XmlElement(name = "MetaData")
    private List<MetaData> metaDataList = new ArrayList<MetaData>();

    @XmlElement(name = "Section")
    private List<Section> sectionList = new ArrayList<Section>();

    @XmlElement(name = "Arguments")
    private Arguments arguments;

    /**
     * Null until the first section lookup or add. If two sections share a name, the later one in
     * the list wins.
     */
    @XmlTransient
    private Map<String, Section> sections;

    @XmlTransient
    private Map<String, MetaData> metaDatas;

    @XmlElement(name = "Target")
    private Target target;

    public String getAction() {
        return action;
    }

    public static final int TARGET_LANGUAGE_ASP_JSCRIPT = 1;
    public static final int TARGET_LANGUAGE_ASP_VBSCRIPT = 2;
    public static final int TARGET_LANGUAGE_JSP = 3;
    public static final int TARGET_LANGUAGE_NONE = 4;
    public static final int TARGET_LANGUAGE_TCDL = 5;
    public static final int TARGET_LANGUAGE_REL = 6;

    /**
     * Precondition: a publication must be bound or set, or this call throws a
     * NullPointerException.
     */
    public TCMURI getPublicationId() {
        return publication.getPublicationId();
    }

    /**
     * Never returns null. An unknown type gets a new MetaData named
     * TransportConstants.UNKNOWN_META_NAME with the requested type, and that placeholder is not
     * stored in the map.
     */
    public MetaData getMetaData(String type) {
        if (metaDatas == null) {
            initMetaDataMap();
        }

        MetaData result = metaDatas.get(type);

        if (result == null) {
            result = new MetaData(TransportConstants.UNKNOWN_META_NAME, type);
        }

        return result;
    }

    /**
     * Keyed by each entry's type. With duplicate types, the later entry replaces the earlier.
     */
    private void initMetaDataMap() {
        metaDatas = new HashMap<String, MetaData>();
        for (MetaData meta : metaDataList) {
            metaDatas.put(meta.getType(), meta);
        }
    }

    /**
     * Same precondition as getPublicationId, but for target.
     */
    public Integer getTargetType() {
        return target.getType();
    }

    /**
     * Returns null for an unknown name.
     */
    public Section getSection(String name) {
        if (sections == null) {
            initSectionMap();
        }

        return sections.get(name);
    }

    /**
     * Iterates in HashMap order, not document order.
     */
    public Iterator<Section> getSections() {
        if (sections == null) {
            initSectionMap();
        }

        return sections.values().iterator();
    }

    private void initSectionMap() {
        sections = new HashMap<String, Section>();
        for (Section section : sectionList) {
            sections.put(section.getName(), section);
        }
    }

    /**
     * Copies the argument list so appending the publication leaves the Arguments object unchanged.
     * For example, two arguments and a publication yield three items, with the publication last.
     */
    public Iterator<Object> getArguments() {
        if (arguments != null) {
            List<Object> args = arguments.getArguments();
            List<Object> results = new ArrayList<Object>(args);
            if (publication != null) {
                results.add(publication);
            }
            return results.iterator();
        } else {
            List<Object> results = new ArrayList<Object>();
            if (publication != null) {
                results.add(publication);
            }
            return results.iterator();
        }
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * If the map was unbuilt, initSectionMap already picks up the new section from the list, and
     * the put that follows repeats it harmlessly.
     */
    public void addSection(Section section) {
        this.sectionList.add(section);
        if (this.sections == null) {
            initSectionMap();
        }
        this.sections.put(section.getName(), section);
    }

    /**
     * If metaDatas was never built, getMetaDatas builds it from the list here, as getMetaData
     * does.
     */
    public void addMetaData(MetaData metaData) {
        this.metaDataList.add(metaData);
        this.getMetaDatas().put(metaData.getType(), metaData);
    }

    public Map<String, MetaData> getMetaDatas() {
        if (metaDatas == null) {
            initMetaDataMap();
        }

        return this.metaDatas;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPublication(Publication publication) {
        this.publication = publication;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    /**
     * Creates an empty Arguments on demand, so getArguments then takes its first branch.
     */
    public Arguments getArgumentsCollection() {
        if (arguments == null) {
            arguments = new Arguments();
        }

        return arguments;
    }

    public Publication getPublication() {
        return publication;
    }
}
