/*
 * Binds DEPLOYMENT_PREPARATION with weight 500, above waiting for deployment at 400 and below
 * deploying at 600.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class DeployerPrepareState extends BaseState {
    public DeployerPrepareState() {
        super(TransactionState.DEPLOYMENT_PREPARATION);
        weight = 500;
    }
}
