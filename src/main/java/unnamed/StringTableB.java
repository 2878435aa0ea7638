package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class StringTableB {
    private StringTableB() {
    }

    // pause: the running vehicle's pause action.
    public static final TokenRef pauseLabel = new TokenRef(new StringResourceSource2((byte) 27));
}
