/*
 * Wraps a list of deployer transactions as the XML root element DeployerTransactions, with one
 * DeployerTransaction element per list entry; addTransaction appends to whatever list is held at
 * the time.
 */
package com.telmerex.transport.transaction.summary;

import com.telmerex.distribution.deployer.DeployerTransaction;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DeployerTransactions")
public class DeployerSummaryBatch {

    //region Private Fields
    private List<DeployerTransaction> transactions;
    //endregion

    //region Constructor
    public DeployerSummaryBatch() {
        this.transactions = new ArrayList<>();
    }
    //endregion

    //region Properties
    @XmlElement(name = "DeployerTransaction")
    public List<DeployerTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(final List<DeployerTransaction> transactions) {
        // This keeps the caller's list itself, so later addTransaction calls append to that list,
        // and passing null makes addTransaction throw.
        this.transactions = transactions;
    }
    //endregion

    //region Public Methods
    public void addTransaction(final DeployerTransaction transaction) {
        transactions.add(transaction);
    }
    //endregion
}
