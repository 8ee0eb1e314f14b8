/*
 * Serves as the XML-bound key for a taxonomy: an Id through TCMURIAdapter, a Name, a
 * UseForIdentification flag kept as raw text, and nested Schema keys. Equality and hashing use the
 * id alone.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class TaxonomyKey extends MetaKey {
	public TaxonomyKey() {
		super();
	}

	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(TCMURIAdapter.class)
	private TCMURI id;

	@XmlAttribute(name = "Name")
	private String name;

	@XmlAttribute(name = "UseForIdentification")
	private String useForIdentification;

	@XmlElement(name = "Schema")
	private List<SchemaKey> schemas;

	public TCMURI getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the raw attribute text, not a boolean, and null when the attribute is absent.
	 */
	public String isUseForIdentification() {
		return useForIdentification;
	}

	public void setUseForIdentification(String useForIdentification) {
		this.useForIdentification = useForIdentification;
	}

	/**
	 * Null, not empty, when no Schema children were bound, because this list has no lazy creation.
	 */
	public List<SchemaKey> getSchemas() {
		return schemas;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}

		if (this == other) {
			return true;
		}

		// The name, flag and schemas play no part in equality.
		if (other instanceof TaxonomyKey) {
			return this.getId().equals(((TaxonomyKey)other).getId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.getId().toString().hashCode();
	}

	public void setId(TCMURI id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}


}
