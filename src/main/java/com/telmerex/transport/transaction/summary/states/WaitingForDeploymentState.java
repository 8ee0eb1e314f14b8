/*
 * Binds WAITINGFORDEPLOYMENT with weight 400, above transporting at 300 and below preparation at
 * 500.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class WaitingForDeploymentState extends BaseState {

    public WaitingForDeploymentState() {
        super(TransactionState.WAITINGFORDEPLOYMENT);
        weight = 400;
    }
}
