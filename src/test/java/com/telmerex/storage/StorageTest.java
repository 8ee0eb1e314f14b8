/*
 * Tests the storage entities against an in-memory H2 database opened through the storage
 * persistence unit. The main test builds one instance of each entity, partly from page and
 * component metadata read from a transport package under the test resources, and persists them all
 * in one transaction. It then finds each again with a new EntityManager and checks the mapped
 * fields and relations. The other tests check without a database how item metadata turns custom
 * meta and categories into row objects, and how values and empty content are kept.
 */
package com.telmerex.storage;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmerex.broker.querying.MetadataType;
import com.telmerex.meta.CustomMeta;
import com.telmerex.meta.FullItemMeta;
import com.telmerex.meta.NameValuePair;
import com.telmerex.transport.transportpackage.Component;
import com.telmerex.transport.transportpackage.ComponentKey;
import com.telmerex.transport.transportpackage.Page;
import com.telmerex.transport.transportpackage.PageKey;
import com.telmerex.transport.transportpackage.TemplateKey;
import com.telmerex.transport.transportpackage.TransportPackage;
import com.telmerex.util.TCMURI;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hibernate.Hibernate;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StorageTest {

    /**
     * Opened once for the class and shared by the tests, since the schema is created when it
     * starts.
     */
    private static EntityManagerFactory factory;

    @BeforeAll
    static void startPersistenceUnit() {
        Map<String, String> settings = new HashMap<>();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the writer's connection
        // closes, so the reader sees the same data.
        settings.put("javax.persistence.jdbc.url", "jdbc:h2:mem:storage;DB_CLOSE_DELAY=-1");
        settings.put("javax.persistence.jdbc.driver", "org.h2.Driver");
        // create-drop builds the schema from the mapped entities when the factory opens and drops
        // it when the factory closes.
        settings.put("hibernate.hbm2ddl.auto", "create-drop");
        factory = Persistence.createEntityManagerFactory("telmerex-storage", settings);
    }

    @AfterAll
    static void stopPersistenceUnit() {
        factory.close();
    }

    private static CustomMeta customMeta(NameValuePair... pairs) {
        Map<String, NameValuePair> values = new HashMap<>();
        for (NameValuePair pair : pairs) {
            values.put(pair.getName(), pair);
        }
        // The map is keyed by each pair's name, so two pairs with one name keep only the last; no
        // children are passed.
        return new CustomMeta("custom-meta", values, null);
    }

    @Test
    void savesAndLoadsTheContentModel() throws Exception {
        // The title, file name, related keywords, trustee and schema id checked later come from
        // this package folder, not from this test.
        TransportPackage transportPackage = new TransportPackage(new File("src/test/resources/package"));
        com.telmerex.meta.PageMeta pageFacade = ((Page) transportPackage.getMetaDataFile("Pages")
                .getMetaData(new PageKey(new TCMURI("tcm:5-10-64")))).getPageMetaFacade();
        ((FullItemMeta) pageFacade).setInternalCustomMeta(customMeta(new NameValuePair("color", MetadataType.STRING, "red"),
                new NameValuePair("size", MetadataType.FLOAT, 10f)));
        // The custom meta is set on the facade before the entity is built, so PageMeta picks up
        // its two values as rows.
        PageMeta page = new PageMeta(pageFacade);
        ComponentMeta component = new ComponentMeta(((Component) transportPackage.getMetaDataFile("Components")
                .getMetaData(new ComponentKey(new TCMURI("tcm:5-30")))).getComponentMetaFacade());

        TemplateKey templateKey = new TemplateKey(new TCMURI("tcm:5-31-32"));
        templateKey.setPriority(100);
        // mapTemplateMeta carries the key's priority over, which the reader later sees as 100.
        TemplateMeta template = TemplateKey.mapTemplateMeta(templateKey);
        ComponentPresentationMeta presentationMeta = new ComponentPresentationMeta();
        presentationMeta.setPublicationId(5);
        presentationMeta.setComponentId(30);
        presentationMeta.setTemplateId(31);
        presentationMeta.setEncoding("UTF-8");

        Keyword keyword = new Keyword(5, 40);
        keyword.setName("Red");
        StructureGroup structureGroup = new StructureGroup(5, 3);
        structureGroup.setTitle("Root");

        ComponentMeta multimedia = new ComponentMeta();
        multimedia.setPublicationId(5);
        multimedia.setItemId(60);
        multimedia.setMultimedia(true);
        BinaryMeta binary = new BinaryMeta();
        binary.setPublicationId(5);
        binary.setItemId(60);
        binary.setBinaryType("image/png");
        // The binary points at the multimedia component with the same publication and item ids.
        binary.setMultimediaMeta(multimedia);
        BinaryVariant variant = new BinaryVariant();
        // The variant key combines publication id, item id and the default variant id, the same
        // three values given to BinaryContent.
        variant.setBinaryVariantId(new BinaryVariantPK(5, 60, BinaryVariantPK.DEFAULT_VARIANT_ID_VALUE));
        variant.setPath("/media/logo.png");
        BinaryContent content = new BinaryContent(5, 60, BinaryVariantPK.DEFAULT_VARIANT_ID_VALUE, new byte[] {1, 2, 3});

        User user = new User(5, "visitor");
        TrackingKey trackingKey = new TrackingKey();
        trackingKey.setUser(user);
        trackingKey.setName("visits");
        trackingKey.setValue(3);
        // Both sides are linked: the child points at the user and the user's list holds the child.
        // Only the user is in the persisted list, so tracking keys and characteristics are saved
        // through it.
        user.getTrackingKeys().add(trackingKey);
        CustomerCharacteristic characteristic = new CustomerCharacteristic();
        characteristic.setUser(user);
        characteristic.setName("segment");
        characteristic.setValue("gold");
        user.getCustomerCharacteristics().add(characteristic);

        ReferenceEntry reference = new ReferenceEntry();
        reference.setReferencedURI("tcm:5-30");
        reference.setReferencingURI("tcm:5-10-64");
        PublicationMapping mapping = new PublicationMapping();
        mapping.setMappingKey("web");

        List<BaseEntity> entities = Arrays.asList(page, component, template, presentationMeta, keyword, structureGroup,
                multimedia, binary, variant, content, user, reference, mapping, new ComponentLinkClick(), new ComponentVisit(),
                new ComponentPresentation(5, 30, 31, "<p/>".getBytes("UTF-8")), new DynamicLink(), new KeywordMeta(),
                new LinkInfo(), new PageContent(), new PageVisit(), new Publication(5, "Web", "web", "/", "/", "/media", "/media"),
                new Schema(), new TimeFrame());

        EntityManager writer = factory.createEntityManager();
        writer.getTransaction().begin();
        for (BaseEntity entity : entities) {
            writer.persist(entity);
        }
        KeywordRelation relation = new KeywordRelation();
        // Built after the persist loop from the keyword's internal id, and added before commit so
        // it is saved with the keyword.
        relation.setKeywordRelationPK(new KeywordRelationPK(keyword.getInternalId(), 41));
        keyword.addKeywordRelation(relation);
        writer.getTransaction().commit();
        writer.close();

        // A new EntityManager starts with an empty persistence context, so find reads from the
        // database instead of returning the objects just persisted.
        EntityManager reader = factory.createEntityManager();
        for (BaseEntity entity : entities) {
            BaseEntity loaded = reader.find(entity.getClass(), entity.getPK());
            // The simple class name is the failure message, naming the entity that did not come
            // back.
            assertNotNull(loaded, entity.getClass().getSimpleName());
            assertTrue(loaded.getObjectSize() >= 0);
        }
        PageMeta loadedPage = reader.find(PageMeta.class, page.getPK());
        assertEquals("Home", loadedPage.getTitle());
        assertEquals("/web/index.html", loadedPage.getFileName());
        assertEquals(2, loadedPage.getCustomMetaValues().size());
        // The three related keywords come from the package, and the second is Red.
        assertEquals(3, loadedPage.getRelatedKeywords().size());
        assertEquals("Red", loadedPage.getRelatedKeywords().get(1).getKeywordName());
        assertEquals("writer", reader.find(ComponentMeta.class, component.getPK()).getTrustee());
        assertEquals(50, reader.find(ComponentMeta.class, component.getPK()).getSchemaId());
        ComponentPresentationMeta loadedPresentation = reader.find(ComponentPresentationMeta.class, presentationMeta.getPK());
        assertEquals(100, loadedPresentation.getTemplateMeta().getPriority());
        // The template reached through the presentation links back to exactly one presentation.
        assertEquals(1, loadedPresentation.getTemplateMeta().getComponentPresentationMetas().size());
        Keyword loadedKeyword = reader.find(Keyword.class, keyword.getPK());
        // One persistence context returns one object per row, so the relation's taxonomy item is
        // the very keyword found.
        assertSame(loadedKeyword, loadedKeyword.getKeywordRelations().get(0).getTaxonomyItem());
        BinaryMeta loadedBinary = reader.find(BinaryMeta.class, binary.getPK());
        // The variants are lazy: find does not load them, and the first access fetches them, which
        // needs the reader still open.
        assertFalse(Hibernate.isInitialized(loadedBinary.getBinaryVariants()));
        assertEquals("/media/logo.png", loadedBinary.getBinaryVariants().get(0).getPath());
        assertTrue(loadedBinary.getMultimediaMeta().isMultimedia());
        assertArrayEquals(new byte[] {1, 2, 3}, reader.find(BinaryContent.class, content.getPK()).getContent());
        User loadedUser = reader.find(User.class, user.getPK());
        assertEquals(3, loadedUser.getTrackingKeys().get(0).getValue());
        assertEquals("gold", loadedUser.getCustomerCharacteristics().get(0).getValue());
        // Closed only after the lazy collections above have been read.
        reader.close();
    }

    @Test
    void itemMetaTurnsCustomMetaAndCategoriesIntoRows() {
        PageMeta page = new PageMeta();
        page.setPublicationId(5);
        page.setItemId(10);
        page.setCustomMeta(customMeta(new NameValuePair("tag", MetadataType.STRING, Arrays.<Object>asList("a", "b"))));
        // A key with two values becomes two rows, one per value, in value order.
        assertEquals(2, page.getCustomMetaValues().size());
        CustomMetaValue value = page.getCustomMetaValues().get(1);
        assertEquals("tag", value.getKeyName());
        assertEquals(10, value.getItemId());
        // The item type comes out as 64 for a page although it was never set.
        assertEquals(64, value.getItemType());
        assertEquals("b", value.getValue());

        com.telmerex.meta.Category category = new com.telmerex.meta.Category();
        category.setName("Legacy");
        category.setKeywords(new String[] {"Old"});
        page.setRelatedKeywords(new com.telmerex.meta.Category[] {category});
        RelatedKeyword related = page.getRelatedKeywords().get(0);
        // A category keyword has no ids, so keyword id, taxonomy id and facet type are -1, while
        // the publication id comes from the page.
        assertEquals(-1, related.getKeywordId());
        assertEquals(-1, related.getTaxonomyId());
        assertEquals(-1, related.getTaxFacetType());
        assertEquals("Old", related.getKeywordName());
        assertEquals(5, related.getPublicationId());
    }

    @Test
    void valuesFollowTheirKeyTypeAndEmptyContentIsKept() {
        Date date = new Date();
        assertEquals(1.5f, new CustomMetaValue(1.5f).getValue());
        assertEquals(date, new CustomMetaValue(date).getValue());
        assertEquals(MetadataType.DATE, new CustomMetaValue(date).getMetadataType());
        CustomMetaValue unknown = new CustomMetaValue("text");
        // Key type 0 matches no value type, so getValue returns null while getMetadataType falls
        // back to STRING.
        unknown.setKeyType(0);
        assertNull(unknown.getValue());
        assertEquals(MetadataType.STRING, unknown.getMetadataType());

        // An empty byte array comes back with length 1, and null and empty contents give the same
        // hash code.
        assertEquals(1, new BinaryContent(5, 60, null, new byte[0]).getContent().length);
        assertEquals(new BinaryContent(5, 60, null, null).hashCode(), new BinaryContent(5, 60, null, new byte[0]).hashCode());
        PageContent pageContent = new PageContent();
        pageContent.setContent("");
        // Empty page content is turned into a single space.
        assertEquals(" ", pageContent.getContent());
    }
}
