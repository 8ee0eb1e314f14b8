/*
 * Binds FAILED with weight 100, so it sorts above only ThrottledState's weight of 0.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class FailedState extends BaseState {

    public FailedState() {
        super(TransactionState.FAILED);
        weight = 100;
    }
}
