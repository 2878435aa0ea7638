/*
 * One class plays several roles, and the byte kind chosen at construction decides which branch
 * each switch takes. Those switches cover arrangement of child sizes, size scaling and a debug
 * name. Structural equality, window metrics lookup from an Android context and an icon composable
 * that draws a drawable at a fixed size do not depend on kind. Shared instances for several kinds
 * are built once in the static block, alongside related helper instances. A static helper opens a
 * TCP socket with a connect timeout and wraps it in a connection object, closing the socket if any
 * step fails.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Methods that do not switch on kind (areEquivalent, DrawIcon, createView, connectSocket) behave
 * the same for every instance.
 */
public final class LayoutArrangement implements EqualityPolicy, ViewFactory, ClockSource, ErrorContext, NumericDefaults, LayoutMeasurer, Arrangement, ScaleComputer {
    public static final LayoutArrangement ZERO;
    public static final LayoutArrangement KIND_ONE;
    public static final LayoutArrangement KIND_TWO;
    public static final Logger SPACING_DP_TWO;
    public static final Logger SPACING_DP_THREE;
    public static final SelectionAdjuster ADJUSTER_ZERO;
    public static final SelectionAdjuster ADJUSTER_ONE;
    public static final LayoutArrangement STRUCTURAL_EQUALITY_POLICY;
    public static final LayoutArrangement KIND_FIVE;
    public static final SelectionAdjuster ADJUSTER_THREE;
    public static final SelectionAdjuster ADJUSTER_FOUR;
    public static final LayoutArrangement TIME_SOURCE;
    public static final LayoutArrangement KIND_EIGHT;
    public static final SelectionAdjuster ADJUSTER_SEVEN;
    public static final LayoutArrangement KIND_TEN;
    public static final NoOpState NO_OP_STATE;
    /**
     * Selects the branch taken in getSpacing, both arrange methods, scaleFactor and toString;
     * values not listed fall to each switch's default.
     */
    public final byte kind;

    public LayoutArrangement(byte kind) {
        super();
        this.kind = kind;
    }

    public LayoutArrangement() {
        super();
        // The no-argument constructor fixes kind 21, which every switch here treats as its default
        // case.
        this.kind = (byte) 21;
        new CapacityMap(16);
        long[] values = GroupSizing.DEFAULT_VALUES;
        new IdentityMap();
    }

    public static SocketConnection connectSocket(String host, int port, SessionOptions listener) throws IOException {
        byte[] emptyBytes = SocketConnection.EMPTY_BYTES;
        // These getClass calls throw NullPointerException on a null host or listener before any
        // socket is created.
        host.getClass();
        listener.getClass();
        Socket socket = new Socket();
        try {
            // The connect timeout is 10000 milliseconds. On failure the socket is closed, any
            // close error is swallowed, and the original exception propagates.
            socket.connect(new InetSocketAddress(host, port), 10000);
        } catch (Exception ex) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            throw ex;
        }
        try {
            // If building the transport or the connection throws, the connected socket is closed
            // the same way so it is not left open.
            return new SocketConnection(socket, listener, new SocketTransport(socket));
        } catch (Exception ex5) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            throw ex5;
        }
    }

    @Override
    public float getSpacing() {
        // Every kind reports zero spacing.
        switch (this.kind) {
            case 18:
                return 0.0f;
            case 19:
                return 0.0f;
            default:
                return 0.0f;
        }
    }

    @Override
    public void arrange(Density context, int intValue, int[] array, LayoutDirection layoutDirection, int[] array2) {
        final LayoutDirection ltr = LayoutDirection.Ltr;
        // Kind 18 uses distributeEvenly, 19 distributeAfter, any other distributeBetween; only Ltr
        // passes false as the last flag, every other direction passes true.
        switch (this.kind) {
            case 18: {
                if (layoutDirection == ltr) {
                    GameUtil.distributeEvenly(intValue, array, array2, false);
                    break;
                }
                GameUtil.distributeEvenly(intValue, array, array2, true);
                break;
            }
            case 19: {
                if (layoutDirection == ltr) {
                    GameUtil.distributeAfter(intValue, array, array2, false);
                    break;
                }
                GameUtil.distributeAfter(intValue, array, array2, true);
                break;
            }
            default: {
                if (layoutDirection == ltr) {
                    GameUtil.distributeBetween(intValue, array, array2, false);
                    break;
                }
                GameUtil.distributeBetween(intValue, array, array2, true);
                break;
            }
        }
    }

    @Override
    public boolean areEquivalent(Object o, Object o2) {
        return ComposeUtils3.objectsEqual(o, o2);
    }

    @Override
    public void arrange(Density context, int totalSize, int[] array, int[] array2) {
        // Same kind-to-helper mapping as the direction-aware overload, always with the last flag
        // false.
        switch (this.kind) {
            case 18:
                GameUtil.distributeEvenly(totalSize, array, array2, false);
                break;
            case 19:
                GameUtil.distributeAfter(totalSize, array, array2, false);
                break;
            default:
                GameUtil.distributeBetween(totalSize, array, array2, false);
                break;
        }
    }

    public void DrawIcon(final Drawable drawable, Composer composer, final int n) {
        // The restart group opened here is closed by endRestartGroup below on both branches.
        composer.startRestartGroup(257732500);
        // Bit 4 marks the drawable as a changed instance, 2 as unchanged; the caller's flags n are
        // OR-ed in.
        int dirty = (composer.changedInstance(drawable) ? 4 : 2) | n;
        // The second argument is false only when the low two bits equal 2, that is, drawable
        // unchanged and bit 1 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier modifier = Sizes.size(Fill.INSTANCE, Dimensions.ICON_SIZE);
            final boolean changed = composer.changedInstance(drawable);
            Object remembered = composer.rememberedValue();
            // The draw callback is rebuilt only on first composition or for a new drawable
            // instance.
            if (changed || remembered == Composer.EMPTY) {
                remembered = new DrawableCallback(drawable, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            BoxLayout.content(LimitTable.withDraw(modifier, (Command) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // A non-null scope gets a lambda holding this, the drawable and n, so the composer can
            // rerun this call with the same inputs.
            scopeUpdate.block = new RestartLambda(this, drawable, n, (byte) 13);
        }
    }

    @Override
    public WindowInfo createView(Context context, ViewContext viewContext) {
        // Unwrap to the nearest Activity or InputMethodService; fall back to the given context
        Context context2 = context;
        // Walks base contexts until it reaches an Activity or InputMethodService, or a wrapper
        // with a null base; if the chain ends at a non-wrapper, it resets to the original context.
        while (true) {
            if (!(context2 instanceof ContextWrapper)) {
                context2 = context;
                break;
            }
            if (context2 instanceof Activity || context2 instanceof InputMethodService) {
                break;
            }
            final ContextWrapper wrapper = (ContextWrapper) context2;
            if (wrapper.getBaseContext() == null) {
                break;
            }
            context2 = wrapper.getBaseContext();
            context2.getClass();
        }
        if (context2 instanceof Activity) {
            final Activity activity = (Activity) context2;
            BoundsCompat.INSTANCE.getClass();
            final int sdk = Build.VERSION.SDK_INT;
            // The bounds strategy is chosen by SDK level: 30 and up, 29, 28, else the base one;
            // for example SDK 29 uses the API 29 strategy.
            final Rect bounds = (sdk >= 30 ? BoundsStrategies.API_30 : sdk >= 29 ? CommonValues.BOUNDS_API_29 : sdk >= 28 ? CommonValues.BOUNDS_API_28 : CommonValues.BOUNDS_BASE).computeBounds(activity);
            final RectBounds s = new RectBounds(bounds);
            final float e = viewContext.densityOf(activity);
            return new WindowInfo(s, e);
        }
        // After the fallback this tests the original context, so an Application passes only when
        // it is the context passed in; anything else reports failure and yields null.
        if (!(context2 instanceof InputMethodService) && !(context2 instanceof Application)) {
            Logger.fail("Must provide a UiContext or Application Context");
            return null;
        }
        // The window service comes from the original context, not the unwrapped one, and the
        // display's real size becomes a rectangle at the origin.
        final Object systemService = context.getSystemService("window");
        systemService.getClass();
        final Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        final Point point = new Point();
        defaultDisplay.getRealSize(point);
        final int x = point.x;
        final int y = point.y;
        final Rect rect = new Rect(0, 0, x, y);
        final float e2 = viewContext.densityOf(context);
        return new WindowInfo(rect, e2);
    }

    // Both sizes and the result pack two floats into one long: x in the high bits, y in the low bits
    public long scaleFactor(long n, long n2) {
        switch (this.kind) {
            default: {
                long result;
                // Default kind: if the source n fits inside n2 on both axes the scale is 1 on
                // both; otherwise fitRatio decides. Example: n 100x50 within n2 200x200 gives 1,1.
                if (Float.intBitsToFloat((int) (n >> 32)) <= Float.intBitsToFloat((int) (n2 >> 32)) && Float.intBitsToFloat((int) (n & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int) (n2 & 0xFFFFFFFFL))) {
                    result = (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL;
                    int base = ScaleFactorHolder.VALUE;
                } else {
                    final float n3 = CostTable.fitRatio(n, n2);
                    result = (long) Float.floatToRawIntBits(n3) << 32 | Float.floatToRawIntBits(n3) & 0xFFFFFFFFL;
                    int base = ScaleFactorHolder.VALUE;
                }
                return result;
            }
            case 28: {
                // Kind 28 applies fitRatio even when the source already fits, packing the one
                // ratio into both halves.
                final float n4 = CostTable.fitRatio(n, n2);
                final long result = (long) Float.floatToRawIntBits(n4) << 32 | Float.floatToRawIntBits(n4) & 0xFFFFFFFFL;
                int base = ScaleFactorHolder.VALUE;
                return result;
            }
            case 27: {
                // Kind 27 takes the larger of the per-axis ratios n2/n; for example n 100x50 and
                // n2 200x200 give ratios 2 and 4, so 4 is packed into both halves.
                final float max = Math.max(Float.intBitsToFloat((int) (n2 >> 32)) / Float.intBitsToFloat((int) (n >> 32)), Float.intBitsToFloat((int) (n2 & 0xFFFFFFFFL)) / Float.intBitsToFloat((int) (n & 0xFFFFFFFFL)));
                final long result = (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 0xFFFFFFFFL;
                int base = ScaleFactorHolder.VALUE;
                return result;
            }
        }
    }

    @Override
    public String toString() {
        // Only some kinds have a fixed name; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 25:
                return "CompositionErrorContext";
            case 24:
                return "Empty";
            case 20:
                return "Arrangement#SpaceEvenly";
            case 19:
                return "Arrangement#SpaceBetween";
            case 18:
                return "Arrangement#Center";
            case 7: {
                int origin = MonotonicMarks.ORIGIN;
                return "TimeSource(System.nanoTime())";
            }
            case 4:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    static {
        // Shared instances, one per kind listed, created once when the class loads.
        ZERO = new LayoutArrangement((byte) 0);
        KIND_ONE = new LayoutArrangement((byte) 1);
        KIND_TWO = new LayoutArrangement((byte) 2);
        SPACING_DP_TWO = new Logger((byte) 28);
        SPACING_DP_THREE = new Logger((byte) 29);
        ADJUSTER_ZERO = new SelectionAdjuster((byte) 0);
        ADJUSTER_ONE = new SelectionAdjuster((byte) 1);
        STRUCTURAL_EQUALITY_POLICY = new LayoutArrangement((byte) 4);
        KIND_FIVE = new LayoutArrangement((byte) 5);
        ADJUSTER_THREE = new SelectionAdjuster((byte) 3);
        ADJUSTER_FOUR = new SelectionAdjuster((byte) 4);
        TIME_SOURCE = new LayoutArrangement((byte) 7);
        KIND_EIGHT = new LayoutArrangement((byte) 8);
        ADJUSTER_SEVEN = new SelectionAdjuster((byte) 7);
        KIND_TEN = new LayoutArrangement((byte) 10);
        NO_OP_STATE = new NoOpState();
    }
}
