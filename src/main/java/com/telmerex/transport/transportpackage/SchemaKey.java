/*
 * Identifies a schema by its tcm id, which JAXB reads from the Id attribute through TCMURIAdapter,
 * and carries a title that can be changed; keys compare and hash by id alone, so keys with one id
 * and different titles collapse into one in sets and maps.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class SchemaKey extends MetaKey {
	public SchemaKey() {
		super();
	}

	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(TCMURIAdapter.class)
	private TCMURI id;

	@XmlAttribute(name = "Title")
	private String title;

	public TCMURI getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Equal when ids are equal, whatever the title. Throws NullPointerException if this key has no
	 * id.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}

		if (this == other) {
			return true;
		}

		if (other instanceof SchemaKey) {
			return this.getId().equals(((SchemaKey)other).getId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the id's printed text, which matches equals because ids with equal numbers print
		// the same string; like equals, this fails when the id is null.
		return this.getId().toString().hashCode();
	}
}
