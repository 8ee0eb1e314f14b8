/*
 * Binds DEPLOYING with weight 600, between preparation at 500 and pre-commit at 700.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class DeployerProcessState extends BaseState {

    public DeployerProcessState() {
        super(TransactionState.DEPLOYING);
        weight = 600;
    }
}
