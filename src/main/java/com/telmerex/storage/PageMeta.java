/*
 * A persistence entity for the PAGE table that extends ItemMeta with a page's file name, URL and
 * template id. It can be built empty or copied from a com.telmerex.meta.PageMeta source. On the
 * copying path the inherited fields are filled by the super constructor first. Then, if the source
 * names a structure group, createStructureGroup turns that value into a RelatedKeyword and adds it
 * to the inherited related-keyword collection. getObjectSize extends the superclass estimate with
 * this class's own fields.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;
import com.telmerex.util.TCMURI;

import java.text.ParseException;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that holds meta information for pages. A page belongs to a Structure
 * Group.
 * 
 */
@Entity
@Table(name = "PAGE")
public class PageMeta extends ItemMeta {
	private static final Logger	log					= LoggerFactory.getLogger(PageMeta.class);
	private String				fileName;
	private String				url;
	private int					templateId;

	public PageMeta() {
		super();
		setItemSelector("page");
		// The other constructor passes the same type value 64 to its super constructor, so both
		// construction paths carry the same item type and selector.
		setItemType(64);
	}

	public PageMeta(com.telmerex.meta.PageMeta pageMeta) {
		super(pageMeta, pageMeta.getCustomMeta(), 64);

		if (pageMeta.getStructureGroup() != null) {
			// createStructureGroup copies getPublicationId() and getItemId() into the keyword, so
			// it runs only after the super constructor has filled this object from the source.
			getRelatedKeywords().add(createStructureGroup(pageMeta.getStructureGroup()));
		}
		this.fileName = pageMeta.getPath();
		this.url = pageMeta.getURLPath();
		this.templateId = pageMeta.getTemplateId();
		setTrustee("");
		setItemSelector("page");
	}
	
	@Column(name = "FILENAME")
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Column(name = "URL")
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Column(name = "TEMPLATE_ID")
	public int getTemplateId() {
		return templateId;
	}

	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}

	@Override
	@Transient
	public int getObjectSize() {
		// The superclass estimate, plus the sizes ObjectSize reports for the two strings, plus 4
		// bytes for the templateId int.
		return super.getObjectSize() + ObjectSize.sizeofString(fileName) + ObjectSize.sizeofString(url) + 4; // int
	}

	private RelatedKeyword createStructureGroup(String structureGroup) {
		RelatedKeyword relatedKeyword = new RelatedKeyword();
		int keywordId = -1;
		int taxonomyId = -1;
		// If parsing the structure group fails, the warning is logged and the keyword, taxonomy
		// and facet-type values below are read from this -1 placeholder instead, so construction
		// goes on without an exception.
		TCMURI keywordURI = new TCMURI(-1, -1, -1, -1);
		try {
			keywordURI = new TCMURI(structureGroup);
		} catch (ParseException e) {
			log.warn("Unable to parse the URI's for related keyword, assuming legacy keyword relations");
		}
		relatedKeyword.setKeywordId(keywordURI.getItemId());
		// Keyword id and taxonomy id both take the URI's item id.
		relatedKeyword.setTaxonomyId(keywordURI.getItemId());
		// The raw structure group text is stored as both category and keyword name, whether or not
		// it parsed as a URI.
		relatedKeyword.setCategoryName(structureGroup);
		relatedKeyword.setKeywordName(structureGroup);
		relatedKeyword.setPublicationId(getPublicationId());
		relatedKeyword.setItemId(getItemId());
		relatedKeyword.setTaxFacetType(keywordURI.getItemType());

		return relatedKeyword;
	}

}
