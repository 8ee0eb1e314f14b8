/*
 * Carries a transport outcome message, its transaction state and an optional transaction id,
 * marshalled as the state, summary and transactionId elements. The state is exposed only as text,
 * and isSuccess reads success from that text.
 */
package com.telmerex.distribution.transport;

import com.telmerex.distribution.TransactionState;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TransportNotification {

	private String message;
	private TransactionState state;
	private String transactionId;

	public TransportNotification()
	{	
	}
	
	public TransportNotification(String message, TransactionState state)
	{
		this.message = message;
		this.state = state;
	}
	
	public TransportNotification(String message, TransactionState state, String transactionId)
	{
		this(message, state);
		this.transactionId = transactionId;
	}
	
	/**
	 * Throws NullPointerException when the object was built with the no-argument constructor or
	 * with a null state, because state is never set in those cases.
	 */
	@XmlElement(name="state")
	public String getStatusValue() {
		return state.toString();
	}
	
	@XmlElement(name="summary")
	public String getSummary() {
		return message;
	}
	
	@XmlElement(name="transactionId")
	public String getTransactionId() {
		return transactionId;
	}
	
	/**
	 * Success means the state's string form contains SUCCESS anywhere, so every state whose name
	 * includes that word counts as a success.
	 */
	public boolean isSuccess()
	{
		return state.toString().contains("SUCCESS");
	}
	
}
