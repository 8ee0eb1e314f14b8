/*
 * Static helpers that read a transport package's transaction control to pick its wait folder name
 * and to decide whether its content is committed.
 */
package com.telmerex.transport;

import com.telmerex.deployer.model.DeployPackage;
import com.telmerex.transport.transportpackage.TransportPackage;
import com.telmerex.util.URIUtils;

public class TransportUtils
{
	private TransportUtils() {}

	public static String getWaitFolderName(TransportPackage transportPackage)
	{
		// Any of the four undo controls gives the file-safe transaction id plus ".UNDOWAIT"; every
		// other control gives ".WAIT".
		if (TransactionControlType.isControlForUndo(transportPackage.getTransactionControl()))
		{
			return URIUtils.createFileSafeName(transportPackage.getTransactionId()) + '.' +
					TransactionControlType.UNDOWAIT.name();
		}
		else
		{
			return URIUtils.createFileSafeName(transportPackage.getTransactionId()) + '.' +
					TransactionControlType.WAIT.name();
		}
	}
	
	public static boolean isContentToCommit(DeployPackage deployPackage, TransportPackage tpPackage)
	{
		DeployPackage.DeployPackageType deployType = deployPackage.getType();
		TransactionControlType controlType = tpPackage.getTransactionControl();
		
		// && binds tighter than ||, so this is true only for CONTENT with COMMIT or UNDO with
		// UNDOCOMMIT; PREPARE or WAIT controls give false.
		return deployType == DeployPackage.DeployPackageType.CONTENT && controlType == TransactionControlType.COMMIT
				|| deployType == DeployPackage.DeployPackageType.UNDO && controlType == TransactionControlType.UNDOCOMMIT;
	}

	
}
