/*
 * Collects a transport package's argument keys, one typed list per kind of item, bound to XML by
 * field. JAXB or the add methods fill the lists, and elements JAXB cannot map go into others as
 * DOM elements. getArguments merges everything into one list on its first call and caches it.
 */
package com.telmerex.transport.transportpackage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import org.w3c.dom.Element;

@XmlAccessorType(XmlAccessType.FIELD)
public class Arguments {

    //region Private Fields
    @XmlElement(name = "Binary")
    private List<BinaryKey> binaries = new ArrayList<>();

    @XmlElement(name = "ComponentPresentation")
    private List<ComponentPresentationKey> componentPresentations = new ArrayList<>();

    @XmlElement(name = "Component")
    private List<ComponentKey> components = new ArrayList<>();

    @XmlElement(name = "Page")
    private List<PageKey> pages = new ArrayList<>();

    @XmlElement(name = "Schema")
    private List<SchemaKey> schemas = new ArrayList<>();

    @XmlElement(name = "Template")
    private List<TemplateKey> templates = new ArrayList<>();

    @XmlElement(name = "File")
    private List<ArgumentFile> files =  new ArrayList<>();

    @XmlElement(name = "Taxonomy")
    private List<TaxonomyKey> taxonomies = new ArrayList<>();

    @XmlElement(name = "StructureGroup")
    private List<StructureGroupKey> structureGroups = new ArrayList<>();

    /**
     * There is at most one publication, so this is a single field; null means none, and then it is
     * left out of the items.
     */
    @XmlElement(name = "Publication")
    private Publication publication = null;

    /**
     * Any other elements which cannot be mapped by JAXB are collected here.
     */
    @XmlAnyElement
    private List<Object> others;

    /**
     * All arguments collected in one list of items.
     */
    @XmlTransient
    private List<Object> items;

    //endregion

    //region Public Methods

    public List<Object> getArguments() {
        if (items == null) {
            initItems();
        }
        // This returns the cached list itself, so a caller that changes it changes what later
        // calls see, while typed lists changed after the first call are not reflected.
        return this.items;
    }
    //endregion

    //region Private Methods
    private void initItems() {
        // Items are built in a fixed order: pages, component presentations, binaries, templates,
        // schemas, components, files, taxonomies and structure groups, then one generic item per
        // unmapped element, then the publication last.
        items = new ArrayList<>();

        items.addAll(pages);
        items.addAll(componentPresentations);
        items.addAll(binaries);
        items.addAll(templates);
        items.addAll(schemas);
        items.addAll(components);

        items.addAll(files);
        items.addAll(taxonomies);
        items.addAll(structureGroups);

        // others has no initializer, so it is null unless JAXB collected unmapped elements; each
        // entry is cast to a DOM Element, and the generic item wraps the element's owning
        // document, not the element itself.
        if (others != null) {
            for (Object object : others) {
                Element element = (Element) object;
                GenericTransportItem item = new GenericTransportItem(element.getOwnerDocument());
                items.add(item);
            }
        }

        if (publication != null) {
            items.add(publication);
        }
    }
    //endregion

    //region Setters

    public void addBinary(BinaryKey binaryKey) {
        // An add call only shows in getArguments if it runs before that method's first call.
        binaries.add(binaryKey);
    }

    public void addComponentPresentation(ComponentPresentationKey componentPresentationKey) {
        componentPresentations.add(componentPresentationKey);
    }

    public void addPage(PageKey pageKey) {
        pages.add(pageKey);
    }

    public void addTemplate(TemplateKey templateKey) {
        templates.add(templateKey);
    }

    public void addSchema(SchemaKey schemaKey) {
        schemas.add(schemaKey);
    }

    public void addComponent(ComponentKey componentKey) {
        components.add(componentKey);
    }

    public void addTaxonomy(TaxonomyKey taxonomyKey) {
        taxonomies.add(taxonomyKey);
    }

    public void addStructureGroup(StructureGroupKey structureGroupKey) {
        structureGroups.add(structureGroupKey);
    }
    //endregion
}
