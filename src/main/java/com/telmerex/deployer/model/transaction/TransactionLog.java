/*
 * Holds the state of one deployment transaction: its id, an optional storage transaction id, a
 * working folder, its source and an ordered list of workers. It is written to disk by Java
 * serialization, and prepareForSerialization gives each worker a chance to store large data
 * separately first. Observable is not Serializable, so registered observers and the changed flag
 * are not written and come back empty after loading. The class marks itself changed when the
 * storage transaction id is set but never calls notifyObservers itself.
 */
package com.telmerex.deployer.model.transaction;

import com.telmerex.deployer.ProcessingException;
import com.telmerex.distribution.deployer.DeployerTransaction;
import com.telmerex.storage.transaction.TransactionSource;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class TransactionLog extends Observable implements Serializable
{
	
	private static final long serialVersionUID = 5256125309309393984L;
	private String transactionId;
	private String storageTransactionId;
	private File transactionsFolder;
	/**
	 * The workers run in insertion order. Every constructor starts this as an empty list, so
	 * addTransactionWorker works until setTransactionWorkers replaces it.
	 */
	private List<TransactionLogItemWorker> transactionWorkers;
	private TransactionSource transactionSource;
	private DeployerTransaction deployerTransaction;

	public TransactionLog()
	{
		this.transactionWorkers = new ArrayList<TransactionLogItemWorker>();
		// The first two constructors default the source to DEPLOYER. This one leaves transactionId
		// and transactionsFolder null.
		this.transactionSource = TransactionSource.DEPLOYER;
	}
	
	public TransactionLog(String transactionId, File transactionFolder)
	{
		this.transactionId = transactionId;
		this.transactionsFolder = transactionFolder;
		this.transactionWorkers = new ArrayList<TransactionLogItemWorker>();
		this.transactionSource = TransactionSource.DEPLOYER;
	}

    /**
     * The source is taken as given, and transactionsFolder is left null until setTransactionFolder
     * is called.
     */
    public TransactionLog(String transactionId, TransactionSource transactionSource)
    {
        this.transactionId = transactionId;
        this.transactionWorkers = new ArrayList<TransactionLogItemWorker>();
        this.transactionSource = transactionSource;
    }

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	public String getStorageTransactionId() {
		return storageTransactionId;
	}

	public void setStorageTransactionId(String storageTransactionId) {
		// The flag is set before the assignment, so hasChanged reports true from here until an
		// observer notification or clearChanged resets it.
		setChanged ();
		this.storageTransactionId = storageTransactionId;
	}

	/**
	 * Returns the live list, so changes made by callers change the log itself.
	 */
	public List<TransactionLogItemWorker> getTransactionWorkers() {
		return transactionWorkers;
	}

	/**
	 * Passing null here makes later addTransactionWorker and prepareForSerialization calls throw
	 * NullPointerException.
	 */
	public void setTransactionWorkers(List<TransactionLogItemWorker> transactionWorkers) {
		this.transactionWorkers = transactionWorkers;
	}	
	
	public void addTransactionWorker(TransactionLogItemWorker transactionWorker) {
		this.transactionWorkers.add(transactionWorker);
	}

	public File getTransactionsFolder() {
		return transactionsFolder;
	}

	public void setTransactionFolder(File transactionsFolder) {
		this.transactionsFolder = transactionsFolder;
	}

	public TransactionSource getTransactionSource() {
		return transactionSource;
	}

	public void setTransactionSource(TransactionSource transactionSource) {
		this.transactionSource = transactionSource;
	}
	
	public DeployerTransaction getDeployerTransaction() {
		return deployerTransaction;
	}

	public void setDeployerTransaction(DeployerTransaction deployerTransaction) {
		this.deployerTransaction = deployerTransaction;
	}

	/**
	 * Process all the workers in this transaction, allowing them to persist any large data sets they operate on separate to them being serialized
	 * @param persistenceFolder the folder the transaction is persisted in
	 * @throws ProcessingException
	 */
	public void prepareForSerialization(File persistenceFolder) throws ProcessingException
	{
		// Workers are prepared in list order. The first ProcessingException stops the loop and
		// leaves the later workers unprepared.
		for (TransactionLogItemWorker transactionWorker : getTransactionWorkers())
		{
			transactionWorker.prepareForSerialization(persistenceFolder);
		}
	}
   
}
