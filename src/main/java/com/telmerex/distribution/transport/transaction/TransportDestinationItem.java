/*
 * Destination entry for the transport step that can point back at the transaction it belongs to;
 * TransportItem lists these as its send targets.
 */
package com.telmerex.distribution.transport.transaction;

import com.telmerex.distribution.BaseTransaction;

import javax.xml.bind.annotation.XmlTransient;

public class TransportDestinationItem extends DestinationItem {

	private BaseTransaction transaction;

	public TransportDestinationItem(String destinationId) {
		super(destinationId);
	}

	public TransportDestinationItem(String destinationId, BaseTransaction transaction) {
		super(destinationId);
		this.transaction = transaction;
		this.addObserver(transaction);
	}

	public TransportDestinationItem() {
	}

	@XmlTransient
	public BaseTransaction getTransaction()
	{
		return transaction;
	}

}
