/*
 * Pairs each transaction state with a readable label and maps a label back to its state, falling
 * back to NONE.
 */
package com.telmerex.distribution;

/**
 * Defines transaction state values.
 */
public enum TransactionState {

    WAITINGFORDEPLOYMENT("Waiting for deployment"),
    TRANSPORTING("Transporting"),
    READYFORTRANSPORT("Ready for transport"),
    NONE("None"),
    THROTTLED("Throttled"),
    SUCCESS("Success"),
    FAILED("Failed"),
    DEPLOYMENT_PREPARATION("Preparing deployment"),
    DEPLOYING("Deploying"),
    DEPLOYMENT_COMMITTING("Committing deployment"),
    DEPLOYMENT_PRE_COMMIT("Pre-committing deployment");

    private String transactionStatus;

    private TransactionState(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionStatus() {
        return this.transactionStatus;
    }

    /**
     * Matches labels exactly and case-sensitively: "Ready for transport" gives READYFORTRANSPORT,
     * while "ready for transport", null or an unknown label gives NONE, so NONE cannot be told
     * apart from a failed lookup.
     */
    public static TransactionState getTransactionStatus(String stateString) {
        for (TransactionState state : values()) {
            if (state.getTransactionStatus().equals(stateString)) {
                return state;
            }
        }
        return TransactionState.NONE;
    }

}
