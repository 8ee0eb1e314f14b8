/*
 * Passes the id and source to the superclass constructor, then sets the source again through its
 * setter.
 */
package com.telmerex.storage.transaction;

@SuppressWarnings("serial")
public class TransactionLog extends com.telmerex.deployer.model.transaction.TransactionLog {

	public TransactionLog(String transactionId, TransactionSource transactionSource) {
		super(transactionId, transactionSource);
		setTransactionSource(transactionSource);
	}

}
