/*
 * Holds the outcome of an undo as a JAXB-mapped report, with a free-text reason written as the
 * reason attribute and a set of item statuses written as repeated UndoItemStatus elements. The
 * mapping comes from the public getters, so statuses can be built up one at a time with
 * addUndoItemStatus or replaced all at once with setUndoItemStatus.
 */
package com.telmerex.distribution.deployer.undo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "UndoReport")
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class UndoReport implements Serializable
{

	private static final long serialVersionUID = -2376093885700868506L;

	private String reason;
	
	private Set<UndoItemStatus> listUndoItemStatus;

	/**
	 * @return the listUndoItemStatus
	 */
	@XmlElement(name = "UndoItemStatus")
	public Set<UndoItemStatus> getUndoItemStatus()
	{
		return listUndoItemStatus;
	}

	@XmlAttribute(name = "reason")
	public String getReason()
	{
		return reason;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}

	/**
	 * @param listUndoItemStatus the listUndoItemStatus to set
	 */
	public void setUndoItemStatus(Set<UndoItemStatus> listUndoItemStatus)
	{
		this.listUndoItemStatus = listUndoItemStatus;
	}
	
	/**
	 * Creates the HashSet on the first add, so a report that never receives a status keeps a null
	 * set. Duplicates collapse according to UndoItemStatus equality.
	 */
	public void addUndoItemStatus(UndoItemStatus undoItemStatus)
	{
		if (listUndoItemStatus == null)
		{
			listUndoItemStatus = new HashSet<UndoItemStatus>();
		}
		listUndoItemStatus.add(undoItemStatus);
	}
}
