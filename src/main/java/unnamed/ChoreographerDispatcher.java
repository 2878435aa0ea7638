package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerDispatcher extends CoroutineDispatcher {
    public static final TokenRef FRAME_SCHEDULER;
    public static final DispatchMarker NOOP_OWNER;

    public boolean dispatchPosted;
    public boolean frameCallbackPosted;
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock;
    public final FrameQueue queue;
    public ArrayList pendingTasks;
    public ArrayList nextTasks;
    public final DispatchCallback dispatchRunnable;
    public final UiFrameClock frameClock;

    static {
        ResourceValueProvider provider = new ResourceValueProvider((byte) 8);
        FRAME_SCHEDULER = new TokenRef(provider);
        NOOP_OWNER = new DispatchMarker((byte) 0);
    }

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new FrameQueue();
        this.pendingTasks = new ArrayList();
        this.nextTasks = new ArrayList();
        this.dispatchRunnable = new DispatchCallback(this);
        this.frameClock = new UiFrameClock(choreographer, this);
    }

    // Queues the task and posts to both the handler and the next frame
    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        synchronized (lock) {
            queue.addLast(block);
            // One post covers every task queued until drainQueue clears dispatchPosted, so later
            // dispatches only enqueue.
            if (!dispatchPosted) {
                dispatchPosted = true;
                handler.post(dispatchRunnable);
                if (!frameCallbackPosted) {
                    frameCallbackPosted = true;
                    choreographer.postFrameCallback(dispatchRunnable);
                }
            }
        }
    }

    // Runs queued tasks until the queue stays empty
    public final void drainQueue() {
        boolean empty;
        do {
            Runnable next;
            synchronized (lock) {
                // One task is taken per lock hold, so tasks run outside the lock and other threads
                // can enqueue meanwhile.
                Object firstNode = queue.isEmpty() ? null : queue.removeFirst();
                next = (Runnable) firstNode;
            }
            while (next != null) {
                next.run();
                synchronized (lock) {
                    Object firstNode = queue.isEmpty() ? null : queue.removeFirst();
                    next = (Runnable) firstNode;
                }
            }
            // The emptiness check and flag clear share the lock with dispatch, so a task queued
            // after the last poll is either drained by this loop or triggers a new post.
            synchronized (lock) {
                empty = queue.isEmpty();
                if (empty) dispatchPosted = false;
            }
        } while (!empty);
    }

    /**
     * Runs callback in the next frame, after the queued tasks.
     */
    public final void postFrameCallback(Choreographer.FrameCallback callback) {
        synchronized (lock) {
            pendingTasks.add(callback);
            if (!frameCallbackPosted) {
                frameCallbackPosted = true;
                choreographer.postFrameCallback(dispatchRunnable);
            }
        }
    }

    public final void removeFrameCallback(Choreographer.FrameCallback callback) {
        synchronized (lock) {
            pendingTasks.remove(callback);
        }
    }

    /**
     * Runs the callbacks posted for this frame; those they post run in the next one.
     */
    public final void performFrameDispatch(long frameTimeNanos) {
        ArrayList callbacks;
        synchronized (lock) {
            if (!frameCallbackPosted) {
                return;
            }
            frameCallbackPosted = false;
            callbacks = pendingTasks;
            pendingTasks = nextTasks;
            nextTasks = callbacks;
        }
        for (int i = 0; i < callbacks.size(); i++) {
            ((Choreographer.FrameCallback) callbacks.get(i)).doFrame(frameTimeNanos);
        }
        callbacks.clear();
    }
}
