/*
 * A destination entry that carries one commit action and one rollback action, written as
 * CommitAction and RollbackAction elements under a TransactionControl root. TransactionControlItem
 * observes these entries to relay their changes.
 */
package com.telmerex.distribution.transport.transaction;

import com.telmerex.transport.TransactionControlType;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TransactionControl")
public class TransactionDestinationItem extends DestinationItem {

   private TransactionControlActionItem commitAction;
   private TransactionControlActionItem rollbackAction;

   /**
    * Both actions are created here with fixed types, so every destination built this way offers
    * both a commit and a rollback. The no-argument constructor leaves both null until
    * unmarshalling or the setters fill them.
    */
   public TransactionDestinationItem(String destinationId) {
      super(destinationId);
      commitAction = new TransactionControlActionItem(TransactionControlType.COMMIT);
      rollbackAction = new TransactionControlActionItem(TransactionControlType.ROLLBACK);
   }

   public TransactionDestinationItem() {
   }

   @XmlElement(name = "CommitAction")
   public TransactionControlActionItem getCommitAction() {
      return commitAction;
   }

   public void setCommitAction(TransactionControlActionItem commitAction) {
      this.commitAction = commitAction;
   }

   @XmlElement(name = "RollbackAction")
   public TransactionControlActionItem getRollbackAction() {
      return rollbackAction;
   }

   public void setRollbackAction(TransactionControlActionItem rollbackAction) {
      this.rollbackAction = rollbackAction;
   }

}
