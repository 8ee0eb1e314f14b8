/*
 * Holds a publication's identity and locations as JAXB-bound XML attributes: its Id, title, key,
 * publication path and URL, and multimedia path and URL. Every member is a plain getter or setter
 * over one field, with no derived values. ProcessorInstructions uses the Id and adds the whole
 * object to its argument list.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class Publication {

    /**
     * Converted by TCMURIAdapter between the attribute string and a TCMURI. A missing attribute
     * leaves the field null.
     */
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI publicationId;

    @XmlAttribute(name = "Title")
    private String title;

    @XmlAttribute(name = "Key")
    private String key;

    @XmlAttribute(name = "PublicationPath")
    private String publicationPath;

    @XmlAttribute(name = "PublicationUrl")
    private String publicationUrl;

    @XmlAttribute(name = "MultimediaPath")
    private String multimediaPath;

    @XmlAttribute(name = "MultimediaUrl")
    private String multimediaUrl;

    /**
     * May be null when the Id attribute is absent.
     */
    public TCMURI getPublicationId() {
        return publicationId;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getPublicationPath() {
        return publicationPath;
    }

    public String getPublicationUrl() {
        return publicationUrl;
    }

    public String getMultimediaPath() {
        return multimediaPath;
    }

    public String getMultimediaUrl() {
        return multimediaUrl;
    }

    public void setMultimediaUrl(String multimediaUrl) {
        this.multimediaUrl = multimediaUrl;
    }

    public void setMultimediaPath(String multimediaPath) {
        this.multimediaPath = multimediaPath;
    }

    public void setPublicationUrl(String publicationUrl) {
        this.publicationUrl = publicationUrl;
    }

    public void setPublicationPath(String publicationPath) {
        this.publicationPath = publicationPath;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublicationId(TCMURI publicationId) {
        this.publicationId = publicationId;
    }
}
