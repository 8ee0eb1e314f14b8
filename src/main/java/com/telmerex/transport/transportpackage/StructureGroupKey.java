/*
 * Serves as the XML-bound key for a structure group, with an Id converted through TCMURIAdapter
 * and a Name. Equality and hashing use the id alone, so the key works in map lookups regardless of
 * name.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class StructureGroupKey extends MetaKey {
	public StructureGroupKey() {
		super();
	}

	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(TCMURIAdapter.class)
	private TCMURI id;

	@XmlAttribute(name = "Name")
	private String name;

	public TCMURI getId() {
		return id;
	}

	public void setId(TCMURI id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}

		if (this == other) {
			return true;
		}

		// Any StructureGroupKey instance, including a subclass, with an equal id is equal. The
		// name is ignored.
		if (other instanceof StructureGroupKey) {
			return this.getId().equals(((StructureGroupKey)other).getId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Requires a non-null id, as equals does.
		return this.getId().toString().hashCode();
	}
}
