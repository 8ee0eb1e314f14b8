package com.telmerex.deployer;

/**
 * Thrown when a deployment transaction cannot be processed.
 */
public class ProcessingException extends Exception {

    private static final long serialVersionUID = 1L;

    public ProcessingException(String message) {
        super(message);
    }

    /**
     * Use this form to keep the stack trace of the exception that caused the failure.
     */
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
