package unnamed;

/**
 * Runtime helpers under the short name some screens call: y makes a mutable state, T widens a
 * group's changed flags for a restart, L rethrows a failed suspend result.
 */
public final class k90 {
    private k90() {
    }

    public static ParcelableMutableState y(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    public static int T(int flags) {
        return ComposeBits.updateChangedFlags(flags);
    }

    public static void L(Object result) {
        ResultUtils.throwIfFailed(result);
    }
}
