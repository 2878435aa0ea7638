package unnamed;

/**
 * toString steps of value classes under the names these callers use (StringBuilderCompat).
 */
public abstract class DataClassHelpers extends StringBuilderCompat {
    public static StringBuilder startWithInts(String first, int firstValue, String second, int secondValue, String third) {
        return start(first, firstValue, second, secondValue, third);
    }
}
