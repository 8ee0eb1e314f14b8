package com.telmerex.distribution.deployer;

import java.io.File;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Pre finalize step is the pre copy step base on the temporary folder copy. It
 * is notified by the main process and once finished it continues the step one
 * chain.
 * 
 * 
 */
@XmlRootElement(name = "PreFinalizeStep")
public class PreFinalizeStep extends UnzipStep {
    /** Give the default step name. */
    public static final String STEP_NAME = "PreFinalizeStep";

    /**
     * Initializes a new instance of the PreFinalize class with default name
     * PreFinalizeStep.
     */
    public PreFinalizeStep() {
        // Replaces the PrepareStep id set by the UnzipStep constructor.
        this.setStepId(STEP_NAME);
    }

    /**
     * Initializes a new instance of the PreFinalize class with default name
     * PreFinalizeStep.
     * 
     * @param unzipLocation the location where the files are unziped
     */
    public PreFinalizeStep(File unzipLocation) {
        this.setStepId(STEP_NAME);
        // Stored as an absolute path string, as the XML form keeps only the string.
        super.setUnzipLocation(unzipLocation.getAbsolutePath());
    }

}
