/*
 * Implements Command as a function object whose branch is picked by the kind byte. Its switch has
 * only a default branch, so every kind takes it. That branch records new content on a wrapper,
 * then either registers the wrapper as a lifecycle observer, moving onto the view's looper thread
 * when needed, or sets composition content once the lifecycle has reached at least CREATED.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class DispatchFunction2 implements Command {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchFunction2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The leading argument is ignored.
    public DispatchFunction2(Object ignored, Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Command
    public final Object invoke(Object obj) {
        // Kinds 0 to 24 wait in DispatchFunction2Rest for their classes (nothing live creates them yet).
        switch (this.kind) {
            default: {
                WrappedContent wrapped = (WrappedContent) this.first;
                ContentLambda content = (ContentLambda) this.second;
                OwnerHolder owners = (OwnerHolder) obj;
                // A disposed wrapper is left untouched, and the call still returns Unit.
                if (!wrapped.disposed) {
                    LifecycleSource lifecycleOwner = owners.getLifecycleOwner();
                    View view = owners.view;
                    LifecycleTracker lifecycle = lifecycleOwner.getLifecycle();
                    // Recorded on every call that gets this far, whichever branch follows.
                    wrapped.lastContent = content;
                    // A null lifecycle means no observer is registered yet. The posted runnable
                    // receives the same wrapper and lifecycle.
                    if (wrapped.lifecycle == null) {
                        // The observer has to be registered on the view's own thread.
                        if (!Utils.objectsEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                            view.post(new TaggedRunnable(wrapped, lifecycle, (byte) 10));
                        } else {
                            wrapped.lifecycle = lifecycle;
                            lifecycle.addObserver(wrapped);
                        }
                    } else if (lifecycle.currentState.compareTo(LifecycleState.CREATED) >= 0) {
                        CompositionHandle composition = wrapped.composition;
                        TaggedCallback callback = new TaggedCallback(wrapped, owners, content, (byte) 28);
                        composition.setContent(new ContentLambda(-1723985096, true, callback));
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
