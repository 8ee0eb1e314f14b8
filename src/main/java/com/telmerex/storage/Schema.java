/*
 * A persistence entity for the SCHEMAS table. Each row holds one schema's content and title, keyed
 * by publication id and schema id together through SchemaPK. getPK builds that key from the two
 * ids. The table name and two column names carry quoting characters in their mapping, so the
 * provider passes them to the database in that form.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Schema is entity class for table SCHEMAS
 * 
 */
@Entity
@Table(name = "`SCHEMAS`")
@IdClass(SchemaPK.class)
public class Schema extends BaseEntity {
	private int		publicationId;
	private int		schemaId;
	private String	schemaContent;
	/**
	 * New instances start with this title, and it is stored as is unless setTitle replaces it.
	 */
	private String	title		= "Schema-Title";

	@Transient
	@Override
	public Object getPK() {
		return new SchemaPK(this.publicationId, this.schemaId);
	}

	@Id
	@Column(name = "PUBLICATION_ID")
	public int getPublicationId() {
		return publicationId;
	}

	public void setPublicationId(int publicationId) {
		this.publicationId = publicationId;
	}

	@Id
	@Column(name = "SCHEMA_ID")
	public int getSchemaId() {
		return schemaId;
	}

	public void setSchemaId(int schemaId) {
		this.schemaId = schemaId;
	}

	/**
	 * The length only sets the declared column size when the schema is generated from the mapping;
	 * values are not checked against it here.
	 */
	@Column(name = "[CONTENT]", length = 10000000)
	public String getSchemaContent() {
		return schemaContent;
	}

	public void setSchemaContent(String schemaContent) {
		this.schemaContent = schemaContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(name = "[TITLE]")
	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		// Content is left out of the text on purpose by the format string, so even a large schema
		// gives a short line.
		return String.format("Schema{publicationId=%d, schemaId=%d, schemaContent=(not printed), title='%s'}", publicationId, schemaId, title);
	}

	@Transient
	public int getObjectSize() {
		// A fixed 16, plus ObjectSize's figure for the content and title strings.
		return 16 + ObjectSize.sizeofString(schemaContent) + ObjectSize.sizeofString(title);
	}
}
