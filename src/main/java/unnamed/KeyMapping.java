package unnamed;

/**
 * The key helpers of KeyCode under the name some callers use.
 */
public final class KeyMapping extends KeyCode {
    private KeyMapping() {
        super(0L);
    }

    /**
     * The packed key of an Android key code.
     */
    public static final long toKey(int nativeKeyCode) {
        return of(nativeKeyCode);
    }
}
