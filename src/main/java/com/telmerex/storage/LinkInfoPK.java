/*
 * Composite key value for LinkInfo made of five ints. equals and hashCode both use all five
 * fields, so two keys with the same values match as identities and as set or map entries.
 * Implements Serializable, which JPA requires of id classes.
 */
package com.telmerex.storage;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Id;

@Embeddable
public class LinkInfoPK implements Serializable {

  private static final long serialVersionUID = 8748291285213566872L;

  private int publicationId;
  private int pageId;
  private int componentId;
  private int templateId;
  private int componentPosition;

  public LinkInfoPK() {
  }

  /**
   * Parameter order must match the call in LinkInfo.getPK.
   */
  public LinkInfoPK(int publicationId, int pageId, int componentId, int templateId, int componentPosition) {
    this.publicationId = publicationId;
    this.pageId = pageId;
    this.componentId = componentId;
    this.templateId = templateId;
    this.componentPosition = componentPosition;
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
   * Fields are folded in a fixed order with multiplier 31, and overflow simply wraps. For example,
   * componentId = 1 with the rest 0 gives 32, then 992, 30752, 953312 and finally 29552672.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + componentId;
    result = prime * result + componentPosition;
    result = prime * result + pageId;
    result = prime * result + publicationId;
    result = prime * result + templateId;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    LinkInfoPK other = (LinkInfoPK) obj;
    if (componentId != other.componentId) {
      return false;
    }
    if (componentPosition != other.componentPosition) {
      return false;
    }
    if (pageId != other.pageId) {
      return false;
    }
    if (publicationId != other.publicationId) {
      return false;
    }
    if (templateId != other.templateId) {
      return false;
    }
    return true;
  }

}
