/*
 * Describes one component presentation from a transport package: its component and template keys,
 * the binaries it uses, a rendered flag, a code page, and any other child elements. JAXB keeps
 * those other elements as DOM nodes in renderAddedMetaData. The presentation's key pairs the
 * component and template ids. The public inner facade gives callers the ids, content type,
 * priority and character set; it reads the outer fields each time and caches the resolved charset
 * name in the outer object.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.meta.ComponentPresentationMeta;
import com.telmerex.util.CodepageMapUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

@XmlRootElement (name = "ComponentPresentation")
@XmlAccessorType(XmlAccessType.FIELD)
public class ComponentPresentation {

    private static Logger log = LoggerFactory.getLogger(ComponentPresentation.class);

    @XmlElement (name = "Component")
    private ComponentKey component;
    @XmlElement (name = "Template")
    private TemplateKey template;
    @XmlElementWrapper(name = "Binaries")
    @XmlElement (name = "Binary")
    private List<BinaryKey> binaries = new ArrayList<BinaryKey>();
    @XmlAttribute(name = "IsRendered")
    private Boolean isRendered;
    @XmlElement (name = "CodePage")
    private String codePage;
    @XmlTransient
    private String charsetName;


    // Without lax, @XmlAnyElement stores each unmapped child as a DOM Element, which
    // getRenderAddedMetaData casts to Node.
    @XmlAnyElement
    private List<Object> renderAddedMetaData = new ArrayList<Object>();
    @XmlTransient
    private String renderAddedMetaDataString;

    public ComponentPresentation() {
    }

    public ComponentPresentationKey getKey() {
        // Both component and template must be set. The key carries no priority, so presentations
        // that differ only in priority produce equal keys.
        return new ComponentPresentationKey(component.getId(), template.getId());
    }

    public ComponentKey getComponentKey() {
        return component;
    }

    public TemplateKey getTemplateKey() {
        return template;
    }

    public void setTemplateKey(TemplateKey templateKey) {
        this.template = templateKey;
    }

    public Boolean isRendered() {
        return isRendered;
    }

    public Iterator<BinaryKey> getBinaryKeys() {
        return binaries.iterator();
    }

    public String getRenderAddedMetaData() {
        // Built once and then cached: the string of each node, in list order, is placed between an
        // opening and a closing extensionData tag. An empty or null list gives null.
        // setRenderAddedMetaData clears the cache so the next call rebuilds the string.
        if (renderAddedMetaDataString == null && renderAddedMetaData != null && !renderAddedMetaData.isEmpty()) {
            renderAddedMetaDataString = "<extensionData>";
            for (Object renderData : renderAddedMetaData) {
                    renderAddedMetaDataString += GenericTransportItem.nodeToString((Node)renderData);
            }
            renderAddedMetaDataString += "</extensionData>";
        }
        return renderAddedMetaDataString;
    }

    public void setRenderAddedMetaData(List<Object> renderAddedMetaData) {
        this.renderAddedMetaData = renderAddedMetaData;
        this.renderAddedMetaDataString = null;
    }

    @Override
    public String toString() {
        return "[ComponentPresentation key=" + getKey().toString() + "]";
    }

    public ComponentPresentationMeta getComponentPresentationMetaFacade() {
        return new ComponentPresentationMetaFacade();
    }

    public void setComponent(ComponentKey component) {
        this.component = component;
    }

    public void setRendered(Boolean rendered) {
        isRendered = rendered;
    }

    public void setCodePage(String codePage) {
        this.codePage = codePage;
    }

    public void addBinaryKey(BinaryKey binaryKey) {
        // List.contains finds duplicates through BinaryKey.equals, so adding the same key twice
        // keeps one entry. setBinaries replaces the whole list without this check.
        if (!binaries.contains(binaryKey)) {
            binaries.add(binaryKey);
        }
    }

    public void setBinaries(List<BinaryKey> binaries) {
        this.binaries = binaries;
    }

    public class ComponentPresentationMetaFacade implements ComponentPresentationMeta {

        public int getComponentId() {
            return component.getId().getItemId();
        }

        public String getContentType() {
            return template.getType();
        }

        public int getPublicationId() {
            return component.getId().getPublicationId();
        }

        public String getCharsetName() {
            // The charset is cached in the outer field, so every facade of this presentation
            // shares it. A null codePage leaves it null, so each later call logs the error again.
            if (charsetName == null) {
                initCharsetName();
            }
            return charsetName;
        }

        public String getEncoding() {
            return getCharsetName();
        }

        private void initCharsetName() {
            if (codePage == null) {
                log.error("No codepage defined for page, will use default platform encoding");
            }
            else {
                charsetName = CodepageMapUtil.get(codePage);
            }
        }

        public int getTemplateId() {
            return template.getId().getItemId();
        }

        public int getTemplatePriority() {
            return template.getPriority();
        }


        /**
         * Accepts any ComponentPresentationMeta, not only this facade. It compares component,
         * publication and template ids, template priority and content type, and two null content
         * types count as equal.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ComponentPresentationMeta)) return false;

            ComponentPresentationMeta componentPresentationMeta = (ComponentPresentationMeta) o;

            if (getComponentId() != componentPresentationMeta.getComponentId()) return false;
            if (getPublicationId() != componentPresentationMeta.getPublicationId()) return false;
            if (getTemplateId() != componentPresentationMeta.getTemplateId()) return false;
            if (getTemplatePriority() != componentPresentationMeta.getTemplatePriority()) return false;
            return !(getContentType() != null ? !getContentType().equals(componentPresentationMeta.getContentType()) : componentPresentationMeta.getContentType() != null);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals. Example: a null content type gives 0; priority 1
            // gives 1; template 5 gives 29*1+5 = 34; component 7 gives 29*34+7 = 993; publication
            // 2 gives 29*993+2 = 28799.
            int result = getContentType() != null ? getContentType().hashCode() : 0;
            result = 29 * result + getTemplatePriority();
            result = 29 * result + getTemplateId();
            result = 29 * result + getComponentId();
            result = 29 * result + getPublicationId();
            return result;
        }
    }
}
