/*
 * Binds SUCCESS with weight 900, so only NoneState at 1000 sorts higher.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class SuccessState extends BaseState {

    public SuccessState() {
        super(TransactionState.SUCCESS);
        weight = 900;
    }
}
