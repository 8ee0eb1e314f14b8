/*
 * JAXB-bound keyword with Id, TaxonomyId and Name attributes plus the element's text as its body.
 */
package com.telmerex.transport.transportpackage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(value = XmlAccessType.FIELD)
public class Keyword
{
	@XmlAttribute(name = "Id")
	private String keywordId;

	@XmlAttribute(name = "TaxonomyId")
	private String taxonomyId;

	@XmlAttribute(name = "Name")
	private String keywordName;

	@XmlValue
	private String body;

	public String getKeywordId()
	{
		return keywordId;
	}

	public String getTaxonomyId()
	{
		return taxonomyId;
	}

	/**
	 * With no Name attribute, the body is copied into keywordName and kept, so a later setBody no
	 * longer changes what this returns.
	 */
	public String getKeywordName()
	{
		if (keywordName == null)
		{
			keywordName = body;
		}
		return keywordName;
	}

	public void setKeywordId(String keywordId)
	{
		this.keywordId = keywordId;
	}

	public void setTaxonomyId(String taxonomyId)
	{
		this.taxonomyId = taxonomyId;
	}

	public void setKeywordName(String keywordName)
	{
		this.keywordName = keywordName;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

}
