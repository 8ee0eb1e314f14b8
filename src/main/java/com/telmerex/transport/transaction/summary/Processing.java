/*
 * Groups a summary context with an ordered list of work step summaries, written as Context and
 * Step XML elements through the getters.
 */
package com.telmerex.transport.transaction.summary;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class Processing {

    //region Private Fields
    private SummaryContext summaryContext;
    /**
     * Unlike the batch classes, nothing creates this list, so it stays null until
     * setWorkStepSummary or JAXB fills it.
     */
    private List<WorkStepSummary> workStepSummary;
    //endregion

    //region Properties
    @XmlElement(name = "Step")
    public List<WorkStepSummary> getWorkStepSummary() {
        return workStepSummary;
    }

    public void setWorkStepSummary(final List<WorkStepSummary> workStepSummary) {
        this.workStepSummary = workStepSummary;
    }

    @XmlElement(name = "Context")
    public SummaryContext getSummaryContext() {
        return summaryContext;
    }

    public void setSummaryContext(final SummaryContext context) {
        this.summaryContext = context;
    }
    //endregion
}
