/*
 * Exercises DeployerTransaction, which tracks the work steps of a deployment for one destination
 * and writes its state to an XML file, and DeployerTransactionDTO, which groups such transactions
 * by destination. newTransaction builds a transaction with an unzip, processing, pre-finalize and
 * finalize step in that order, each with its own folder under the temporary directory. The tests
 * change step state through the transaction, read the state file back with JAXB, and check that
 * the failed flag and the DTO's step queries follow the steps of the grouped endpoints.
 */
package com.telmerex.distribution.deployer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmerex.distribution.WorkStepItem;
import com.telmerex.distribution.deployer.undo.UndoItemStatus;
import com.telmerex.distribution.deployer.undo.UndoReport;
import com.telmerex.transport.transaction.summary.DeployerSummaryBatch;
import com.telmerex.util.FileUtils;
import com.telmerex.util.JAXBUtil;

import java.io.File;
import java.io.StringWriter;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeployerTransactionTest {

    /**
     * JUnit gives each test method a fresh directory, so state files and step folders of different
     * tests do not collide.
     */
    @TempDir
    File folder;

    private DeployerTransaction newTransaction(String destinationId) {
        // The state file is named after the destination, so Live and Staging transactions write
        // separate files.
        DeployerTransaction transaction = new DeployerTransaction(new File(folder, destinationId + ".xml"));
        transaction.setTransactionId("tcm:0-123-66560");
        transaction.setDestinationId(destinationId);
        transaction.addWorkStep(new UnzipStep(new File(folder, "unzip")));
        transaction.addWorkStep(new ProcessingStep(new File(folder, "log")));
        transaction.addWorkStep(new PreFinalizeStep(new File(folder, "pre")));
        transaction.addWorkStep(new FinalizeStep(new File(folder, "final")));
        return transaction;
    }

    private static DeployerTransaction read(File stateFile) throws Exception {
        // A fresh unmarshaller reads the file, so the assertions see only what reached disk and
        // none of the in-memory objects.
        return (DeployerTransaction) JAXBUtil.getContext(DeployerTransaction.class).createUnmarshaller().unmarshal(stateFile);
    }

    @Test
    void everyStepChangeRewritesTheStateFile() throws Exception {
        DeployerTransaction transaction = newTransaction("Live");
        File stateFile = transaction.getStateFile();
        UndoReport undoReport = new UndoReport();
        undoReport.setReason("rollback");
        undoReport.addUndoItemStatus(new UndoItemStatus("tcm:5-10-64", "Removed"));
        transaction.setUndoReport(undoReport);

        // startStep rewrites the state file at once; the read straight afterwards confirms this
        // without any explicit save call.
        transaction.startStep(transaction.getPrepareStep());
        assertTrue(read(stateFile).getPrepareStep().isStarted());
        transaction.getPrepareStep().complete(true);
        transaction.startStep(transaction.getProcessStep());
        // Snapshot taken so the assertion after fail proves the file was rewritten rather than
        // left as startStep wrote it.
        String beforeFail = FileUtils.readFile(stateFile);
        transaction.fail(true);
        assertNotEquals(beforeFail, FileUtils.readFile(stateFile));

        DeployerTransaction read = read(stateFile);
        assertEquals("tcm:0-123-66560", read.getTransactionId());
        assertEquals("Live", read.getDestinationId());
        List<WorkStepItem> steps = read.getWorkSteps();
        // The concrete step classes come back in insertion order, so the XML keeps enough type
        // information to rebuild each subclass.
        assertEquals(4, steps.size());
        assertInstanceOf(UnzipStep.class, steps.get(0));
        assertInstanceOf(ProcessingStep.class, steps.get(1));
        assertInstanceOf(PreFinalizeStep.class, steps.get(2));
        assertInstanceOf(FinalizeStep.class, steps.get(3));
        assertEquals(transaction.getPrepareStep().getStartTime(), read.getPrepareStep().getStartTime());
        assertEquals(transaction.getPrepareStep().getEndTime(), read.getPrepareStep().getEndTime());
        assertTrue(read.getPrepareStep().isCompleted());
        assertTrue(read.getProcessStep().isFailed());
        assertTrue(read.isFailed());
        // The processing step stores its log folder as an absolute path string.
        assertEquals(new File(folder, "log").getAbsolutePath(), read.getProcessStep().getTransactionLog());
        assertEquals("rollback", read.getUndoReport().getReason());
        assertEquals(undoReport.getUndoItemStatus(), read.getUndoReport().getUndoItemStatus());
    }

    @Test
    void failedFollowsTheSteps() {
        // A transaction with no steps still writes its state file when failed.
        DeployerTransaction unstarted = new DeployerTransaction(new File(folder, "unstarted.xml"));
        unstarted.fail(true);
        assertTrue(unstarted.getStateFile().exists());
        DeployerTransaction transaction = new DeployerTransaction(new File(folder, "state.xml"));
        transaction.addWorkStep(new UnzipStep(new File(folder, "unzip")));
        // With only the first step present, a failed prepare step does not make isFailed true.
        transaction.getPrepareStep().setFailed(true);
        assertFalse(transaction.isFailed());
        transaction = newTransaction("Live");
        assertFalse(transaction.isFailed());
        // In the full transaction a failed finalize step is enough; after clearing it, a timeout
        // alone also makes the transaction failed.
        transaction.getFinalizeStep().setFailed(true);
        assertTrue(transaction.isFailed());
        transaction.getFinalizeStep().setFailed(false);
        transaction.setTimedOut(true);
        assertTrue(transaction.isFailed());
    }

    @Test
    void dtoKeepsOneEndpointPerDestinationAndFollowsThem() throws Exception {
        DeployerTransactionDTO dto = new DeployerTransactionDTO();
        DeployerTransaction live = newTransaction("Live");
        DeployerTransaction staging = newTransaction("Staging");
        // Adding a second transaction under Live replaces the first, leaving two endpoints, and
        // getEndpoint returns the later instance.
        dto.add("Live", newTransaction("Live"));
        dto.add("Live", live);
        dto.add("Staging", staging);
        assertEquals(2, dto.getRemoteEndpoints().size());
        assertTrue(dto.getEndpoint("Live") == live);

        live.getFinalizeStep().complete(false);
        // The step must be done on both endpoints: false while Staging's finalize step is open,
        // true once both are complete.
        assertFalse(dto.hasStepCompleted(live.getFinalizeStep().getStepId()));
        staging.getFinalizeStep().complete(false);
        assertTrue(dto.hasStepCompleted(live.getFinalizeStep().getStepId()));
        // A transaction with no steps under a third destination does not make hasFailed true by
        // itself.
        dto.add("Empty", new DeployerTransaction());
        assertFalse(dto.hasFailed(ProcessingStep.STEP_NAME));
        staging.getProcessStep().setFailed(true);
        // One failed processing step on one endpoint is enough for both hasFailed and isFailed of
        // the DTO.
        assertTrue(dto.hasFailed(ProcessingStep.STEP_NAME));
        assertTrue(dto.isFailed());

        DeployerSummaryBatch batch = new DeployerSummaryBatch();
        batch.addTransaction(live);
        StringWriter xml = new StringWriter();
        // The summary batch marshals the transaction as a DeployerTransaction element with
        // destinationId as an attribute.
        JAXBUtil.getContext(DeployerSummaryBatch.class).createMarshaller().marshal(batch, xml);
        assertTrue(xml.toString().contains("<DeployerTransaction"));
        assertTrue(xml.toString().contains("destinationId=\"Live\""));
    }
}
