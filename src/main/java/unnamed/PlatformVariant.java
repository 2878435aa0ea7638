package unnamed;

/**
 * Which platform path a store takes, chosen once by API level when the store is made (kind 21
 * from API 28 on, 22 before).
 */
public final class PlatformVariant {
    public final byte kind;

    public PlatformVariant(byte kind) {
        this.kind = kind;
    }
}
