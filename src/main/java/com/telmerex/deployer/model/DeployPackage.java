/*
 * Describes one deployment package file and derives its type and transaction id from the file
 * name. It classifies the package as transaction control, final-stage control or content. Packages
 * sort by their transaction's item id, so a collection of them can be put in ascending transaction
 * order. When the name lacks the TP_TYPE marker, type and transactionId stay null.
 */
package com.telmerex.deployer.model;

import com.telmerex.util.TCMURI;
import com.telmerex.util.URIUtils;

import java.io.File;
import java.text.ParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeployPackage implements Comparable<DeployPackage>{

	private final Logger log = LoggerFactory.getLogger(DeployPackage.class);
	
	private File packageLocation;
	private DeployPackageType type;
	private TCMURI transactionId;
	
	private static final String TP_TYPE = "66560";
	
	public enum DeployPackageType{
		COMMIT("Commit"),ROLLBACK("Rollback"),CONTENT("Content"),PREPARE("Prepare")
			,ABORT("Abort"),UNDO("Undo"),UNDOCOMMIT("UndoCommit"),UNDOROLLBACK("UndoRollback"),UNDOPREPARE("UndoPrepare");
		
		private String name;
		
		DeployPackageType(String name){
			this.name = name;
		}
		
		/**
		 * Names match case-insensitively, and ABORT is folded into ROLLBACK. Any unrecognised name
		 * yields CONTENT, so this method never returns null.
		 */
		public static DeployPackageType getTypeForName(String name){
			for (DeployPackageType type : values()){
				if (type.name.equalsIgnoreCase(name))
				{
					if (type == ABORT)
					{
						return ROLLBACK;
					}
					return type;
				}
			}
			return CONTENT;
		}
	}

	public DeployPackage(File packageLocation) throws ParseException
	{
		this.packageLocation = packageLocation;
		
		String fileName = packageLocation.getName();
		int tpIndex = fileName.indexOf(TP_TYPE);
		
		// Without the marker, all three classification methods return false. compareTo needs a
		// transaction id on both packages.
		if (tpIndex != -1)
		{
			// The type text starts one character after the marker and ends four characters before
			// the end of the name. For example, "ab66560_Commit.zip" gives tpIndex 2, start 8 and
			// end 14, which is "Commit". The prefix up to and including the marker, "ab66560", is
			// parsed as the transaction URI.
			String packageType = fileName.substring(tpIndex + TP_TYPE.length() +1,fileName.length() - 4);

			this.type = DeployPackageType.getTypeForName(packageType);
			log.trace("Package type: " + packageType);
			String transactionIdSection = fileName.substring(0,tpIndex+TP_TYPE.length());
			log.trace("Transaction Part of package: " + transactionIdSection);
			transactionId =  URIUtils.createTCMURI(transactionIdSection);
			log.trace("TransactionId: " + transactionId.getItemId());
		}
	}
		
	public File getPackageLocation() {
		return packageLocation;
	}

	public void setPackageLocation(File packageLocation) {
		this.packageLocation = packageLocation;
	}

	public DeployPackageType getType() {
		return type;
	}

	public TCMURI getTransactionId() {
		return transactionId;
	}
	
	public boolean isTransactionControl()
	{
		return type == DeployPackageType.COMMIT  ||
			   type == DeployPackageType.ROLLBACK  ||
		       type == DeployPackageType.PREPARE ||
			   type == DeployPackageType.UNDOCOMMIT ||
			   type == DeployPackageType.UNDOROLLBACK ||
			   type == DeployPackageType.UNDOPREPARE;
	}
	
	/**
	 * Unlike isTransactionControl, this leaves out PREPARE and UNDOPREPARE.
	 */
	public boolean isFinalStageTransactionControl()
	{
		return type== DeployPackageType.COMMIT || 
			   type == DeployPackageType.ROLLBACK ||
			   type == DeployPackageType.UNDOCOMMIT ||
			   type == DeployPackageType.UNDOROLLBACK;
	}
	
	public boolean isContent()
	{
		return type == DeployPackageType.CONTENT || type == DeployPackageType.UNDO;
	}

	/**
	 * Integer.compare is used rather than subtraction, so large or negative item ids cannot
	 * overflow into the wrong sign.
	 */
	@Override
	public int compareTo(DeployPackage o) {
		// Orders packages by ascending transaction item id
		return Integer.compare(this.transactionId.getItemId(), o.getTransactionId().getItemId());
	}

}
