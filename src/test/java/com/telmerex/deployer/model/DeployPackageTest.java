/*
 * Checks how DeployPackage reads a package's kind and transaction id from its file name, how
 * packages sort, and which content package TransportUtils pairs with which commit control package.
 */
package com.telmerex.deployer.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmerex.deployer.model.DeployPackage.DeployPackageType;
import com.telmerex.transport.TransactionControlType;
import com.telmerex.transport.TransportUtils;
import com.telmerex.transport.transportpackage.TransactionHeader;
import com.telmerex.transport.transportpackage.TransportPackage;
import com.telmerex.util.TCMURI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeployPackageTest {

    @Test
    void namesTypeAndTransactionFromTheFileName() throws Exception {
        // A name is a file-safe transaction id, an underscore and a kind before .zip;
        // tcm_0-123-66560 gives back tcm:0-123-66560, and Commit counts as a final-stage
        // transaction control, not content.
        DeployPackage commit = new DeployPackage(new File("tcm_0-123-66560_Commit.zip"));
        assertEquals(DeployPackageType.COMMIT, commit.getType());
        assertEquals(new TCMURI("tcm:0-123-66560"), commit.getTransactionId());
        assertTrue(commit.isTransactionControl());
        assertTrue(commit.isFinalStageTransactionControl());
        assertFalse(commit.isContent());

        // Abort maps to ROLLBACK, an unknown suffix such as Other is still CONTENT, and a name
        // that does not follow the pattern has no type and is neither kind.
        assertEquals(DeployPackageType.ROLLBACK, new DeployPackage(new File("tcm_0-123-66560_Abort.zip")).getType());
        assertTrue(new DeployPackage(new File("tcm_0-123-66560_Content.zip")).isContent());
        assertEquals(DeployPackageType.CONTENT, new DeployPackage(new File("tcm_0-123-66560_Other.zip")).getType());
        DeployPackage unmarked = new DeployPackage(new File("package.zip"));
        assertNull(unmarked.getType());
        assertFalse(unmarked.isContent() || unmarked.isTransactionControl());
    }

    @Test
    void sortsByTransactionItemId() throws Exception {
        List<DeployPackage> packages = new ArrayList<>();
        for (String name : new String[] {"tcm_0-30-66560_Content.zip", "tcm_0-4-66560_Commit.zip", "tcm_0-12-66560_Prepare.zip"}) {
            packages.add(new DeployPackage(new File(name)));
        }
        // The order must follow item ids as numbers: 30, 4 and 12 come out as 4, 12, 30, whereas
        // comparing the names as text would put tcm_0-12 before tcm_0-30 before tcm_0-4.
        Collections.sort(packages);
        assertEquals(4, packages.get(0).getTransactionId().getItemId());
        assertEquals(12, packages.get(1).getTransactionId().getItemId());
        assertEquals(30, packages.get(2).getTransactionId().getItemId());
    }

    @Test
    void contentIsToCommitOnlyWithTheMatchingControl(@TempDir File workFolder) throws Exception {
        TCMURI transactionId = new TCMURI("tcm:0-123-66560");
        // Both control packages share one transaction id and differ only in control type, so each
        // result depends on the pairing alone.
        TransportPackage commit = new TransportPackage(workFolder, new TransactionHeader(transactionId, TransactionControlType.COMMIT));
        TransportPackage undoCommit = new TransportPackage(workFolder, new TransactionHeader(transactionId, TransactionControlType.UNDOCOMMIT));
        DeployPackage content = new DeployPackage(new File("tcm_0-123-66560_Content.zip"));
        DeployPackage undo = new DeployPackage(new File("tcm_0-123-66560_Undo.zip"));
        // Content goes with COMMIT and Undo goes with UNDOCOMMIT; the crossed pairs below must not
        // match.
        assertTrue(TransportUtils.isContentToCommit(content, commit));
        assertTrue(TransportUtils.isContentToCommit(undo, undoCommit));
        assertFalse(TransportUtils.isContentToCommit(content, undoCommit));
        assertFalse(TransportUtils.isContentToCommit(undo, commit));
    }
}
