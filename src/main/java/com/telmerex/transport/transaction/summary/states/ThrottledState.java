/*
 * Binds THROTTLED with weight 0, the lowest weight, so it sorts before every other state.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class ThrottledState extends BaseState {

    public ThrottledState() {
        super(TransactionState.THROTTLED);
        weight = 0;
    }
}
