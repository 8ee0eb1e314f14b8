/*
 * Round-trips transport and summary objects through JAXB and checks that their fields and nested
 * lists survive. Two behaviours are tested besides: a control item passing its destinations'
 * changes on to its observers, and the ordering and text lookup of transaction states. roundTrip
 * marshals an object to a string and unmarshals it with a context built from the object's runtime
 * class, so the result has the same type as the input.
 */
package com.telmerex.distribution.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmerex.distribution.NotificationMessage;
import com.telmerex.distribution.TransactionState;
import com.telmerex.distribution.transport.transaction.TransactionControlItem;
import com.telmerex.distribution.transport.transaction.TransactionDestinationItem;
import com.telmerex.distribution.transport.transaction.TransportDestinationItem;
import com.telmerex.distribution.transport.transaction.TransportItem;
import com.telmerex.distribution.transport.transaction.ZipItem;
import com.telmerex.transport.TransactionControlType;
import com.telmerex.transport.transaction.summary.Processing;
import com.telmerex.transport.transaction.summary.SummaryContext;
import com.telmerex.transport.transaction.summary.Target;
import com.telmerex.transport.transaction.summary.TargetEndpoint;
import com.telmerex.transport.transaction.summary.TransportSummary;
import com.telmerex.transport.transaction.summary.TransportSummaryBatch;
import com.telmerex.transport.transaction.summary.WorkStepSummary;
import com.telmerex.transport.transaction.summary.states.BaseState;
import com.telmerex.transport.transaction.summary.states.DeployerCommitingState;
import com.telmerex.transport.transaction.summary.states.FailedState;
import com.telmerex.transport.transaction.summary.states.NoneState;
import com.telmerex.transport.transaction.summary.states.SuccessState;
import com.telmerex.transport.transaction.summary.states.ThrottledState;
import com.telmerex.util.JAXBUtil;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class TransportTransactionXmlTest {

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T object) throws Exception {
        StringWriter xml = new StringWriter();
        // Both contexts come from the runtime class, so a subclass is written and read as itself,
        // which is what lets the cast return T.
        JAXBUtil.getContext(object.getClass()).createMarshaller().marshal(object, xml);
        return (T) JAXBUtil.getContext(object.getClass()).createUnmarshaller().unmarshal(new StringReader(xml.toString()));
    }

    @Test
    void controlItemRelaysDestinationChanges() throws Exception {
        TransactionDestinationItem live = new TransactionDestinationItem("Live");
        TransactionControlItem control = new TransactionControlItem(Arrays.asList(live, new TransactionDestinationItem("Staging")));
        AtomicInteger changes = new AtomicInteger();
        // Every change a destination reports reaches this observer through the control item; the
        // counter tallies them.
        control.addObserver((observable, argument) -> changes.incrementAndGet());
        live.complete(true);
        live.setState(TransactionState.SUCCESS);
        // complete and setState on the one destination each produce one notification, giving two.
        assertEquals(2, changes.get());

        TransactionControlItem read = roundTrip(control);
        assertEquals("Live", read.getTransactionDestinations().get(0).getDestinationId());
        // The second destination was never touched, yet it reads back with a rollback action of
        // type ROLLBACK, so a destination item carries one without being given it.
        assertEquals(TransactionControlType.ROLLBACK, read.getTransactionDestinations().get(1).getRollbackAction().getType());
        // Completion of the Live destination is kept in the XML.
        assertTrue(read.getTransactionDestinations().get(0).isCompleted());
    }

    @Test
    void transportItemsMarshalAndUnmarshal() throws Exception {
        TransportItem transport = new TransportItem();
        TransportDestinationItem destination = new TransportDestinationItem("Live");
        destination.setNotificationMessage(new NotificationMessage("sent"));
        transport.getSendItems().add(destination);
        // Starting records a start time, which must match exactly after reading, so the XML keeps
        // it without loss.
        transport.start(false);
        TransportItem readTransport = roundTrip(transport);
        // The step id is Transport although no id was set.
        assertEquals("Transport", readTransport.getStepId());
        assertEquals(transport.getStartTime(), readTransport.getStartTime());
        assertEquals("Live", readTransport.getSendItems().get(0).getDestinationId());
        assertEquals("sent", readTransport.getSendItems().get(0).getNotificationMessage().getMessage());

        ZipItem zip = new ZipItem();
        zip.setTransportPackageZip("tcm_0-123-66560.zip");
        zip.setTransportPackageCommit("tcm_0-123-66560_Commit.zip");
        ZipItem readZip = roundTrip(zip);
        assertEquals("tcm_0-123-66560.zip", readZip.getTransportPackageZip());
        assertEquals("tcm_0-123-66560_Commit.zip", readZip.getTransportPackageCommit());

        TransportNotification notification = new TransportNotification("done", TransactionState.SUCCESS, "tcm:0-123-66560");
        // A notification in the SUCCESS state reports isSuccess as true.
        assertTrue(notification.isSuccess());
        StringWriter xml = new StringWriter();
        JAXBUtil.getContext(TransportNotification.class).createMarshaller().marshal(notification, xml);
        // The state is written as a state element holding the enum name.
        assertTrue(xml.toString().contains("<state>SUCCESS</state>"));
    }

    @Test
    void summariesMarshalAndUnmarshal() throws Exception {
        TargetEndpoint endpoint = new TargetEndpoint();
        endpoint.setDestinationId("Live");
        endpoint.setState(TransactionState.FAILED);
        UndoReportSummary undo = new UndoReportSummary();
        undo.addEndpoint(endpoint);
        // The endpoint's FAILED state survives the undo summary round trip.
        assertEquals(TransactionState.FAILED, roundTrip(undo).getEndpoints().get(0).getState());

        WorkStepSummary step = new WorkStepSummary();
        step.setStepId("Transport");
        step.setState(TransactionState.TRANSPORTING);
        Processing processing = new Processing();
        processing.setWorkStepSummary(Collections.singletonList(step));
        // The context is created with no fields set, yet after reading its topic holds a fixed
        // text, so the topic has a default.
        processing.setSummaryContext(new SummaryContext());
        Target target = new Target();
        target.addEndpoint(endpoint);
        TransportSummary summary = new TransportSummary();
        summary.setTransactionId("tcm:0-123-66560");
        summary.setProcessing(processing);
        summary.setTarget(target);
        TransportSummaryBatch batch = new TransportSummaryBatch();
        batch.addSummary(summary);

        // The batch wraps the summary, so reading goes through the batch and takes its first
        // entry.
        TransportSummary read = roundTrip(batch).getSummaries().get(0);
        assertEquals("tcm:0-123-66560", read.getTransactionId());
        assertEquals("Transport", read.getProcessing().getWorkStepSummary().get(0).getStepId());
        assertEquals(TransactionState.TRANSPORTING, read.getProcessing().getWorkStepSummary().get(0).getState());
        assertEquals("Content Delivery", read.getProcessing().getSummaryContext().getTopic());
        assertEquals("Live", read.getTarget().getEndpoints().get(0).getDestinationId());
    }

    @Test
    void statesOrderByWeightAndLookUpByText() {
        List<BaseState> states = new ArrayList<>(Arrays.asList(new NoneState(), new SuccessState(), new ThrottledState(),
                new DeployerCommitingState(), new FailedState()));
        // Sorting puts THROTTLED first, then FAILED and DEPLOYMENT_COMMITTING, with NONE last of
        // the five.
        Collections.sort(states);
        assertEquals(TransactionState.THROTTLED, states.get(0).getTransactionState());
        assertEquals(TransactionState.FAILED, states.get(1).getTransactionState());
        assertEquals(TransactionState.DEPLOYMENT_COMMITTING, states.get(2).getTransactionState());
        assertEquals(TransactionState.NONE, states.get(4).getTransactionState());
        // getTransactionStatus looks up a state by its display text, here the pre-commit text.
        assertEquals(TransactionState.DEPLOYMENT_PRE_COMMIT, TransactionState.getTransactionStatus("Pre-committing deployment"));
        // The lower-case name failed resolves to NONE rather than FAILED, so the lookup does not
        // match enum names ignoring case and unmatched text falls back to NONE.
        assertEquals(TransactionState.NONE, TransactionState.getTransactionStatus("failed"));
    }
}
