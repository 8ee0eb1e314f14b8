package com.telmerex.distribution.deployer;

import java.io.File;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Finalize step for the Deployer. Tracks the finalize step.
 * 
 * 
 */
@XmlRootElement(name = "FinalizeStep")
public class FinalizeStep extends UnzipStep {

    /** The name for easy identification. */
    private static final String STEP_NAME = "FinalizeStep";

    /**
     * Initializes a new instance of the FinalizeStep class with default name
     * "FinalizeStep".
     */
    public FinalizeStep() {
        // Changes the id inherited from UnzipStep so getStepById tells the two apart.
        this.setStepId(STEP_NAME);
    }

    /**
     * Initializes a new instance of the FinalizeStep class with default name
     * "FinalizeStep".
     * 
     * @param unzipLocation
     *            the location where the files are unziped
     */
    public FinalizeStep(File unzipLocation) {
        this.setStepId(STEP_NAME);
        // Throws if unzipLocation is null. The path is stored as an absolute path.
        super.setUnzipLocation(unzipLocation.getAbsolutePath());
    }
}
