/*
 * Tests a transport package read from the folder src/test/resources/package and packages written
 * into JUnit temporary folders. For the read package, the tests cover the transaction header, the
 * processor instructions and their sections, and lookups in the metadata file for each item type.
 * They also check the page, component, binary and component presentation facades. For written
 * packages, they check the folder name built from the transaction id and the control, and that the
 * package reads back. A last test covers parsing the transaction header on its own.
 */
package com.telmerex.transport.transportpackage;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmerex.meta.BinaryMeta;
import com.telmerex.meta.ComponentMeta;
import com.telmerex.meta.ComponentPresentationMeta;
import com.telmerex.meta.FullItemMeta;
import com.telmerex.meta.PageMeta;
import com.telmerex.transport.TransactionControlType;
import com.telmerex.transport.TransportUtils;
import com.telmerex.util.TCMURI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class TransportPackageTest {

    /**
     * Maps each key class to the metadata type name passed to getMetaDataFile. The first test uses
     * it to pick the file for each key and to require that all seven key classes turn up. Its
     * values also name the empty files written in metaDataFilesWithoutItemsGiveNoItems.
     */
    private static final Map<Class<?>, String> TYPES = Map.of(PageKey.class, "Pages", ComponentKey.class, "Components",
            BinaryKey.class, "Binaries", ComponentPresentationKey.class, "ComponentPresentations",
            SchemaKey.class, "Schemas", TemplateKey.class, "Templates", StructureGroupKey.class, "StructureGroups");

    /**
     * JUnit makes a new test instance for each test method by default. So the addMetaData call in
     * one test changes a package that no other test sees.
     */
    private final TransportPackage transportPackage = new TransportPackage(new File("src/test/resources/package"));

    @Test
    void readsHeaderInstructionsAndFindsEachItemByItsKey() throws Exception {
        assertEquals(new TCMURI("tcm:0-123-66560"), transportPackage.getTransactionId());
        assertEquals(TransactionControlType.COMMIT, transportPackage.getTransactionControl());
        assertEquals("Deploy", transportPackage.getAction());
        ProcessorInstructions instructions = transportPackage.getProcessorInstructions();
        assertEquals(new TCMURI("tcm:0-5-1"), instructions.getPublicationId());
        assertEquals(ProcessorInstructions.TARGET_LANGUAGE_TCDL, instructions.getTargetType());
        // Adding a Taxonomies entry must leave the existing Pages entry, which still names
        // pages.xml.
        instructions.addMetaData(new MetaData("taxonomies.xml", "Taxonomies"));
        assertEquals("pages.xml", instructions.getMetaData("Pages").getName());

        Section content = instructions.getSection("Content");
        Section pages = content.getSubSections().get(0);
        // The subsection path starts with its parent section's name and ends with a separator, for
        // example "Content/Pages/" where the separator is a slash.
        assertEquals("Content" + File.separator + "Pages" + File.separator, pages.getRelativePath());
        // Keys are collected in a fixed order: the Pages items, then the Content items, then the
        // instruction arguments. The last assertion depends on this order, because the final
        // argument must be the Publication.
        List<Object> keys = new ArrayList<>();
        pages.getFileItems().forEachRemaining(keys::add);
        content.getFileItems().forEachRemaining(keys::add);
        instructions.getArguments().forEachRemaining(keys::add);

        List<Class<?>> found = new ArrayList<>();
        GenericTransportItem generic = null;
        // A generic item is kept aside and checked afterwards. Each MetaKey must resolve in the
        // file for its type. Any other object, such as the Publication, is passed over.
        for (Object key : keys) {
            if (key instanceof GenericTransportItem) {
                generic = (GenericTransportItem) key;
            } else if (key instanceof MetaKey) {
                // The key's string form is the failure message, so a failed lookup names the
                // missing item.
                assertNotNull(transportPackage.getMetaDataFile(TYPES.get(key.getClass())).getMetaData((MetaKey) key), key.toString());
                found.add(key.getClass());
            }
        }
        // Each of the seven key classes must appear among the listed items at least once.
        assertTrue(found.containsAll(TYPES.keySet()));
        assertEquals("Rating", generic.getTransportDataName());
        assertEquals("5", generic.getTransportDataStringValue("Value"));
        assertTrue(keys.get(keys.size() - 1) instanceof Publication);
    }

    @Test
    void handsOutEachUnmanagedBinaryOnce() throws Exception {
        MetaDataFile binaries = transportPackage.getMetaDataFile("Binaries");
        BinaryKey unmanaged = new BinaryKey(TCMURI.NULL_URI, null, null);
        // The unmanaged binary is looked up by a key with a null URI and null other fields. The
        // first call returns it with its path.
        assertEquals("/media/site.css", ((Binary) binaries.getMetaData(unmanaged)).getPath());
        // A second identical lookup gives null, so each unmanaged binary is handed out only once.
        assertNull(binaries.getMetaData(unmanaged));
        // A managed binary is found by its URI and structure group. Here the second key field is
        // null, while the facade test passes an empty string for the same binary.
        assertNotNull(binaries.getMetaData(new BinaryKey(new TCMURI("tcm:5-60"), null, "tcm:5-3-4")));
    }

    @Test
    void unknownMetaDataTypeGivesAnEmptyFileAndNoInstructionsGiveNull(@TempDir File emptyPackage) {
        // An unknown type name gives a plain MetaDataFile, exactly that class and no subclass,
        // that holds no items.
        MetaDataFile taxonomies = transportPackage.getMetaDataFile("Taxonomies");
        assertSame(MetaDataFile.class, taxonomies.getClass());
        assertFalse(taxonomies.iterator().hasNext());
        // An empty folder gives null instructions rather than throwing.
        assertNull(new TransportPackage(emptyPackage).getProcessorInstructions());
    }

    @Test
    void metaDataFilesWithoutItemsGiveNoItems(@TempDir File folder) throws Exception {
        // For each type, the test writes a file whose root element is the type name with no
        // children. The factory must return a metadata file with an empty iterator, and the type
        // name is the failure message.
        for (String type : TYPES.values()) {
            File file = new File(folder, type + ".xml");
            java.nio.file.Files.writeString(file.toPath(), "<" + type + "/>");
            assertFalse(MetaDataFactory.getInstance().createMetaDataFile(type, file).iterator().hasNext(), type);
        }
    }

    @Test
    void pageAndComponentFacadesGiveTheValuesRead() throws Exception {
        // The pattern has no time zone, so these dates are parsed in the default zone. The
        // facade's dates must equal them.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Page page = (Page) transportPackage.getMetaDataFile("Pages").getMetaData(new PageKey(new TCMURI("tcm:5-10-64")));
        PageMeta pageMeta = page.getPageMetaFacade();
        // The id and publication id come from the parts of tcm:5-10-64, giving 10 and 5.
        assertEquals(10, pageMeta.getId());
        assertEquals(5, pageMeta.getPublicationId());
        assertEquals(5, pageMeta.getOwningPublicationId());
        assertEquals("Home", pageMeta.getTitle());
        assertEquals(3, pageMeta.getMajorVersion());
        assertEquals(2, pageMeta.getMinorVersion());
        assertEquals(format.parse("2024-01-02T10:00:00"), pageMeta.getCreationDate());
        assertEquals(format.parse("2024-03-04T11:30:00"), pageMeta.getModificationDate());
        assertEquals("/web/index.html", pageMeta.getPath());
        assertEquals("/web/index.html", pageMeta.getURLPath());
        assertEquals(20, pageMeta.getTemplateId());
        // The structure group comes back as a URI string, not as a number.
        assertEquals("tcm:5-3-4", pageMeta.getStructureGroup());
        assertEquals("UTF-8", page.getCharsetName());
        assertEquals(1, pageMeta.getCategories().length);
        // One category holds two keywords, in the order Red then Blue.
        assertArrayEquals(new String[] {"Red", "Blue"}, pageMeta.getCategories()[0].getKeywords());
        // The facade is cast to FullItemMeta to reach the custom metadata as a DOM document.
        Element customMeta = ((FullItemMeta) pageMeta).getCustomMetaAsDocument().getDocumentElement();
        assertEquals("custom-meta", customMeta.getNodeName());
        assertEquals("en", customMeta.getAttribute("lang"));
        assertEquals("red", customMeta.getElementsByTagName("color").item(0).getTextContent());

        // The key uses the two-part URI tcm:5-30, which TCMURITest shows equals tcm:5-30-16.
        Component component = (Component) transportPackage.getMetaDataFile("Components").getMetaData(new ComponentKey(new TCMURI("tcm:5-30")));
        ComponentMeta componentMeta = component.getComponentMetaFacade();
        assertEquals(30, componentMeta.getId());
        assertEquals("Article one", componentMeta.getTitle());
        assertEquals(50, componentMeta.getSchemaId());
        assertEquals("writer", componentMeta.getAuthor());
        assertEquals(4, componentMeta.getMajorVersion());
        assertFalse(componentMeta.isMultimedia());
        assertEquals("Topics", componentMeta.getCategories()[0].getName());
        assertEquals("Short", ((FullItemMeta) componentMeta).getCustomMetaAsDocument().getDocumentElement().getTextContent());
    }

    @Test
    void binaryAndComponentPresentationFacadesGiveTheValuesRead() throws Exception {
        Binary binary = (Binary) transportPackage.getMetaDataFile("Binaries").getMetaData(new BinaryKey(new TCMURI("tcm:5-60"), "", "tcm:5-3-4"));
        BinaryMeta binaryMeta = binary.getBinaryMetaFacade();
        assertEquals(60, binaryMeta.getId());
        assertEquals("/media/logo.png", binaryMeta.getPath());
        assertEquals("/media/logo.png", binaryMeta.getURLPath());
        assertEquals("image/png", binaryMeta.getType());
        assertEquals("tcd:5-60-481036337168", binaryMeta.getURI().toString());

        ComponentPresentation presentation = (ComponentPresentation) transportPackage.getMetaDataFile("ComponentPresentations")
                .getMetaData(new ComponentPresentationKey(new TCMURI("tcm:5-30"), new TCMURI("tcm:5-31-32")));
        ComponentPresentationMeta presentationMeta = presentation.getComponentPresentationMetaFacade();
        assertEquals(30, presentationMeta.getComponentId());
        assertEquals(31, presentationMeta.getTemplateId());
        assertEquals(100, presentationMeta.getTemplatePriority());
        assertEquals("HTML", presentationMeta.getContentType());
        assertEquals("windows-1252", presentationMeta.getEncoding());
    }

    @Test
    void writesAPackageThatReadsBack(@TempDir File workFolder) throws Exception {
        TCMURI transactionId = new TCMURI("tcm:0-124-66560");
        TransportPackage written = new TransportPackage(workFolder, new TransactionHeader(transactionId, TransactionControlType.COMMIT));
        // The written package lives in a folder named by the file-safe transaction id, a dot and
        // the control name. The returned location is canonical.
        assertEquals(new File(workFolder, "tcm_0-124-66560.COMMIT").getCanonicalFile(), written.getLocation());
        TransportPackage read = new TransportPackage(written.getLocation());
        assertEquals(transactionId, read.getTransactionId());
        assertEquals(TransactionControlType.COMMIT, read.getTransactionControl());
        // Writing with just a header for a COMMIT control leaves no processor instructions to read
        // back.
        assertNull(read.getProcessorInstructions());
        // The wait folder name keeps the file-safe id and swaps the suffix for WAIT.
        assertEquals("tcm_0-124-66560.WAIT", TransportUtils.getWaitFolderName(read));
    }

    @Test
    void writesUndoInstructionsForAnUndoControl(@TempDir File workFolder) throws Exception {
        TransactionHeader header = new TransactionHeader(new TCMURI("tcm:0-125-66560"), TransactionControlType.UNDOCOMMIT);
        // The extra arguments give a path to a file that does not exist and the folder suffix
        // UNDOWAIT. The test then reads from the folder named with that suffix.
        TransportPackage written = new TransportPackage(workFolder, header, new File(workFolder, "absent").getPath(), "UNDOWAIT");
        TransportPackage read = new TransportPackage(new File(workFolder, "tcm_0-125-66560.UNDOWAIT"));
        // The written location is canonical, so the read location is made canonical before
        // comparing.
        assertEquals(written.getLocation(), read.getLocation().getCanonicalFile());
        // An UNDOCOMMIT header produces instructions with the undo action and version 7.0.0.
        assertEquals(TransportPackage.UNDO_ACTION, read.getAction());
        assertEquals("7.0.0", read.getProcessorInstructions().getVersion());
        assertEquals("tcm_0-125-66560.UNDOWAIT", TransportUtils.getWaitFolderName(read));
    }

    @Test
    void headerParsesTheControlAndRejectsABadId() throws Exception {
        TransactionHeader header = TransactionHeader.newInstance("<Transaction Id=\"tcm:0-1-66560\"><Control>Abort</Control></Transaction>");
        // The control text Abort maps to ROLLBACK.
        assertEquals(TransactionControlType.ROLLBACK, header.getControl());
        // Reparsing the XML output must produce the same XML, so toXML and newInstance round-trip.
        assertEquals(header.toXML(), TransactionHeader.newInstance(header.toXML()).toXML());
        // An Id that is not a tcm URI makes newInstance throw SAXException.
        org.junit.jupiter.api.Assertions.assertThrows(org.xml.sax.SAXException.class,
                () -> TransactionHeader.newInstance("<Transaction Id=\"page-1\"/>"));
    }
}
