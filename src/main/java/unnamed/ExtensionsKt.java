package unnamed;

/**
 * Failures of searches under the name these callers use: no element matched, or the collection
 * was empty (NoSuchElementException, as Kotlin's first and maxOf throw).
 */
public final class ExtensionsKt {
    private ExtensionsKt() {
    }

    public static void throwNoElementAccess(String message) {
        Failures.noSuchElement(message);
    }

    public static void throwEmptyCollection() {
        Failures.noSuchElement();
    }
}
