/*
 * A persistence entity for PUBLICATION_MAPPINGS that ties a virtual publication id to a real
 * publication id under a required mapping key. The virtual publication id is the primary key, so
 * the table holds at most one mapping per virtual publication. getPK returns that id.
 * getObjectSize contributes nothing to size estimates.
 */
package com.telmerex.storage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * PublicationMapping is entity class Virtual to Real Publications vs mapping
 * key
 * 
 */
@Entity
@Table(name = "PUBLICATION_MAPPINGS")
public class PublicationMapping extends BaseEntity {

	private int		virtualPublicationId;
	private int		realPublicationId;
	private String	mappingKey;

	/**
	 * The provider assigns this id from the SEQ_PUBLICATION_MAPPINGS sequence when the row is
	 * inserted, so a value set beforehand through the setter is not what ends up stored.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_PUBLICATION_MAPPINGS", sequenceName = "SEQ_PUBLICATION_MAPPINGS")
	@GeneratedValue(generator = "SEQ_PUBLICATION_MAPPINGS")
	@Column(name = "VIRTUAL_PUBLICATION_ID", nullable = false)
	public int getVirtualPublicationId() {
		return virtualPublicationId;
	}

	public void setVirtualPublicationId(int virtualPublicationId) {
		this.virtualPublicationId = virtualPublicationId;
	}

	@Column(name = "REAL_PUBLICATION_ID", nullable = false)
	public int getRealPublicationId() {
		return realPublicationId;
	}

	public void setRealPublicationId(int realPublicationId) {
		this.realPublicationId = realPublicationId;
	}

	@Column(name = "MAPPING_KEY", nullable = false)
	public String getMappingKey() {
		return mappingKey;
	}

	public void setMappingKey(String mappingKey) {
		this.mappingKey = mappingKey;
	}

	@Transient
	@Override
	public Object getPK() {
		return this.virtualPublicationId;
	}

	@Transient
	public int getObjectSize() {
		// Returns a flat 0, so this entity never adds to any size total built from getObjectSize.
		return 0;
	}
}
