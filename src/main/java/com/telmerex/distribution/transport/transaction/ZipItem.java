/*
 * Work step named Prepare that records package locations as strings. The source path is taken from
 * a TransportPackage at construction, and the zip, prepare, commit and rollback package references
 * are set afterwards. Each one is written as its own element.
 */
package com.telmerex.distribution.transport.transaction;

import com.telmerex.distribution.WorkStepItem;
import com.telmerex.transport.transportpackage.TransportPackage;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Zip")
public class ZipItem extends WorkStepItem {

	private String transportPackageZip;
	private String transportPackageSource;
	private String transportPackagePrepare;
	private String transportPackageCommit;
	private String transportPackageRollback;
	
	/**
	 * The source is the toString form of the package location, so a package with a null location
	 * throws here. Every other package field stays null until its setter runs.
	 */
	public ZipItem(TransportPackage transportPackage) {
		super("Prepare");
		this.transportPackageSource = transportPackage.getLocation().toString();
	}

	public ZipItem() {
		super("Prepare");
		
	}

	@XmlElement(name = "transportPackageSource")
	public String getTransportPackageSource() {
		return transportPackageSource;
	}
	
	public void setTransportPackageSource(String transportPackageSource) {
		this.transportPackageSource = transportPackageSource;
	}
	
	/**
	 * XML element names differ from the property names: the zip is written as transportPackage,
	 * and the prepare, commit and rollback packages as preparePackage, commitPackage and
	 * rollbackPackage. Renaming a field or accessor leaves the XML unchanged, but changing an
	 * annotation changes the format readers see.
	 */
	@XmlElement(name = "transportPackage")
	public String getTransportPackageZip() {
		return transportPackageZip;
	}

	public void setTransportPackageZip(String transportPackage) {
		this.transportPackageZip = transportPackage;
	}

	@XmlElement(name = "commitPackage")
	public String getTransportPackageCommit() {
		return transportPackageCommit;
	}

	public void setTransportPackageCommit(String transportPackageCommit) {
		this.transportPackageCommit = transportPackageCommit;
	}

	@XmlElement(name = "rollbackPackage")
	public String getTransportPackageRollback() {
		return transportPackageRollback;
	}

	public void setTransportPackageRollback(String transportPackageRollback) {
		this.transportPackageRollback = transportPackageRollback;
	}

	@XmlElement(name = "preparePackage")
	public String getTransportPackagePrepare() {
		return transportPackagePrepare;
	}

	public void setTransportPackagePrepare(String transportPackagePrepare) {
		this.transportPackagePrepare = transportPackagePrepare;
	}

}
