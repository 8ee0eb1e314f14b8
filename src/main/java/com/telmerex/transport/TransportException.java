package com.telmerex.transport;

/**
 * Thrown by transport connectors when a package cannot be sent, listed, retrieved or deleted.
 */
public class TransportException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Takes a message only; no cause is kept.
     */
    public TransportException(String message) {
        super(message);
    }
}
