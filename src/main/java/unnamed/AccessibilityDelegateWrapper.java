package unnamed;

import android.view.View;

/**
 * Holds the platform accessibility delegate that ViewCompatUtils installs on a view. The default
 * one gives the platform's own behaviour; a subclass passes a delegate of its own.
 */
public class AccessibilityDelegateWrapper {
    public final View.AccessibilityDelegate platformDelegate;

    public AccessibilityDelegateWrapper() {
        this(new View.AccessibilityDelegate());
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate platformDelegate) {
        this.platformDelegate = platformDelegate;
    }
}
