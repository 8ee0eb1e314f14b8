/*
 * Wraps transport summaries as the XML root element TransportSummaries, with one TransportSummary
 * element per entry.
 */
package com.telmerex.transport.transaction.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TransportSummaries")
public class TransportSummaryBatch {

    //region Private Fields
    private List<TransportSummary> summaries;
    //endregion

    //region Constructor
    public TransportSummaryBatch() {
        // Starting empty lets addSummary append without a null check, and an unfilled batch
        // marshals as an empty root element.
        this.summaries = new ArrayList<>();
    }
    //endregion

    //region Properties
    @XmlElement(name = "TransportSummary")
    public List<TransportSummary> getSummaries() {
        return summaries;
    }

    public void setSummaries(final List<TransportSummary> summaries) {
        // Later addSummary calls append to the list passed here.
        this.summaries = summaries;
    }
    //endregion

    //region Public Methods
    public void addSummary(TransportSummary summary) {
        summaries.add(summary);
    }
    //endregion
}
