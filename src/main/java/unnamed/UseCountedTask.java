/*
 * Keeps a use counter and a lazily created task queue on top of TaskDispatcher. A plain increment
 * also sets shutdownRequested. The decrement that brings the count to zero or below then calls
 * shutdown, which is empty here and can be overridden. Tasks added through addTask run one at a
 * time through runNextTask, and its result also drives the delay methods.
 */
package unnamed;

public abstract class UseCountedTask extends TaskDispatcher {
   
   public long useCount;
   public TaskQueue<QueuedTask<?>> taskQueue;
   public boolean shutdownRequested;
   public final boolean hasStrongRefs() {
      // True once the count reaches 1 << 32, the unit of one flagged use. Plain uses alone reach
      // it only after 2^32 of them.
      return this.useCount >= this.useCountDelta(true);
   }

   /**
    * Default-argument bridge: a non-null marker throws, and bit 1 of mask replaces useWeakRef with
    * false before delegating.
    */
   public static void incrementUseCountDefaults(UseCountedTask task, boolean useWeakRef, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementUseCount");
      } else {
         if ((mask & 1) != 0) {
            useWeakRef = false;
         }

         task.incrementUseCount(useWeakRef);
      }
   }

   public static void decrementUseCountDefaults(UseCountedTask task, boolean useWeakRef, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decrementUseCount");
      } else {
         if ((mask & 1) != 0) {
            useWeakRef = false;
         }

         task.decrementUseCount(useWeakRef);
      }
   }

   public void shutdown() {
   }

   public long getNextDelay() {
      TaskQueue queue = this.taskQueue;
      // Long.MAX_VALUE means no task is waiting; 0 means a task can run now.
      return (queue == null || queue.isEmpty()) ? Long.MAX_VALUE : 0L;
   }

   public long runNextAndGetDelay() {
      return !this.runNextTask() ? Long.MAX_VALUE : 0L;
   }

   public boolean shouldKeepAlive() {
      return false;
   }

   public final void incrementUseCount(boolean useWeakRef) {
      this.useCount += this.useCountDelta(useWeakRef);
      if (!useWeakRef) {
          this.shutdownRequested = true;
      }
   }

   // flagged uses are counted in the upper 32 bits, plain uses in the lower ones
   public final long useCountDelta(boolean useWeakRef) {
      long delta = 1L;
      if (useWeakRef) {
         delta <<= 32;
      }

      return delta;
   }

   public final void decrementUseCount(boolean useWeakRef) {
      this.useCount -= this.useCountDelta(useWeakRef);
      // A count still above zero returns early. shutdownRequested is never cleared in this class,
      // so every later drop to zero calls shutdown again.
      if (this.useCount > 0L) {
         return;
      }
      if (this.shutdownRequested) {
         this.shutdown();
      }
   }

   public boolean isIdle() {
      return this.isTaskQueueEmpty();
   }

   public final boolean isTaskQueueEmpty() {
      TaskQueue queue = this.taskQueue;
      return queue != null ? queue.isEmpty() : true;
   }

   public final boolean isActive() {
      return this.useCount > 0L;
   }

   public final void addTask(@NeverNull QueuedTask<?> task) {
      TaskQueue queue = this.taskQueue;
      // The queue is created on the first add; until then the other methods treat a null queue as
      // empty.
      if (queue == null) {
         queue = new TaskQueue<>();
          this.taskQueue = queue;
      }

      queue.add(task);
   }

   public final boolean runNextTask() {
      TaskQueue queue = this.taskQueue;
      if (queue != null) {
         QueuedTask task = (QueuedTask) queue.poll();
         if (task != null) {
            task.run();
            return true;
         }
      }
      return false;
   }
}
