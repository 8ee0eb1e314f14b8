/*
 * Holds the remote endpoints of a target as a list of RemoteEndpoint XML elements. The constructor
 * starts an empty list so addEndpoint works at once, and setEndpoints swaps in the caller's list,
 * which later adds then change.
 */
package com.telmerex.transport.transaction.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class Target {

    //region Private Fields
    private List<TargetEndpoint> endpoints;
    //endregion

    //region Constructor
    public Target() {
        this.endpoints = new ArrayList<>();
    }
    //endregion

    //region Properties
    @XmlElement(name = "RemoteEndpoint")
    public List<TargetEndpoint> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(final List<TargetEndpoint> endpoints) {
        this.endpoints = endpoints;
    }
    //endregion

    //region Public Methods
    public void addEndpoint(TargetEndpoint endPoint) {
        endpoints.add(endPoint);
    }
    //endregion

}
