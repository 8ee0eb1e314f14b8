/*
 * Binds a template's XML form: an Id attribute, and Title, VersionInfo, OwningPublication,
 * Priority and Type elements. Both TCMURI values go through TCMURIAdapter. getKey derives a
 * TemplateKey from the id for use wherever templates are indexed by key.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class Template {

    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI id;

    @XmlElement(name = "Title")
    private String title;

    @XmlElement(name = "VersionInfo")
    private VersionInfo versionInfo;

    @XmlElement(name = "OwningPublication")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI owningPublication;

    /**
     * A primitive int, so it reads as 0 when the element is absent.
     */
    @XmlElement(name = "Priority")
    private int priority;

    @XmlElement(name = "Type")
    private String type;

    /**
     * Builds a new TemplateKey on every call, sharing this template's TCMURI reference. It holds a
     * null id if none was bound.
     */
    public TemplateKey getKey() {
        return new TemplateKey(this.id);
    }

    public TCMURI getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public TCMURI getOwningPublication() {
        return owningPublication;
    }

    public String getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }

    public void setId(TCMURI id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setOwningPublication(TCMURI owningPublication) {
        this.owningPublication = owningPublication;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }
}
