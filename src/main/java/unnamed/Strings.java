package unnamed;

/**
 * The text helpers under the name these callers use; trim and take are in StringChecks.
 */
public final class Strings extends TextUtilsKt {
}
