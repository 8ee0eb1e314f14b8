/*
 * Builds the text form of a delivered-content id. The constructor takes the item type before the
 * item id, but toString prints the id first: (5, 64, 42, "small") gives tcd:5-42-64-small, and a
 * null or empty variant gives tcd:5-42-64.
 */
package com.telmerex.util;

/**
 * Identifier of delivered content: <code>tcd:&lt;publication&gt;-&lt;item&gt;-&lt;type&gt;[-&lt;variant&gt;]</code>.
 */
public class TCDURI {

    private final int publicationId;
    private final long itemType;
    private final int itemId;
    private final String variantId;

    public TCDURI(int publicationId, long itemType, int itemId, String variantId) {
        this.publicationId = publicationId;
        this.itemType = itemType;
        this.itemId = itemId;
        this.variantId = variantId;
    }

    @Override
    public String toString() {
        String result = "tcd:" + publicationId + "-" + itemId + "-" + itemType;
        return StringUtils.isEmpty(variantId) ? result : result + "-" + variantId;
    }
}
