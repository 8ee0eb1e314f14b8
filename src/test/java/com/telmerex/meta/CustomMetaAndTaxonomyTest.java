/*
 * Tests the metadata value types: CustomMeta reading single and multiple values and children,
 * Keyword trees with their parent lists, child order and nested-set numbering of clones, merging
 * transport categories into a broker Category, and the direction of a Reference.
 */
package com.telmerex.meta;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmerex.broker.querying.MetadataType;
import com.telmerex.broker.references.Reference;
import com.telmerex.taxonomies.Keyword;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CustomMetaAndTaxonomyTest {

    @Test
    void customMetaGivesValuesJoinsSeveralAndFindsChildren() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        NameValuePair dates = new NameValuePair("published", MetadataType.DATE,
                Arrays.<Object>asList(format.parse("2024-01-02 10:00:00.000"), format.parse("2024-03-04 11:30:00.500")));
        // A type code of 3 is given instead of a MetadataType constant, and getMetadataType
        // reports FLOAT for it.
        NameValuePair sizes = new NameValuePair("size", 3, (Object) 1.5f);
        // addValue appends, so getValue gives 1.5, 2.0 and getFirstValue returns the first float.
        sizes.addValue(2.0f);
        Map<String, NameValuePair> values = new HashMap<>();
        values.put("published", dates);
        values.put("size", sizes);
        values.put("color", new NameValuePair("color", MetadataType.STRING, "red"));
        CustomMeta child = new CustomMeta("address", new HashMap<>(), null);
        CustomMeta customMeta = new CustomMeta("custom-meta", values, Map.of("address", child));

        assertEquals("2024-01-02 10:00:00.000, 2024-03-04 11:30:00.500", customMeta.getValue("published"));
        assertEquals("1.5, 2.0", customMeta.getValue("size"));
        assertEquals(MetadataType.FLOAT, sizes.getMetadataType());
        assertEquals("red", customMeta.getValue("color"));
        assertEquals(1.5f, customMeta.getFirstValue("size"));
        // A key that is not present gives null, not an exception.
        assertNull(customMeta.getFirstValue("missing"));
        assertSame(child, customMeta.getChild("address"));
        assertTrue(child.isEmpty());
        assertEquals(MetadataType.STRING, MetadataType.getMetaDataType(4));
        // With three values of measurable types the size estimate exceeds (3 + 1) * 128 = 512.
        assertTrue(customMeta.getObjectSize() > (values.size() + 1) * 128);

        values.put("locale", new NameValuePair("locale", MetadataType.STRING, Locale.GERMANY));
        // After a Locale value is added to the same map, the estimate is exactly (4 + 1) * 128 =
        // 640.
        assertEquals((values.size() + 1) * 128, customMeta.getObjectSize());
    }

    @Test
    void keywordTreeClonesWithNestedSetNumbers() {
        Keyword root = new Keyword("tcm:5-40-512", "tcm:5-41-1024", "Colors");
        Keyword red = new Keyword("tcm:5-40-512", "tcm:5-42-1024", "Red", root);
        Keyword blue = new Keyword("tcm:5-40-512", "tcm:5-43-1024", "Blue", root);
        // Called twice with the same parent, yet the list ends as root then red, so a repeat is
        // not added; getParentKeyword keeps returning the first parent.
        blue.setParentKeyword(red, false);
        blue.setParentKeyword(red, false);
        assertEquals(Arrays.asList(root, red), blue.getParentKeywords());
        assertSame(root, blue.getParentKeyword());
        assertEquals(Arrays.asList(red, blue), root.getKeywordChildren());

        // Cloning from 1 numbers the tree depth-first: root opens at 1, red takes 2 and 3, blue 4
        // and 5, and root closes at 6.
        List<Keyword> clones = root.clone(1, null);
        assertEquals(3, clones.size());
        int[][] numbers = {{1, 6}, {2, 3}, {4, 5}};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(numbers[i][0], clones.get(i).getKeywordLeft());
            assertEquals(numbers[i][1], clones.get(i).getKeywordRight());
        }
        // Blue's clone points at the clone of root, not the original, and a clone is not equal to
        // its original.
        assertSame(clones.get(0), clones.get(2).getParentKeyword());
        assertNotEquals(root, clones.get(0));

        red.setParentKeyword(root);
        red.setKeywordLeft(5);
        blue.setKeywordLeft(3);
        // Children are listed by left number, so blue at 3 and red at 5 puts blue first.
        assertEquals(Arrays.asList(blue, red), root.getKeywordChildren());
    }

    @Test
    void transportCategoriesMergeIntoBrokerCategories() {
        com.telmerex.transport.transportpackage.Category colors = new com.telmerex.transport.transportpackage.Category("Colors");
        colors.addKeyWord("Red");
        com.telmerex.transport.transportpackage.Category more = new com.telmerex.transport.transportpackage.Category("Colors");
        more.addKeyWord(new Keyword("tcm:5-40-512", "tcm:5-43-1024", "Blue"));
        // merge adds the other category's keywords; containsKeyword then finds Blue by name alone.
        colors.merge(more);
        assertTrue(colors.containsKeyword(new Keyword("", "", "Blue")));

        Category category = colors.getCategory();
        assertEquals("Colors", category.getName());
        // Keywords added by name and as an object keep their order, and the object's URI is kept.
        assertArrayEquals(new String[] {"Red", "Blue"}, category.getKeywords());
        assertEquals("tcm:5-43-1024", category.getKeywordList()[1].getKeywordURI());
        // setKeywords replaces the list, so the first entry is now Green.
        category.setKeywords(new String[] {"Green"});
        assertEquals("Green", category.getKeywordList()[0].getKeywordName());
    }

    @Test
    void referencesHaveADirection() {
        Reference forward = new Reference("tcm:5-30", "tcm:5-10-64");
        assertEquals(new Reference("tcm:5-30", "tcm:5-10-64"), forward);
        // Swapping the two URIs gives an unequal Reference, so the order of referencing and
        // referenced matters.
        assertNotEquals(new Reference("tcm:5-10-64", "tcm:5-30"), forward);
    }
}
