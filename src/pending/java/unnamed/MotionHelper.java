/*
 * Wraps one untyped value whose meaning is set by a kind byte in each constructor: per-dimension
 * animation specs (kinds 5, 6 and 8), a decay spec (2), a two-axis velocity tracker (9) or a
 * keyboard controller (1). The interpolation and measuring methods delegate to the
 * JsonObjectReader held by kind 8, get returns the animation for one dimension, computeVelocity
 * reads the tracker, and hideKeyboard and focusEditor treat the value as a View. Each method casts
 * value to the type it expects, so callers must pair a method with the matching kind.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Multi-purpose helper whose behaviour depends on {@link #kind}: animation specs,
 * velocity tracking or soft keyboard control.
 */
public class MotionHelper implements VectorAnimation, ColorValue{
    /**
     * Set once by the constructor; it decides which type value holds and how get reads it.
     */
    public final byte kind;
    /**
     * Untyped payload whose runtime type must match kind, since the methods cast it without
     * checking.
     */
    public Object value;

    public MotionHelper(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Builds a kind 8 helper. It uses the shared DefaultAnimations instance when there is no bias,
     * speed is 1.0 and the window is 1500. Otherwise it builds a kind 5 helper with per-dimension
     * springs when a bias vector is given, or a kind 6 helper with one spring. The result is
     * wrapped in a JsonObjectReader.
     */
    public MotionHelper(float speed, float windowMillis, AnimationVector bias) {
        this.kind = 8;
        int cacheKey = SpringConstants.DEFAULT;
        Object bl = bias == null && speed == 1.0F && windowMillis == 1500.0F
                ? DefaultAnimations.INSTANCE : (bias != null
                ? new MotionHelper(bias, speed, windowMillis)
                : new MotionHelper(speed, windowMillis));
        this.value = new JsonObjectReader(bl);
    }

    public MotionHelper(AnimationVector biases, float speed, float windowMillis) {
        this.kind = 5;
        // Each dimension of biases gets its own FloatSpring with its own bias component and the
        // shared speed and window; biases must not be null.
        int n = biases.getSize();
        FloatSpring[] springs = new FloatSpring[n];

        for(int i = 0; i < n; ++i) {
            springs[i] = new FloatSpring(speed, windowMillis, biases.get(i));
        }

        this.value = springs;
    }

    public MotionHelper(float speed, float windowMillis) {
        // A single FloatSpring serves every dimension, as get shows for kind 6.
        this.kind = 6;
        this.value = new FloatSpring(speed, windowMillis);
    }

    public MotionHelper(byte kind) {
        this.kind = kind;
        // Only kind 9 gets a payload, a fresh DualTrack; any other kind leaves value null.
        switch (kind) {
            case 9:
                this.value = new DualTrack();
                break;
            default:
                return;
        }

    }

    public MotionHelper(Density density) {
        // Kind 2 holds a DecaySpec built from the FlingDefaults instance and the given density.
        this.kind = 2;
        FlingDefaults init = FlingDefaults.INSTANCE;
        this.value = new DecaySpec(init, density);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Delegates to the wrapped reader, so value must hold a JsonObjectReader, as the kind 8
     * constructor leaves it.
     */
    @Override
    public AnimationVector interpolate(long time, AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return ((JsonObjectReader) this.value).interpolate(time, start, end, startVelocity);
    }

    @Override
    public AnimationVector interpolateClamped(long time, AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return ((JsonObjectReader) this.value).interpolateClamped(time, start, end, startVelocity);
    }

    @Override
    public AnimationVector interpolateSegment(AnimationVector previous, AnimationVector current, AnimationVector next) {
        return ((JsonObjectReader) this.value).interpolateSegment(previous, current, next);
    }

    @Override
    public long measureSegment(AnimationVector prev, AnimationVector segmentEndPoint, AnimationVector velocity) {
        return ((JsonObjectReader)this.value).measureSegment(prev, segmentEndPoint, velocity);
    }

    /**
     * Expects the kind 9 DualTrack. The time argument carries two packed floats that
     * VelocityValue.x and y unpack as per-axis maximum velocities. Each axis track computes its
     * velocity against its own limit, and the two results are packed again with Terrain.pack.
     */
    public long computeVelocity(long time) {
        DualTrack tracker = (DualTrack)this.value;
        float maxVelocity = VelocityValue.x(time);
        float xVel = VelocityValue.y(time);
        // The negated comparisons reject NaN as well as zero and negative limits.
        if (!(maxVelocity > 0.0F) || !(xVel > 0.0F)) {
            Errors.illegalArgument("maximumVelocity should be a positive value. You specified=" + VelocityValue.format(time));
        }

        float result = tracker.xTrack.calculate(VelocityValue.x(time));
        float result2 = tracker.yTrack.calculate(VelocityValue.y(time));
        return Terrain.pack(result, result2);
    }

    public MotionHelper(View container) {
        // Kind 1: from API level 30 a KeyboardController bound to container, below that a nested
        // kind 0 helper that holds the container itself as a View.
        this.kind = 1;
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardController view = new KeyboardController(container, (byte) 0);
            view.targetView = container;
            this.value = view;
        } else {
            this.value = new MotionHelper(container, (byte) 0);
        }
    }

    /**
     * Value must be a View, as in the nested kind 0 helper. The soft keyboard is hidden for that
     * view's window with no flags, and nothing happens when value is null.
     */
    public void hideKeyboard() {
        View rootView = (View)this.value;
        if (rootView != null) {
            Context context = rootView.getContext();
            Object imm = context.getSystemService("input_method");
            InputMethodManager imeManager = (InputMethodManager) imm;
            IBinder token = rootView.getWindowToken();
            int flags = 0;
            imeManager.hideSoftInputFromWindow(token, flags);
        }
    }

    public void focusEditor() {
        View view = (View)this.value;
        if (view != null) {
            View focus = null;
            boolean isEditMode = view.isInEditMode();
            // An editor view, or any view in layout edit mode, takes focus itself; otherwise the
            // view already holding focus in the hierarchy is used.
            if (isEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focus = view;
            } else {
                focus = view.getRootView().findFocus();
            }

            // Falls back to the root's standard content view when nothing holds focus.
            if (focus == null) {
                View rootV = view.getRootView();
                int resId = android.R.id.content;
                View findViewById = rootV.findViewById(resId);
                focus = findViewById;
            }

            // The runnable runs only when the chosen view's window has focus, and because it is
            // posted it runs later on that view's message queue.
            if (focus != null && focus.hasWindowFocus()) {
                Runnable r = new OnBackPressedHandler(focus, (byte) 11);
                focus.post(r);
            }
        }
    }

    @Override
    public FloatAnimation get(int index) {
        // Kind 5 gives the spring for index, kind 6 the same spring for every index, and any other
        // kind must hold a FloatAnimation itself.
        switch (this.kind) {
            case 5:
                return ((FloatSpring[]) this.value)[index];
            case 6:
                return (FloatSpring) this.value;
            default:
                return (FloatAnimation) this.value;
        }
    }
}
