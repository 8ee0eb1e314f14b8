/*
 * Binds DEPLOYMENT_PRE_COMMIT with weight 700, above deploying at 600 and below committing at 800.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class DeployerPreCommitingState extends BaseState {

    public DeployerPreCommitingState() {
        super(TransactionState.DEPLOYMENT_PRE_COMMIT);
        weight = 700;
    }
}
