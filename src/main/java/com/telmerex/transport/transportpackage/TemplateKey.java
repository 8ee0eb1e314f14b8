/*
 * Describes one template as a set of JAXB-mapped XML attributes (Id, Format, Priority, Name,
 * IsDynamic, Title) and also acts as that template's identity key. A key is filled from a Template
 * plus a caller-given name and dynamic flag, from a bare TCMURI, or by JAXB through the
 * no-argument constructor and field access. Equality and hashing rest on the id alone, and
 * mapTemplateMeta turns a key into a storage TemplateMeta record.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.storage.TemplateMeta;
import com.telmerex.util.StringUtils;
import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Key for a template.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TemplateKey extends MetaKey
{
    /**
     * TCMURIAdapter converts this to and from its attribute text; equals, hashCode and
     * mapTemplateMeta all read from it.
     */
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(value = TCMURIAdapter.class)
    private TCMURI id;

    /**
     * Written as the Format attribute, and passed on by mapTemplateMeta as the output format.
     */
    @XmlAttribute(name = "Format")
    private String type;

    @XmlAttribute(name = "Priority")
    private Integer priority;

    @XmlAttribute(name = "Name")
    private String name;

    /**
     * Boxed and starting at false, so a key built without this flag, or read from XML that lacks
     * the attribute, reports false.
     */
    @XmlAttribute(name = "IsDynamic")
    private Boolean isDynamic = false;

    @XmlAttribute(name = "Title")
    private String title;

    public TemplateKey()
    {
    }

    public TemplateKey(TCMURI tcmId)
    {
        id = tcmId;
    }

    /**
     * Copies id, type, priority and title from the template; the name and the dynamic flag come
     * from the caller.
     */
    public TemplateKey(Template t, String templateName, boolean isDynamic)
    {
        id = t.getId();
        type = t.getType();
        priority = t.getPriority();
        title = t.getTitle();
        name = templateName;
        this.isDynamic = isDynamic;
    }

    /***** GETTERS *****/

    public TCMURI getId()
    {
        return id;
    }

    public Boolean isDynamic()
    {
        return isDynamic;
    }

    public String getType()
    {
        return type;
    }

    public Integer getPriority()
    {
        return priority;
    }

    public String getName()
    {
        return name;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Equals method for TemplateKey. Matches on TCMURI.
     * @param o - object to compare to
     * @return true if id matches with o.id
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        if (this == o)
        {
            return true;
        }
        else if (o instanceof TemplateKey)
        {
            // Only the ids are compared, so two keys with the same TCMURI but a different name,
            // title or priority are equal.
            return (this.getId().equals(((TemplateKey) o).getId()));
        }
        return false;
    }

    /**
     * Generate the hash code based on the TCMURI.
     * @return Hash code
     */
    @Override
    public int hashCode()
    {
        // Hashes the string form of the id rather than calling the TCMURI's own hashCode.
        return this.getId().toString().hashCode();
    }

    /**
     * Maps a template key to its template meta data.
     *
     * @param templateKey - The template key to map.
     * @return TemplateMeta object, or null if the key is null
     */
    public static TemplateMeta mapTemplateMeta(TemplateKey templateKey)
    {
        if (templateKey != null)
        {
            TemplateMeta templateMeta = new TemplateMeta();

            templateMeta.setItemId(templateKey.getId().getItemId());
            templateMeta.setPublicationId(templateKey.getId().getPublicationId());
            templateMeta.setOutputFormat(templateKey.getType());
            templateMeta.setPriority(templateKey.getPriority());
            // item type of a template
            templateMeta.setItemType(32);

            // When the title is empty, falls back to "template" plus the item id; for item id 123
            // the title becomes "template123".
            if (StringUtils.isNotEmpty(templateKey.getTitle()))
                templateMeta.setTitle(templateKey.getTitle());
            else
                templateMeta.setTitle("template" + templateKey.getId().getItemId());

            return templateMeta;
        }

        return null;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setPriority(Integer priority)
    {
        this.priority = priority;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDynamic(Boolean dynamic)
    {
        isDynamic = dynamic;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setId(TCMURI id)
    {
        this.id = id;
    }
}
