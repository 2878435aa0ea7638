package unnamed;

/**
 * The empty modifier (see Identity) under the short name some screens start their chains from.
 */
public final class p51 extends Identity {
    public static final p51 a = new p51();

    private p51() {
    }
}
