/*
 * Multi-producer task queue built without locks, as a chain of TaskQueueNode segments. The current
 * segment sits in a volatile field that is read and swapped through Unsafe at a precomputed
 * offset. Each of enqueue, close and poll works on the current node. When the node cannot serve
 * the call, the method moves the field to cur.next() and tries again. Each swap loop ends once its
 * CAS succeeds or another thread has already moved the field off cur, so racing threads help
 * advance the chain instead of waiting on each other.
 */
package unnamed;

import sun.misc.Unsafe;

public class ConcurrentTaskQueue {
   /**
    * Field offset of _cur$volatile, computed once in the static block and used by every Unsafe
    * read and CAS below.
    */
   public static final long stateOffset;
   private volatile Object _cur$volatile = new TaskQueueNode(8, false);

   static {
      try {
         stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(ConcurrentTaskQueue.class.getDeclaredField("_cur$volatile"));
      } catch (Throwable thrown) {
         // rethrow throws the reflection exception without wrapping it; its RuntimeException
         // return type only lets the call stand in a throw statement.
         throw rethrow(thrown);
      }
   }

   public final boolean enqueue(Runnable task) {
      while (true) {
         TaskQueueNode cur = (TaskQueueNode)UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset);
         // Codes as handled here: 0 means added, 2 means refused and returns false, 1 means
         // advance to the next node, and any other code re-reads the current node and retries.
         int res = cur.add(task);
         if (res == 0) {
            return true;
         }

         if (res != 1) {
            if (res == 2) {
               return false;
            }
            continue;
         }

         TaskQueueNode next = cur.next();

         Unsafe unsafe;
         do {
            unsafe = UnsafeHolder.UNSAFE;
         } while (!unsafe.compareAndSwapObject(this, stateOffset, cur, next)
            && unsafe.getObjectVolatile(this, stateOffset) == cur);
      }
   }

   public final void close() {
      while (true) {
         TaskQueueNode cur = (TaskQueueNode)UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset);
         // A true result from the node ends close; otherwise the field is advanced past this node
         // and the new current node is closed.
         if (cur.close()) {
            return;
         }

         TaskQueueNode next = cur.next();

         while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, stateOffset, cur, next)
            && UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset) == cur) {
         }
      }
   }

   public final int count() {
      TaskQueueNode node = (TaskQueueNode)UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset);
      // The masked subtraction wraps within 30 bits, so a tail that has wrapped past the head
      // still gives the right size: head 1073741822 and tail 1 give 3.
      long state = UnsafeHolder.UNSAFE.getLongVolatile(node, TaskQueueNode.STATE_OFFSET);
      // tail index (bits 30..59) minus head index (bits 0..29)
      return 1073741823 & (int)((state & 0xfffffffc0000000L) >> 30) - (int)(state & 0x3fffffffL);
   }

   public final Object poll() {
      while (true) {
         TaskQueueNode cur = (TaskQueueNode)UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset);
         Object next = cur.poll();
         // EMPTY_MARKER from the node sends the loop on to cur.next(); any other result, null
         // included, is returned as is.
         if (next != TaskQueueNode.EMPTY_MARKER) {
            return next;
         }

         TaskQueueNode nextNode = cur.next();

         while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, stateOffset, cur, nextNode)
            && UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset) == cur) {
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
