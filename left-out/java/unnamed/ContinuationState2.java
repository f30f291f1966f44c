/*
 * Holds the state of a suspended SuspendingTask.run call: the last resume result, a label and
 * saved values. Each resume stores the result, sets label's sign bit without touching its lower
 * bits, and re-enters run with this object.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationImpl {
   public SuspendingTask savedTask;
   public SuspendLock savedLock;
   public SuspendScope savedScope;
   public SuspendFrame savedFrame;
   public Object result;
   public int label;
   public final SuspendingTask task;

   public ContinuationState2(SuspendingTask task, ContinuationImpl completion) {
      super(completion);
      this.task = task;
   }

   // Marks the call as resumed before re-entering the suspending method.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.task.run(null, null, null, this);
   }
}
