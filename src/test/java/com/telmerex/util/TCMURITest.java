/*
 * Tests that TCMURI parses, compares and prints URIs, and that URIUtils turns a URI into a
 * file-safe name and back.
 */
package com.telmerex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class TCMURITest {

    @Test
    void parsesAndPrintsURIs() throws Exception {
        // Four parts: publication, item, type and a version marked with v.
        TCMURI versioned = new TCMURI("tcm:5-10-64-v3");
        assertEquals(5, versioned.getPublicationId());
        assertEquals(10, versioned.getItemId());
        assertEquals(64, versioned.getItemType());
        assertEquals(versioned, new TCMURI(versioned.toString()));
        assertEquals(new TCMURI(5, 10, 64, 3), versioned);
        assertNotEquals(new TCMURI("tcm:5-10-64"), versioned);
        // A two-part URI equals the same URI with type 16.
        assertEquals(new TCMURI("tcm:5-30-16"), new TCMURI("tcm:5-30"));
        assertEquals(TCMURI.NULL_URI, new TCMURI("tcm:0-0-0"));
        // These strings are rejected: a wrong scheme, too few parts, a non-numeric id, a version
        // without v, and a trailing extra part.
        for (String bad : new String[] {"page-5-10", "tcm:5", "tcm:5-x-64", "tcm:5-10-64-3", "tcm:5-10-64-v3-1"}) {
            assertThrows(ParseException.class, () -> new TCMURI(bad), bad);
        }
    }

    @Test
    void fileSafeNameReadsBackIntoTheSameURI() throws Exception {
        TCMURI uri = new TCMURI("tcm:0-123-66560");
        // The colon becomes an underscore. The URI and string overloads agree, and createTCMURI
        // reverses the conversion.
        assertEquals("tcm_0-123-66560", URIUtils.createFileSafeName(uri));
        assertEquals(URIUtils.createFileSafeName(uri), URIUtils.createFileSafeName("tcm:0-123-66560"));
        assertEquals(uri, URIUtils.createTCMURI(URIUtils.createFileSafeName(uri)));
    }
}
