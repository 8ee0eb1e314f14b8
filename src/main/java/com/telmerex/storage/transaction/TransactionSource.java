package com.telmerex.storage.transaction;

/**
 * Records where a transaction came from.
 */
public enum TransactionSource
{
	/**
	 * Source is a local deployer instance
	 */
	DEPLOYER,
	/**
	 * Source is from a web service
	 */
	@SuppressWarnings("UnusedDeclaration")
	WEBSERVICE
}
