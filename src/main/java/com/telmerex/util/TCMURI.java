/*
 * Parses, holds and prints publishing-system item ids as immutable values. Equality covers all
 * four numbers, and hashCode comes from the printed form, so equal ids hash alike.
 */
package com.telmerex.util;

import java.text.ParseException;

/**
 * Identifier of an item in the publishing system: <code>tcm:&lt;publication&gt;-&lt;item&gt;[-&lt;type&gt;[-v&lt;version&gt;]]</code>.
 * An omitted item type means a component (16); an omitted version is kept as 0 and not printed.
 */
public class TCMURI {

    /**
     * An all-zero id, printed as tcm:0-0-0 because a zero version is dropped.
     */
    public static final TCMURI NULL_URI = new TCMURI(0, 0, 0, 0);

    private static final String PREFIX = "tcm:";
    private static final int COMPONENT_TYPE = 16;

    private final int publicationId;
    private final int itemId;
    private final int itemType;
    private final int version;

    public TCMURI(int publicationId, int itemId, int itemType, int version) {
        this.publicationId = publicationId;
        this.itemId = itemId;
        this.itemType = itemType;
        this.version = version;
    }

    public TCMURI(String uri) throws ParseException {
        if (uri == null || !uri.startsWith(PREFIX)) {
            throw new ParseException("Not a tcm URI: " + uri, 0);
        }
        // A limit of -1 keeps trailing empty parts, so "tcm:1-2-" yields three parts and fails in
        // parseInt instead of being read as tcm:1-2.
        String[] parts = uri.substring(PREFIX.length()).split("-", -1);
        // Two to four parts are accepted, and a fourth must begin with v: "tcm:5-42-16-v3" gives
        // version 3, while "tcm:5-42" takes the component type and prints as tcm:5-42-16.
        if (parts.length < 2 || parts.length > 4 || (parts.length == 4 && !parts[3].startsWith("v"))) {
            throw new ParseException("Not a tcm URI: " + uri, PREFIX.length());
        }
        try {
            publicationId = Integer.parseInt(parts[0]);
            itemId = Integer.parseInt(parts[1]);
            itemType = parts.length > 2 ? Integer.parseInt(parts[2]) : COMPONENT_TYPE;
            version = parts.length > 3 ? Integer.parseInt(parts[3].substring(1)) : 0;
        } catch (NumberFormatException e) {
            throw new ParseException("Not a tcm URI: " + uri, PREFIX.length());
        }
    }

    public int getPublicationId() {
        return publicationId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TCMURI)) {
            return false;
        }
        TCMURI other = (TCMURI) obj;
        return publicationId == other.publicationId && itemId == other.itemId && itemType == other.itemType
                && version == other.version;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        String result = PREFIX + publicationId + "-" + itemId + "-" + itemType;
        // Only positive versions are printed, so a parsed "-v0" loses its suffix and the result
        // equals the same id parsed without it.
        return version > 0 ? result + "-v" + version : result;
    }
}
