package com.telmerex.distribution.deployer;

import com.telmerex.distribution.WorkStepItem;

import java.io.File;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Prepare step for deployer. Tracks the prepare step, e.g. unzipping the
 * delivered ZIP file.
 * 
 * 
 */
@XmlRootElement(name = "PrepareStep")
public class UnzipStep extends WorkStepItem {

    /** Give the default value "PrepareStep". */
    public static final String STEP_NAME = "PrepareStep";

    /** The unzip temporal location for which the unzip will go. */
    private String unzipLocation;

    /**
     * Initializes a new instance of the UnzipStep class with default name
     * PrepareStep.
     */
    public UnzipStep() {
        // Subclasses overwrite this id after this constructor runs.
        super(STEP_NAME);
    }

    /**
     * Initializes a new instance of the UnzipStep class with default name
     * PrepareStep.
     * 
     * @param unzipLocation The absolute path to the location where unzipping should be done.
     */
    public UnzipStep(File unzipLocation) {
        super(STEP_NAME);
        this.unzipLocation = unzipLocation.getAbsolutePath();
    }

    /**
     * Gets the file for the unzip location.
     * 
     * @return the location where the files are unpacked
     */
    @XmlElement(name = "UnzipLocation")
    public String getUnzipLocation() {
        return this.unzipLocation;
    }

    /**
     * Set location on where to unzip the file.
     * 
     * @param unzipLocation
     *            the unpack location
     */
    public void setUnzipLocation(String unzipLocation) {
        this.unzipLocation = unzipLocation;
    }
    
    @XmlTransient
    public File getUnzipFileLocation() {
        // Throws NullPointerException if the location was never set.
        return new File(unzipLocation);
    }

    public void setUnzipFileLocation(File unzipLocation) {
        // Stores the absolute path, so a relative file is resolved against the current working
        // directory at call time.
        this.unzipLocation = unzipLocation.getAbsolutePath();
    }
}
