/*
 * Binds READYFORTRANSPORT with weight 200, above FailedState at 100 and below TransportingState at
 * 300.
 */
package com.telmerex.transport.transaction.summary.states;

import com.telmerex.distribution.TransactionState;

public class ReadyForTransportState extends BaseState {

    public ReadyForTransportState() {
        super(TransactionState.READYFORTRANSPORT);
        weight = 200;
    }
}
