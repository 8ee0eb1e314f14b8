/*
 * Reads the transport package named by the first argument, prints its transaction header, and
 * turns each page and component meta facade into a storage entity collected in one list. That list
 * is persisted in a single JPA transaction to the H2 database at the second argument's JDBC URL.
 * Each entity is then looked up again by its class and key in a second EntityManager and printed.
 * Last, a deployer transaction with four work steps is built in a new temporary folder, each step
 * it returns is started and completed, and its state file is printed.
 */
import com.telmerex.distribution.WorkStepItem;
import com.telmerex.distribution.deployer.DeployerTransaction;
import com.telmerex.distribution.deployer.FinalizeStep;
import com.telmerex.distribution.deployer.PreFinalizeStep;
import com.telmerex.distribution.deployer.ProcessingStep;
import com.telmerex.distribution.deployer.UnzipStep;
import com.telmerex.storage.ComponentMeta;
import com.telmerex.storage.ItemMeta;
import com.telmerex.storage.PageMeta;
import com.telmerex.transport.transportpackage.Component;
import com.telmerex.transport.transportpackage.Page;
import com.telmerex.transport.transportpackage.TransactionHeader;
import com.telmerex.transport.transportpackage.TransportPackage;
import com.telmerex.util.FileUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Does a caller's part with the library: reads a transport package, stores its pages and
 * components, and records a deployer transaction in a state file.
 * Arguments: the package folder and the JDBC URL of the H2 database to store into.
 */
public class Example {

    /**
     * The first argument is read at once. A missing second argument fails with
     * ArrayIndexOutOfBoundsException only when the factory is created, after the package has
     * already been read and printed.
     */
    public static void main(String[] args) throws Exception {
        TransportPackage transportPackage = new TransportPackage(new File(args[0]));
        TransactionHeader header = transportPackage.getTransactionHeader();
        // A package whose header cannot be read stops the run with exit code 1, so no later line
        // ever sees a null header.
        if (header == null) {
            System.out.println("Cannot read the transaction header of " + args[0]);
            System.exit(1);
        }
        System.out.println("Transaction " + header.getTransactionId() + ", control " + header.getControl()
                + ", action " + transportPackage.getAction());

        // Holds pages first, then components; the persist loop and the read-back loop both walk
        // this one list in that order.
        List<ItemMeta> items = new ArrayList<>();
        // Entries are iterated as raw objects and cast, so an entry of another type in either meta
        // data file ends the run with a ClassCastException.
        for (Iterator<?> pages = transportPackage.getMetaDataFile("Pages").iterator(); pages.hasNext();) {
            com.telmerex.meta.PageMeta page = ((Page) pages.next()).getPageMetaFacade();
            System.out.println("Page " + page.getId() + " '" + page.getTitle() + "' at " + page.getPath());
            // The storage PageMeta is built from the facade type of the same name in
            // com.telmerex.meta; only the storage one is the ItemMeta entity that gets persisted.
            items.add(new PageMeta(page));
        }
        for (Iterator<?> components = transportPackage.getMetaDataFile("Components").iterator(); components.hasNext();) {
            com.telmerex.meta.ComponentMeta component = ((Component) components.next()).getComponentMetaFacade();
            System.out.println("Component " + component.getId() + " '" + component.getTitle() + "' of schema " + component.getSchemaId());
            items.add(new ComponentMeta(component));
        }

        // With hbm2ddl set to create, Hibernate drops and recreates the schema when the factory
        // starts, so each run writes into freshly created tables.
        EntityManagerFactory factory = Persistence.createEntityManagerFactory("telmerex-storage",
                Map.of("javax.persistence.jdbc.url", args[1], "hibernate.hbm2ddl.auto", "create"));
        EntityManager writer = factory.createEntityManager();
        // All items share one transaction, so a failing persist or commit leaves nothing
        // committed.
        writer.getTransaction().begin();
        items.forEach(writer::persist);
        writer.getTransaction().commit();
        writer.close();
        // A second EntityManager starts with an empty persistence context, so find returns newly
        // loaded instances rather than the objects persisted above.
        EntityManager reader = factory.createEntityManager();
        for (ItemMeta item : items) {
            // Each lookup uses the entity's own class and its getPK value, so pages and components
            // are read back through their own mappings.
            ItemMeta stored = reader.find(item.getClass(), item.getPK());
            System.out.println("Stored " + stored.getItemSelector() + " " + stored.getPublicationId() + "/" + stored.getItemId()
                    + " '" + stored.getTitle() + "' version " + stored.getMajorVersion() + "." + stored.getMinorVersion());
        }
        reader.close();
        factory.close();

        // The state file and each step's folder or log all live under this new temporary folder.
        File work = Files.createTempDirectory("deployer").toFile();
        DeployerTransaction transaction = new DeployerTransaction(new File(work, "state.xml"));
        transaction.setTransactionId(header.getTransactionId().toString());
        transaction.setDestinationId("Example");
        // Steps are added in the order unzip, processing, pre-finalize, finalize, each with its
        // own path under the work folder.
        transaction.addWorkStep(new UnzipStep(new File(work, "unzip")));
        transaction.addWorkStep(new ProcessingStep(new File(work, "transaction.log")));
        transaction.addWorkStep(new PreFinalizeStep(new File(work, "prefinalize")));
        transaction.addWorkStep(new FinalizeStep(new File(work, "finalize")));
        // Each step is started through the transaction before complete(true) is called on it, so
        // no step is completed before the transaction has started it.
        for (WorkStepItem step : transaction.getWorkSteps()) {
            transaction.startStep(step);
            step.complete(true);
        }
        System.out.println("Deployer state file " + transaction.getStateFile() + ":");
        // The file is read only after the loop, once every step has been started and completed.
        System.out.println(FileUtils.readFile(transaction.getStateFile()));
    }
}
