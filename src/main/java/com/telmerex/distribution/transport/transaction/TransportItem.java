/*
 * Work step named Transport that holds the destinations a package is sent to, written as repeated
 * RemoteEndpoint elements.
 */
package com.telmerex.distribution.transport.transaction;

import com.telmerex.distribution.WorkStepItem;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Transport")
public class TransportItem extends WorkStepItem {

	private List<TransportDestinationItem> sendItems;
  
	/**
	 * Keeps the caller's list itself, so later changes to that list show up here. The no-argument
	 * constructor starts with an empty list instead of null.
	 */
	public TransportItem(List<TransportDestinationItem> sendItems) {
		super("Transport");
		this.sendItems = sendItems;
	}
	
	public TransportItem() {
      super("Transport");
      sendItems = new ArrayList<>();
	}

	@XmlElement(name="RemoteEndpoint")
	public List<TransportDestinationItem> getSendItems() {
		return sendItems;
	}
	
	public void setSendItems(List<TransportDestinationItem> sendItems) {
		this.sendItems = sendItems;
	}
	
}
