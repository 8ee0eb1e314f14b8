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

@XmlRootElement(name = "Pages")
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
@XmlAccessorType(XmlAccessType.FIELD)
public class PageMetaData extends MetaDataFile {
    public PageMetaData() {
        super();
    }

    @XmlElement(name = "Page")
    private List<Page> pages;

    /**
     * Rebuilds the lookup from the pages list, keyed by each page's key; a later page with an
     * equal key replaces an earlier one. A file with no pages gives an empty lookup.
     */
    @Override
    protected void initMetaData() {
        metaData = new HashMap<MetaKey, MetaKey>();

        for (Page page : this.getPages()) {
            metaData.put(page.getKey(), page);
        }
    }

    public void addPage(Page page) {
        this.getPages().add(page);
    }

    /**
     * Creates the list on first use, so adding pages works before any XML has been read.
     */
    public List<Page> getPages() {
        if (pages == null) {
            pages = new ArrayList<Page>();
        }

        return pages;
    }
}
