/*
 * ItemMeta subtype for keywords, with an extra KEYWORD row joined to ITEMS on the shared key that
 * holds the keyword name. After the base defaults, the constructor fixes the selector to
 * "keyword", the item type to 1024 and the trustee to "unknown".
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "KEYWORD")
public class KeywordMeta extends ItemMeta {

  private String keywordName;

  public KeywordMeta() {
    super();
    setItemSelector("keyword");
    setItemType(1024);
    setTrustee("unknown");
  }

  @Column(name = "KEYWORD_NAME")
  public String getKeywordName() {
    return keywordName;
  }

  public void setKeywordName(String keywordName) {
    this.keywordName = keywordName;
  }

  @Override
  @Transient
  public int getObjectSize() {
    // Adds only the keyword name's size to the base estimate.
    return super.getObjectSize() + ObjectSize.sizeofString(keywordName);
  }

}
