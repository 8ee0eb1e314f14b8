/*
 * Holds version details of an item as JAXB-mapped XML elements: creation and revision dates, a
 * revision number, a version number and an author.
 */
package com.telmerex.transport.transportpackage;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class VersionInfo
{
    /**
     * DateAdapter converts both dates to and from element text.
     */
    @XmlElement(name = "CreationDate")
    @XmlJavaTypeAdapter(value = DateAdapter.class)
    private Date creationDate;

    /**
     * Mapped to the RevisionDate element, but read and written through getVersionDate and
     * setVersionDate.
     */
    @XmlElement(name = "RevisionDate")
    @XmlJavaTypeAdapter(value = DateAdapter.class)
    private Date versionDate;

    /**
     * Boxed and not required, so it stays null when the Revision element is absent.
     */
    @XmlElement(name = "Revision", required = false)
    private Long revision;

    /**
     * Boxed like revision, so a missing Version element leaves it null.
     */
    @XmlElement(name = "Version")
    private Integer version;

    @XmlElement(name = "Author")
    private String author;

    public Date getCreationDate()
    {
        return creationDate;
    }

    public Date getVersionDate()
    {
        return versionDate;
    }

    public Integer getVersion()
    {
        return version;
    }

    public Long getRevision()
    {
        return revision;
    }

    public String getAuthor()
    {
        return author;
    }

    public void setCreationDate(Date creationDate)
    {
        this.creationDate = creationDate;
    }

    public void setVersionDate(Date versionDate)
    {
        this.versionDate = versionDate;
    }

    public void setRevision(Long revision)
    {
        this.revision = revision;
    }

    public void setVersion(Integer version)
    {
        this.version = version;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }
}
