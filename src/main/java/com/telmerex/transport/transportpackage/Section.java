/*
 * Models one node of a section tree bound from XML. Each node holds typed key lists, unknown child
 * elements and nested sections. getFileItems flattens the node's own keys into one cached list.
 * Parent links are not in the XML. They are set only when children are reached through
 * getSubSections or getSubsection, and getRelativePath depends on those links. Lookups by name or
 * id scan a list linearly.
 */
package com.telmerex.transport.transportpackage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import org.w3c.dom.Element;

@XmlAccessorType(XmlAccessType.FIELD)
public class Section {

    @XmlAttribute(name = "Name")
    private String name;

    @XmlAttribute(name = "Type")
    private String type;

    /**
     * The lists start empty so the add methods work on objects built in code, not only on
     * unmarshalled ones.
     */
    @XmlElement(name = "Section")
    private List<Section> subSections = new ArrayList<Section>();

    @XmlElement(name = "Binary")
    private List<BinaryKey> binaries = new ArrayList<BinaryKey>();

    @XmlElement(name = "ComponentPresentation")
    private List<ComponentPresentationKey> componentPresentations = new ArrayList<ComponentPresentationKey>();

    @XmlElement(name = "Page")
    private List<PageKey> pages = new ArrayList<PageKey>();

    @XmlElement(name = "Schema")
    private List<SchemaKey> schemas = new ArrayList<SchemaKey>();

    @XmlElement(name = "Template")
    private List<TemplateKey> templates = new ArrayList<TemplateKey>();

    @XmlElement(name = "Taxonomy")
    private List<TaxonomyKey> taxonomies = new ArrayList<TaxonomyKey>();

    @XmlElement(name = "StructureGroup")
    private List<StructureGroupKey> structureGroups = new ArrayList<StructureGroupKey>();

    // Unknown elements are kept as objects and turned into generic transport items when the file items are built.
    @XmlAnyElement
    private List<Object> others;

    /**
     * Built once by initItems on the first call to getFileItems. Later adds to the key lists are
     * not reflected in it.
     */
    @XmlTransient
    private List<MetaKey> items;

    /**
     * Null for a root, or for a child not yet reached through its parent's accessors.
     */
    @XmlTransient
    private Section parent = null;

    public void setParent(Section parent) {
        this.parent = parent;
    }

    public Section getParent() {
        return this.parent;
    }

    /**
     * Walks parent links up to the root and appends each name with a trailing separator. For
     * example, root "docs" with child "pages" gives "docs/pages/" on a slash-separator system. A
     * null name is appended as "null".
     */
    public String getRelativePath() {
        String result = "";
        if (parent != null) {
            result = parent.getRelativePath();
        }

        result = result + name + File.separatorChar;

        return result;
    }

    public String getName () {
        return name;
    }

    public Iterator<MetaKey> getFileItems() {
        if (items == null) {
            initItems();
        }

        return items.iterator();
    }

    /**
     * Fixed order: pages, component presentations, binaries, templates, schemas, taxonomies,
     * structure groups, then unknown elements.
     */
    private void initItems() {
        items = new ArrayList<MetaKey>();
        items.addAll(pages);
        items.addAll(componentPresentations);
        items.addAll(binaries);
        items.addAll(templates);
        items.addAll(schemas);
        items.addAll(taxonomies);
        items.addAll(structureGroups);

        if (others != null) {
            for (Object object : others) {
                // Each unknown entry is cast to a DOM Element, and the item is built from that
                // element's owner document, not from the element itself.
                Element element = (Element)object;
                GenericTransportItem item = new GenericTransportItem(element.getOwnerDocument());
                items.add(item);
            }
        }
    }

    /**
     * Sets the parent links before returning the live list, so relative paths work for every
     * child.
     */
    public List<Section> getSubSections() {
        for (Section subSection : subSections) {
            subSection.setParent(this);
        }

        return subSections;
    }

    /**
     * Returns the first match and stops. Null-named children never match, and null is returned
     * when none is found.
     */
    public Section getSubsection(String name) {
        Section section = null;
        for (Section subSection : subSections) {
            if (subSection.getName() != null && subSection.getName().equals(name)) {
                section = subSection;
                section.setParent(this);
                break;
            }
        }

        return section;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void addBinary(BinaryKey binary) {
        this.binaries.add(binary);
    }

    public void addComponentPresentation(ComponentPresentationKey componentPresentationKey) {
        this.componentPresentations.add(componentPresentationKey);
    }

    /**
     * The loop does not break, so with duplicate names the last match is returned. Null is
     * returned when none matches.
     */
    public ComponentPresentationKey getComponentPresentation(String name) {
        ComponentPresentationKey componentPresentationKey = null;
        for (ComponentPresentationKey cpKey : componentPresentations) {
            if (cpKey.getName() != null && cpKey.getName().equals(name)) {
                componentPresentationKey = cpKey;
            }
        }

        return componentPresentationKey;
    }

    public BinaryKey getBinary(String name) {
        BinaryKey key = null;
        for (BinaryKey bKey : binaries) {
            if (bKey.getName() != null && bKey.getName().equals(name)) {
                key = bKey;
            }
        }

        return key;
    }

    /**
     * Compares the id's string form with the given text. The last match wins, and null is returned
     * when none matches.
     */
    public SchemaKey getSchema(String id) {
        SchemaKey key = null;
        for (SchemaKey schemaKey : schemas) {
            if (schemaKey.getId() != null && schemaKey.getId().toString().equals(id)) {
                key = schemaKey;
            }
        }

        return key;
    }

    public void addSchema(SchemaKey schemaKey) {
        this.schemas.add(schemaKey);
    }

    /**
     * Same scan as getSchema, over pages.
     */
    public PageKey getPage(String id) {
        PageKey key = null;
        for (PageKey pageKey : pages) {
            if (pageKey.getId() != null && pageKey.getId().toString().equals(id)) {
                key = pageKey;
            }
        }

        return key;
    }

    public void addPage(PageKey pageKey) {
        this.pages.add(pageKey);
    }

    public TemplateKey getTemplate(String id) {
        TemplateKey key = null;
        for (TemplateKey templateKey : templates) {
            if (templateKey.getId() != null && templateKey.getId().toString().equals(id)) {
                key = templateKey;
            }
        }

        return key;
    }

    public void addTemplate(TemplateKey templateKey) {
        this.templates.add(templateKey);
    }

    public TaxonomyKey getTaxonomy(String id) {
        TaxonomyKey key = null;
        for (TaxonomyKey taxonomyKey : taxonomies) {
            if (taxonomyKey.getId() != null && taxonomyKey.getId().toString().equals(id)) {
                key = taxonomyKey;
            }
        }

        return key;
    }

    public void addTaxonomy(TaxonomyKey taxonomyKey) {
        this.taxonomies.add(taxonomyKey);
    }

    /**
     * Same last-match scan as getSchema, over structure groups.
     */
    public StructureGroupKey getStructureGroup(String id) {
        StructureGroupKey key = null;
        for (StructureGroupKey structureGroupKey : structureGroups) {
            if (structureGroupKey.getId() != null && structureGroupKey.getId().toString().equals(id)) {
                key = structureGroupKey;
            }
        }

        return key;
    }

    public void addStructureGroup(StructureGroupKey structureGroupKey) {
        this.structureGroups.add(structureGroupKey);
    }
}
