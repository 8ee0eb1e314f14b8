/*
 * Base for the summary states: each subclass binds one TransactionState and sets a weight, and
 * compareTo orders states by that weight.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public abstract class BaseState implements Comparable {

    //region Protected Fields
    protected int weight;
    protected TransactionState transactionState;
    //endregion

    //region Constructor
    protected BaseState(TransactionState transactionState) {
        this.transactionState = transactionState;
    }
    //endregion

    //region Comparable members
    @Override
    public int compareTo(final Object o) {

        // Any argument that is not a BaseState compares as equal and returns 0.
        if (o instanceof BaseState) {
            BaseState baseState = (BaseState) o;

            // Only weight decides the result: 900 against 100 yields 1, and equal weights yield 0
            // even for different transaction states.
            if (weight > baseState.weight) {
                return 1;
            }

            if (weight < baseState.weight) {
                return -1;
            }
        }

        return 0;
    }
    //endregion

    //region Public Properties
    public TransactionState getTransactionState() {
        return transactionState;
    }
    //endregion

}
