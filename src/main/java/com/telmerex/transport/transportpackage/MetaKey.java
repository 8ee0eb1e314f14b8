/*
 * Abstract base for keys into MetaDataFile metadata maps; it declares no state of its own.
 */
package com.telmerex.transport.transportpackage;

public abstract class MetaKey
{

	public MetaKey()
	{

	}

}
