/*
 * Holds one category from a transport package, with its Id and Name attributes and the Keyword
 * elements that JAXB binds into keywordList. Callers work with a second list of taxonomy keywords
 * instead. That list is built from keywordList the first time any reading, adding or merging
 * method needs it, and it is never written back to XML. Because the copy happens only once,
 * keywords added through addKeywordToList after that first use are not seen by containsKeyword,
 * getKeywords, merge or getCategory.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class Category {

    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(TCMURIAdapter.class)
    private TCMURI categoryURI;
    @XmlAttribute(name = "Name")
    private String name;

    @XmlElement(name = "Keyword")
    private List<Keyword> keywordList;

    @XmlTransient
    private List<com.telmerex.taxonomies.Keyword> keywords; // wrapper around keywordList

    public Category() {
    }

    public Category(String name) {
        this.name = name;
    }

    /**
     * Matches on keyword name alone, so a keyword from another taxonomy with the same name still
     * counts as contained.
     */
    public boolean containsKeyword(com.telmerex.taxonomies.Keyword keyword) {
        if (keywords == null) {
            initKeywords();
        }
        for (com.telmerex.taxonomies.Keyword categoryKeyword : keywords) {
            if (categoryKeyword.getKeywordName().equals(keyword.getKeywordName())) {
                return true;
            }
        }
        return false;
    }

    public Iterator<com.telmerex.taxonomies.Keyword> getKeywords() {
        if (keywords == null) {
            initKeywords();
        }
        return this.keywords.iterator();
    }

    /**
     * Only the name comes from the caller; the constructor's other three arguments are fixed
     * values.
     */
    public void addKeyWord(String keywordName) {
        if (keywords == null) {
            initKeywords();
        }
        keywords.add(new com.telmerex.taxonomies.Keyword("", "", keywordName, null));
    }

    public void addKeyWord(com.telmerex.taxonomies.Keyword keyword) {
        if(keywords == null) {
            initKeywords();
        }
        keywords.add(keyword);
    }

    public void addKeywordToList(Keyword keyword) {
        if (keywordList == null) {
            keywordList = new ArrayList<Keyword>();
        }
        keywordList.add(keyword);
    }

    public String getName() {
        return name;
    }

    public TCMURI getCategoryURI() {
        return this.categoryURI;
    }

    /**
     * Appends every keyword of the other category, keeping duplicates and ignoring its name. It
     * also builds the other category's keyword list if that list does not exist yet.
     */
    public void merge(Category category) {
        if (this.keywords == null) {
            initKeywords();
        }
        if (category.keywords == null) {
            category.initKeywords();
        }
        this.keywords.addAll(category.keywords);
    }

    public com.telmerex.meta.Category getCategory() {
        if (keywords == null) {
            initKeywords();
        }
        // Copies the keywords into a new array, so later changes to this category do not alter the
        // returned meta category.
        com.telmerex.meta.Category result = new com.telmerex.meta.Category();
        com.telmerex.taxonomies.Keyword[] catKeywords = new com.telmerex.taxonomies.Keyword[keywords.size()];
        result.setName(name);
        keywords.toArray(catKeywords);
        result.setKeywords(catKeywords);
        return result;
    }

    /**
     * Copies each bound keyword by taxonomy id, keyword id and name. With no Keyword elements the
     * list starts empty, so later adds still work.
     */
    private void initKeywords() {
        keywords = new ArrayList<com.telmerex.taxonomies.Keyword>();
        if (keywordList == null) {
            return;
        }
        for (Keyword keyword : keywordList) {
            keywords.add(new com.telmerex.taxonomies.Keyword(keyword.getTaxonomyId(), keyword.getKeywordId(), keyword.getKeywordName()));
        }
    }

}
