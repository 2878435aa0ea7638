/*
 * Static helpers that each forward to exactly one Android platform call. They cover
 * content-capture sessions, insets, activity lifecycle callbacks, notification and action builder
 * flags, and starting a foreground service. None of them keeps state, so callers can use any of
 * them on its own and in any order. A null receiver fails at the forwarded call.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import com.rm.interchange.HostingService;

public abstract class ContentCaptureHelper {
    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }

    /**
     * Builds the id of virtual child j under the parent id. Pass the result to
     * newVirtualViewStructure or notifyViewDisappeared so that they refer to the same child.
     */
    public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j) {
        return contentCaptureSession.newAutofillId(autofillId, j);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j) {
        return contentCaptureSession.newVirtualViewStructure(autofillId, j);
    }

    public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
        contentCaptureSession.notifyViewAppeared(viewStructure);
    }

    public static void notifyViewDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId) {
        contentCaptureSession.notifyViewDisappeared(autofillId);
    }

    public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, String str) {
        contentCaptureSession.notifyViewTextChanged(autofillId, str);
    }

    public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long[] jArr) {
        // Reports in one batch that the listed virtual child ids under the parent have
        // disappeared.
        contentCaptureSession.notifyViewsDisappeared(autofillId, jArr);
    }

    public static Insets insetsOf(int i, int i2, int i3, int i4) {
        // Argument order is left, top, right, bottom.
        return Insets.of(i, i2, i3, i4);
    }

    /**
     * Lifecycle callbacks registered on the Activity fire only for that activity, not for the
     * whole application.
     */
    public static final void registerLifecycleCallbacks(Activity activity, ActivityLifecycleListener activityLifecycleListener) {
        activity.registerActivityLifecycleCallbacks(activityLifecycleListener);
    }

    public static void allowSystemGeneratedContextualActions(Notification.Builder builder) {
        builder.setAllowSystemGeneratedContextualActions(true);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        // Passing null removes any bubble metadata that was set on the builder earlier.
        builder.setBubbleMetadata(null);
    }

    public static void setNonContextual(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    public static void startForegroundDefault(HostingService hostingService, Notification notification) {
        // Both start helpers use notification id 1, so calling either one again replaces the same
        // foreground notification. Type 0 names no foreground service type.
        hostingService.startForeground(1, notification, 0);
    }

    public static void startForegroundSpecialUse(HostingService hostingService, Notification notification) {
        // 1073741824 is 1 << 30, which is the platform's special-use foreground service type flag.
        hostingService.startForeground(1, notification, 1073741824);
    }
}
