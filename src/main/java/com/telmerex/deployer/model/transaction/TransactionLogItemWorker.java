package com.telmerex.deployer.model.transaction;

import com.telmerex.broker.StorageException;
import com.telmerex.deployer.ProcessingException;

import java.io.File;
import java.io.Serializable;

public abstract class TransactionLogItemWorker implements Serializable
{
	private static final long serialVersionUID = 3771971674707887864L;
	
	public enum DeployMode
	{
		DEPLOY, UNDEPLOY
	}
	
	private DeployMode mode;
	private String transactionId;
	
	protected TransactionLogItemWorker(DeployMode mode, String transactionId)
	{
		this.mode = mode;		
		this.transactionId = transactionId;
	}
	
	public void doWork() throws ProcessingException, StorageException
	{
		// Any mode other than DEPLOY, including null, undeploys.
		if (mode == DeployMode.DEPLOY)
		{
			doDeploy();
		}
		else
		{
			doUnDeploy();
		}
	}
	
	protected abstract void doDeploy() throws ProcessingException, StorageException;
	protected abstract void doUnDeploy() throws ProcessingException, StorageException;
	
	public String getTransactionId() {
		return transactionId;
	}
	
	protected DeployMode getMode() {
		return mode;
	}

	/**
	 * Called prior to serialization of this worker. Provides the worker with a chance to persist any large data sets before serialising itself
	 * @param serializationFile the folder the transaction is persisted in
	 */
	public void prepareForSerialization(File serializationFile) throws ProcessingException
	{
		
	}
}
