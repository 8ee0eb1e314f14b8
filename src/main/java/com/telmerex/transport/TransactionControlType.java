/*
 * Lists transaction control steps, each with an int flag, and maps names or flags back to them.
 * The static tests each group a base step with its UNDO counterpart.
 */
package com.telmerex.transport;

public enum TransactionControlType
{
	/**
	 * COMMIT, WAIT and ROLLBACK carry 0, 1 and 2, the same values as TRANSACTION_COMMIT,
	 * TRANSACTION_WAIT and TRANSACTION_ABORT in TransportConstants.
	 */
	ROLLBACK(2), COMMIT(0), WAIT(1), PREPARE(3), UNDOCOMMIT(4), UNDOWAIT(5), UNDOROLLBACK(6), UNDOPREPARE(7);

	private final int flag;

	TransactionControlType(int flag)
	{
		this.flag = flag;
	}

	public int getFlag()
	{
		return flag;
	}

	public static TransactionControlType getType(String type)
	{
		for (TransactionControlType controlType : TransactionControlType.values())
		{
			if( controlType.name().equalsIgnoreCase(type))
			{
				return controlType;
			}
		}

		// Names match ignoring case; "Abort" is an extra alias for ROLLBACK, and anything else,
		// null included, falls back to WAIT.
		if( "Abort".equalsIgnoreCase(type))
			return ROLLBACK;

		return WAIT;
	}

	public static TransactionControlType getType(int flag)
	{
		for (TransactionControlType controlType : TransactionControlType.values())
		{
			if( controlType.flag == flag)
			{
				return controlType;
			}
		}

		// An unknown flag such as 9 also falls back to WAIT.
		return WAIT;
	}

	public static boolean isControlForUndo(TransactionControlType aControlType)
	{
		// Switching on a null argument throws NullPointerException, here and in the tests below.
		switch(aControlType)
		{
			case UNDOCOMMIT:
			case UNDOWAIT:
			case UNDOPREPARE:
			case UNDOROLLBACK:
				return true;
			default:
				return false;
		}
	}

	public static boolean isWaitControlType(TransactionControlType aControlType)
	{
		switch(aControlType)
		{
			case WAIT:
			case UNDOWAIT:
				return true;
			default:
				return false;
		}
	}

	public static boolean isCommitType(TransactionControlType aControlType)
	{
		switch (aControlType)
		{
			case COMMIT:
			case UNDOCOMMIT:
				return true;
			default:
				return false;
		}
	}

	public static boolean isPrepareType(TransactionControlType aControlType)
	{
		switch (aControlType)
		{
			case PREPARE:
			case UNDOPREPARE:
				return true;
			default:
				return false;
		}
	}

	public static boolean isRollbackType(TransactionControlType aControlType)
	{
		switch (aControlType)
		{
			case ROLLBACK:
			case UNDOROLLBACK:
				return true;
			default:
				return false;
		}
	}
}
