package com.telmerex.meta;

import com.telmerex.taxonomies.Keyword;
import com.telmerex.util.ObjectSize;
import com.telmerex.util.ObjectSizeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A named category holding a list of keywords.
 */
public class Category implements ObjectSizeProvider
{

    /**
     * The name of this category.
     */
    private String name;

    /**
     * The keywords of this category.
     */
    private List<Keyword> keywords;
    
    /**
     * Rough memory estimate: 16 plus the name string plus the keyword list, both sized by
     * ObjectSize.
     */
    public int getObjectSize()
    {
        return 16 + ObjectSize.sizeofString(name) + ObjectSize.sizeof(keywords);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns names only, in list order. Throws NullPointerException if neither setter nor
     * addKeyword has run, since keywords starts null.
     */
    public String[] getKeywords()
    {
        List<String> keywordNames = new ArrayList<String>();
        for (Keyword keyword : keywords)
        {
            keywordNames.add(keyword.getKeywordName());
        }
        return keywordNames.toArray(new String[0]);
    }

    /**
     * Returns the keywords of this category.
     * @return the keywords
     */
    public Keyword[] getKeywordList()
    {
        // Same null rule as getKeywords. The returned array is new, so changing it leaves this
        // category untouched.
        return keywords.toArray(new Keyword[0]);
    }

    /**
     * Replaces any previous keywords. Each name becomes a Keyword whose other two constructor
     * arguments are empty.
     */
    public void setKeywords(String[] keywordNames)
    {
        keywords = new ArrayList<Keyword>();
        for (String keywordName : keywordNames)
        {
            keywords.add(new Keyword("", "", keywordName));
        }
    }

    /**
     * Sets the keywords.
     * @param keywords the keywords to set
     */
    public void setKeywords(Keyword[] keywords)
    {
        // Copies into a fresh list, so later edits to the caller's array do not reach this
        // category.
        this.keywords = new ArrayList<Keyword>();
        for (Keyword keyword : keywords)
        {
            this.keywords.add(keyword);
        }
    }

    /**
     * Adds an additional keyword.
     * @param keyword the keyword that should be added
     */
    public void addKeyword(Keyword keyword)
    {
        // keywords stays null until a setter or this method runs.
        if (keywords == null)
        {
            keywords = new ArrayList<Keyword>();
        }
        keywords.add(keyword);
    }

}
