/*
 * Binds NONE with weight 1000, the highest weight of these states.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class NoneState extends BaseState {

    public NoneState() {
        super(TransactionState.NONE);
        weight = 1000;
    }
}
