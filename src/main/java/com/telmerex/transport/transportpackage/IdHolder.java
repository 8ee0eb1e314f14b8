/*
 * JAXB-bound holder for a single TCMURI kept in an Id attribute and converted by TCMURIAdapter;
 * used for owning publication, structure group and schema references.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(value = XmlAccessType.FIELD)
public class IdHolder
{
	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(value = TCMURIAdapter.class)
	private TCMURI id;

	public TCMURI getId()
	{
		return id;
	}

	public void setId(TCMURI id)
	{
		this.id = id;
	}

}
