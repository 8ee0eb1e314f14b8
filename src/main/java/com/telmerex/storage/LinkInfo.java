/*
 * One LINK_INFO row, recording that a component with a given template appears at a given position
 * on a page. Publication, page, component, template and position together form the key, and
 * priority and url are plain values. LinkInfoPK is the id class and must expose the same five
 * properties; getPK builds one from the current fields.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "LINK_INFO")
@IdClass(LinkInfoPK.class)
public class LinkInfo extends BaseEntity {

  private int publicationId;
  private int pageId;
  private int componentId;
  private int templateId;
  private int componentPosition;
  private int templatePriority;
  private String url;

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

  @Id
  @Column(name = "COMPONENT_ID")
  public int getComponentId() {
    return componentId;
  }

  public void setComponentId(int componentId) {
    this.componentId = componentId;
  }

  @Id
  @Column(name = "COMPONENT_TEMPLATE_ID")
  public int getTemplateId() {
    return templateId;
  }

  public void setTemplateId(int templateId) {
    this.templateId = templateId;
  }

  @Id
  @Column(name = "COMPONENT_POSITION")
  public int getComponentPosition() {
    return componentPosition;
  }

  public void setComponentPosition(int componentPosition) {
    this.componentPosition = componentPosition;
  }

  /**
   * Priority is not part of the key, so two rows that differ only in priority resolve to the same
   * identity.
   */
  @Column(name = "COMPONENT_TEMPLATE_PRIORITY")
  public int getTemplatePriority() {
    return templatePriority;
  }

  public void setTemplatePriority(int templatePriority) {
    this.templatePriority = templatePriority;
  }

  @Column(name = "URL")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Transient
  public int getObjectSize() {
    // would be 24 bytes without a string (6x4bytes)
    return 24 + 12 + ObjectSize.sizeofString(url);
  }

  @Override
  @Transient
  public Object getPK() {
    // Arguments follow the constructor order of LinkInfoPK: publication, page, component,
    // template, position. Swapping two ints would still compile but build a different key.
    return new LinkInfoPK(publicationId, pageId, componentId, templateId, componentPosition);
  }

  @Override
  public String toString() {
    return String.format("LinkInfo{publicationId=%d, pageId=%d, componentId=%d, templateId=%d, templatePriority=%d, "
        + "componentPosition=%d, url='%s'}", publicationId, pageId, componentId, templateId, templatePriority,
        componentPosition, url);
  }
}
