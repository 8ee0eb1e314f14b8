/*
 * Stores a page's content and character set in PAGE_CONTENT, keyed by publication id and page id
 * through PageContentPK. The constructor routes an initial null through setContent, so the field
 * gets the same value that setter would give.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;
import com.telmerex.util.StringUtils;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@IdClass(PageContentPK.class)
@Table(name = "PAGE_CONTENT")
public class PageContent extends BaseEntity {

  private int publicationId;
  private int pageId;
  private String content;
  private String charSet;

  public PageContent() {
    setContent(null);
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
  @Column(name = "PAGE_ID")
  public int getPageId() {
    return pageId;
  }

  public void setPageId(int pageId) {
    this.pageId = pageId;
  }

  /**
   * length affects only generated schema; it does not limit what the setter accepts.
   */
  @Column(name = "[CONTENT]", length = 10000000)
  public String getContent() {
    return content;
  }

  /**
   * Content that StringUtils.isEmpty reports as empty is replaced by a single space. Such content
   * therefore reads back as " " and not as the value that was passed in.
   */
  public void setContent(String content) {
    if (StringUtils.isEmpty(content)) {
      this.content = " ";
    } else {
      this.content = content;
    }
  }

  @Column(name = "CHARSET")
  public String getCharSet() {
    return charSet;
  }

  public void setCharSet(String charSet) {
    this.charSet = charSet;
  }

  @Override
  @Transient
  public Object getPK() {
    return new PageContentPK(publicationId, pageId);
  }

  @Override
  public String toString() {
    // Content is left out, so large pages do not flood the log.
    return String.format("PageContent{publicationId=%d, pageId=%d, content=(not printed), charSet='%s'}",
        publicationId, pageId, charSet);
  }

  @Transient
  public int getObjectSize() {
    // 16 is a fixed estimate for the two ints and the charset reference, and the charset text is
    // not counted.
    return 16 + ObjectSize.sizeofString(content);
  }

}
