package unnamed;

import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.rm.interchange.MainActivity;

/**
 * Runs one of many small actions chosen by id. Target and arg are cast to the types each case
 * expects, so a mismatch throws ClassCastException.
 */
public final class ActionDispatcher implements Command, la0 {
    public final Object target;
    public final byte id;
    /**
     * The method a reference made by the long constructor calls on target; null for the actions
     * chosen by id.
     */
    public final String method;

    /**
     * Ids 0 to 28 pick a case. The cases whose kinds nothing makes yet, the default drawing case
     * among them, wait unchanged in this class's Rest holder until their classes exist.
     */
    public ActionDispatcher(Object object, byte dispatchId) {
        id = dispatchId;
        target = object;
        method = null;
    }

    /**
     * A reference to the method name of receiver, as Kotlin makes one for receiver::name; owner,
     * signature and flags only describe it. The id tells the places that make one apart.
     */
    public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags,
            byte dispatchId) {
        id = dispatchId;
        target = receiver;
        method = name;
    }

    /**
     * invoke under the name the senders use.
     */
    public final Object dispatch(Object arg) {
        return invoke(arg);
    }

    /**
     * The older network host's references (broadcast, connected) wait in this class's Rest holder.
     */
    private Object invokeReference(Object arg) {
        switch (method) {
            case "send":
                ((Connection) target).send((Message) arg);
                return UnitValue.INSTANCE;
            case "take":
                ((Connection) target).take((Message) arg);
                return UnitValue.INSTANCE;
            case "request":
                // The game loop, or the map screens' command sink, queues the command.
                ((CommandRequester) target).request((Action) arg);
                return UnitValue.INSTANCE;
            case "zip":
                return PackArchiver.zip((PackRef) arg);
            case "find":
                // PackManager.loadAll's resolver: a game's pack by exact ref.
                return PackManager.find((PackRef) arg);
            case "basePack": {
                // The base pack when it is the one asked for (as FrameSender.basePack finds it for
                // a loop given no resolver); the receiver, the save code's singleton, holds nothing.
                MenuEvent base = PackLoader.getBasePack();
                return base.ref().equals(arg) ? base : null;
            }
            default:
                throw new IllegalStateException("No method " + method + " to call");
        }
    }


    @Override
    public final Object invoke(Object arg) {
        if (method != null) {
            return invokeReference(arg);
        }
        // Any throwable from a case, checked parser errors included, leaves through rethrow
        // without wrapping.
        try {
            return switch (id) {
                case 1 -> {
                    View view = (View) target;
                    boolean showCursor = (boolean) arg;
                    long now = SystemClock.uptimeMillis();
                    // True sends ACTION_DOWN (0) and false sends ACTION_UP (1) for the center key,
                    // so one call emits only one half of a press.
                    KeyEvent event = new KeyEvent(now, now,
                        showCursor ? 0 : 1, KeyEvent.KEYCODE_DPAD_CENTER, 0, 0, -1, 0, 0, 1025);
                    view.dispatchKeyEvent(event);
                    yield UnitValue.INSTANCE;
                }
                case 9 -> {
                    WifiManager.MulticastLock multicastLock = (WifiManager.MulticastLock) target;
                    boolean shouldBeHeld = (boolean) arg;
                    int maxPerMinute = MainActivity.DEFAULT_FLAG;
                    if (multicastLock != null) {
                        // A null lock does nothing. acquire runs on every true call, but release
                        // runs only while held, because release throws on an under-locked lock.
                        if (shouldBeHeld) {
                            multicastLock.acquire();
                        } else if (multicastLock.isHeld()) {
                            multicastLock.release();
                        }
                    }
                    yield UnitValue.INSTANCE;
                }
                case 17 -> {
                    IndexMapper2 mapper = (IndexMapper2) target;
                    Integer index = (Integer) arg;

                    // The mapped value may be any Number. It is narrowed to int.
                    yield ((Number) mapper.invoke(index)).intValue();
                }
                case 21 -> {
                    Group2 group = (Group2) target;
                    Criteria hochzug = (Criteria) arg;
                    group.items.add(hochzug);
                    yield UnitValue.INSTANCE;
                }
                case 22 -> {
                    Setter setter = (Setter) target;
                    String input = (String) arg;

                    StringBuilder filtered = new StringBuilder();
                    // Every non-digit is dropped, so "1a2-3" becomes "123".
                    for (char c : input.toCharArray()) {
                        if (Character.isDigit(c)) filtered.append(c);
                    }

                    // At most the last 12 digits are kept, up to 999,999,999,999, which is well
                    // within long range.
                    Number interval = TextUtilsKt.toLongOrNull(StringUtils.takeLast(filtered.toString(), 12));
                    if (interval != null) setter.set(interval.longValue());
                    yield UnitValue.INSTANCE;
                }
                case 23 -> {
                    ScrollableState scrollState = (ScrollableState) target;
                    float delta = (float) arg;

                    Value anim = scrollState.offset;
                    // The rest carried from the last step is added back before clamping to
                    // 0..maxValue.
                    float newTarget = anim.current() + delta + scrollState.lastDelta;
                    float clampedTarget = BoardUtils2.coerceInFloat(newTarget, 0.0f, scrollState.maxValue.current());
                    boolean unclamped = newTarget == clampedTarget;
                    float consumed = clampedTarget - anim.current();
                    // Example: offset 10, delta 2.7 and carried 0 give target 12.7, offset 13 and
                    // carried -0.3.
                    int rounded = Math.round(consumed);
                    anim.setCurrent(anim.current() + rounded);
                    // Keep the fractional rest for the next scroll step
                    scrollState.lastDelta = consumed - rounded;
                    // An unclamped scroll reports the full delta. A clamped one reports only what
                    // fitted: offset 95, max 100 and delta 10 give 5.
                    yield unclamped ? delta : consumed;
                }
                case 27 -> {
                    ResourceValueProvider provider = (ResourceValueProvider) target;
                    yield provider.invoke();
                }
                // No one makes another id yet, so one reaching here is a value ruled out.
                default -> throw new kotlin.NoWhenBranchMatchedException();
            };
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from the XML parser) on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
