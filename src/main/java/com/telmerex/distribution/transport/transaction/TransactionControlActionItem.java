/*
 * A transaction item tagged with the control action it stands for, written as the control
 * attribute; TransactionDestinationItem creates one of these for commit and one for rollback. The
 * no-argument constructor leaves type null so that unmarshalling can fill it.
 */
package com.telmerex.distribution.transport.transaction;

import com.telmerex.distribution.TransactionItem;
import com.telmerex.transport.TransactionControlType;

import javax.xml.bind.annotation.XmlAttribute;

public class TransactionControlActionItem extends TransactionItem
{

	private TransactionControlType	type;

	public TransactionControlActionItem(TransactionControlType type)
	{
		this.type = type;
	}

	public TransactionControlActionItem() {}

	@XmlAttribute(name = "control")
	public TransactionControlType getType()
	{
		return type;
	}

	public void setType(TransactionControlType type)
	{
		this.type = type;
	}

}
