/*
 * Binds DEPLOYMENT_COMMITTING with weight 800, between pre-commit at 700 and SuccessState at 900.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class DeployerCommitingState extends BaseState {

    public DeployerCommitingState() {
        super(TransactionState.DEPLOYMENT_COMMITTING);
        weight = 800;
    }
}
