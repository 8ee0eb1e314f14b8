/*
 * Holds one item id and one status string, written by JAXB as attributes through the annotated
 * getters, with value equality over both fields.
 */
package com.telmerex.distribution.deployer.undo;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * The undo status of one item of an {@link UndoReport}; equal by item id and status.
 */
public class UndoItemStatus implements Serializable
{

	private static final long serialVersionUID = 1L;

	private String itemId;

	private String status;

	/**
	 * JAXB needs this no-argument constructor to create the object before it calls the setters.
	 */
	public UndoItemStatus()
	{
	}

	public UndoItemStatus(String itemId, String status)
	{
		this.itemId = itemId;
		this.status = status;
	}

	@XmlAttribute(name = "itemId")
	public String getItemId()
	{
		return itemId;
	}

	public void setItemId(String itemId)
	{
		this.itemId = itemId;
	}

	@XmlAttribute(name = "status")
	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	/**
	 * The instanceof test lets a subclass compare equal to this class; null fields match each
	 * other through Objects.equals.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof UndoItemStatus))
		{
			return false;
		}
		UndoItemStatus other = (UndoItemStatus) o;
		return Objects.equals(itemId, other.itemId) && Objects.equals(status, other.status);
	}

	/**
	 * Both fields are mutable and feed the hash, so changing one while the instance sits in a
	 * hash-based set or map strands it there.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(itemId, status);
	}
}
