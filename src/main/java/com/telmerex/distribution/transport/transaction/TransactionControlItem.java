/*
 * Work step named TransactionControl that groups per-destination commit and rollback entries and
 * relays their changes. It observes each destination passed to its constructor, and on any update
 * from one of them it marks itself changed and notifies its own observers. The rolledBack flag is
 * written as an attribute and the destinations as RemoteEndpoint elements.
 */
package com.telmerex.distribution.transport.transaction;

import com.telmerex.distribution.WorkStepItem;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TransactionControlItem")
public class TransactionControlItem extends WorkStepItem implements Observer {

	private boolean									rolledBack	= false;
	private List<TransactionDestinationItem>	transactionDestinations;

	/**
	 * A null list throws NullPointerException in the loop. Destinations supplied later through
	 * setTransactionDestinations or through unmarshalling are not observed, so their changes are
	 * not relayed.
	 */
	public TransactionControlItem(List<TransactionDestinationItem> transactionDestinations) {
		super("TransactionControl");
		this.transactionDestinations = transactionDestinations;
		for (TransactionDestinationItem destination : transactionDestinations) {
			destination.addObserver(this);
		}
		rolledBack = false;
	}

	public TransactionControlItem() {
		super("TransactionControl");
	}

	@XmlElement(name = "RemoteEndpoint")
	public List<TransactionDestinationItem> getTransactionDestinations() {
		return transactionDestinations;
	}

	public void setTransactionDestinations(List<TransactionDestinationItem> transactionDestinations) {
		this.transactionDestinations = transactionDestinations;
	}

	@XmlAttribute(name = "rolledBack")
	public boolean isRolledBack() {
		return rolledBack;
	}

	public void setRolledBack(boolean rolledBack) {
		this.rolledBack = rolledBack;
	}

	@Override
	public void update(Observable o, Object arg) {
		// The notification argument is dropped, so observers of this item learn only that some
		// destination changed, not which one or how.
		if (o instanceof TransactionDestinationItem) {
			this.setChanged();
			this.notifyObservers();
		}
	}
}
