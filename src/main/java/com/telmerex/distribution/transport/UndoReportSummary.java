/*
 * Lists the remote endpoints of an undo, written as repeated RemoteEndpoint elements under an
 * UndoReport root, which is the same root name UndoReport uses. The list keeps insertion order and
 * duplicates. It stays null until the first addEndpoint call or a setEndpoints call.
 */
package com.telmerex.distribution.transport;

import com.telmerex.transport.transaction.summary.TargetEndpoint;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "UndoReport")
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class UndoReportSummary {

	private List<TargetEndpoint> endpoints;
	
	@XmlElement(name="RemoteEndpoint")
	public List<TargetEndpoint> getEndpoints() {
		return endpoints;
	}

	public void setEndpoints(List<TargetEndpoint> endpoints) {
		this.endpoints = endpoints;
	}
	
	public void addEndpoint(TargetEndpoint target) {
		if (endpoints == null) {
			endpoints = new ArrayList<TargetEndpoint>();
		}
		endpoints.add(target);
	}
}
