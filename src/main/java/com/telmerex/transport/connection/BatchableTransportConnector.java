package com.telmerex.transport.connection;

import com.telmerex.distribution.deployer.DeployerTransaction;
import com.telmerex.transport.TransportException;

import java.util.List;

/**
 * Provides functionality, which allows to retrieve multiple transactions at once.
 */
public interface BatchableTransportConnector extends TransportConnector {

    /**
     * Each ID names one transaction to fetch. The shown code sets no rule on the order of the
     * returned list or on IDs that are not found.
     */
    List<DeployerTransaction> batchRetrieve(String ... transactionIds) throws TransportException;

}
