/*
 * Checks that TransactionPersistence saves a TransactionLog with its workers into a folder, loads
 * it back and removes it. ContentWorker records each deploy or undeploy call and writes a page
 * file while it is prepared for serialization, so the test can see both the state file and the
 * content folder. The main test calls persist, load and remove in that order on one folder,
 * because load reads what persist wrote. The second test shows load failing when no state file
 * exists.
 */
package com.telmerex.deployer.model.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmerex.deployer.ProcessingException;
import com.telmerex.storage.transaction.TransactionSource;
import com.telmerex.util.FileUtils;
import com.telmerex.util.TCMURI;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TransactionPersistenceTest {

    /**
     * Writes its content to the transaction's content folder before it is serialized.
     */
    static class ContentWorker extends TransactionLogItemWorker {
        private static final long serialVersionUID = 1L;
        /**
         * Empty when persisted, as no worker runs before persist, so after load each list holds
         * only the call made by doWork.
         */
        final List<String> done = new ArrayList<>();
        String content = "page content";

        ContentWorker(DeployMode mode) {
            super(mode, "tcm:0-123-66560");
        }

        @Override
        protected void doDeploy() {
            done.add("deploy");
        }

        @Override
        protected void doUnDeploy() {
            done.add("undeploy");
        }

        @Override
        public void prepareForSerialization(File folder) throws ProcessingException {
            try {
                // Named like the state file, with an underscore in place of the colon; the test
                // later checks that remove deletes this folder too.
                File contentFolder = new File(folder, "tcm_0-123-66560");
                contentFolder.mkdirs();
                Files.write(new File(contentFolder, "page.html").toPath(), content.getBytes("UTF-8"));
            } catch (IOException e) {
                throw new ProcessingException("Cannot write content", e);
            }
        }
    }

    @Test
    void persistsLoadsAndRemovesALog(@TempDir File folder) throws Exception {
        TransactionLog log = new TransactionLog("tcm:0-123-66560", TransactionSource.WEBSERVICE);
        log.addTransactionWorker(new ContentWorker(TransactionLogItemWorker.DeployMode.DEPLOY));
        log.addTransactionWorker(new ContentWorker(TransactionLogItemWorker.DeployMode.UNDEPLOY));
        // persist also runs prepareForSerialization on the workers, which is how page.html gets
        // written.
        TransactionPersistence.persist(log, folder);
        assertTrue(new File(folder, "tcm_0-123-66560.state").isFile());
        assertEquals("page content", FileUtils.readFile(new File(folder, "tcm_0-123-66560/page.html")));

        TransactionLog loaded = TransactionPersistence.load(new TCMURI("tcm:0-123-66560"), folder);
        assertEquals("tcm:0-123-66560", loaded.getTransactionId());
        assertEquals(TransactionSource.WEBSERVICE, loaded.getTransactionSource());
        assertEquals(2, loaded.getTransactionWorkers().size());
        for (TransactionLogItemWorker worker : loaded.getTransactionWorkers()) {
            // doWork picks doDeploy or doUnDeploy from the DeployMode, so the first worker records
            // deploy and the second undeploy, showing that modes and list order survive loading.
            worker.doWork();
        }
        assertEquals("[deploy]", ((ContentWorker) loaded.getTransactionWorkers().get(0)).done.toString());
        assertEquals("[undeploy]", ((ContentWorker) loaded.getTransactionWorkers().get(1)).done.toString());

        TransactionPersistence.remove(new TCMURI("tcm:0-123-66560"), folder);
        assertFalse(new File(folder, "tcm_0-123-66560.state").exists());
        assertFalse(new File(folder, "tcm_0-123-66560").exists());
    }

    @Test
    void loadingAnUnknownLogThrows(@TempDir File folder) {
        assertThrows(ProcessingException.class, () -> TransactionPersistence.load(new TCMURI("tcm:0-9-66560"), folder));
    }
}
