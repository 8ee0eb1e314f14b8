package com.telmerex.util;

import java.text.ParseException;

/**
 * Turns URIs into names that can be used for files and folders, and back.
 */
public class URIUtils {

    private URIUtils() {
    }

    /**
     * Replaces the scheme separator, e.g. "tcm:0-123-66560" gives "tcm_0-123-66560".
     */
    public static String createFileSafeName(String uri) {
        // Every colon is replaced, not only the first.
        return uri.replace(':', '_');
    }

    public static String createFileSafeName(TCMURI uri) {
        return createFileSafeName(uri.toString());
    }

    /**
     * Reads a name made by createFileSafeName back into its URI.
     */
    public static TCMURI createTCMURI(String fileSafeName) throws ParseException {
        // Only the first underscore turns back into a colon, which for a tcm name is the scheme
        // separator.
        return new TCMURI(fileSafeName.replaceFirst("_", ":"));
    }
}
