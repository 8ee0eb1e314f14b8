/*
 * A persistence entity for the PUBLICATIONS table, keyed by the int id in PUBLICATION_ID. It also
 * holds a title, a key, and path and URL pairs for the publication and its multimedia. The mapping
 * annotations sit on the getters, so the provider reads and writes the state through these
 * getter/setter pairs. getPK returns the id, and getObjectSize estimates memory use from the
 * string fields.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Publication is entity class for table PUBLICATIONS
 */
@Entity
@Table(name = "PUBLICATIONS")
public class Publication extends BaseEntity {

	/**
	 * Annotations on the getters rather than on these fields make JPA use property access, so
	 * renaming a getter changes the mapping.
	 */
	private int id;
	private String title;
	private String key;
	private String publicationPath;
	private String publicationUrl;
	private String multimediaPath;
	private String multimediaUrl;

	public Publication() {
		super();
	}

	/**
	 * Only the id is set here; all six strings stay null until their setters are called.
	 */
	public Publication(int id) {
		super();
		this.id = id;
	}

	public Publication(int id, String title, String key, String publicationPath, String publicationUrl, String multimediaPath, String multimediaUrl) {
		super();
		this.id = id;
		this.title = title;
		this.key = key;
		this.publicationPath = publicationPath;
		this.publicationUrl = publicationUrl;
		this.multimediaPath = multimediaPath;
		this.multimediaUrl = multimediaUrl;
	}

	@Id
	@Column(name = "PUBLICATION_ID", nullable = false)
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Column(name = "PUBLICATION_TITLE")
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(name = "PUBLICATION_KEY")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Column(name = "PUBLICATION_PATH")
	public String getPublicationPath() {
		return publicationPath;
	}

	public void setPublicationPath(String publicationPath) {
		this.publicationPath = publicationPath;
	}

	@Column(name = "PUBLICATION_URL")
	public String getPublicationUrl() {
		return publicationUrl;
	}

	public void setPublicationUrl(String publicationUrl) {
		this.publicationUrl = publicationUrl;
	}

	@Column(name = "MULTIMEDIA_PATH")
	public String getMultimediaPath() {
		return multimediaPath;
	}

	public void setMultimediaPath(String multimediaPath) {
		this.multimediaPath = multimediaPath;
	}

	@Column(name = "MULTIMEDIA_URL")
	public String getMultimediaUrl() {
		return multimediaUrl;
	}

	public void setMultimediaUrl(String multimediaUrl) {
		this.multimediaUrl = multimediaUrl;
	}

	@Override
	@Transient
	public Object getPK() {
		// The int id is autoboxed to an Integer, so callers comparing keys with equals compare by
		// value.
		return this.id;
	}

	@Override
	public String toString() {
		// A null field is printed as the text "null", so toString works on a partly filled object.
		return String.format("Publication{id=%d, title='%s', key='%s', publicationPath='%s', publicationUrl='%s', multimediaPath='%s', multimediaUrl='%s'}",
				id, title, key, publicationPath, publicationUrl, multimediaPath, multimediaUrl);
	}

	@Transient
	public int getObjectSize() {
		// A fixed 12, plus whatever ObjectSize reports for each of the six string fields.
		return 12 + ObjectSize.sizeofString(title) + ObjectSize.sizeofString(key) + ObjectSize.sizeofString(publicationPath)
				+ ObjectSize.sizeofString(publicationUrl) + ObjectSize.sizeofString(multimediaPath) + ObjectSize.sizeofString(multimediaUrl);
	}
}
