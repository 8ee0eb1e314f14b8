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

/**
 * {@link MetaDataFile} to hold the Template.xml file information.
 */
@XmlRootElement(name = "Templates")
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
@XmlAccessorType(XmlAccessType.FIELD)
public class TemplateMetaData extends MetaDataFile
{
    @XmlElement(name = "Template")
    private List<Template> templates;

    @Override
    protected void initMetaData()
    {
        // Rebuilt from scratch on every call, so entries from an earlier call do not survive.
        metaData = new HashMap<>();
        // Reads through getTemplates, so a file with no Template elements gives an empty map.
        for (Template t : getTemplates())
        {
            // Templates with equal keys overwrite each other; the last one in the list wins.
            metaData.put(t.getKey(), t);
        }
    }

    /**
     * Adds a template to the list of templates.
     * @param t - template to add
     */
    public void addTemplate(Template t)
    {
        getTemplates().add(t);
    }

    public List<Template> getTemplates()
    {
        // Created lazily so callers can add to the list even when none was unmarshalled.
        if (templates == null)
        {
            templates = new ArrayList<Template>();
        }
        return templates;
    }
}
